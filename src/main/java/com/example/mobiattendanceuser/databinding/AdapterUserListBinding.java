/*
 * Binds the adapter_user_list layout, a LinearLayout root with one required AppCompatTextView,
 * tvUserName, either by inflating it or by calling bind on an existing view.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class AdapterUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvUserName;

  private AdapterUserListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. The parent, if given,
    // only supplies layout params unless attachToParent is true, in which case it must be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserListBinding bind(@NonNull View rootView) {
    // The view under this id must be an AppCompatTextView or a subclass; any other class makes
    // this assignment throw ClassCastException.
    AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
    if (tvUserName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvUserName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
    return new AdapterUserListBinding((LinearLayout) rootView, tvUserName);
  }
}
