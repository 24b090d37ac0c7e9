/*
 * Binds the location_filter_layout layout, a RelativeLayout root, to five child views: the
 * LinearLayout devider, the Spinner locationSpinner, the Buttons no and yes, and the TextView
 * title. The inflate overloads build the tree and defer to bind, which finds these ids in the
 * order the fields are declared and throws on the first missing one.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class LocationFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout devider;

  @NonNull
  public final Spinner locationSpinner;

  @NonNull
  public final Button no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button yes;

  private LocationFilterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout devider, @NonNull Spinner locationSpinner, @NonNull Button no,
      @NonNull TextView title, @NonNull Button yes) {
    this.rootView = rootView;
    this.devider = devider;
    this.locationSpinner = locationSpinner;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. A supplied parent only shapes the root's layout params,
    // and the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.location_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String declared after the block share the name missingId; Java keeps
    // labels in a separate namespace, so the two do not clash.
    missingId: {
      id = R.id.devider;
      LinearLayout devider = ViewBindings.findChildViewById(rootView, id);
      if (devider == null) {
        break missingId;
      }

      id = R.id.locationSpinner;
      Spinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinner == null) {
        break missingId;
      }

      // Example: if devider and locationSpinner resolve but no does not, the break leaves id as
      // R.id.no, and title and yes are never looked up.
      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the rootView field
      // type.
      return new LocationFilterLayoutBinding((RelativeLayout) rootView, devider, locationSpinner,
          no, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
