/*
 * Wraps the activity_gmap_loader layout, whose root is a RelativeLayout, and exposes three of its
 * views as non-null final fields. inflate builds the tree and passes its root to bind. bind looks
 * up btn_startNavigate, top_lay and tv_mapLocation in that order and returns a binding only if all
 * three exist. Otherwise it throws with the name of the first absent id.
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

public final class ActivityGmapLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnStartNavigate;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvMapLocation;

  private ActivityGmapLoaderBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityGmapLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGmapLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. attachToParent false keeps
    // the return value as the layout's root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_gmap_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGmapLoaderBinding bind(@NonNull View rootView) {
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

      // The cast to RelativeLayout happens only after all three lookups succeed. A root of another
      // type therefore fails here with ClassCastException rather than with the missing-view error.
      return new ActivityGmapLoaderBinding((RelativeLayout) rootView, btnStartNavigate, topLay,
          tvMapLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
