/*
 * Binds the dialog_confirm_location layout, whose root is a LinearLayout holding two Buttons, a
 * ProgressBar and three TextViews. Either inflate method builds the tree and sends its root to
 * bind. bind finds each view by id in a fixed order and only then builds an instance, so all six
 * public fields are non-null. The first lookup to fail decides the error: bind throws a
 * NullPointerException naming that id's resource.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class DialogConfirmLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogNext;

  @NonNull
  public final ProgressBar prgDialogRefresh;

  @NonNull
  public final TextView tvDialogAccuracy;

  @NonNull
  public final TextView tvDialogLocation;

  @NonNull
  public final TextView tvDialogRefresh;

  /**
   * Parameter order matches the call at the end of bind. The three TextView parameters look alike
   * to the compiler, so reordering them would still compile but bind the wrong views without any
   * error.
   */
  private DialogConfirmLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogNext,
      @NonNull ProgressBar prgDialogRefresh, @NonNull TextView tvDialogAccuracy,
      @NonNull TextView tvDialogLocation, @NonNull TextView tvDialogRefresh) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogNext = btnDialogNext;
    this.prgDialogRefresh = prgDialogRefresh;
    this.tvDialogAccuracy = tvDialogAccuracy;
    this.tvDialogLocation = tvDialogLocation;
    this.tvDialogRefresh = tvDialogRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout parameters from a parent. The
    // caller places getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLocationBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      // If btnDialogCancel is found but btnDialogNext is not, the break leaves id at
      // R.id.btnDialogNext. The thrown message then ends with that id's full resource name, and
      // the later views are not searched.
      id = R.id.btnDialogCancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogNext;
      Button btnDialogNext = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNext == null) {
        break missingId;
      }

      id = R.id.prgDialogRefresh;
      ProgressBar prgDialogRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prgDialogRefresh == null) {
        break missingId;
      }

      id = R.id.tvDialogAccuracy;
      TextView tvDialogAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAccuracy == null) {
        break missingId;
      }

      id = R.id.tvDialogLocation;
      TextView tvDialogLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLocation == null) {
        break missingId;
      }

      id = R.id.tvDialogRefresh;
      TextView tvDialogRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's return type.
      return new DialogConfirmLocationBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogNext, prgDialogRefresh, tvDialogAccuracy, tvDialogLocation, tvDialogRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
