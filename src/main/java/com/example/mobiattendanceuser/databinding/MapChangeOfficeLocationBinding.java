/*
 * Binds the four required views of the map_change_office_location layout under a RelativeLayout
 * root: a submit button, a search text field and two image views. inflate builds the tree and
 * passes it to bind. bind checks each id in turn and either builds the object or throws, naming
 * the first id it could not find.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class MapChangeOfficeLocationBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText etSearchLocation;

  @NonNull
  public final ImageView imgNormalView;

  @NonNull
  public final ImageView imgSatellite;

  private MapChangeOfficeLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull AppCompatEditText etSearchLocation,
      @NonNull ImageView imgNormalView, @NonNull ImageView imgSatellite) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etSearchLocation = etSearchLocation;
    this.imgNormalView = imgNormalView;
    this.imgSatellite = imgSatellite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapChangeOfficeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapChangeOfficeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and attaching is done by hand afterward. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.map_change_office_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapChangeOfficeLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is btn_submit, yet the field is btnSubmit, because underscores are dropped and the
      // next letter raised.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_search_location;
      AppCompatEditText etSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocation == null) {
        break missingId;
      }

      // img_normalView becomes imgNormalView; letters that are already upper case stay as they
      // are.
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

      return new MapChangeOfficeLocationBinding((RelativeLayout) rootView, btnSubmit,
          etSearchLocation, imgNormalView, imgSatellite);
    }
    // If et_search_location were absent, id would still hold R.id.et_search_location here. The two
    // image lookups would never have run, so only that one name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
