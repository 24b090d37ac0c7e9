/*
 * Declares the data-binding class for the activity_example layout: a RecyclerView field plus a
 * bindable list of PagingData, whose setter a concrete subclass must implement. The static inflate
 * and bind methods all route to ViewDataBinding with R.layout.activity_example, using
 * DataBindingUtil's default component unless one is passed.
 */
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
import com.example.mobiattendanceuser.miverix.kotlinmvvm.responses.PagingData;

import java.util.List;

public abstract class ActivityExampleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTesting;

  /**
   * Holds the list last bound to the layout; getPList simply returns it, so it is null until
   * something assigns it.
   */
  @Bindable
  protected List<PagingData> mPList;

  protected ActivityExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTesting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTesting = rvTesting;
  }

  public abstract void setPList(@Nullable List<PagingData> pList);

  @Nullable
  public List<PagingData> getPList() {
    return mPList;
  }

  @NonNull
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_example through the data-binding machinery and
    // returns the binding typed for this layout. The other overloads only fill in a null root, a
    // false attach flag or the default component.
    return ViewDataBinding.<ActivityExampleBinding>inflateInternal(inflater, R.layout.activity_example, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExampleBinding>inflateInternal(inflater, R.layout.activity_example, null, false, component);
  }

  public static ActivityExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExampleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding creates for the given view and layout ID, cast to
    // this class.
    return (ActivityExampleBinding)bind(component, view, R.layout.activity_example);
  }
}
