/*
 * Binds the adapter_settime_location layout: a LinearLayout root holding five switches and eight
 * text views, each exposed as a final public field. Both inflate overloads inflate the layout
 * without attaching it, optionally add it to the given parent, and pass the root to bind. bind
 * resolves the thirteen ids in the order the fields are declared. A binding therefore exists only
 * when all thirteen views were found; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class AdapterSettimeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain Switch, as is swNight, while swMovement, swSelfie and swSfrs are SwitchCompat. Each
   * field type must match the class used in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Switch swLocation;

  @NonNull
  public final SwitchCompat swMovement;

  @NonNull
  public final Switch swNight;

  @NonNull
  public final SwitchCompat swSelfie;

  @NonNull
  public final SwitchCompat swSfrs;

  /**
   * Looked up under R.id.tv_lunchTime. The underscored ids (tv_lunchTime, tv_lunchTimeValue,
   * tv_officeStartTime, tv_officeStartTimeName) are spelled differently from their fields, so
   * search the layout by id, not by field name.
   */
  @NonNull
  public final AppCompatTextView tvLunchTime;

  @NonNull
  public final AppCompatTextView tvLunchTimeValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvOfficeLocation;

  @NonNull
  public final AppCompatTextView tvOfficeLocationName;

  @NonNull
  public final AppCompatTextView tvOfficeStartTime;

  @NonNull
  public final AppCompatTextView tvOfficeStartTimeName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, in the same
   * order as the fields.
   */
  private AdapterSettimeLocationBinding(@NonNull LinearLayout rootView, @NonNull Switch swLocation,
      @NonNull SwitchCompat swMovement, @NonNull Switch swNight, @NonNull SwitchCompat swSelfie,
      @NonNull SwitchCompat swSfrs, @NonNull AppCompatTextView tvLunchTime,
      @NonNull AppCompatTextView tvLunchTimeValue, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvOfficeLocation,
      @NonNull AppCompatTextView tvOfficeLocationName,
      @NonNull AppCompatTextView tvOfficeStartTime,
      @NonNull AppCompatTextView tvOfficeStartTimeName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.swLocation = swLocation;
    this.swMovement = swMovement;
    this.swNight = swNight;
    this.swSelfie = swSelfie;
    this.swSfrs = swSfrs;
    this.tvLunchTime = tvLunchTime;
    this.tvLunchTimeValue = tvLunchTimeValue;
    this.tvName = tvName;
    this.tvOfficeLocation = tvOfficeLocation;
    this.tvOfficeLocationName = tvOfficeLocationName;
    this.tvOfficeStartTime = tvOfficeStartTime;
    this.tvOfficeStartTimeName = tvOfficeStartTimeName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root itself; passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_settime_location, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, and the first null ends the search. If two views are
   * missing, only the one earlier in this order is reported.
   */
  @NonNull
  public static AdapterSettimeLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block is the failure path; falling through to the return is the
    // only success path.
    missingId: {
      id = R.id.swLocation;
      // findChildViewById is generic, so the Switch type is enforced by an implicit cast at this
      // assignment.
      Switch swLocation = ViewBindings.findChildViewById(rootView, id);
      if (swLocation == null) {
        break missingId;
      }

      id = R.id.swMovement;
      SwitchCompat swMovement = ViewBindings.findChildViewById(rootView, id);
      if (swMovement == null) {
        break missingId;
      }

      id = R.id.swNight;
      Switch swNight = ViewBindings.findChildViewById(rootView, id);
      if (swNight == null) {
        break missingId;
      }

      id = R.id.swSelfie;
      SwitchCompat swSelfie = ViewBindings.findChildViewById(rootView, id);
      if (swSelfie == null) {
        break missingId;
      }

      id = R.id.swSfrs;
      SwitchCompat swSfrs = ViewBindings.findChildViewById(rootView, id);
      if (swSfrs == null) {
        break missingId;
      }

      id = R.id.tv_lunchTime;
      AppCompatTextView tvLunchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchTime == null) {
        break missingId;
      }

      id = R.id.tv_lunchTimeValue;
      AppCompatTextView tvLunchTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchTimeValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOfficeLocation;
      AppCompatTextView tvOfficeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeLocation == null) {
        break missingId;
      }

      id = R.id.tvOfficeLocationName;
      AppCompatTextView tvOfficeLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeLocationName == null) {
        break missingId;
      }

      id = R.id.tv_officeStartTime;
      AppCompatTextView tvOfficeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeStartTime == null) {
        break missingId;
      }

      id = R.id.tv_officeStartTimeName;
      AppCompatTextView tvOfficeStartTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeStartTimeName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a tree whose
      // root is another type.
      return new AdapterSettimeLocationBinding((LinearLayout) rootView, swLocation, swMovement,
          swNight, swSelfie, swSfrs, tvLunchTime, tvLunchTimeValue, tvName, tvOfficeLocation,
          tvOfficeLocationName, tvOfficeStartTime, tvOfficeStartTimeName, tvStatus);
    }
    // id holds the last id assigned before the break. For example, if swLocation and swMovement
    // are found but swNight is not, id is R.id.swNight, and the message ends with its resource
    // name, ending in ":id/swNight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
