/*
 * Inflates or wraps the reporting-alert layout and exposes its RelativeLayout root plus three
 * required children: a report button, a card and an image button. Both inflate overloads end in
 * bind. bind resolves each child by ID beneath the root and either returns a binding with every
 * field set or throws a NullPointerException, so no half-filled binding can exist.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityReportingAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnReport;

  @NonNull
  public final CardView cardReporting;

  @NonNull
  public final ImageButton userProfilePhoto;

  private ActivityReportingAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnReport, @NonNull CardView cardReporting,
      @NonNull ImageButton userProfilePhoto) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.cardReporting = cardReporting;
    this.userProfilePhoto = userProfilePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportingAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportingAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the root itself; attaching happens below only on request, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_reporting_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityReportingAlertBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_Report;
      AppCompatButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.cardReporting;
      CardView cardReporting = ViewBindings.findChildViewById(rootView, id);
      if (cardReporting == null) {
        break missingId;
      }

      id = R.id.user_profile_photo;
      ImageButton userProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ActivityReportingAlertBinding((RelativeLayout) rootView, btnReport, cardReporting,
          userProfilePhoto);
    }
    // Reached only through a break, with id still set to the lookup that failed; e.g. a missing
    // btn_Report yields "Missing required view with ID: <package>:id/btn_Report".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
