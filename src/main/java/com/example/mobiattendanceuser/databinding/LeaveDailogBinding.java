/*
 * Binds the leave_dailog layout, a RelativeLayout root, to eighteen typed child fields: four
 * AppCompatButtons, two plain Buttons, two EditTexts, four LinearLayouts, two RadioButtons, a
 * RadioGroup, a Spinner and two TextViews. Instances are created only through bind, either
 * directly on an existing root or after one of the inflate overloads has built the tree. bind
 * checks each child id in a fixed sequence and stops at the first one it cannot find, so a binding
 * either carries every view or is never created.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class LeaveDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancelLeave is an AppCompatButton with its own id and is a different view from
   * btnLeaveCancel below; the similar names are easy to confuse.
   */
  @NonNull
  public final AppCompatButton btnCancelLeave;

  @NonNull
  public final AppCompatButton btnFullDay;

  @NonNull
  public final AppCompatButton btnHalfDay;

  /**
   * Bound from R.id.btn_leaveCancel. Several fields drop the underscores of their ids
   * (btn_leaveSubmit, rb_FirstHalf, rg_leaveOption, tv_from_date and others), so search the layout
   * by the id used in bind, not by the field name.
   */
  @NonNull
  public final Button btnLeaveCancel;

  @NonNull
  public final Button btnLeaveSubmit;

  @NonNull
  public final AppCompatButton btnWorkFromHome;

  @NonNull
  public final EditText edtEndDate;

  @NonNull
  public final EditText edtStartDate;

  @NonNull
  public final LinearLayout latleaveSubmition;

  @NonNull
  public final LinearLayout layDateSelection;

  @NonNull
  public final LinearLayout layLeaveSelection;

  @NonNull
  public final LinearLayout laydateBox;

  @NonNull
  public final RadioButton rbFirstHalf;

  @NonNull
  public final RadioButton rbSecondtHalf;

  @NonNull
  public final RadioGroup rgLeaveOption;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private and unchecked: it only stores the root and the eighteen children, relying on bind to
   * have rejected any null before calling it.
   */
  private LeaveDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancelLeave, @NonNull AppCompatButton btnFullDay,
      @NonNull AppCompatButton btnHalfDay, @NonNull Button btnLeaveCancel,
      @NonNull Button btnLeaveSubmit, @NonNull AppCompatButton btnWorkFromHome,
      @NonNull EditText edtEndDate, @NonNull EditText edtStartDate,
      @NonNull LinearLayout latleaveSubmition, @NonNull LinearLayout layDateSelection,
      @NonNull LinearLayout layLeaveSelection, @NonNull LinearLayout laydateBox,
      @NonNull RadioButton rbFirstHalf, @NonNull RadioButton rbSecondtHalf,
      @NonNull RadioGroup rgLeaveOption, @NonNull Spinner spinner, @NonNull TextView tvFromDate,
      @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnCancelLeave = btnCancelLeave;
    this.btnFullDay = btnFullDay;
    this.btnHalfDay = btnHalfDay;
    this.btnLeaveCancel = btnLeaveCancel;
    this.btnLeaveSubmit = btnLeaveSubmit;
    this.btnWorkFromHome = btnWorkFromHome;
    this.edtEndDate = edtEndDate;
    this.edtStartDate = edtStartDate;
    this.latleaveSubmition = latleaveSubmition;
    this.layDateSelection = layDateSelection;
    this.layLeaveSelection = layLeaveSelection;
    this.laydateBox = laydateBox;
    this.rbFirstHalf = rbFirstHalf;
    this.rbSecondtHalf = rbSecondtHalf;
    this.rgLeaveOption = rgLeaveOption;
    this.spinner = spinner;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the flag says. A non-null parent only supplies
    // layout params, and the manual addView below does the attaching, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.leave_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveDailogBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps to the end of this block, skipping the return, and id keeps the value of the
    // lookup that failed. For instance, if everything up to btnWorkFromHome resolves but
    // edtEndDate is absent, id is R.id.edtEndDate when control reaches the message code.
    missingId: {
      id = R.id.btnCancelLeave;
      AppCompatButton btnCancelLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLeave == null) {
        break missingId;
      }

      id = R.id.btnFullDay;
      AppCompatButton btnFullDay = ViewBindings.findChildViewById(rootView, id);
      if (btnFullDay == null) {
        break missingId;
      }

      id = R.id.btnHalfDay;
      AppCompatButton btnHalfDay = ViewBindings.findChildViewById(rootView, id);
      if (btnHalfDay == null) {
        break missingId;
      }

      id = R.id.btn_leaveCancel;
      Button btnLeaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveCancel == null) {
        break missingId;
      }

      id = R.id.btn_leaveSubmit;
      Button btnLeaveSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveSubmit == null) {
        break missingId;
      }

      id = R.id.btnWorkFromHome;
      AppCompatButton btnWorkFromHome = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkFromHome == null) {
        break missingId;
      }

      id = R.id.edtEndDate;
      EditText edtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (edtEndDate == null) {
        break missingId;
      }

      id = R.id.edtStartDate;
      EditText edtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (edtStartDate == null) {
        break missingId;
      }

      id = R.id.latleaveSubmition;
      LinearLayout latleaveSubmition = ViewBindings.findChildViewById(rootView, id);
      if (latleaveSubmition == null) {
        break missingId;
      }

      id = R.id.layDateSelection;
      LinearLayout layDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (layDateSelection == null) {
        break missingId;
      }

      id = R.id.layLeaveSelection;
      LinearLayout layLeaveSelection = ViewBindings.findChildViewById(rootView, id);
      if (layLeaveSelection == null) {
        break missingId;
      }

      id = R.id.laydateBox;
      LinearLayout laydateBox = ViewBindings.findChildViewById(rootView, id);
      if (laydateBox == null) {
        break missingId;
      }

      id = R.id.rb_FirstHalf;
      RadioButton rbFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (rbFirstHalf == null) {
        break missingId;
      }

      id = R.id.rb_SecondtHalf;
      RadioButton rbSecondtHalf = ViewBindings.findChildViewById(rootView, id);
      if (rbSecondtHalf == null) {
        break missingId;
      }

      id = R.id.rg_leaveOption;
      RadioGroup rgLeaveOption = ViewBindings.findChildViewById(rootView, id);
      if (rgLeaveOption == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the root of
      // leave_dailog to be a RelativeLayout.
      return new LeaveDailogBinding((RelativeLayout) rootView, btnCancelLeave, btnFullDay,
          btnHalfDay, btnLeaveCancel, btnLeaveSubmit, btnWorkFromHome, edtEndDate, edtStartDate,
          latleaveSubmition, layDateSelection, layLeaveSelection, laydateBox, rbFirstHalf,
          rbSecondtHalf, rgLeaveOption, spinner, tvFromDate, tvToDate);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text
    // identifies the view; it can itself throw Resources.NotFoundException if rootView's resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
