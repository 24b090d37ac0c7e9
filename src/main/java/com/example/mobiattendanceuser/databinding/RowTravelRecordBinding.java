/*
 * Holds typed references to the views of the row_travel_record layout: a remark container and
 * seven text views for distance, start and end times, start and end locations, and two remarks. An
 * instance comes from the inflate overloads, which build the tree and hand it to bind, or from
 * calling bind on an already inflated view. bind looks up the children by id in a fixed order and
 * throws on the first one absent, so a returned instance never has a null field.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class RowTravelRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFirstRemarkRow;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvFirstRemark;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvStartLocation;

  private RowTravelRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirstRemarkRow, @NonNull TextView tvDistance,
      @NonNull TextView tvEndDateTime, @NonNull TextView tvEndLocation,
      @NonNull TextView tvFirstRemark, @NonNull TextView tvRemark,
      @NonNull TextView tvStartDateTime, @NonNull TextView tvStartLocation) {
    this.rootView = rootView;
    this.layoutFirstRemarkRow = layoutFirstRemarkRow;
    this.tvDistance = tvDistance;
    this.tvEndDateTime = tvEndDateTime;
    this.tvEndLocation = tvEndLocation;
    this.tvFirstRemark = tvFirstRemark;
    this.tvRemark = tvRemark;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStartLocation = tvStartLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTravelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached row with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTravelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually, so root stays the layout's LinearLayout
    // top view for bind. Passing true with a null parent fails inside addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_travel_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTravelRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A null lookup breaks out with id set to the failing id; the return below is reached only
    // when all eight lookups succeed.
    missingId: {
      id = R.id.layoutFirstRemarkRow;
      LinearLayout layoutFirstRemarkRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstRemarkRow == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndDateTime;
      TextView tvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvFirstRemark;
      TextView tvFirstRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRemark == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStartDateTime;
      TextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; another root type throws a
      // ClassCastException.
      return new RowTravelRecordBinding((LinearLayout) rootView, layoutFirstRemarkRow, tvDistance,
          tvEndDateTime, tvEndLocation, tvFirstRemark, tvRemark, tvStartDateTime, tvStartLocation);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
