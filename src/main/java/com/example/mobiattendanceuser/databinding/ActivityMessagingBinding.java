/*
 * Binds the messaging screen's layout to typed view references. inflate loads the layout without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind looks up
 * the six child views by id and builds the holder. The constructor is private, so instances come
 * only from inflate or bind, and each field is set once. If a required child is absent, bind
 * throws a NullPointerException naming that view instead of returning a partial binding.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityMessagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAttachPhoto;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnTakePhoto;

  @NonNull
  public final AppCompatEditText edtMessage;

  @NonNull
  public final TextView tvAtached;

  private ActivityMessagingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAttachPhoto, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatButton btnTakePhoto,
      @NonNull AppCompatEditText edtMessage, @NonNull TextView tvAtached) {
    this.rootView = rootView;
    this.btnAttachPhoto = btnAttachPhoto;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.btnTakePhoto = btnTakePhoto;
    this.edtMessage = edtMessage;
    this.tvAtached = tvAtached;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params. Attaching is done by
    // hand below, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.activity_messaging, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAttachPhoto;
      AppCompatButton btnAttachPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachPhoto == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      AppCompatButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      AppCompatEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.tvAtached;
      TextView tvAtached = ViewBindings.findChildViewById(rootView, id);
      if (tvAtached == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityMessagingBinding((LinearLayout) rootView, btnAttachPhoto, btnCancel,
          btnSubmit, btnTakePhoto, edtMessage, tvAtached);
    }
    // getResourceName returns the full package:id/name form, so the message names the exact view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
