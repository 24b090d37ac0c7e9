/*
 * Holds typed references to the from-date, status and to-date text views of the row_work_from_home
 * layout. inflate builds the tree and hands it to bind, which looks up each view by id in order
 * and throws on the first one it cannot find. The layout ids use underscores, while the fields use
 * camelCase.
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

public final class RowWorkFromHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvToDate;

  private RowWorkFromHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFromDate,
      @NonNull TextView tvStatus, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.tvFromDate = tvFromDate;
    this.tvStatus = tvStatus;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWorkFromHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWorkFromHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added to the parent if asked; with attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.row_work_from_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWorkFromHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The lookup uses the underscore id tv_from_date, so an error message shows that name rather
      // than the field name tvFromDate.
      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; any other root type throws a
      // ClassCastException.
      return new RowWorkFromHomeBinding((LinearLayout) rootView, tvFromDate, tvStatus, tvToDate);
    }
    // The failing id becomes its full resource name, such as the tv_status entry, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
