/*
 * Holds typed references to the views of the dashboard_activity layout so callers can reach them
 * without their own id lookups. The two inflate methods build the view tree and hand its root to
 * bind. bind looks up each required child by id in a fixed order and only then calls the private
 * constructor, so every public field is non-null on any instance. If a lookup fails, bind stops at
 * that view and throws a NullPointerException naming its resource id. The root must be a
 * RelativeLayout, since bind casts it and getRoot returns it with that type.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

/**
 * Instances never change: every field is final and set once in the constructor, so a binding stays
 * tied to the one view tree it was made from.
 */
public final class DashboardActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, so code that only knows the
   * ViewBinding interface can still get the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is filled by bind from the id with the same stem, such as
   * R.id.card_endDay for cardEndDay. It keeps the widget type that bind looked it up as.
   */
  @NonNull
  public final CardView cardEndDay;

  @NonNull
  public final CardView cardFiledreporting;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardLeve;

  @NonNull
  public final CardView cardLocation;

  @NonNull
  public final CardView cardLogout;

  @NonNull
  public final CardView cardUserDetalis;

  @NonNull
  public final CardView cardViewRecord;

  @NonNull
  public final LinearLayout dashbordLayUserInfo;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout layDashBoard;

  @NonNull
  public final LinearLayout layLogout;

  /**
   * Despite the lay prefix it shares with the LinearLayout and RelativeLayout fields, bind looks
   * this view up as a CardView under R.id.layOfficeTime.
   */
  @NonNull
  public final CardView layOfficeTime;

  @NonNull
  public final RelativeLayout layToolBar;

  /**
   * TextClock widgets show the current time on their own from the device clock, so these two do
   * not need their text set from code the way the TextView fields do.
   */
  @NonNull
  public final TextClock textClock1;

  @NonNull
  public final TextClock textClock2;

  @NonNull
  public final TextView tvApplyLeve;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvEmpID;

  @NonNull
  public final TextView tvEmpIdLable;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTimeLabele;

  @NonNull
  public final TextView tvErrorsubmit;

  @NonNull
  public final TextView tvFromLable;

  @NonNull
  public final TextView tvFromUserOutTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOfficeTime;

  @NonNull
  public final TextView tvOrgAdress;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvReporting;

  @NonNull
  public final TextView tvStartTimeLabele;

  @NonNull
  public final TextView tvToLable;

  @NonNull
  public final TextView tvUseLocation;

  @NonNull
  public final TextView tvUserInTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewRecord;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final RelativeLayout userProfile;

  /**
   * Private, so bind is the only way to get an instance, and this constructor does no checks of
   * its own. Parameter order must match the call at the end of bind exactly. Swapping two of the
   * same type, such as two TextViews, would still compile and quietly put a view in the wrong
   * field.
   */
  private DashboardActivityBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardEndDay,
      @NonNull CardView cardFiledreporting, @NonNull CardView cardFirst, @NonNull CardView cardLeve,
      @NonNull CardView cardLocation, @NonNull CardView cardLogout, @NonNull CardView cardUserDetalis,
      @NonNull CardView cardViewRecord, @NonNull LinearLayout dashbordLayUserInfo,
      @NonNull ImageView imgMessage, @NonNull ImageView imgMore, @NonNull LinearLayout layDashBoard,
      @NonNull LinearLayout layLogout, @NonNull CardView layOfficeTime,
      @NonNull RelativeLayout layToolBar, @NonNull TextClock textClock1,
      @NonNull TextClock textClock2, @NonNull TextView tvApplyLeve, @NonNull TextView tvDesignation,
      @NonNull TextView tvEmpID, @NonNull TextView tvEmpIdLable, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTimeLabele, @NonNull TextView tvErrorsubmit,
      @NonNull TextView tvFromLable, @NonNull TextView tvFromUserOutTime,
      @NonNull TextView tvLocation, @NonNull TextView tvLogout, @NonNull TextView tvOfficeTime,
      @NonNull TextView tvOrgAdress, @NonNull TextView tvOrgName, @NonNull TextView tvReporting,
      @NonNull TextView tvStartTimeLabele, @NonNull TextView tvToLable,
      @NonNull TextView tvUseLocation, @NonNull TextView tvUserInTime, @NonNull TextView tvUserName,
      @NonNull TextView tvViewRecord, @NonNull TextView txtStartDate,
      @NonNull RelativeLayout userProfile) {
    // Views are stored by reference, so changes made through a field act on the live view in the
    // tree returned by getRoot.
    this.rootView = rootView;
    this.cardEndDay = cardEndDay;
    this.cardFiledreporting = cardFiledreporting;
    this.cardFirst = cardFirst;
    this.cardLeve = cardLeve;
    this.cardLocation = cardLocation;
    this.cardLogout = cardLogout;
    this.cardUserDetalis = cardUserDetalis;
    this.cardViewRecord = cardViewRecord;
    this.dashbordLayUserInfo = dashbordLayUserInfo;
    this.imgMessage = imgMessage;
    this.imgMore = imgMore;
    this.layDashBoard = layDashBoard;
    this.layLogout = layLogout;
    this.layOfficeTime = layOfficeTime;
    this.layToolBar = layToolBar;
    this.textClock1 = textClock1;
    this.textClock2 = textClock2;
    this.tvApplyLeve = tvApplyLeve;
    this.tvDesignation = tvDesignation;
    this.tvEmpID = tvEmpID;
    this.tvEmpIdLable = tvEmpIdLable;
    this.tvEndDate = tvEndDate;
    this.tvEndTimeLabele = tvEndTimeLabele;
    this.tvErrorsubmit = tvErrorsubmit;
    this.tvFromLable = tvFromLable;
    this.tvFromUserOutTime = tvFromUserOutTime;
    this.tvLocation = tvLocation;
    this.tvLogout = tvLogout;
    this.tvOfficeTime = tvOfficeTime;
    this.tvOrgAdress = tvOrgAdress;
    this.tvOrgName = tvOrgName;
    this.tvReporting = tvReporting;
    this.tvStartTimeLabele = tvStartTimeLabele;
    this.tvToLable = tvToLable;
    this.tvUseLocation = tvUseLocation;
    this.tvUserInTime = tvUserInTime;
    this.tvUserName = tvUserName;
    this.tvViewRecord = tvViewRecord;
    this.txtStartDate = txtStartDate;
    this.userProfile = userProfile;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent to build its layout parameters
   * from and is left unattached. The caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is false, so LayoutInflater uses the parent only to build the
    // root's layout parameters and returns the new root. With attach set to true it would return
    // the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dashboard_activity, parent, false);
    // Attaching by hand keeps root pointing at the inflated view. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so that freshly inflated trees and trees obtained some other way go
    // through the same lookups and checks.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and whose descendants carry every
   * required id, whether or not the tree came from inflate here.
   */
  @NonNull
  public static DashboardActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // shared error path after the block, with id still holding the view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported. For example, if card_endDay is found but card_filedreporting is not, id ends
      // as R.id.card_filedreporting and the later views are never searched.
      id = R.id.card_endDay;
      // findChildViewById searches the views under the root and returns null when none has the id.
      // The result is assigned to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than the missing-view error.
      CardView cardEndDay = ViewBindings.findChildViewById(rootView, id);
      if (cardEndDay == null) {
        break missingId;
      }

      id = R.id.card_filedreporting;
      CardView cardFiledreporting = ViewBindings.findChildViewById(rootView, id);
      if (cardFiledreporting == null) {
        break missingId;
      }

      id = R.id.card_First;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.card_leve;
      CardView cardLeve = ViewBindings.findChildViewById(rootView, id);
      if (cardLeve == null) {
        break missingId;
      }

      id = R.id.card_location;
      CardView cardLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardLocation == null) {
        break missingId;
      }

      id = R.id.card_logout;
      CardView cardLogout = ViewBindings.findChildViewById(rootView, id);
      if (cardLogout == null) {
        break missingId;
      }

      id = R.id.cardUserDetalis;
      CardView cardUserDetalis = ViewBindings.findChildViewById(rootView, id);
      if (cardUserDetalis == null) {
        break missingId;
      }

      id = R.id.card_viewRecord;
      CardView cardViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecord == null) {
        break missingId;
      }

      id = R.id.dashbord_lay_userInfo;
      LinearLayout dashbordLayUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (dashbordLayUserInfo == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.layDashBoard;
      LinearLayout layDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (layDashBoard == null) {
        break missingId;
      }

      id = R.id.lay_logout;
      LinearLayout layLogout = ViewBindings.findChildViewById(rootView, id);
      if (layLogout == null) {
        break missingId;
      }

      id = R.id.layOfficeTime;
      CardView layOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (layOfficeTime == null) {
        break missingId;
      }

      id = R.id.lay_toolBar;
      RelativeLayout layToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layToolBar == null) {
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

      id = R.id.tv_applyLeve;
      TextView tvApplyLeve = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLeve == null) {
        break missingId;
      }

      id = R.id.tv_Designation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tv_empID;
      TextView tvEmpID = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpID == null) {
        break missingId;
      }

      id = R.id.tv_empIdLable;
      TextView tvEmpIdLable = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpIdLable == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_endTimeLabele;
      TextView tvEndTimeLabele = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabele == null) {
        break missingId;
      }

      id = R.id.tv_errorsubmit;
      TextView tvErrorsubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorsubmit == null) {
        break missingId;
      }

      id = R.id.tv_FromLable;
      TextView tvFromLable = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLable == null) {
        break missingId;
      }

      id = R.id.tv_from_userOutTime;
      TextView tvFromUserOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromUserOutTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_officeTime;
      TextView tvOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeTime == null) {
        break missingId;
      }

      id = R.id.tv_orgAdress;
      TextView tvOrgAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgAdress == null) {
        break missingId;
      }

      id = R.id.tv_orgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_reporting;
      TextView tvReporting = ViewBindings.findChildViewById(rootView, id);
      if (tvReporting == null) {
        break missingId;
      }

      id = R.id.tv_startTimeLabele;
      TextView tvStartTimeLabele = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLabele == null) {
        break missingId;
      }

      id = R.id.tv_ToLable;
      TextView tvToLable = ViewBindings.findChildViewById(rootView, id);
      if (tvToLable == null) {
        break missingId;
      }

      id = R.id.tv_useLocation;
      TextView tvUseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLocation == null) {
        break missingId;
      }

      id = R.id.tv_userInTime;
      TextView tvUserInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_viewRecord;
      TextView tvViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRecord == null) {
        break missingId;
      }

      id = R.id.txt_StartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.userProfile;
      RelativeLayout userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast then requires the root to
      // be a RelativeLayout and throws ClassCastException otherwise, even though all the child
      // lookups passed.
      return new DashboardActivityBinding((RelativeLayout) rootView, cardEndDay, cardFiledreporting,
          cardFirst, cardLeve, cardLocation, cardLogout, cardUserDetalis, cardViewRecord,
          dashbordLayUserInfo, imgMessage, imgMore, layDashBoard, layLogout, layOfficeTime,
          layToolBar, textClock1, textClock2, tvApplyLeve, tvDesignation, tvEmpID, tvEmpIdLable,
          tvEndDate, tvEndTimeLabele, tvErrorsubmit, tvFromLable, tvFromUserOutTime, tvLocation,
          tvLogout, tvOfficeTime, tvOrgAdress, tvOrgName, tvReporting, tvStartTimeLabele, tvToLable,
          tvUseLocation, tvUserInTime, tvUserName, tvViewRecord, txtStartDate, userProfile);
    }
    // getResourceName turns the int id into its full name of the form package:type/entry, for
    // instance com.example.mobiattendanceuser:id/card_filedreporting, so the message points at the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes the failure surface at binding time, before any caller could touch a
    // field whose view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
