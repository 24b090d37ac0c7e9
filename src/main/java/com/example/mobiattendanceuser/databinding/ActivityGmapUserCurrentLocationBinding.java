/*
 * Wraps the activity_gmap_user_current_location layout: a RelativeLayout root plus three non-null
 * views. They are found by the same ids btn_startNavigate, top_lay and tv_mapLocation that the
 * gmap loader binding uses. The two classes therefore have identical field names and types but
 * stay separate types tied to different layouts. bind returns only when all three lookups succeed
 * and otherwise throws, naming the first missing id.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityGmapUserCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnStartNavigate;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvMapLocation;

  private ActivityGmapUserCurrentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnStartNavigate, @NonNull LinearLayout topLay,
      @NonNull TextView tvMapLocation) {
    this.rootView = rootView;
    this.btnStartNavigate = btnStartNavigate;
    this.topLay = topLay;
    this.tvMapLocation = tvMapLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGmapUserCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes until some
    // container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGmapUserCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gmap_user_current_location, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Attaching happens before bind,
      // so if bind throws, the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGmapUserCurrentLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_startNavigate;
      AppCompatButton btnStartNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNavigate == null) {
        break missingId;
      }

      id = R.id.top_lay;
      LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.tv_mapLocation;
      TextView tvMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocation == null) {
        break missingId;
      }

      return new ActivityGmapUserCurrentLocationBinding((RelativeLayout) rootView, btnStartNavigate,
          topLay, tvMapLocation);
    }
    // The message carries the full resource name, package:id/entry, of the id that failed. For
    // example, it ends in id/top_lay when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
