/*
 * Gives typed access to the views of the gmap_loader1 layout: two ImageViews, a LinearLayout and a
 * TextView under a RelativeLayout root. inflate builds the tree and hands it to bind, which looks
 * up the four children by id. bind returns a holder only if all four are present, and otherwise
 * throws with the absent id's resource name.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class GmapLoader1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNormalView;

  @NonNull
  public final ImageView imgSatellite;

  @NonNull
  public final LinearLayout topLay;

  @NonNull
  public final TextView tvMapLocation;

  private GmapLoader1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNormalView,
      @NonNull ImageView imgSatellite, @NonNull LinearLayout topLay,
      @NonNull TextView tvMapLocation) {
    this.rootView = rootView;
    this.imgNormalView = imgNormalView;
    this.imgSatellite = imgSatellite;
    this.topLay = topLay;
    this.tvMapLocation = tvMapLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmapLoader1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmapLoader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.gmap_loader1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmapLoader1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it on the absent child. With both images
    // found and top_lay absent, the message names top_lay.
    missingId: {
      // Ids use underscores while fields are camel case, so img_normalView maps to imgNormalView.
      id = R.id.img_normalView;
      ImageView imgNormalView = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalView == null) {
        break missingId;
      }

      id = R.id.img_satellite;
      ImageView imgSatellite = ViewBindings.findChildViewById(rootView, id);
      if (imgSatellite == null) {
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

      // Requires a RelativeLayout root; another root type throws ClassCastException.
      return new GmapLoader1Binding((RelativeLayout) rootView, imgNormalView, imgSatellite, topLay,
          tvMapLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
