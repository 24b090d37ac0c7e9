/*
 * Wraps an inflated adapter_location_record layout so callers reach its twenty-six named child
 * views through typed fields instead of repeated findViewById calls. Both inflate methods inflate
 * the layout and hand the root to bind, and bind can also be called on an existing view. bind
 * resolves every child by id in a fixed order and either builds the object or throws, so an
 * instance never holds a null view. No field changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. The private
 * constructor sets every field exactly once.
 */
public final class AdapterLocationRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to LinearLayout, so a layout
   * whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six cards, four images, fifteen text views and one plain View follow. Each is non-null because
   * bind will not construct the binding while any lookup comes back empty.
   */
  @NonNull
  public final CardView cardAttendanceBy;

  @NonNull
  public final CardView cardComputed;

  @NonNull
  public final CardView cardEndtime;

  @NonNull
  public final CardView cardStartTime;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final CardView cardTotalTime;

  @NonNull
  public final ImageView imOuttimeDart;

  @NonNull
  public final ImageView imgEndsefi;

  @NonNull
  public final ImageView imgIntimeDart;

  @NonNull
  public final ImageView imgStartsefi;

  @NonNull
  public final TextView tvAttendanceBy;

  /**
   * Typed as AppCompatTextView rather than TextView, so the widget under this id must be that
   * class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvEndNoIMG;

  @NonNull
  public final AppCompatTextView tvEndReason;

  @NonNull
  public final AppCompatTextView tvInLocationName;

  @NonNull
  public final AppCompatTextView tvInOut;

  @NonNull
  public final TextView tvLocationAuto;

  @NonNull
  public final AppCompatTextView tvNoIMG;

  @NonNull
  public final AppCompatTextView tvOutLocationName;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvStatReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final AppCompatTextView tvintimetakenby;

  @NonNull
  public final AppCompatTextView tvouttimetakenby;

  /**
   * Typed only as View, so any widget class under this id satisfies the lookup. Callers need their
   * own cast for subclass methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance and the non-null guarantee on every field
   * cannot be bypassed. Arguments arrive in the same order as the lookups in bind.
   */
  private AdapterLocationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardAttendanceBy, @NonNull CardView cardComputed,
      @NonNull CardView cardEndtime, @NonNull CardView cardStartTime, @NonNull CardView cardStatus,
      @NonNull CardView cardTotalTime, @NonNull ImageView imOuttimeDart,
      @NonNull ImageView imgEndsefi, @NonNull ImageView imgIntimeDart, @NonNull ImageView imgStartsefi,
      @NonNull TextView tvAttendanceBy, @NonNull AppCompatTextView tvEndNoIMG,
      @NonNull AppCompatTextView tvEndReason, @NonNull AppCompatTextView tvInLocationName,
      @NonNull AppCompatTextView tvInOut, @NonNull TextView tvLocationAuto,
      @NonNull AppCompatTextView tvNoIMG, @NonNull AppCompatTextView tvOutLocationName,
      @NonNull TextView tvStartDate, @NonNull AppCompatTextView tvStatReason,
      @NonNull TextView tvStatus, @NonNull AppCompatTextView tvTime, @NonNull TextView tvTotalTime,
      @NonNull AppCompatTextView tvintimetakenby, @NonNull AppCompatTextView tvouttimetakenby,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardAttendanceBy = cardAttendanceBy;
    this.cardComputed = cardComputed;
    this.cardEndtime = cardEndtime;
    this.cardStartTime = cardStartTime;
    this.cardStatus = cardStatus;
    this.cardTotalTime = cardTotalTime;
    this.imOuttimeDart = imOuttimeDart;
    this.imgEndsefi = imgEndsefi;
    this.imgIntimeDart = imgIntimeDart;
    this.imgStartsefi = imgStartsefi;
    this.tvAttendanceBy = tvAttendanceBy;
    this.tvEndNoIMG = tvEndNoIMG;
    this.tvEndReason = tvEndReason;
    this.tvInLocationName = tvInLocationName;
    this.tvInOut = tvInOut;
    this.tvLocationAuto = tvLocationAuto;
    this.tvNoIMG = tvNoIMG;
    this.tvOutLocationName = tvOutLocationName;
    this.tvStartDate = tvStartDate;
    this.tvStatReason = tvStatReason;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotalTime = tvTotalTime;
    this.tvintimetakenby = tvintimetakenby;
    this.tvouttimetakenby = tvouttimetakenby;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ sizing attributes are not applied until it is added to a parent.
   */
  @NonNull
  public static AdapterLocationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the attach step calls addView on it
   * directly.
   */
  @NonNull
  public static AdapterLocationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are built for the root, but attach is false so the
    // inflater returns the layout root rather than the parent. Attaching is done on the next step
    // instead.
    View root = inflater.inflate(R.layout.adapter_location_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, provided it is a LinearLayout that contains every required
   * id. Lookups run in field order and stop at the first miss.
   */
  @NonNull
  public static AdapterLocationRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block with break, skipping the return and landing on
    // the error path. Only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.card_attendanceBy;
      // findChildViewById is generic in its return type, so a view with this id but of a different
      // class fails with ClassCastException on this assignment instead of yielding null.
      CardView cardAttendanceBy = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendanceBy == null) {
        break missingId;
      }

      id = R.id.card_Computed;
      CardView cardComputed = ViewBindings.findChildViewById(rootView, id);
      if (cardComputed == null) {
        break missingId;
      }

      id = R.id.card_endtime;
      CardView cardEndtime = ViewBindings.findChildViewById(rootView, id);
      if (cardEndtime == null) {
        break missingId;
      }

      id = R.id.card_startTime;
      CardView cardStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cardStartTime == null) {
        break missingId;
      }

      id = R.id.card_status;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.card_totalTime;
      CardView cardTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalTime == null) {
        break missingId;
      }

      id = R.id.imOuttimeDart;
      ImageView imOuttimeDart = ViewBindings.findChildViewById(rootView, id);
      if (imOuttimeDart == null) {
        break missingId;
      }

      id = R.id.imgEndsefi;
      ImageView imgEndsefi = ViewBindings.findChildViewById(rootView, id);
      if (imgEndsefi == null) {
        break missingId;
      }

      id = R.id.imgIntimeDart;
      ImageView imgIntimeDart = ViewBindings.findChildViewById(rootView, id);
      if (imgIntimeDart == null) {
        break missingId;
      }

      id = R.id.imgStartsefi;
      ImageView imgStartsefi = ViewBindings.findChildViewById(rootView, id);
      if (imgStartsefi == null) {
        break missingId;
      }

      id = R.id.tvAttendanceBy;
      TextView tvAttendanceBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceBy == null) {
        break missingId;
      }

      id = R.id.tvEndNoIMG;
      AppCompatTextView tvEndNoIMG = ViewBindings.findChildViewById(rootView, id);
      if (tvEndNoIMG == null) {
        break missingId;
      }

      id = R.id.tvEndReason;
      AppCompatTextView tvEndReason = ViewBindings.findChildViewById(rootView, id);
      if (tvEndReason == null) {
        break missingId;
      }

      id = R.id.tvInLocationName;
      AppCompatTextView tvInLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvInLocationName == null) {
        break missingId;
      }

      id = R.id.tvInOut;
      AppCompatTextView tvInOut = ViewBindings.findChildViewById(rootView, id);
      if (tvInOut == null) {
        break missingId;
      }

      id = R.id.tvLocationAuto;
      TextView tvLocationAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAuto == null) {
        break missingId;
      }

      id = R.id.tvNoIMG;
      AppCompatTextView tvNoIMG = ViewBindings.findChildViewById(rootView, id);
      if (tvNoIMG == null) {
        break missingId;
      }

      id = R.id.tvOutLocationName;
      AppCompatTextView tvOutLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLocationName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStatReason;
      AppCompatTextView tvStatReason = ViewBindings.findChildViewById(rootView, id);
      if (tvStatReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvintimetakenby;
      AppCompatTextView tvintimetakenby = ViewBindings.findChildViewById(rootView, id);
      if (tvintimetakenby == null) {
        break missingId;
      }

      id = R.id.tvouttimetakenby;
      AppCompatTextView tvouttimetakenby = ViewBindings.findChildViewById(rootView, id);
      if (tvouttimetakenby == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null.
      return new AdapterLocationRecordBinding((LinearLayout) rootView, cardAttendanceBy, cardComputed,
          cardEndtime, cardStartTime, cardStatus, cardTotalTime, imOuttimeDart, imgEndsefi,
          imgIntimeDart, imgStartsefi, tvAttendanceBy, tvEndNoIMG, tvEndReason, tvInLocationName,
          tvInOut, tvLocationAuto, tvNoIMG, tvOutLocationName, tvStartDate, tvStatReason, tvStatus,
          tvTime, tvTotalTime, tvintimetakenby, tvouttimetakenby, view);
    }
    // id still holds the value from the failed lookup, so the message names the first missing view
    // in lookup order. For example, if card_Computed and tvStatus are both absent, only
    // card_Computed is reported. getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
