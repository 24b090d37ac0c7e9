package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.LeterHeadAapter;

import java.util.List;

/**
 * Data-binding base for activity_letter_head_list with two bindable variables, the letter list and
 * the adapter. The setters are abstract, so the concrete class decides which changes cause a
 * rebind.
 */
public abstract class ActivityLetterHeadListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLetter;

  @Bindable
  protected List<LetterHeadData> mLertterList;

  @Bindable
  protected LeterHeadAapter mLAdapter;

  protected ActivityLetterHeadListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLetter = rvLetter;
  }

  public abstract void setLertterList(@Nullable List<LetterHeadData> LertterList);

  @Nullable
  public List<LetterHeadData> getLertterList() {
    return mLertterList;
  }

  public abstract void setLAdapter(@Nullable LeterHeadAapter LAdapter);

  @Nullable
  public LeterHeadAapter getLAdapter() {
    return mLAdapter;
  }

  @NonNull
  public static ActivityLetterHeadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to provide the DataBindingComponent for binding purposes.
   */
  @NonNull
  @Deprecated
  public static ActivityLetterHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the result carries no container layout
    // params.
    return ViewDataBinding.<ActivityLetterHeadListBinding>inflateInternal(inflater, R.layout.activity_letter_head_list, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityLetterHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to provide the DataBindingComponent for binding purposes.
   */
  @NonNull
  @Deprecated
  public static ActivityLetterHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLetterHeadListBinding>inflateInternal(inflater, R.layout.activity_letter_head_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLetterHeadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to provide the DataBindingComponent for binding purposes.
   */
  @NonNull
  @Deprecated
  public static ActivityLetterHeadListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID selects which binding the shared bind creates. The view must come from
    // activity_letter_head_list for this cast to hold.
    return (ActivityLetterHeadListBinding)bind(bindingComponent, view, R.layout.activity_letter_head_list);
  }
}
