/*
 * Binds the views of the starttime_dialog layout, whose root is a LinearLayout, to typed final
 * fields so callers reach them without their own lookups. A caller either inflates the layout
 * through an inflate overload, which inflates unattached and then passes the root to bind, or
 * hands an already inflated root straight to bind. Bind looks up all fourteen child views by id in
 * a fixed order. It builds the object only when every one is found; otherwise it throws, naming
 * the first id that was not found.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.google.android.material.textfield.TextInputEditText;

public final class StarttimeDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout instead
   * of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAttenceOther;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText edtRemark;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final RelativeLayout layRemark;

  @NonNull
  public final ProgressBar prgRefresh;

  @NonNull
  public final RadioButton rbWFH;

  @NonNull
  public final RadioButton rbWFO;

  @NonNull
  public final RadioGroup rgOption;

  @NonNull
  public final TextView tvAcurrcy;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReftrsh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private StarttimeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAttenceOther,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull TextInputEditText edtRemark,
      @NonNull ImageView imgMic, @NonNull RelativeLayout layRemark, @NonNull ProgressBar prgRefresh,
      @NonNull RadioButton rbWFH, @NonNull RadioButton rbWFO, @NonNull RadioGroup rgOption,
      @NonNull TextView tvAcurrcy, @NonNull TextView tvLocation, @NonNull TextView tvReftrsh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAttenceOther = btnAttenceOther;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.edtRemark = edtRemark;
    this.imgMic = imgMic;
    this.layRemark = layRemark;
    this.prgRefresh = prgRefresh;
    this.rbWFH = rbWFH;
    this.rbWFO = rbWFO;
    this.rgOption = rgOption;
    this.tvAcurrcy = tvAcurrcy;
    this.tvLocation = tvLocation;
    this.tvReftrsh = tvReftrsh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarttimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout on its own; the parent's layout
    // params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarttimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent, not the
    // layout root, and bind would then search the wrong view; the attach is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.starttime_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarttimeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that failed; e.g. if
    // btnAttenceOther and btnCancel are found but btnSubmit is not, id is R.id.btnSubmit when the
    // throw runs.
    missingId: {
      id = R.id.btnAttenceOther;
      // The lookup searches the views under rootView; the order of these lookups only decides
      // which id is reported when several are missing.
      Button btnAttenceOther = ViewBindings.findChildViewById(rootView, id);
      if (btnAttenceOther == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      TextInputEditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.imgMic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.layRemark;
      RelativeLayout layRemark = ViewBindings.findChildViewById(rootView, id);
      if (layRemark == null) {
        break missingId;
      }

      id = R.id.prgRefresh;
      ProgressBar prgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (prgRefresh == null) {
        break missingId;
      }

      id = R.id.rbWFH;
      RadioButton rbWFH = ViewBindings.findChildViewById(rootView, id);
      if (rbWFH == null) {
        break missingId;
      }

      id = R.id.rbWFO;
      RadioButton rbWFO = ViewBindings.findChildViewById(rootView, id);
      if (rbWFO == null) {
        break missingId;
      }

      id = R.id.rgOption;
      RadioGroup rgOption = ViewBindings.findChildViewById(rootView, id);
      if (rgOption == null) {
        break missingId;
      }

      id = R.id.tvAcurrcy;
      TextView tvAcurrcy = ViewBindings.findChildViewById(rootView, id);
      if (tvAcurrcy == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvReftrsh;
      TextView tvReftrsh = ViewBindings.findChildViewById(rootView, id);
      if (tvReftrsh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new StarttimeDialogBinding((LinearLayout) rootView, btnAttenceOther, btnCancel,
          btnSubmit, edtRemark, imgMic, layRemark, prgRefresh, rbWFH, rbWFO, rgOption, tvAcurrcy,
          tvLocation, tvReftrsh, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never gets a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
