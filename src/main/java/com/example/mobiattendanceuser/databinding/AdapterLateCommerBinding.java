/*
 * Binds the adapter_late_commer row: nine child views (one LinearLayout, four TextViews, four
 * AppCompatTextViews) held in public final fields under a LinearLayout root. The inflate overloads
 * load that layout and defer to bind. bind checks the children in declaration order and either
 * builds the object with all nine or throws with the resource name of the first absent one.
 * getRoot hands back the same root view each time, so the fields stay tied to that one inflated
 * row.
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

public final class AdapterLateCommerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layOutTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndReason;

  @NonNull
  public final AppCompatTextView tvInLocationName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvOutLocationName;

  @NonNull
  public final AppCompatTextView tvOutTime;

  @NonNull
  public final TextView tvStatReason;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so only bind builds instances. Several parameters share a type, so the argument order
   * in bind must match this list; a swap there would not be caught by the compiler.
   */
  private AdapterLateCommerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layOutTime, @NonNull TextView tvDate, @NonNull TextView tvEndReason,
      @NonNull AppCompatTextView tvInLocationName, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvOutLocationName, @NonNull AppCompatTextView tvOutTime,
      @NonNull TextView tvStatReason, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.layOutTime = layOutTime;
    this.tvDate = tvDate;
    this.tvEndReason = tvEndReason;
    this.tvInLocationName = tvInLocationName;
    this.tvName = tvName;
    this.tvOutLocationName = tvOutLocationName;
    this.tvOutTime = tvOutTime;
    this.tvStatReason = tvStatReason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLateCommerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLateCommerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by inflate, so the view is created against
    // parent's layout parameters either way. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_late_commer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLateCommerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layOutTime;
      // The generic lookup returns whatever type the variable asks for. A view with this id that
      // is not a LinearLayout therefore causes a ClassCastException here instead of taking the
      // missing-view path.
      LinearLayout layOutTime = ViewBindings.findChildViewById(rootView, id);
      if (layOutTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndReason;
      TextView tvEndReason = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReason == null) {
        break missingId;
      }

      id = R.id.tvInLocationName;
      AppCompatTextView tvInLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLocationName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOutLocationName;
      AppCompatTextView tvOutLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLocationName == null) {
        break missingId;
      }

      id = R.id.tvOutTime;
      AppCompatTextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tvStatReason;
      TextView tvStatReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStatReason == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All nine lookups succeeded. The argument order mirrors the constructor, so tvTime is last
      // in both.
      return new AdapterLateCommerBinding((LinearLayout) rootView, layOutTime, tvDate, tvEndReason,
          tvInLocationName, tvName, tvOutLocationName, tvOutTime, tvStatReason, tvTime);
    }
    // Lookups run from layOutTime to tvTime, so a row missing both tvOutTime and tvTime reports
    // tvOutTime, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
