/*
 * Serves as the abstract data-binding base for the row_letterhead layout. It holds the date and
 * title text views plus two bindable variables, a listener and a LetterHeadData item, and leaves
 * the setters to a subclass. Its static inflate and bind methods pass the layout id to
 * ViewDataBinding together with either the default component from DataBindingUtil or one the
 * caller provides.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.LetterHeadData;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.IetterHead;

public abstract class RowLetterheadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * These fields are protected so the subclass's setters can write them and its binding and click
   * code can read them. The getters below return them exactly as stored.
   */
  @Bindable
  protected IetterHead mListenr;

  @Bindable
  protected LetterHeadData mLetterItem;

  protected RowLetterheadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks. It is handed
    // straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * It is abstract because the subclass must also mark the value dirty and schedule a rebind, not
   * just store it.
   */
  public abstract void setListenr(@Nullable IetterHead listenr);

  @Nullable
  public IetterHead getListenr() {
    return mListenr;
  }

  public abstract void setLetterItem(@Nullable LetterHeadData letterItem);

  @Nullable
  public LetterHeadData getLetterItem() {
    return mLetterItem;
  }

  @NonNull
  public static RowLetterheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that give no component get DataBindingUtil's default one and then reach the same
    // path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLetterheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_letterhead and returns the binding that ViewDataBinding maps to
    // that layout. The type argument states which class the caller expects back.
    return ViewDataBinding.<RowLetterheadBinding>inflateInternal(inflater, R.layout.row_letterhead, root, attachToRoot, component);
  }

  @NonNull
  public static RowLetterheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLetterheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form always passes a null parent and false, so the inflated view is never added to a
    // container.
    return ViewDataBinding.<RowLetterheadBinding>inflateInternal(inflater, R.layout.row_letterhead, null, false, component);
  }

  public static RowLetterheadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLetterheadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_letterhead, since the layout id passed
    // selects which binding comes back.
    return (RowLetterheadBinding)bind(component, view, R.layout.row_letterhead);
  }
}
