/*
 * Wraps the inflated leave-detail layout, whose root is a LinearLayout, and exposes its list and
 * six text views as final fields so callers avoid repeated lookups. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and builds the instance through the
 * private constructor only when every view is present. A missing view stops binding with a
 * NullPointerException naming that ID, so a layout that drops or renames a view fails when it is
 * bound rather than when the field is first used.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityLeaveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView earnleaveList;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCredited;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDebited;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvdateCrediton;

  private ActivityLeaveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView earnleaveList, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvCredited, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDebited, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvdateCrediton) {
    this.rootView = rootView;
    this.earnleaveList = earnleaveList;
    this.tvBalance = tvBalance;
    this.tvCredited = tvCredited;
    this.tvDate = tvDate;
    this.tvDebited = tvDebited;
    this.tvUserName = tvUserName;
    this.tvdateCrediton = tvdateCrediton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout attributes become no LayoutParams and the view
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams. Inflation
    // never attaches here, so bind always receives the layout's own root. attachToParent may be
    // true only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_leave_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so whichever lookup fails leaves that ID for the
      // error message after the block, and later lookups are skipped.
      id = R.id.earnleave_list;
      RecyclerView earnleaveList = ViewBindings.findChildViewById(rootView, id);
      if (earnleaveList == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCredited;
      AppCompatTextView tvCredited = ViewBindings.findChildViewById(rootView, id);
      if (tvCredited == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDebited;
      AppCompatTextView tvDebited = ViewBindings.findChildViewById(rootView, id);
      if (tvDebited == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvdateCrediton;
      AppCompatTextView tvdateCrediton = ViewBindings.findChildViewById(rootView, id);
      if (tvdateCrediton == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ActivityLeaveDetailBinding((LinearLayout) rootView, earnleaveList, tvBalance,
          tvCredited, tvDate, tvDebited, tvUserName, tvdateCrediton);
    }
    // Example: if tvDate is absent, id still holds R.id.tvDate and getResourceName yields a name
    // of the form package:id/tvDate, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
