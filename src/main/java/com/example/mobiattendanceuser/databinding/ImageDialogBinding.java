/*
 * Gives typed access to the image_dialog layout, whose LinearLayout root holds three buttons and
 * an ImageView. Callers get an instance from inflate, which builds the view tree first, or from
 * bind on an existing root. Either way, bind resolves btnDismiss, btnSave, btnTakePhoto and
 * imgPhoto in that order and either returns a fully populated binding or throws.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ImageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTakePhoto;

  @NonNull
  public final ImageView imgPhoto;

  private ImageDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDismiss,
      @NonNull Button btnSave, @NonNull Button btnTakePhoto, @NonNull ImageView imgPhoto) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnSave = btnSave;
    this.btnTakePhoto = btnTakePhoto;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if btnDismiss and btnSave are found but btnTakePhoto is not, the break leaves id
      // as R.id.btnTakePhoto, and the message below ends with that id's resource name.
      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      Button btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even after all four children were found.
      return new ImageDialogBinding((LinearLayout) rootView, btnDismiss, btnSave, btnTakePhoto,
          imgPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
