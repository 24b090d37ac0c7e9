/*
 * Wraps the views of the activity_field_reporting layout, whose root is a LinearLayout, in one
 * object with a typed, non-null field for each view with an id. The inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up each id under the root in a
 * fixed order and calls the private constructor only when every lookup succeeds. A layout missing
 * any of these ids makes bind throw instead of returning a partly filled binding, so callers never
 * need to null-check the fields. After construction nothing is reassigned, and the binding only
 * holds references into the tree it was built from.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityFieldReportingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, which narrows
   * ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final, set once by the constructor, and non-null because bind rejects
   * any root where the matching id is absent. Field names follow the ids, though a few differ in
   * spelling, as noted in bind.
   */
  @NonNull
  public final AutoCompleteTextView autocomplete;

  @NonNull
  public final AppCompatButton btnEnd;

  @NonNull
  public final AppCompatButton btnSedRemark;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final AppCompatButton btnSkipcomment;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btncancelReporting;

  @NonNull
  public final CardView cardReportingWindow;

  @NonNull
  public final CardView cardStartTime;

  @NonNull
  public final AppCompatEditText edtRemark;

  @NonNull
  public final LinearLayout ggk;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgEndClock;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageButton imgMicRemark;

  @NonNull
  public final RelativeLayout layEndField;

  @NonNull
  public final LinearLayout layInputLayout;

  @NonNull
  public final LinearLayout layOfflineLocationForm1;

  @NonNull
  public final LinearLayout layOfflineLocationForm2;

  @NonNull
  public final LinearLayout layRemark;

  @NonNull
  public final RelativeLayout layReporting;

  @NonNull
  public final LinearLayout layStrt;

  @NonNull
  public final TextClock textClock1;

  @NonNull
  public final TextClock textClock2;

  @NonNull
  public final TextView tvCurrentLocationForm1;

  @NonNull
  public final TextView tvCurrentLocationForm2;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTimeLabele;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final TextView tvImgCount1;

  @NonNull
  public final TextView tvOfficeName;

  @NonNull
  public final TextView tvOfflineInfoForm1;

  @NonNull
  public final TextView tvOfflineInfoForm2;

  @NonNull
  public final TextView tvPrevLocationForm1;

  @NonNull
  public final TextView tvPrevLocationForm2;

  @NonNull
  public final TextView tvRemarksubmited;

  @NonNull
  public final TextView tvStartTimeLabele;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTodayStartTime;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final AppCompatButton uploadImages;

  /**
   * Private, so instances come only from bind or the inflate methods that call it. Arguments
   * arrive in the same order as the lookups in bind and the field declarations, so adding a view
   * means changing all three places together.
   */
  private ActivityFieldReportingBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocomplete, @NonNull AppCompatButton btnEnd,
      @NonNull AppCompatButton btnSedRemark, @NonNull AppCompatButton btnSkip,
      @NonNull AppCompatButton btnSkipcomment, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btncancelReporting, @NonNull CardView cardReportingWindow,
      @NonNull CardView cardStartTime, @NonNull AppCompatEditText edtRemark,
      @NonNull LinearLayout ggk, @NonNull ImageView imgCamera, @NonNull ImageView imgEndClock,
      @NonNull ImageView imgMic, @NonNull ImageButton imgMicRemark,
      @NonNull RelativeLayout layEndField, @NonNull LinearLayout layInputLayout,
      @NonNull LinearLayout layOfflineLocationForm1, @NonNull LinearLayout layOfflineLocationForm2,
      @NonNull LinearLayout layRemark, @NonNull RelativeLayout layReporting,
      @NonNull LinearLayout layStrt, @NonNull TextClock textClock1, @NonNull TextClock textClock2,
      @NonNull TextView tvCurrentLocationForm1, @NonNull TextView tvCurrentLocationForm2,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndTimeLabele, @NonNull TextView tvImgCount,
      @NonNull TextView tvImgCount1, @NonNull TextView tvOfficeName,
      @NonNull TextView tvOfflineInfoForm1, @NonNull TextView tvOfflineInfoForm2,
      @NonNull TextView tvPrevLocationForm1, @NonNull TextView tvPrevLocationForm2,
      @NonNull TextView tvRemarksubmited, @NonNull TextView tvStartTimeLabele,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTodayStartTime,
      @NonNull TextView txtStartDate, @NonNull AppCompatButton uploadImages) {
    this.rootView = rootView;
    this.autocomplete = autocomplete;
    this.btnEnd = btnEnd;
    this.btnSedRemark = btnSedRemark;
    this.btnSkip = btnSkip;
    this.btnSkipcomment = btnSkipcomment;
    this.btnSubmit = btnSubmit;
    this.btncancelReporting = btncancelReporting;
    this.cardReportingWindow = cardReportingWindow;
    this.cardStartTime = cardStartTime;
    this.edtRemark = edtRemark;
    this.ggk = ggk;
    this.imgCamera = imgCamera;
    this.imgEndClock = imgEndClock;
    this.imgMic = imgMic;
    this.imgMicRemark = imgMicRemark;
    this.layEndField = layEndField;
    this.layInputLayout = layInputLayout;
    this.layOfflineLocationForm1 = layOfflineLocationForm1;
    this.layOfflineLocationForm2 = layOfflineLocationForm2;
    this.layRemark = layRemark;
    this.layReporting = layReporting;
    this.layStrt = layStrt;
    this.textClock1 = textClock1;
    this.textClock2 = textClock2;
    this.tvCurrentLocationForm1 = tvCurrentLocationForm1;
    this.tvCurrentLocationForm2 = tvCurrentLocationForm2;
    this.tvEndDate = tvEndDate;
    this.tvEndTimeLabele = tvEndTimeLabele;
    this.tvImgCount = tvImgCount;
    this.tvImgCount1 = tvImgCount1;
    this.tvOfficeName = tvOfficeName;
    this.tvOfflineInfoForm1 = tvOfflineInfoForm1;
    this.tvOfflineInfoForm2 = tvOfflineInfoForm2;
    this.tvPrevLocationForm1 = tvPrevLocationForm1;
    this.tvPrevLocationForm2 = tvPrevLocationForm2;
    this.tvRemarksubmited = tvRemarksubmited;
    this.tvStartTimeLabele = tvStartTimeLabele;
    this.tvTitle = tvTitle;
    this.tvTodayStartTime = tvTodayStartTime;
    this.txtStartDate = txtStartDate;
    this.uploadImages = uploadImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because the parent is null, LayoutInflater
   * ignores the root element's layout_ width, height and margin attributes, leaving them to
   * whatever container later adds the root.
   */
  @NonNull
  public static ActivityFieldReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityFieldReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller wants attachment. The parent is still
    // given so the root gets layout params generated by that parent. Attachment is then done by
    // hand below, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_field_reporting, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after the root is added, so if bind throws, the inflated root stays attached
    // to parent.
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws. rootView should be this layout's
   * LinearLayout root, because it is cast to that type when the binding is built.
   */
  @NonNull
  public static ActivityFieldReportingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block's last statement is a return, so the statements after it are reached only through
    // a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if the layout
      // lacked btnSkip, the autocomplete, btnEnd and btnSedRemark lookups succeed, id becomes
      // R.id.btnSkip, and the break fires. The error then names btnSkip and the later ids are
      // never checked, so a second missing view only shows up once the first is fixed.
      id = R.id.autocomplete;
      // ViewBindings.findChildViewById searches the views below rootView for the id, and the
      // result's type comes from the local variable. A view with this id but of another class
      // fails here with ClassCastException rather than the missing-view error.
      AutoCompleteTextView autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.btnEnd;
      AppCompatButton btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnSedRemark;
      AppCompatButton btnSedRemark = ViewBindings.findChildViewById(rootView, id);
      if (btnSedRemark == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnSkipcomment;
      AppCompatButton btnSkipcomment = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipcomment == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btncancelReporting;
      AppCompatButton btncancelReporting = ViewBindings.findChildViewById(rootView, id);
      if (btncancelReporting == null) {
        break missingId;
      }

      id = R.id.cardReportingWindow;
      CardView cardReportingWindow = ViewBindings.findChildViewById(rootView, id);
      if (cardReportingWindow == null) {
        break missingId;
      }

      // The resource id is card_startTime while the field is cardStartTime. The error message
      // reports the id spelling, so search the layout XML for that form.
      id = R.id.card_startTime;
      CardView cardStartTime = ViewBindings.findChildViewById(rootView, id);
      if (cardStartTime == null) {
        break missingId;
      }

      id = R.id.edtRemark;
      AppCompatEditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.ggk;
      LinearLayout ggk = ViewBindings.findChildViewById(rootView, id);
      if (ggk == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgEndClock;
      ImageView imgEndClock = ViewBindings.findChildViewById(rootView, id);
      if (imgEndClock == null) {
        break missingId;
      }

      id = R.id.imgMic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgMicRemark;
      ImageButton imgMicRemark = ViewBindings.findChildViewById(rootView, id);
      if (imgMicRemark == null) {
        break missingId;
      }

      id = R.id.layEndField;
      RelativeLayout layEndField = ViewBindings.findChildViewById(rootView, id);
      if (layEndField == null) {
        break missingId;
      }

      id = R.id.layInputLayout;
      LinearLayout layInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (layInputLayout == null) {
        break missingId;
      }

      id = R.id.layOfflineLocationForm1;
      LinearLayout layOfflineLocationForm1 = ViewBindings.findChildViewById(rootView, id);
      if (layOfflineLocationForm1 == null) {
        break missingId;
      }

      id = R.id.layOfflineLocationForm2;
      LinearLayout layOfflineLocationForm2 = ViewBindings.findChildViewById(rootView, id);
      if (layOfflineLocationForm2 == null) {
        break missingId;
      }

      id = R.id.layRemark;
      LinearLayout layRemark = ViewBindings.findChildViewById(rootView, id);
      if (layRemark == null) {
        break missingId;
      }

      id = R.id.layReporting;
      RelativeLayout layReporting = ViewBindings.findChildViewById(rootView, id);
      if (layReporting == null) {
        break missingId;
      }

      id = R.id.layStrt;
      LinearLayout layStrt = ViewBindings.findChildViewById(rootView, id);
      if (layStrt == null) {
        break missingId;
      }

      id = R.id.textClock1;
      TextClock textClock1 = ViewBindings.findChildViewById(rootView, id);
      if (textClock1 == null) {
        break missingId;
      }

      id = R.id.textClock2;
      TextClock textClock2 = ViewBindings.findChildViewById(rootView, id);
      if (textClock2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationForm1;
      TextView tvCurrentLocationForm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationForm1 == null) {
        break missingId;
      }

      id = R.id.tvCurrentLocationForm2;
      TextView tvCurrentLocationForm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationForm2 == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      // The id tv_endTimeLabele backs the field tvEndTimeLabele, and an error names the id form.
      id = R.id.tv_endTimeLabele;
      TextView tvEndTimeLabele = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabele == null) {
        break missingId;
      }

      id = R.id.tvImgCount;
      TextView tvImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCount == null) {
        break missingId;
      }

      id = R.id.tvImgCount1;
      TextView tvImgCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCount1 == null) {
        break missingId;
      }

      id = R.id.tvOfficeName;
      TextView tvOfficeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeName == null) {
        break missingId;
      }

      id = R.id.tvOfflineInfoForm1;
      TextView tvOfflineInfoForm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineInfoForm1 == null) {
        break missingId;
      }

      id = R.id.tvOfflineInfoForm2;
      TextView tvOfflineInfoForm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineInfoForm2 == null) {
        break missingId;
      }

      id = R.id.tvPrevLocationForm1;
      TextView tvPrevLocationForm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevLocationForm1 == null) {
        break missingId;
      }

      id = R.id.tvPrevLocationForm2;
      TextView tvPrevLocationForm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevLocationForm2 == null) {
        break missingId;
      }

      id = R.id.tvRemarksubmited;
      TextView tvRemarksubmited = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksubmited == null) {
        break missingId;
      }

      // The id tv_startTimeLabele backs the field tvStartTimeLabele, and an error names the id
      // form.
      id = R.id.tv_startTimeLabele;
      TextView tvStartTimeLabele = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLabele == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayStartTime;
      TextView tvTodayStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStartTime == null) {
        break missingId;
      }

      // The id txt_StartDate backs the field txtStartDate, and an error names the id form.
      id = R.id.txt_StartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.uploadImages;
      AppCompatButton uploadImages = ViewBindings.findChildViewById(rootView, id);
      if (uploadImages == null) {
        break missingId;
      }

      // Reached only after all 41 lookups returned non-null. The cast of rootView happens here, so
      // a root of another type fails with ClassCastException only after every view was found.
      return new ActivityFieldReportingBinding((LinearLayout) rootView, autocomplete, btnEnd,
          btnSedRemark, btnSkip, btnSkipcomment, btnSubmit, btncancelReporting, cardReportingWindow,
          cardStartTime, edtRemark, ggk, imgCamera, imgEndClock, imgMic, imgMicRemark, layEndField,
          layInputLayout, layOfflineLocationForm1, layOfflineLocationForm2, layRemark, layReporting,
          layStrt, textClock1, textClock2, tvCurrentLocationForm1, tvCurrentLocationForm2, tvEndDate,
          tvEndTimeLabele, tvImgCount, tvImgCount1, tvOfficeName, tvOfflineInfoForm1,
          tvOfflineInfoForm2, tvPrevLocationForm1, tvPrevLocationForm2, tvRemarksubmited,
          tvStartTimeLabele, tvTitle, tvTodayStartTime, txtStartDate, uploadImages);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, so
    // the message ends in something like id/btnSkip.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout without a required view, not a null
    // dereference in this code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
