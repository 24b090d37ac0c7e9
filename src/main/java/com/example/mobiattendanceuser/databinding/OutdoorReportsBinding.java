/*
 * Binds the eight required views of the outdoor_reports layout under a RelativeLayout root,
 * covering the selection card, employee and date fields, a searchable employee spinner, a record
 * list, a title and a submit button. Both inflate overloads build the tree and pass it to bind.
 * bind looks the children up one by one. It builds the binding only when all are found; otherwise
 * it throws with the name of the first missing id, so no field of a returned binding is null.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class OutdoorReportsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout's root element has to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardSelect;

  @NonNull
  public final EditText edtEmpName;

  @NonNull
  public final EditText edtEndDate;

  @NonNull
  public final EditText edtStartDate;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SearchableSpinner spEmp;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OutdoorReportsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cardSelect, @NonNull EditText edtEmpName, @NonNull EditText edtEndDate,
      @NonNull EditText edtStartDate, @NonNull RecyclerView recordList,
      @NonNull SearchableSpinner spEmp, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardSelect = cardSelect;
    this.edtEmpName = edtEmpName;
    this.edtEndDate = edtEndDate;
    this.edtStartDate = edtStartDate;
    this.recordList = recordList;
    this.spEmp = spEmp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutdoorReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the view is free-standing, and root layout_ attributes are not
    // applied until it is added with suitable params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutdoorReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens in the next step, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.outdoor_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutdoorReportsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btnSubmit and record_list are also looked up by location_report's binding. R.id values are
      // app-wide, so the same constant finds the view in either layout as long as that layout
      // declares it.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The id is cardSelect here, while location_report uses card_selection; each binding must
      // use the id its own layout declares.
      id = R.id.cardSelect;
      CardView cardSelect = ViewBindings.findChildViewById(rootView, id);
      if (cardSelect == null) {
        break missingId;
      }

      id = R.id.edtEmpName;
      EditText edtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (edtEmpName == null) {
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

      // The found view is cast to SearchableSpinner on assignment, so a different widget under
      // sp_emp throws a ClassCastException instead of a null.
      id = R.id.sp_emp;
      SearchableSpinner spEmp = ViewBindings.findChildViewById(rootView, id);
      if (spEmp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view.
      return new OutdoorReportsBinding((RelativeLayout) rootView, btnSubmit, cardSelect, edtEmpName,
          edtEndDate, edtStartDate, recordList, spEmp, tvTitle);
    }
    // Example: if edtEndDate is missing, the break follows id = R.id.edtEndDate. The edtStartDate,
    // record_list, sp_emp and tvTitle lookups never run, and the message ends with the edtEndDate
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
