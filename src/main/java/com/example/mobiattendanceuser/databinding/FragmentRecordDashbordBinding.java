/*
 * Wraps the fragment_record_dashbord layout, whose root is a RelativeLayout, in an object whose
 * public final fields hold 19 CardView and 20 text views found by ID. Callers either go through
 * inflate, which builds the tree and forwards it to bind, or call bind on a tree they already
 * have. bind looks up every ID under the root in a fixed order. It then either hands all 39 views
 * to the private constructor or stops at the first absent one and throws a NullPointerException
 * carrying its resource name. Once built, the object only holds these references.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

/**
 * Every public field is final and set once by the constructor from a view that bind has already
 * checked is non-null, so callers can use them without null checks; the fields refer to views
 * inside the inflated tree.
 */
public final class FragmentRecordDashbordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout, which narrows the View return type
   * declared by ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAbsenceRecord;

  @NonNull
  public final CardView cardAbsentToday;

  @NonNull
  public final CardView cardAlarmRecord;

  @NonNull
  public final CardView cardAttendanceCount;

  @NonNull
  public final CardView cardAttendanceToday;

  @NonNull
  public final CardView cardCircular;

  @NonNull
  public final CardView cardEarlyToday;

  /**
   * Bound from R.id.card_FieldReport; the field name drops the underscore, so search the layout by
   * the resource ID, not the field name.
   */
  @NonNull
  public final CardView cardFieldReport;

  /**
   * Bound from R.id.card_jobimage, so the ID differs from the field in both underscore and case.
   */
  @NonNull
  public final CardView cardJobimage;

  @NonNull
  public final CardView cardLateToday;

  @NonNull
  public final CardView cardLeaveRecord;

  @NonNull
  public final CardView cardLocationRecord;

  @NonNull
  public final CardView cardMovmentRecord;

  @NonNull
  public final CardView cardOneHour;

  @NonNull
  public final CardView cardRecordsInExcel;

  @NonNull
  public final CardView cardReportingChart;

  @NonNull
  public final CardView cardTotalkm;

  @NonNull
  public final CardView cardWorkFromHome;

  @NonNull
  public final CardView cardWorkHour;

  @NonNull
  public final TextView tvAbsenceRecord;

  @NonNull
  public final TextView tvAbsenceToday;

  @NonNull
  public final TextView tvAttendanceCount;

  @NonNull
  public final TextView tvAttendanceToday;

  @NonNull
  public final TextView tvCircular;

  @NonNull
  public final TextView tvEarlyToday;

  /**
   * Bound from R.id.tv_FieldReport rather than an ID spelled like the field.
   */
  @NonNull
  public final TextView tvFieldReport;

  @NonNull
  public final TextView tvLateToday;

  @NonNull
  public final TextView tvLeaveRecord;

  @NonNull
  public final TextView tvLocationFlag;

  @NonNull
  public final TextView tvMovementRcord;

  @NonNull
  public final TextView tvNightAlarm;

  /**
   * Bound from R.id.tv_oneHourLocation rather than an ID spelled like the field.
   */
  @NonNull
  public final TextView tvOneHourLocation;

  @NonNull
  public final TextView tvPhotoreporting;

  @NonNull
  public final TextView tvRecordsInExcel;

  @NonNull
  public final TextView tvReportingChart;

  /**
   * Typed AppCompatTextView, while every other text field here is a plain TextView.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTotalkm;

  @NonNull
  public final TextView tvWorkFromHome;

  @NonNull
  public final TextView tvWorkHour;

  /**
   * Takes 40 arguments in one fixed positional order: the root, the 19 cards, then the 20 text
   * views. The call in bind must list them in exactly this order. Because many share a type, a
   * swap would still compile but store views in the wrong fields.
   */
  private FragmentRecordDashbordBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAbsenceRecord, @NonNull CardView cardAbsentToday,
      @NonNull CardView cardAlarmRecord, @NonNull CardView cardAttendanceCount,
      @NonNull CardView cardAttendanceToday, @NonNull CardView cardCircular,
      @NonNull CardView cardEarlyToday, @NonNull CardView cardFieldReport,
      @NonNull CardView cardJobimage, @NonNull CardView cardLateToday,
      @NonNull CardView cardLeaveRecord, @NonNull CardView cardLocationRecord,
      @NonNull CardView cardMovmentRecord, @NonNull CardView cardOneHour,
      @NonNull CardView cardRecordsInExcel, @NonNull CardView cardReportingChart,
      @NonNull CardView cardTotalkm, @NonNull CardView cardWorkFromHome,
      @NonNull CardView cardWorkHour, @NonNull TextView tvAbsenceRecord,
      @NonNull TextView tvAbsenceToday, @NonNull TextView tvAttendanceCount,
      @NonNull TextView tvAttendanceToday, @NonNull TextView tvCircular,
      @NonNull TextView tvEarlyToday, @NonNull TextView tvFieldReport, @NonNull TextView tvLateToday,
      @NonNull TextView tvLeaveRecord, @NonNull TextView tvLocationFlag,
      @NonNull TextView tvMovementRcord, @NonNull TextView tvNightAlarm,
      @NonNull TextView tvOneHourLocation, @NonNull TextView tvPhotoreporting,
      @NonNull TextView tvRecordsInExcel, @NonNull TextView tvReportingChart,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTotalkm,
      @NonNull TextView tvWorkFromHome, @NonNull TextView tvWorkHour) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, its only caller,
    // since the constructor is private.
    this.rootView = rootView;
    this.cardAbsenceRecord = cardAbsenceRecord;
    this.cardAbsentToday = cardAbsentToday;
    this.cardAlarmRecord = cardAlarmRecord;
    this.cardAttendanceCount = cardAttendanceCount;
    this.cardAttendanceToday = cardAttendanceToday;
    this.cardCircular = cardCircular;
    this.cardEarlyToday = cardEarlyToday;
    this.cardFieldReport = cardFieldReport;
    this.cardJobimage = cardJobimage;
    this.cardLateToday = cardLateToday;
    this.cardLeaveRecord = cardLeaveRecord;
    this.cardLocationRecord = cardLocationRecord;
    this.cardMovmentRecord = cardMovmentRecord;
    this.cardOneHour = cardOneHour;
    this.cardRecordsInExcel = cardRecordsInExcel;
    this.cardReportingChart = cardReportingChart;
    this.cardTotalkm = cardTotalkm;
    this.cardWorkFromHome = cardWorkFromHome;
    this.cardWorkHour = cardWorkHour;
    this.tvAbsenceRecord = tvAbsenceRecord;
    this.tvAbsenceToday = tvAbsenceToday;
    this.tvAttendanceCount = tvAttendanceCount;
    this.tvAttendanceToday = tvAttendanceToday;
    this.tvCircular = tvCircular;
    this.tvEarlyToday = tvEarlyToday;
    this.tvFieldReport = tvFieldReport;
    this.tvLateToday = tvLateToday;
    this.tvLeaveRecord = tvLeaveRecord;
    this.tvLocationFlag = tvLocationFlag;
    this.tvMovementRcord = tvMovementRcord;
    this.tvNightAlarm = tvNightAlarm;
    this.tvOneHourLocation = tvOneHourLocation;
    this.tvPhotoreporting = tvPhotoreporting;
    this.tvRecordsInExcel = tvRecordsInExcel;
    this.tvReportingChart = tvReportingChart;
    this.tvTitle = tvTitle;
    this.tvTotalkm = tvTotalkm;
    this.tvWorkFromHome = tvWorkFromHome;
    this.tvWorkHour = tvWorkHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordDashbordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordDashbordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_record_dashbord, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordDashbordBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path after the block knows which view was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block, skipping every later lookup and the
    // constructor call.
    missingId: {
      // Cards are looked up first, then text views. Since the first failure ends the block, if
      // both cardCircular and tvCircular were absent only cardCircular would be reported.
      id = R.id.cardAbsenceRecord;
      CardView cardAbsenceRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardAbsenceRecord == null) {
        break missingId;
      }

      id = R.id.cardAbsentToday;
      CardView cardAbsentToday = ViewBindings.findChildViewById(rootView, id);
      if (cardAbsentToday == null) {
        break missingId;
      }

      id = R.id.cardAlarmRecord;
      CardView cardAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardAlarmRecord == null) {
        break missingId;
      }

      id = R.id.cardAttendanceCount;
      CardView cardAttendanceCount = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendanceCount == null) {
        break missingId;
      }

      id = R.id.cardAttendanceToday;
      CardView cardAttendanceToday = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendanceToday == null) {
        break missingId;
      }

      id = R.id.cardCircular;
      CardView cardCircular = ViewBindings.findChildViewById(rootView, id);
      if (cardCircular == null) {
        break missingId;
      }

      id = R.id.cardEarlyToday;
      CardView cardEarlyToday = ViewBindings.findChildViewById(rootView, id);
      if (cardEarlyToday == null) {
        break missingId;
      }

      // One of four lookups here whose ID spelling differs from its field name; the others are
      // card_jobimage, tv_FieldReport and tv_oneHourLocation.
      id = R.id.card_FieldReport;
      CardView cardFieldReport = ViewBindings.findChildViewById(rootView, id);
      if (cardFieldReport == null) {
        break missingId;
      }

      id = R.id.card_jobimage;
      CardView cardJobimage = ViewBindings.findChildViewById(rootView, id);
      if (cardJobimage == null) {
        break missingId;
      }

      id = R.id.cardLateToday;
      CardView cardLateToday = ViewBindings.findChildViewById(rootView, id);
      if (cardLateToday == null) {
        break missingId;
      }

      id = R.id.cardLeaveRecord;
      CardView cardLeaveRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardLeaveRecord == null) {
        break missingId;
      }

      id = R.id.cardLocationRecord;
      CardView cardLocationRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardLocationRecord == null) {
        break missingId;
      }

      id = R.id.cardMovmentRecord;
      CardView cardMovmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardMovmentRecord == null) {
        break missingId;
      }

      id = R.id.cardOneHour;
      CardView cardOneHour = ViewBindings.findChildViewById(rootView, id);
      if (cardOneHour == null) {
        break missingId;
      }

      id = R.id.cardRecordsInExcel;
      CardView cardRecordsInExcel = ViewBindings.findChildViewById(rootView, id);
      if (cardRecordsInExcel == null) {
        break missingId;
      }

      id = R.id.cardReportingChart;
      CardView cardReportingChart = ViewBindings.findChildViewById(rootView, id);
      if (cardReportingChart == null) {
        break missingId;
      }

      id = R.id.cardTotalkm;
      CardView cardTotalkm = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalkm == null) {
        break missingId;
      }

      id = R.id.cardWorkFromHome;
      CardView cardWorkFromHome = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkFromHome == null) {
        break missingId;
      }

      id = R.id.cardWorkHour;
      CardView cardWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (cardWorkHour == null) {
        break missingId;
      }

      // Text view lookups start here and are reached only after all 19 cards were found.
      id = R.id.tvAbsenceRecord;
      TextView tvAbsenceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsenceRecord == null) {
        break missingId;
      }

      id = R.id.tvAbsenceToday;
      TextView tvAbsenceToday = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsenceToday == null) {
        break missingId;
      }

      id = R.id.tvAttendanceCount;
      TextView tvAttendanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceCount == null) {
        break missingId;
      }

      id = R.id.tvAttendanceToday;
      TextView tvAttendanceToday = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceToday == null) {
        break missingId;
      }

      id = R.id.tvCircular;
      TextView tvCircular = ViewBindings.findChildViewById(rootView, id);
      if (tvCircular == null) {
        break missingId;
      }

      id = R.id.tvEarlyToday;
      TextView tvEarlyToday = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyToday == null) {
        break missingId;
      }

      id = R.id.tv_FieldReport;
      TextView tvFieldReport = ViewBindings.findChildViewById(rootView, id);
      if (tvFieldReport == null) {
        break missingId;
      }

      id = R.id.tvLateToday;
      TextView tvLateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvLateToday == null) {
        break missingId;
      }

      id = R.id.tvLeaveRecord;
      TextView tvLeaveRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveRecord == null) {
        break missingId;
      }

      id = R.id.tvLocationFlag;
      TextView tvLocationFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationFlag == null) {
        break missingId;
      }

      id = R.id.tvMovementRcord;
      TextView tvMovementRcord = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementRcord == null) {
        break missingId;
      }

      id = R.id.tvNightAlarm;
      TextView tvNightAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvNightAlarm == null) {
        break missingId;
      }

      id = R.id.tv_oneHourLocation;
      TextView tvOneHourLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHourLocation == null) {
        break missingId;
      }

      id = R.id.tvPhotoreporting;
      TextView tvPhotoreporting = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoreporting == null) {
        break missingId;
      }

      id = R.id.tvRecordsInExcel;
      TextView tvRecordsInExcel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsInExcel == null) {
        break missingId;
      }

      id = R.id.tvReportingChart;
      TextView tvReportingChart = ViewBindings.findChildViewById(rootView, id);
      if (tvReportingChart == null) {
        break missingId;
      }

      // The result is assigned to an AppCompatTextView local, so a view with this ID of another
      // type fails with ClassCastException here instead of returning null; the same holds for
      // every typed lookup in this block.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalkm;
      TextView tvTotalkm = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalkm == null) {
        break missingId;
      }

      id = R.id.tvWorkFromHome;
      TextView tvWorkFromHome = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkFromHome == null) {
        break missingId;
      }

      // Last lookup; a missing tvWorkHour is only reported when every earlier view exists.
      id = R.id.tvWorkHour;
      TextView tvWorkHour = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkHour == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null; the RelativeLayout cast throws
      // ClassCastException if bind is given a root of another type.
      return new FragmentRecordDashbordBinding((RelativeLayout) rootView, cardAbsenceRecord,
          cardAbsentToday, cardAlarmRecord, cardAttendanceCount, cardAttendanceToday, cardCircular,
          cardEarlyToday, cardFieldReport, cardJobimage, cardLateToday, cardLeaveRecord,
          cardLocationRecord, cardMovmentRecord, cardOneHour, cardRecordsInExcel,
          cardReportingChart, cardTotalkm, cardWorkFromHome, cardWorkHour, tvAbsenceRecord,
          tvAbsenceToday, tvAttendanceCount, tvAttendanceToday, tvCircular, tvEarlyToday,
          tvFieldReport, tvLateToday, tvLeaveRecord, tvLocationFlag, tvMovementRcord, tvNightAlarm,
          tvOneHourLocation, tvPhotoreporting, tvRecordsInExcel, tvReportingChart, tvTitle,
          tvTotalkm, tvWorkFromHome, tvWorkHour);
    }
    // id still holds the ID that failed. For example, if every card is found but tvAbsenceRecord
    // is not, id equals R.id.tvAbsenceRecord, and getResourceName gives its
    // package:id/tvAbsenceRecord form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, never as a null field, so a layout change that
    // drops or renames any of these IDs makes every bind call fail at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
