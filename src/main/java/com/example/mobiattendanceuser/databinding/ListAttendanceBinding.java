/*
 * Exposes the fifteen children of the list_attendance layout, under a LinearLayout root, as typed
 * fields: eleven text views, four of them AppCompatTextView, and four fields typed only as View.
 * inflate builds the tree and passes the root to bind. bind resolves every child id in the order
 * the fields are declared and returns a binding only if none is missing. The fields are set once
 * in the private constructor and never reassigned.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ListAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndDate;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view created for this id must be an
   * AppCompatTextView or a subclass, or binding fails with ClassCastException; the same holds for
   * tvInOut, tvOutLocationName and tvTime.
   */
  @NonNull
  public final AppCompatTextView tvInLocationName;

  @NonNull
  public final AppCompatTextView tvInOut;

  @NonNull
  public final TextView tvInOutLocation;

  @NonNull
  public final TextView tvLocationAuto;

  @NonNull
  public final TextView tvLocationFlag;

  @NonNull
  public final AppCompatTextView tvOutLocationName;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTimeLocation;

  /**
   * Typed as plain View, so any widget class under the ids view, view1, view2 and view3 binds
   * without a cast failure; only their presence is checked.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Stores the root and the fifteen children exactly as bind found them, with no checks of its
   * own.
   */
  private ListAttendanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvEndDate, @NonNull AppCompatTextView tvInLocationName,
      @NonNull AppCompatTextView tvInOut, @NonNull TextView tvInOutLocation,
      @NonNull TextView tvLocationAuto, @NonNull TextView tvLocationFlag,
      @NonNull AppCompatTextView tvOutLocationName, @NonNull TextView tvStartDate,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvTimeLocation, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvEndDate = tvEndDate;
    this.tvInLocationName = tvInLocationName;
    this.tvInOut = tvInOut;
    this.tvInOutLocation = tvInOutLocation;
    this.tvLocationAuto = tvLocationAuto;
    this.tvLocationFlag = tvLocationFlag;
    this.tvOutLocationName = tvOutLocationName;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
    this.tvTimeLocation = tvTimeLocation;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the flag says, and addView below attaches instead,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAttendanceBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out with id set to that view. For example, if tvDate through
    // tvLocationAuto are found but tvLocationFlag is missing, the later ids are never looked up
    // and the exception names tvLocationFlag's resource.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvInLocationName;
      AppCompatTextView tvInLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLocationName == null) {
        break missingId;
      }

      id = R.id.tvInOut;
      AppCompatTextView tvInOut = ViewBindings.findChildViewById(rootView, id);
      if (tvInOut == null) {
        break missingId;
      }

      id = R.id.tvInOutLocation;
      TextView tvInOutLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvInOutLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAuto;
      TextView tvLocationAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAuto == null) {
        break missingId;
      }

      id = R.id.tvLocationFlag;
      TextView tvLocationFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationFlag == null) {
        break missingId;
      }

      id = R.id.tvOutLocationName;
      AppCompatTextView tvOutLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLocationName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLocation;
      TextView tvTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLocation == null) {
        break missingId;
      }

      id = R.id.view;
      // The local named view is the child found under R.id.view, not rootView itself.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ListAttendanceBinding((LinearLayout) rootView, tvDate, tvEndDate,
          tvInLocationName, tvInOut, tvInOutLocation, tvLocationAuto, tvLocationFlag,
          tvOutLocationName, tvStartDate, tvTime, tvTimeLocation, view, view1, view2, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
