/*
 * Holds typed references to the three text views of the row_wfh_notice layout: date, status and
 * message. inflate builds the view tree and passes it to bind, which looks up each view by id and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class RowWfhNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvmessage;

  private RowWfhNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvStatus, @NonNull TextView tvmessage) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvmessage = tvmessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWfhNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false produces a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWfhNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so root stays the LinearLayout
    // top view. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.row_wfh_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWfhNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A failed lookup leaves id at the failing id and skips the return, so a returned binding
    // always has all three views.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvmessage;
      TextView tvmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvmessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; otherwise a ClassCastException
      // is thrown.
      return new RowWfhNoticeBinding((LinearLayout) rootView, tvDate, tvStatus, tvmessage);
    }
    // The numeric id is turned into its resource name so the error message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
