/*
 * Binds the adapter_leave_detail row: an AppCompatButton and six AppCompatTextViews under a
 * LinearLayout root, exposed as public final fields. Inflating passes the root to bind, which
 * looks up btnCancel first and tvdateCrediton last. It builds the object only if all seven exist;
 * otherwise it throws with the first missing id's resource name. The constructor is private, so no
 * instance with a null field can be made from outside.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class AdapterLeaveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCredited;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDebited;

  @NonNull
  public final AppCompatTextView tvDescribtion;

  @NonNull
  public final AppCompatTextView tvdateCrediton;

  /**
   * Six parameters share the AppCompatTextView type, so the argument order in bind is the only
   * thing keeping tvDate, tvDebited and the rest in their right fields.
   */
  private AdapterLeaveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvCredited, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDebited, @NonNull AppCompatTextView tvDescribtion,
      @NonNull AppCompatTextView tvdateCrediton) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvBalance = tvBalance;
    this.tvCredited = tvCredited;
    this.tvDate = tvDate;
    this.tvDebited = tvDebited;
    this.tvDescribtion = tvDescribtion;
    this.tvdateCrediton = tvdateCrediton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets its XML layout parameters. Attaching happens below, so
    // bind always receives the inflated root rather than the parent that inflate would return when
    // attaching.
    View root = inflater.inflate(R.layout.adapter_leave_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLeaveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // The button is checked first, so a layout missing it reports btnCancel no matter what else
      // is absent.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.tvDescribtion;
      AppCompatTextView tvDescribtion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribtion == null) {
        break missingId;
      }

      id = R.id.tvdateCrediton;
      AppCompatTextView tvdateCrediton = ViewBindings.findChildViewById(rootView, id);
      if (tvdateCrediton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException instead of reaching the missing-view message.
      return new AdapterLeaveDetailBinding((LinearLayout) rootView, btnCancel, tvBalance,
          tvCredited, tvDate, tvDebited, tvDescribtion, tvdateCrediton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
