/*
 * Binds the customdialog layout: a LinearLayout root with the messagetxt TextView and a Button
 * under the id okay_text. Both inflate overloads end in bind. bind looks up messagetxt, then
 * okay_text, and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class CustomdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messagetxt;

  /**
   * Found under R.id.okay_text; the field name is that id in camel case.
   */
  @NonNull
  public final Button okayText;

  private CustomdialogBinding(@NonNull LinearLayout rootView, @NonNull TextView messagetxt,
      @NonNull Button okayText) {
    this.rootView = rootView;
    this.messagetxt = messagetxt;
    this.okayText = okayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the LinearLayout root; parent only
    // supplies layout params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.customdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.messagetxt;
      TextView messagetxt = ViewBindings.findChildViewById(rootView, id);
      if (messagetxt == null) {
        break missingId;
      }

      id = R.id.okay_text;
      // The implicit cast throws ClassCastException if the view under okay_text is not a Button.
      Button okayText = ViewBindings.findChildViewById(rootView, id);
      if (okayText == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new CustomdialogBinding((LinearLayout) rootView, messagetxt, okayText);
    }
    // For example, if messagetxt is found but okay_text is not, id is R.id.okay_text and the
    // message ends with a resource name ending in ":id/okay_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
