/*
 * Wraps the settings layout and exposes its RelativeLayout root with fifteen required child views.
 * inflate builds the tree from R.layout.activity_setting and passes it to bind. bind resolves the
 * cards first and then the text views, in declaration order, and throws a NullPointerException
 * naming the first ID it cannot find. Every field is final and set only through the private
 * constructor, which bind calls after all lookups succeed, so a binding instance always holds all
 * fifteen views.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds R.layout.activity_setting: eight cards and seven text views, all required. Each field
 * reads the R.id entry of the same name, spelling included.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Cards are looked up before any text view, so a layout missing both a card and a text view
   * reports the card.
   */
  @NonNull
  public final MaterialCardView cardAutoLocation;

  @NonNull
  public final MaterialCardView cardBufferTime;

  @NonNull
  public final MaterialCardView cardLetterHead;

  @NonNull
  public final MaterialCardView cardMovement;

  @NonNull
  public final MaterialCardView cardNightAlaram;

  @NonNull
  public final MaterialCardView cardSelfi;

  @NonNull
  public final MaterialCardView cardSfrs;

  @NonNull
  public final MaterialCardView cardWfh;

  /**
   * Text views are resolved after all cards, in the same order as these field declarations.
   */
  @NonNull
  public final TextView tvLaterHead;

  @NonNull
  public final TextView tvLocationAuto;

  @NonNull
  public final TextView tvMovement;

  @NonNull
  public final TextView tvNightalaram;

  @NonNull
  public final TextView tvSelfie;

  @NonNull
  public final TextView tvSfrs;

  @NonNull
  public final TextView tvWFH;

  /**
   * Private, so bind is the only way in; bind passes each view in parameter order after confirming
   * none is null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardAutoLocation, @NonNull MaterialCardView cardBufferTime,
      @NonNull MaterialCardView cardLetterHead, @NonNull MaterialCardView cardMovement,
      @NonNull MaterialCardView cardNightAlaram, @NonNull MaterialCardView cardSelfi,
      @NonNull MaterialCardView cardSfrs, @NonNull MaterialCardView cardWfh,
      @NonNull TextView tvLaterHead, @NonNull TextView tvLocationAuto,
      @NonNull TextView tvMovement, @NonNull TextView tvNightalaram, @NonNull TextView tvSelfie,
      @NonNull TextView tvSfrs, @NonNull TextView tvWFH) {
    this.rootView = rootView;
    this.cardAutoLocation = cardAutoLocation;
    this.cardBufferTime = cardBufferTime;
    this.cardLetterHead = cardLetterHead;
    this.cardMovement = cardMovement;
    this.cardNightAlaram = cardNightAlaram;
    this.cardSelfi = cardSelfi;
    this.cardSfrs = cardSfrs;
    this.cardWfh = cardWfh;
    this.tvLaterHead = tvLaterHead;
    this.tvLocationAuto = tvLocationAuto;
    this.tvMovement = tvMovement;
    this.tvNightalaram = tvNightalaram;
    this.tvSelfie = tvSelfie;
    this.tvSfrs = tvSfrs;
    this.tvWFH = tvWFH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, ready to be shown by the caller or
    // added to a container.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; attaching happens below when attachToParent
    // is true, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break leaves id at the view that
      // failed.
      id = R.id.cardAutoLocation;
      MaterialCardView cardAutoLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoLocation == null) {
        break missingId;
      }

      id = R.id.cardBufferTime;
      MaterialCardView cardBufferTime = ViewBindings.findChildViewById(rootView, id);
      if (cardBufferTime == null) {
        break missingId;
      }

      id = R.id.cardLetterHead;
      MaterialCardView cardLetterHead = ViewBindings.findChildViewById(rootView, id);
      if (cardLetterHead == null) {
        break missingId;
      }

      id = R.id.cardMovement;
      MaterialCardView cardMovement = ViewBindings.findChildViewById(rootView, id);
      if (cardMovement == null) {
        break missingId;
      }

      id = R.id.cardNightAlaram;
      MaterialCardView cardNightAlaram = ViewBindings.findChildViewById(rootView, id);
      if (cardNightAlaram == null) {
        break missingId;
      }

      id = R.id.cardSelfi;
      MaterialCardView cardSelfi = ViewBindings.findChildViewById(rootView, id);
      if (cardSelfi == null) {
        break missingId;
      }

      id = R.id.cardSfrs;
      MaterialCardView cardSfrs = ViewBindings.findChildViewById(rootView, id);
      if (cardSfrs == null) {
        break missingId;
      }

      id = R.id.cardWfh;
      MaterialCardView cardWfh = ViewBindings.findChildViewById(rootView, id);
      if (cardWfh == null) {
        break missingId;
      }

      // Lookups switch from cards to text views here; tvLaterHead is reached only if all eight
      // cards were found.
      id = R.id.tvLaterHead;
      TextView tvLaterHead = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterHead == null) {
        break missingId;
      }

      id = R.id.tvLocationAuto;
      TextView tvLocationAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAuto == null) {
        break missingId;
      }

      id = R.id.tvMovement;
      TextView tvMovement = ViewBindings.findChildViewById(rootView, id);
      if (tvMovement == null) {
        break missingId;
      }

      id = R.id.tvNightalaram;
      TextView tvNightalaram = ViewBindings.findChildViewById(rootView, id);
      if (tvNightalaram == null) {
        break missingId;
      }

      id = R.id.tvSelfie;
      TextView tvSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfie == null) {
        break missingId;
      }

      id = R.id.tvSfrs;
      TextView tvSfrs = ViewBindings.findChildViewById(rootView, id);
      if (tvSfrs == null) {
        break missingId;
      }

      id = R.id.tvWFH;
      TextView tvWFH = ViewBindings.findChildViewById(rootView, id);
      if (tvWFH == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, cardAutoLocation, cardBufferTime,
          cardLetterHead, cardMovement, cardNightAlaram, cardSelfi, cardSfrs, cardWfh, tvLaterHead,
          tvLocationAuto, tvMovement, tvNightalaram, tvSelfie, tvSfrs, tvWFH);
    }
    // Turns the failing numeric ID into its resource name for the message, e.g. a missing cardWfh
    // gives "Missing required view with ID: <package>:id/cardWfh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
