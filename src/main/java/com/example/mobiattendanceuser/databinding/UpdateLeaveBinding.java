/*
 * Binds the update_leave layout, rooted at a LinearLayout, to eleven typed fields: two buttons,
 * four EditText fields, four TextInputLayout views and one AppCompatTextView. The inflate
 * overloads inflate unattached, attach by hand if asked, and pass the root to bind. Bind looks up
 * each view by id in a fixed order. It constructs the binding only when all eleven are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.google.android.material.textfield.TextInputLayout;

public final class UpdateLeaveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtCasual;

  @NonNull
  public final EditText edtCompensatory;

  @NonNull
  public final EditText edtEarn;

  @NonNull
  public final EditText edtSick;

  @NonNull
  public final TextInputLayout layoutCasual;

  @NonNull
  public final TextInputLayout layoutCompensatory;

  @NonNull
  public final TextInputLayout layoutEarn;

  @NonNull
  public final TextInputLayout layoutSick;

  @NonNull
  public final AppCompatTextView tvLeaveRecord;

  /**
   * Private, so the only way to build one is bind, after all eleven lookups have succeeded.
   */
  private UpdateLeaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText edtCasual, @NonNull EditText edtCompensatory,
      @NonNull EditText edtEarn, @NonNull EditText edtSick, @NonNull TextInputLayout layoutCasual,
      @NonNull TextInputLayout layoutCompensatory, @NonNull TextInputLayout layoutEarn,
      @NonNull TextInputLayout layoutSick, @NonNull AppCompatTextView tvLeaveRecord) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.edtCasual = edtCasual;
    this.edtCompensatory = edtCompensatory;
    this.edtEarn = edtEarn;
    this.edtSick = edtSick;
    this.layoutCasual = layoutCasual;
    this.layoutCompensatory = layoutCompensatory;
    this.layoutEarn = layoutEarn;
    this.layoutSick = layoutSick;
    this.tvLeaveRecord = tvLeaveRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a standalone view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of the parent; that
    // root is what bind must search.
    View root = inflater.inflate(R.layout.update_leave, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateLeaveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // id is set before each lookup, so a break leaves the failing id in it; e.g. if the buttons
    // and edtCasual are found but edtCompensatory is not, the message names edtCompensatory.
    missingId: {
      id = R.id.btnCancel;
      // The result is assigned straight to a Button, so a view with this id but of another type
      // throws ClassCastException instead of reaching the null check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtCasual;
      EditText edtCasual = ViewBindings.findChildViewById(rootView, id);
      if (edtCasual == null) {
        break missingId;
      }

      id = R.id.edtCompensatory;
      EditText edtCompensatory = ViewBindings.findChildViewById(rootView, id);
      if (edtCompensatory == null) {
        break missingId;
      }

      id = R.id.edtEarn;
      EditText edtEarn = ViewBindings.findChildViewById(rootView, id);
      if (edtEarn == null) {
        break missingId;
      }

      id = R.id.edtSick;
      EditText edtSick = ViewBindings.findChildViewById(rootView, id);
      if (edtSick == null) {
        break missingId;
      }

      id = R.id.layoutCasual;
      // The TextInputLayout views are looked up separately from the EditText fields; the binding
      // needs both to be found.
      TextInputLayout layoutCasual = ViewBindings.findChildViewById(rootView, id);
      if (layoutCasual == null) {
        break missingId;
      }

      id = R.id.layoutCompensatory;
      TextInputLayout layoutCompensatory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompensatory == null) {
        break missingId;
      }

      id = R.id.layoutEarn;
      TextInputLayout layoutEarn = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarn == null) {
        break missingId;
      }

      id = R.id.layoutSick;
      TextInputLayout layoutSick = ViewBindings.findChildViewById(rootView, id);
      if (layoutSick == null) {
        break missingId;
      }

      id = R.id.tvLeaveRecord;
      // Typed as AppCompatTextView, so the view with this id must be of that class or a subclass.
      AppCompatTextView tvLeaveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveRecord == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast expects the layout root to be a
      // LinearLayout.
      return new UpdateLeaveBinding((LinearLayout) rootView, btnCancel, btnSubmit, edtCasual,
          edtCompensatory, edtEarn, edtSick, layoutCasual, layoutCompensatory, layoutEarn,
          layoutSick, tvLeaveRecord);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly here, so every field of a returned binding is non-null, as the NonNull
    // annotations state.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
