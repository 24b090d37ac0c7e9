/*
 * Holds typed references to the views of the location_report layout so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by id in a fixed order, then calls the private constructor with all of them.
 * If any child is absent, bind throws instead of returning a partly filled object, so every public
 * field is non-null once an instance exists. getRoot hands back the LinearLayout at the top of the
 * tree.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class LocationReportBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardCount;

  @NonNull
  public final CardView cardSelection;

  @NonNull
  public final EditText edtEmployee;

  @NonNull
  public final EditText edtEndDate;

  @NonNull
  public final EditText edtStartDate;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SearchableSpinner spEmp;

  @NonNull
  public final TextView tvAbsentCount;

  @NonNull
  public final TextView tvAutoTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHolidayCount;

  @NonNull
  public final TextView tvLeaveCount;

  @NonNull
  public final TextView tvManualIn;

  @NonNull
  public final TextView tvManualOut;

  @NonNull
  public final TextView tvPresentCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvdateRange;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view. The
   * arguments follow the order in which the fields are declared.
   */
  private LocationReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cardCount, @NonNull CardView cardSelection, @NonNull EditText edtEmployee,
      @NonNull EditText edtEndDate, @NonNull EditText edtStartDate,
      @NonNull RecyclerView recordList, @NonNull SearchableSpinner spEmp,
      @NonNull TextView tvAbsentCount, @NonNull TextView tvAutoTime, @NonNull TextView tvDate,
      @NonNull TextView tvHolidayCount, @NonNull TextView tvLeaveCount,
      @NonNull TextView tvManualIn, @NonNull TextView tvManualOut, @NonNull TextView tvPresentCount,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvdateRange) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardCount = cardCount;
    this.cardSelection = cardSelection;
    this.edtEmployee = edtEmployee;
    this.edtEndDate = edtEndDate;
    this.edtStartDate = edtStartDate;
    this.recordList = recordList;
    this.spEmp = spEmp;
    this.tvAbsentCount = tvAbsentCount;
    this.tvAutoTime = tvAutoTime;
    this.tvDate = tvDate;
    this.tvHolidayCount = tvHolidayCount;
    this.tvLeaveCount = tvLeaveCount;
    this.tvManualIn = tvManualIn;
    this.tvManualOut = tvManualOut;
    this.tvPresentCount = tvPresentCount;
    this.tvTitle = tvTitle;
    this.tvdateRange = tvdateRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes from the XML get no container
   * to build layout params against. Use the three-argument form when the view will sit inside a
   * known parent.
   */
  @NonNull
  public static LocationReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params from the
    // parent without adding the view; the add is then done by hand below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.location_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound whether or not it was attached, so the caller gets the binding in both
    // cases.
    return bind(root);
  }

  /**
   * Only searches below rootView and inflates nothing, so it also works on a view inflated from
   * this layout elsewhere.
   */
  @NonNull
  public static LocationReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so it still holds the last id tried after a break.
    // The block ends either in the return or by falling through to the throw below.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById looks only below rootView and returns null when no view carries the id;
      // that null is what every check in this block tests.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_count;
      CardView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.card_selection;
      CardView cardSelection = ViewBindings.findChildViewById(rootView, id);
      if (cardSelection == null) {
        break missingId;
      }

      id = R.id.edtEmployee;
      EditText edtEmployee = ViewBindings.findChildViewById(rootView, id);
      if (edtEmployee == null) {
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

      id = R.id.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.sp_emp;
      // The assignment casts the found view to SearchableSpinner, so a view of another class under
      // sp_emp fails here with a ClassCastException rather than a null.
      SearchableSpinner spEmp = ViewBindings.findChildViewById(rootView, id);
      if (spEmp == null) {
        break missingId;
      }

      id = R.id.tvAbsent_count;
      TextView tvAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAbsentCount == null) {
        break missingId;
      }

      id = R.id.tvAutoTime;
      TextView tvAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHoliday_count;
      TextView tvHolidayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayCount == null) {
        break missingId;
      }

      id = R.id.tvLeave_count;
      TextView tvLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCount == null) {
        break missingId;
      }

      id = R.id.tvManualIn;
      TextView tvManualIn = ViewBindings.findChildViewById(rootView, id);
      if (tvManualIn == null) {
        break missingId;
      }

      id = R.id.tvManualOut;
      TextView tvManualOut = ViewBindings.findChildViewById(rootView, id);
      if (tvManualOut == null) {
        break missingId;
      }

      id = R.id.tvPresent_count;
      TextView tvPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The field name comes from the id with the underscore dropped and the next letter raised,
      // so tvdate_range maps to tvdateRange with the d still lower case.
      id = R.id.tvdate_range;
      TextView tvdateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvdateRange == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new LocationReportBinding((LinearLayout) rootView, btnSubmit, cardCount, cardSelection,
          edtEmployee, edtEndDate, edtStartDate, recordList, spEmp, tvAbsentCount, tvAutoTime,
          tvDate, tvHolidayCount, tvLeaveCount, tvManualIn, tvManualOut, tvPresentCount, tvTitle,
          tvdateRange);
    }
    // Turns the numeric id into its resource name for the message. For example, if card_count were
    // missing, the break happens right after id = R.id.card_count and no later lookup runs. The
    // message then ends with a name of the form package:id/card_count.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of every field
    // for any binding that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
