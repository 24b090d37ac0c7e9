/*
 * Declares the data-binding type for the pending-leave screen. It holds the rvLetter RecyclerView
 * and a bindable list of DataPending items, and leaves setPendingList abstract for the
 * implementation. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with this layout. The overloads without a component pass DataBindingUtil's default one.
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
import com.miverix.kotlinmvvm.model.DataPending;

import java.util.List;

public abstract class ActivityPendingLeaveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLetter;

  /**
   * Read by getPendingList; the implementation's setPendingList writes it and then marks it dirty
   * and requests a rebind.
   */
  @Bindable
  protected List<DataPending> mPendingList;

  protected ActivityPendingLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLetter = rvLetter;
  }

  /**
   * Abstract so the implementation can flag the change and schedule binding along with storing the
   * list.
   */
  public abstract void setPendingList(@Nullable List<DataPending> PendingList);

  @Nullable
  public List<DataPending> getPendingList() {
    return mPendingList;
  }

  @NonNull
  public static ActivityPendingLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPendingLeaveBinding>inflateInternal(inflater, R.layout.activity_pending_leave, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root gets no container layout params.
    return ViewDataBinding.<ActivityPendingLeaveBinding>inflateInternal(inflater, R.layout.activity_pending_leave, null, false, component);
  }

  @NonNull
  public static ActivityPendingLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendingLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to carry a binding for activity_pending_leave; bind looks it up
    // by that layout id.
    return (ActivityPendingLeaveBinding)bind(component, view, R.layout.activity_pending_leave);
  }
}
