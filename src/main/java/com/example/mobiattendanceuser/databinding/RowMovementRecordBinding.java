/*
 * Gives typed access to the views of the row_movement_record layout: a navigation image, a date
 * container, and the address, date, time and type text views. The binding is built by inflating
 * the layout or by wrapping an existing LinearLayout root. bind looks up the six children in a
 * fixed order and throws with the resource name of the first one absent. Reaching the constructor
 * therefore means every field is set.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class RowMovementRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNav;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvtype;

  private RowMovementRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNav,
      @NonNull LinearLayout layDate, @NonNull TextView tvAdress, @NonNull TextView tvDate,
      @NonNull TextView tvTime, @NonNull TextView tvtype) {
    this.rootView = rootView;
    this.imgNav = imgNav;
    this.layDate = layDate;
    this.tvAdress = tvAdress;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvtype = tvtype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMovementRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMovementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. The view is added below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_movement_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMovementRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgNav, layDate, tvAdress, tvDate, tvTime, tvtype. When several are
    // missing, the message names the earliest one.
    missingId: {
      id = R.id.imgNav;
      ImageView imgNav = ViewBindings.findChildViewById(rootView, id);
      if (imgNav == null) {
        break missingId;
      }

      id = R.id.layDate;
      // layDate is looked up as a LinearLayout, so the layout must declare that id on a
      // LinearLayout or the assignment fails with a cast error.
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.tvAdress;
      TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvtype;
      TextView tvtype = ViewBindings.findChildViewById(rootView, id);
      if (tvtype == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new RowMovementRecordBinding((LinearLayout) rootView, imgNav, layDate, tvAdress, tvDate,
          tvTime, tvtype);
    }
    // id still holds the failed lookup's id, and getResourceName converts it into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
