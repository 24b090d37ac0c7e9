/*
 * Gives typed access to the views of the message_adapter layout: a delete icon, an inner
 * RelativeLayout and three text views. inflate hands the new tree to bind, which requires each of
 * the five children. If one is absent, bind throws, so a returned instance never has a null field.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class MessageAdapterBinding implements ViewBinding {
  /**
   * The outer RelativeLayout. laySend below is a separate, nested RelativeLayout found by id, not
   * this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RelativeLayout laySend;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvrep;

  private MessageAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull RelativeLayout laySend, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvrep) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.laySend = laySend;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
    this.tvrep = tvrep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes are not turned into layout params.
    // Inflating for a list through the three-argument form with the list as parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false builds the right layout params but leaves the adding to the check
    // below. attachToParent set true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.message_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.laySend;
      RelativeLayout laySend = ViewBindings.findChildViewById(rootView, id);
      if (laySend == null) {
        break missingId;
      }

      // tvDate must be an AppCompatTextView or a subclass in the layout, because the assignment
      // casts whatever view carries this id.
      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvrep;
      AppCompatTextView tvrep = ViewBindings.findChildViewById(rootView, id);
      if (tvrep == null) {
        break missingId;
      }

      // Runs only after all five lookups passed. The root is cast without a check, so a
      // non-RelativeLayout root fails here.
      return new MessageAdapterBinding((RelativeLayout) rootView, imgDelete, laySend, tvDate,
          tvMessage, tvrep);
    }
    // For instance, a layout lacking tvMessage breaks out with id equal to R.id.tvMessage, skips
    // the tvrep lookup, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
