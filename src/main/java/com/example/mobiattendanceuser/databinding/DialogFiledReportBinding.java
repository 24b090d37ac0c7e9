/*
 * Wraps the dialog_filed_report layout and keeps only its LinearLayout root, since no child view
 * is bound by id. inflate builds the tree, and bind just checks and casts the root.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.mobiattendanceuser.R;

public final class DialogFiledReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFiledReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiledReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiledReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filed_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiledReportBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard. A root that is not
    // a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFiledReportBinding((LinearLayout) rootView);
  }
}
