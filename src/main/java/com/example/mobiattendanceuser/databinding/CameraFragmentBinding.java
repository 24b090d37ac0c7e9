/*
 * Binds the camera_fragment layout: a FrameLayout root with two custom views from the app's
 * miverix packages, an AutoFitTextureView under R.id.texture and an OverlayView under
 * R.id.tracking_overlay. inflate always ends in bind. bind finds both views by id, texture first,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.Drawing.OverlayView;
import com.example.mobiattendanceuser.miverix.LiveFeed.AutoFitTextureView;

public final class CameraFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoFitTextureView texture;

  /**
   * Found under the id tracking_overlay; the field name is that id in camel case.
   */
  @NonNull
  public final OverlayView trackingOverlay;

  private CameraFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AutoFitTextureView texture, @NonNull OverlayView trackingOverlay) {
    this.rootView = rootView;
    this.texture = texture;
    this.trackingOverlay = trackingOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the FrameLayout root is returned; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.tracking_overlay;
      // Reached only after texture is found, so a layout missing both views reports texture.
      OverlayView trackingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (trackingOverlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new CameraFragmentBinding((FrameLayout) rootView, texture, trackingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
