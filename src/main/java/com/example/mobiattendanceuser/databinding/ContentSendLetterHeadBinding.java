/*
 * Wraps the content_send_letter_head layout, whose binding holds only its ConstraintLayout root,
 * because bind looks up no child views.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.mobiattendanceuser.R;

public final class ContentSendLetterHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSendLetterHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSendLetterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSendLetterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ConstraintLayout root; addView below runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_send_letter_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSendLetterHeadBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds; without this check a null root would be stored and
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ContentSendLetterHeadBinding((ConstraintLayout) rootView);
  }
}
