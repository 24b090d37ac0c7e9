/*
 * Binds the leave-response layout, a LinearLayout root holding three buttons and ten text views,
 * to final fields so an activity can fill the labels and attach click handlers without further
 * lookups. Callers either inflate, which builds the view tree and hands it to bind, or call bind
 * on a tree they already have. bind resolves the thirteen children in a fixed order and constructs
 * the binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent ID, so an instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityLeaveResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnDisApprove;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvLeaveType;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, so the checks in bind are the only route to an instance; each argument is stored
   * unchanged.
   */
  private ActivityLeaveResponseBinding(@NonNull LinearLayout rootView, @NonNull Button btnApprove,
      @NonNull Button btnDisApprove, @NonNull Button btnLater, @NonNull TextView tvDay,
      @NonNull TextView tvDays, @NonNull TextView tvFrom, @NonNull TextView tvFromDate,
      @NonNull TextView tvLeave, @NonNull TextView tvLeaveType, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvTo, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnDisApprove = btnDisApprove;
    this.btnLater = btnLater;
    this.tvDay = tvDay;
    this.tvDays = tvDays;
    this.tvFrom = tvFrom;
    this.tvFromDate = tvFromDate;
    this.tvLeave = tvLeave;
    this.tvLeaveType = tvLeaveType;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTo = tvTo;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout attributes are not turned into LayoutParams, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens separately afterwards, so root is
    // the layout itself rather than parent, which bind needs. attachToParent may be true only when
    // parent is non-null.
    View root = inflater.inflate(R.layout.activity_leave_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveResponseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was not
      // found; lookups after the first failure never run.
      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnDisApprove;
      Button btnDisApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnDisApprove == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tvLeave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tvLeaveType;
      TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveType == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout, otherwise a ClassCastException is thrown instead.
      return new ActivityLeaveResponseBinding((LinearLayout) rootView, btnApprove, btnDisApprove,
          btnLater, tvDay, tvDays, tvFrom, tvFromDate, tvLeave, tvLeaveType, tvMessage, tvName, tvTo,
          tvToDate);
    }
    // Example: a layout lacking btnLater breaks out at the third check with id equal to
    // R.id.btnLater, so the message ends with that view's full resource name, of the form
    // package:id/btnLater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
