/*
 * Declares the typed views and two bindable variables for the row_approve_disapprove layout as an
 * abstract data-binding class. The setters for the DataPending object and the PNlistmer are
 * abstract, so the instances returned by the inflate and bind methods are of a concrete subclass
 * that supplies them. Each inflate overload ends in inflateInternal with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification.PNlistmer;
import com.miverix.kotlinmvvm.model.DataPending;

public abstract class RowApproveDisapproveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAprove;

  @NonNull
  public final Button btndisApprove;

  @NonNull
  public final LinearLayout layLeave;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartDate;

  /**
   * getPendingObj returns this field as is, so it is null until something assigns it.
   */
  @Bindable
  protected DataPending mPendingObj;

  @Bindable
  protected PNlistmer mPnLisnter;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
   * arguments are kept in public final fields for direct use by callers.
   */
  protected RowApproveDisapproveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAprove, Button btndisApprove, LinearLayout layLeave, TextView tvEndDate,
      TextView tvLeaveType, TextView tvName, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAprove = btnAprove;
    this.btndisApprove = btndisApprove;
    this.layLeave = layLeave;
    this.tvEndDate = tvEndDate;
    this.tvLeaveType = tvLeaveType;
    this.tvName = tvName;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Abstract: what is stored, and any update it triggers, depends on the concrete subclass. The
   * getter below only reads mPendingObj.
   */
  public abstract void setPendingObj(@Nullable DataPending pendingObj);

  @Nullable
  public DataPending getPendingObj() {
    return mPendingObj;
  }

  /**
   * Abstract like setPendingObj. getPnLisnter reads mPnLisnter directly and so returns null if
   * nothing has assigned it.
   */
  public abstract void setPnLisnter(@Nullable PNlistmer pnLisnter);

  @Nullable
  public PNlistmer getPnLisnter() {
    return mPnLisnter;
  }

  @NonNull
  public static RowApproveDisapproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one; the component-taking overload it
    // delegates to is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproveDisapproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_approve_disapprove with the given root and attach flag and
    // returns the binding for that tree, typed by the explicit type argument.
    return ViewDataBinding.<RowApproveDisapproveBinding>inflateInternal(inflater, R.layout.row_approve_disapprove, root, attachToRoot, component);
  }

  @NonNull
  public static RowApproveDisapproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowApproveDisapproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the row is not added to any parent and its root layout_
    // attributes are not resolved against one.
    return ViewDataBinding.<RowApproveDisapproveBinding>inflateInternal(inflater, R.layout.row_approve_disapprove, null, false, component);
  }

  public static RowApproveDisapproveBinding bind(@NonNull View view) {
    // Fills in the default component. Unlike the inflate methods, this and the overload below
    // carry no @NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowApproveDisapproveBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind takes the component, the view and this layout id and
    // returns a ViewDataBinding, which the cast narrows to this class.
    return (RowApproveDisapproveBinding)bind(component, view, R.layout.row_approve_disapprove);
  }
}
