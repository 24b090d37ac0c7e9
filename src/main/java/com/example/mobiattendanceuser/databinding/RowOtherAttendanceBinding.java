/*
 * Holds typed references to the views of the row_other_attendance layout: a start button, a card,
 * a start-time container and four text views. Callers get an instance in one of two ways. The
 * inflate overloads build the view tree and pass it to bind, or a caller hands an already inflated
 * view to bind. bind looks up each child by id in a fixed order and throws as soon as one is
 * absent, so every field of a returned instance is non-null.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class RowOtherAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final LinearLayout layStartTime;

  @NonNull
  public final TextView tvIntime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvTime;

  private RowOtherAttendanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull CardView cardItem, @NonNull LinearLayout layStartTime, @NonNull TextView tvIntime,
      @NonNull TextView tvName, @NonNull TextView tvOutTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardItem = cardItem;
    this.layStartTime = layStartTime;
    this.tvIntime = tvIntime;
    this.tvName = tvName;
    this.tvOutTime = tvOutTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOtherAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the row detached, so the layout gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOtherAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added afterwards. That keeps root as the
    // layout's own top view, which bind casts to LinearLayout, rather than the parent. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_other_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOtherAttendanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block can report it. Only a full run through the block reaches
    // the return inside it.
    missingId: {
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cardItem;
      CardView cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.layStartTime;
      LinearLayout layStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layStartTime == null) {
        break missingId;
      }

      id = R.id.tvIntime;
      TextView tvIntime = ViewBindings.findChildViewById(rootView, id);
      if (tvIntime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOutTime;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws a ClassCastException here.
      return new RowOtherAttendanceBinding((LinearLayout) rootView, btnStart, cardItem,
          layStartTime, tvIntime, tvName, tvOutTime, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the view. For example, a missing start button is reported by its id resource
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
