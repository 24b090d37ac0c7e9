/*
 * Gives typed, non-null access to the sixteen child views of the adapter_outdoor_record layout,
 * rooted in a LinearLayout. The inflate methods inflate the layout and pass the root to bind. bind
 * looks up each child by id, stops at the first one absent, and reports it by resource name;
 * otherwise it builds the binding through the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

/**
 * Instances are immutable holders. Every public field is final and assigned once.
 */
public final class AdapterOutdoorRecordBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so this field always holds the same object the
   * caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardOut;

  @NonNull
  public final ImageView imgFieldImg;

  /**
   * Only located here. No adapter or layout manager is set on it, so whoever fills the row must
   * configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvEndLocationName;

  @NonNull
  public final TextView tvEndTime;

  /**
   * One of three AppCompatTextView fields in this binding. The layout must declare this id with
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvIntimeLable;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvStartLocationName;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Plain View type, so any widget under this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so every instance comes out of bind with all sixteen views present.
   */
  private AdapterOutdoorRecordBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull CardView cardOut, @NonNull ImageView imgFieldImg, @NonNull RecyclerView rvImage,
      @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvEndLocation,
      @NonNull AppCompatTextView tvEndLocationName, @NonNull TextView tvEndTime,
      @NonNull AppCompatTextView tvIntimeLable, @NonNull TextView tvLocationName,
      @NonNull TextView tvRemark, @NonNull TextView tvStartLocation,
      @NonNull AppCompatTextView tvStartLocationName, @NonNull TextView tvStartTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.card = card;
    this.cardOut = cardOut;
    this.imgFieldImg = imgFieldImg;
    this.rvImage = rvImage;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvEndLocation = tvEndLocation;
    this.tvEndLocationName = tvEndLocationName;
    this.tvEndTime = tvEndTime;
    this.tvIntimeLable = tvIntimeLable;
    this.tvLocationName = tvLocationName;
    this.tvRemark = tvRemark;
    this.tvStartLocation = tvStartLocation;
    this.tvStartLocationName = tvStartLocationName;
    this.tvStartTime = tvStartTime;
    this.view = view;
  }

  /**
   * Returns the LinearLayout type, which the ViewBinding View contract allows as a narrower
   * return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static AdapterOutdoorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOutdoorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root, not the parent. When
    // attachToParent is true, the following step adds it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_outdoor_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, card first and view last. A root missing several ids produces an
   * error about the earliest one only.
   */
  @NonNull
  public static AdapterOutdoorRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // break leaves this labeled block and jumps over the return to the lines that build the error
    // message.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardOut;
      CardView cardOut = ViewBindings.findChildViewById(rootView, id);
      if (cardOut == null) {
        break missingId;
      }

      id = R.id.imgFieldImg;
      ImageView imgFieldImg = ViewBindings.findChildViewById(rootView, id);
      if (imgFieldImg == null) {
        break missingId;
      }

      id = R.id.rvImage;
      // The RecyclerView type is enforced by the typed local. A plain view with this id would fail
      // with ClassCastException here.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndLocationName;
      AppCompatTextView tvEndLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocationName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvIntimeLable;
      AppCompatTextView tvIntimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimeLable == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartLocationName;
      AppCompatTextView tvStartLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocationName == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null.
      return new AdapterOutdoorRecordBinding((LinearLayout) rootView, card, cardOut, imgFieldImg,
          rvImage, tvDate, tvDistance, tvEndLocation, tvEndLocationName, tvEndTime, tvIntimeLable,
          tvLocationName, tvRemark, tvStartLocation, tvStartLocationName, tvStartTime, view);
    }
    // Uses the id from the last attempted lookup, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
