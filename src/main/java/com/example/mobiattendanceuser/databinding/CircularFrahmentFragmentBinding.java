/*
 * Wraps the circular_frahment_fragment layout, whose binding holds only its FrameLayout root,
 * because bind looks up no child views.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.mobiattendanceuser.R;

public final class CircularFrahmentFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CircularFrahmentFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularFrahmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularFrahmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the FrameLayout root, not parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.circular_frahment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularFrahmentFragmentBinding bind(@NonNull View rootView) {
    // Guards callers that pass null despite the annotation. Casting null succeeds in Java, so
    // without this check the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new CircularFrahmentFragmentBinding((FrameLayout) rootView);
  }
}
