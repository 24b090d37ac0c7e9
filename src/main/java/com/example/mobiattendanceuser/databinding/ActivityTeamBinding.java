/*
 * Wraps the team layout, exposing its RelativeLayout root, two cards and three AppCompatTextViews.
 * inflate builds the view tree and passes it to bind. bind looks up cardMyTeam, cardSetting,
 * tvMyTeam, tvSetting and tvTitle in that order beneath the root, and the first missing one aborts
 * with a NullPointerException naming its ID. cardMyTeam must be a MaterialCardView, while
 * cardSetting only needs to be a CardView. A view of the wrong type throws ClassCastException at
 * its own lookup instead of the missing-ID error.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardMyTeam;

  @NonNull
  public final CardView cardSetting;

  @NonNull
  public final AppCompatTextView tvMyTeam;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cardMyTeam, @NonNull CardView cardSetting,
      @NonNull AppCompatTextView tvMyTeam, @NonNull AppCompatTextView tvSetting,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardMyTeam = cardMyTeam;
    this.cardSetting = cardSetting;
    this.tvMyTeam = tvMyTeam;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the root is attached below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Stored before searching so that a break leaves id naming the view that was not found.
      id = R.id.cardMyTeam;
      MaterialCardView cardMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardMyTeam == null) {
        break missingId;
      }

      id = R.id.cardSetting;
      CardView cardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.tvMyTeam;
      AppCompatTextView tvMyTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTeam == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new ActivityTeamBinding((RelativeLayout) rootView, cardMyTeam, cardSetting, tvMyTeam,
          tvSetting, tvTitle);
    }
    // e.g. a missing tvTitle gives "Missing required view with ID: <package>:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
