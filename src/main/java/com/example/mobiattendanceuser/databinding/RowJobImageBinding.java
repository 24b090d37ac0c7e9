/*
 * Gives typed access to the image and the four text views (location name, date, remark, time) of
 * the row_job_image layout. The binding is built by inflating the layout or by wrapping an
 * existing LinearLayout root. bind looks up the five children in a fixed order and stops at the
 * first one absent, reporting that view's resource name.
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

public final class RowJobImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView locName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  private RowJobImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView locName, @NonNull TextView tvDate, @NonNull TextView tvRemark,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.image = image;
    this.locName = locName;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowJobImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowJobImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while adding the view is done below and only on request.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_job_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowJobImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, locName, tvDate, tvRemark, tvTime. If both tvDate and
    // tvTime were missing, the message would name only tvDate.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.locName;
      TextView locName = ViewBindings.findChildViewById(rootView, id);
      if (locName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five children were found. The cast requires the root to be a
      // LinearLayout.
      return new RowJobImageBinding((LinearLayout) rootView, image, locName, tvDate, tvRemark,
          tvTime);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
