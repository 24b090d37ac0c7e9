/*
 * Holds final, typed references to 53 views of the activity_dash_board layout, so callers read
 * them as fields instead of looking each one up. inflate builds the view tree from the layout and
 * passes its root to bind; bind can also be called directly on a tree that already exists. bind
 * looks up each ID in a fixed order and stops at the first view that is absent, throwing with that
 * ID's resource name. Only when every view is found does it hand them all to the private
 * constructor. Every field is final and set once there, and getRoot returns the layout's top
 * RelativeLayout.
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

public final class ActivityDashBoardBinding implements ViewBinding {
  /**
   * Top of the layout's view tree, kept private and exposed only through getRoot; bind casts
   * whatever view it is given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These thirteen card fields, like every public field here, are final and marked non-null. bind
   * constructs an instance only after each lookup has returned a view, so callers never need to
   * null-check them.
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
  public final CardView cardOfficeLock;

  @NonNull
  public final CardView cardPaging;

  @NonNull
  public final CardView cardTakephoto;

  @NonNull
  public final CardView cardTakephoto1;

  @NonNull
  public final CardView cardTeam;

  @NonNull
  public final CardView cardUserDetalis;

  @NonNull
  public final CardView cardViewRecord;

  /**
   * Field types follow the Java class bind expects for each ID. If the layout declared a different
   * view class under that ID, the assignment inside bind would fail with a ClassCastException
   * rather than a missing-view error.
   */
  @NonNull
  public final LinearLayout dashbordLayUserInfo;

  @NonNull
  public final ImageView imgMess;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPaging;

  @NonNull
  public final LinearLayout layDashBoard;

  @NonNull
  public final LinearLayout layLogout;

  /**
   * Declared as CardView, unlike the LinearLayout and RelativeLayout fields whose names share its
   * prefix; the type, not the name, decides what methods are available on it.
   */
  @NonNull
  public final CardView layOfficeTime;

  @NonNull
  public final RelativeLayout layToolBar;

  /**
   * TextClock updates its own displayed time from the system clock, so unlike the TextView fields
   * below, these two need no text set for the time to show.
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
  public final TextView tvLocation1;

  @NonNull
  public final TextView tvLocationReporting;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOfficeTime;

  @NonNull
  public final TextView tvOneHourLocation;

  @NonNull
  public final TextView tvOrgAdress;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPaging;

  @NonNull
  public final TextView tvPhotoreporting;

  @NonNull
  public final TextView tvReporting;

  @NonNull
  public final TextView tvStartTimeLabele;

  @NonNull
  public final TextView tvTeam;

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
   * Only bind calls this private constructor, passing views in the same order as the field
   * declarations. Adding a view means extending the field list, this parameter list, the
   * assignments and the call in bind together, or arguments of the same type can land in the wrong
   * fields.
   */
  private ActivityDashBoardBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardEndDay,
      @NonNull CardView cardFiledreporting, @NonNull CardView cardFirst, @NonNull CardView cardLeve,
      @NonNull CardView cardLocation, @NonNull CardView cardLogout,
      @NonNull CardView cardOfficeLock, @NonNull CardView cardPaging,
      @NonNull CardView cardTakephoto, @NonNull CardView cardTakephoto1,
      @NonNull CardView cardTeam, @NonNull CardView cardUserDetalis,
      @NonNull CardView cardViewRecord, @NonNull LinearLayout dashbordLayUserInfo,
      @NonNull ImageView imgMess, @NonNull ImageView imgMessage, @NonNull ImageView imgMore,
      @NonNull ImageView imgPaging, @NonNull LinearLayout layDashBoard,
      @NonNull LinearLayout layLogout, @NonNull CardView layOfficeTime,
      @NonNull RelativeLayout layToolBar, @NonNull TextClock textClock1,
      @NonNull TextClock textClock2, @NonNull TextView tvApplyLeve,
      @NonNull TextView tvDesignation, @NonNull TextView tvEmpID, @NonNull TextView tvEmpIdLable,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndTimeLabele,
      @NonNull TextView tvErrorsubmit, @NonNull TextView tvFromLable,
      @NonNull TextView tvFromUserOutTime, @NonNull TextView tvLocation,
      @NonNull TextView tvLocation1, @NonNull TextView tvLocationReporting,
      @NonNull TextView tvLogout, @NonNull TextView tvOfficeTime,
      @NonNull TextView tvOneHourLocation, @NonNull TextView tvOrgAdress,
      @NonNull TextView tvOrgName, @NonNull TextView tvPaging,
      @NonNull TextView tvPhotoreporting, @NonNull TextView tvReporting,
      @NonNull TextView tvStartTimeLabele, @NonNull TextView tvTeam,
      @NonNull TextView tvToLable, @NonNull TextView tvUseLocation,
      @NonNull TextView tvUserInTime, @NonNull TextView tvUserName,
      @NonNull TextView tvViewRecord, @NonNull TextView txtStartDate,
      @NonNull RelativeLayout userProfile) {
    this.rootView = rootView;
    this.cardEndDay = cardEndDay;
    this.cardFiledreporting = cardFiledreporting;
    this.cardFirst = cardFirst;
    this.cardLeve = cardLeve;
    this.cardLocation = cardLocation;
    this.cardLogout = cardLogout;
    this.cardOfficeLock = cardOfficeLock;
    this.cardPaging = cardPaging;
    this.cardTakephoto = cardTakephoto;
    this.cardTakephoto1 = cardTakephoto1;
    this.cardTeam = cardTeam;
    this.cardUserDetalis = cardUserDetalis;
    this.cardViewRecord = cardViewRecord;
    this.dashbordLayUserInfo = dashbordLayUserInfo;
    this.imgMess = imgMess;
    this.imgMessage = imgMessage;
    this.imgMore = imgMore;
    this.imgPaging = imgPaging;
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
    this.tvLocation1 = tvLocation1;
    this.tvLocationReporting = tvLocationReporting;
    this.tvLogout = tvLogout;
    this.tvOfficeTime = tvOfficeTime;
    this.tvOneHourLocation = tvOneHourLocation;
    this.tvOrgAdress = tvOrgAdress;
    this.tvOrgName = tvOrgName;
    this.tvPaging = tvPaging;
    this.tvPhotoreporting = tvPhotoreporting;
    this.tvReporting = tvReporting;
    this.tvStartTimeLabele = tvStartTimeLabele;
    this.tvTeam = tvTeam;
    this.tvToLable = tvToLable;
    this.tvUseLocation = tvUseLocation;
    this.tvUserInTime = tvUserInTime;
    this.tvUserName = tvUserName;
    this.tvViewRecord = tvViewRecord;
    this.txtStartDate = txtStartDate;
    this.userProfile = userProfile;
  }

  /**
   * Returns the stored top view, with its declared type narrowed from View to RelativeLayout to
   * match the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that builds a detached tree: with no parent and attachToParent false, the
   * caller must place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. With a null parent, LayoutInflater has no container against which to resolve the root's
   * layout parameters from the layout file.
   */
  @NonNull
  public static ActivityDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because LayoutInflater
    // returns the parent rather than the new layout root when it attaches. Inflating detached
    // keeps root as the layout's own top view, which bind needs, while a non-null parent is still
    // used to generate its layout parameters.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating attached, while bind
    // still receives the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so a successful inflate always yields a binding
    // with every field set.
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere. rootView must be a RelativeLayout, because the final
   * step casts it, and it must contain each ID below, or a NullPointerException names the first
   * absent one.
   */
  @NonNull
  public static ActivityDashBoardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: each successful lookup falls through to the next, and break missingId leaves
    // the block with id still holding the ID that failed. The code after the block therefore knows
    // which view to report without any extra bookkeeping.
    missingId: {
      // id is reassigned before each lookup, so it always holds the ID currently being searched.
      // For example, if card_endDay and card_filedreporting are found but card_First is not, the
      // break happens with id equal to R.id.card_First, and the exception names that resource.
      id = R.id.card_endDay;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when nothing with this ID is found. It is generic, so the CardView type
      // here is enforced by a cast at this assignment.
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

      id = R.id.cardOfficeLock;
      CardView cardOfficeLock = ViewBindings.findChildViewById(rootView, id);
      if (cardOfficeLock == null) {
        break missingId;
      }

      id = R.id.card_paging;
      CardView cardPaging = ViewBindings.findChildViewById(rootView, id);
      if (cardPaging == null) {
        break missingId;
      }

      id = R.id.card_takephoto;
      CardView cardTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (cardTakephoto == null) {
        break missingId;
      }

      id = R.id.card_takephoto1;
      CardView cardTakephoto1 = ViewBindings.findChildViewById(rootView, id);
      if (cardTakephoto1 == null) {
        break missingId;
      }

      id = R.id.card_team;
      CardView cardTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardTeam == null) {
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

      id = R.id.imgMess;
      ImageView imgMess = ViewBindings.findChildViewById(rootView, id);
      if (imgMess == null) {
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

      id = R.id.imgPaging;
      ImageView imgPaging = ViewBindings.findChildViewById(rootView, id);
      if (imgPaging == null) {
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

      id = R.id.tv_location1;
      TextView tvLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation1 == null) {
        break missingId;
      }

      id = R.id.tvLocationReporting;
      TextView tvLocationReporting = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationReporting == null) {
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

      id = R.id.tv_oneHourLocation;
      TextView tvOneHourLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHourLocation == null) {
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

      id = R.id.tv_paging;
      TextView tvPaging = ViewBindings.findChildViewById(rootView, id);
      if (tvPaging == null) {
        break missingId;
      }

      id = R.id.tvPhotoreporting;
      TextView tvPhotoreporting = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoreporting == null) {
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

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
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

      // Last lookup in the chain. Since reaching the constructor requires every view, this order
      // only decides which ID is reported when several are absent.
      id = R.id.userProfile;
      RelativeLayout userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to RelativeLayout happens
      // here, after all lookups, so a tree whose top is another view class fails with
      // ClassCastException only once every ID was found.
      return new ActivityDashBoardBinding((RelativeLayout) rootView, cardEndDay,
          cardFiledreporting, cardFirst, cardLeve, cardLocation, cardLogout, cardOfficeLock,
          cardPaging, cardTakephoto, cardTakephoto1, cardTeam, cardUserDetalis, cardViewRecord,
          dashbordLayUserInfo, imgMess, imgMessage, imgMore, imgPaging, layDashBoard, layLogout,
          layOfficeTime, layToolBar, textClock1, textClock2, tvApplyLeve, tvDesignation, tvEmpID,
          tvEmpIdLable, tvEndDate, tvEndTimeLabele, tvErrorsubmit, tvFromLable, tvFromUserOutTime,
          tvLocation, tvLocation1, tvLocationReporting, tvLogout, tvOfficeTime, tvOneHourLocation,
          tvOrgAdress, tvOrgName, tvPaging, tvPhotoreporting, tvReporting, tvStartTimeLabele, tvTeam,
          tvToLable, tvUseLocation, tvUserInTime, tvUserName, tvViewRecord, txtStartDate,
          userProfile);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, in package:type/entry form, so the message points at the layout entry rather than an
    // opaque number. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is how callers learn that a layout lacks a required view; nothing in
    // this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
