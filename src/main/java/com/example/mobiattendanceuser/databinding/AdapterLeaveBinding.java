/*
 * Binds the adapter_leave row, holding four TextViews and one plain View found under a
 * LinearLayout root. Either inflate method loads the layout and calls bind. bind checks tvBalance,
 * tvCredited, tvDebited, tvParticulars and view in that order, and returns a complete binding or
 * throws on the first gap.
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

public final class AdapterLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCredited;

  @NonNull
  public final TextView tvDebited;

  @NonNull
  public final TextView tvParticulars;

  @NonNull
  public final View view;

  private AdapterLeaveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvCredited, @NonNull TextView tvDebited, @NonNull TextView tvParticulars,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvCredited = tvCredited;
    this.tvDebited = tvDebited;
    this.tvParticulars = tvParticulars;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML width and height are dropped. A container the view is later
    // added to applies its default layout parameters instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_leave, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked to attach, which requires a non-null parent; the root
      // is appended as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCredited;
      TextView tvCredited = ViewBindings.findChildViewById(rootView, id);
      if (tvCredited == null) {
        break missingId;
      }

      id = R.id.tvDebited;
      TextView tvDebited = ViewBindings.findChildViewById(rootView, id);
      if (tvDebited == null) {
        break missingId;
      }

      id = R.id.tvParticulars;
      TextView tvParticulars = ViewBindings.findChildViewById(rootView, id);
      if (tvParticulars == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AdapterLeaveBinding((LinearLayout) rootView, tvBalance, tvCredited, tvDebited,
          tvParticulars, view);
    }
    // For example, with tvDebited missing, tvBalance and tvCredited are found and id becomes
    // R.id.tvDebited. The NullPointerException message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
