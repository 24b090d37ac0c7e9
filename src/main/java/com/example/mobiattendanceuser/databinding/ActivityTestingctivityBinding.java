/*
 * A data-binding class for the testingctivity layout: it extends ViewDataBinding, holds a button
 * and two text views, and carries a bindable TestViewmodel in mTst. Every inflate and bind
 * overload funnels into ViewDataBinding's static inflateInternal or bind with
 * R.layout.activity_testingctivity. When no component is given, DataBindingUtil's default
 * component is used. The class is abstract, so the object returned is always a concrete subclass
 * that implements setTst.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.test.TestViewmodel;

public abstract class ActivityTestingctivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvge;

  @Bindable
  protected TestViewmodel mTst;

  protected ActivityTestingctivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, TextView tvName, TextView tvge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.tvName = tvName;
    this.tvge = tvge;
  }

  /**
   * Abstract; the concrete subclass supplies the setter, so any notification or rebinding on
   * change happens there.
   */
  public abstract void setTst(@Nullable TestViewmodel tst);

  @Nullable
  public TestViewmodel getTst() {
    return mTst;
  }

  @NonNull
  public static ActivityTestingctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so only the deprecated overload lets a caller choose
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestingctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null; component selects which DataBindingComponent
    // supplies binding adapters.
    return ViewDataBinding.<ActivityTestingctivityBinding>inflateInternal(inflater, R.layout.activity_testingctivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestingctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestingctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent, so the root is detached and gets no container
    // layout params.
    return ViewDataBinding.<ActivityTestingctivityBinding>inflateInternal(inflater, R.layout.activity_testingctivity, null, false, component);
  }

  @NonNull
  public static ActivityTestingctivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestingctivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result back to this type.
    return (ActivityTestingctivityBinding)bind(component, view, R.layout.activity_testingctivity);
  }
}
