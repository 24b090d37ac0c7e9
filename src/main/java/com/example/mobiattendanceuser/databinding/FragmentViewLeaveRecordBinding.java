/*
 * Gives typed access to the views of the fragment_view_leave_record layout. Its LinearLayout root
 * holds three buttons, four cards, an EditText, a SearchableSpinner from an outside library and
 * nine text views. Callers obtain an instance through inflate, which always ends in bind, or
 * through bind on a tree they already have. bind resolves all eighteen children in a fixed order
 * and returns a holder only when each one is found, so every public field is non-null for the life
 * of the instance. The first absent child ends the search with a NullPointerException that names
 * it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class FragmentViewLeaveRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddLeave;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnView;

  @NonNull
  public final CardView cardCasual;

  @NonNull
  public final CardView cardCompensatory;

  @NonNull
  public final CardView cardEarn;

  @NonNull
  public final CardView cardSick;

  @NonNull
  public final EditText edtEmployee;

  @NonNull
  public final SearchableSpinner spEmp;

  @NonNull
  public final TextView tvCasual;

  @NonNull
  public final TextView tvCasualLeave;

  @NonNull
  public final TextView tvCompensatory;

  @NonNull
  public final TextView tvCompensatoryLeave;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvEarnLeave;

  @NonNull
  public final TextView tvSick;

  @NonNull
  public final TextView tvSickLeave;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the only caller, and it calls only after all eighteen lookups return non-null
   * views.
   */
  private FragmentViewLeaveRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddLeave, @NonNull Button btnSubmit, @NonNull Button btnView,
      @NonNull CardView cardCasual, @NonNull CardView cardCompensatory, @NonNull CardView cardEarn,
      @NonNull CardView cardSick, @NonNull EditText edtEmployee, @NonNull SearchableSpinner spEmp,
      @NonNull TextView tvCasual, @NonNull TextView tvCasualLeave, @NonNull TextView tvCompensatory,
      @NonNull TextView tvCompensatoryLeave, @NonNull TextView tvEarn,
      @NonNull TextView tvEarnLeave, @NonNull TextView tvSick, @NonNull TextView tvSickLeave,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddLeave = btnAddLeave;
    this.btnSubmit = btnSubmit;
    this.btnView = btnView;
    this.cardCasual = cardCasual;
    this.cardCompensatory = cardCompensatory;
    this.cardEarn = cardEarn;
    this.cardSick = cardSick;
    this.edtEmployee = edtEmployee;
    this.spEmp = spEmp;
    this.tvCasual = tvCasual;
    this.tvCasualLeave = tvCasualLeave;
    this.tvCompensatory = tvCompensatory;
    this.tvCompensatoryLeave = tvCompensatoryLeave;
    this.tvEarn = tvEarn;
    this.tvEarnLeave = tvEarnLeave;
    this.tvSick = tvSick;
    this.tvSickLeave = tvSickLeave;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout object that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewLeaveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewLeaveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, parent must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_view_leave_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewLeaveRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so leaving the block early leaves id on the child
    // that was absent. If btnAddLeave through cardSick are found but edtEmployee is not, the
    // exception names edtEmployee and nothing after it is searched.
    missingId: {
      id = R.id.btnAddLeave;
      AppCompatButton btnAddLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLeave == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cardCasual;
      CardView cardCasual = ViewBindings.findChildViewById(rootView, id);
      if (cardCasual == null) {
        break missingId;
      }

      id = R.id.cardCompensatory;
      CardView cardCompensatory = ViewBindings.findChildViewById(rootView, id);
      if (cardCompensatory == null) {
        break missingId;
      }

      id = R.id.cardEarn;
      CardView cardEarn = ViewBindings.findChildViewById(rootView, id);
      if (cardEarn == null) {
        break missingId;
      }

      id = R.id.cardSick;
      CardView cardSick = ViewBindings.findChildViewById(rootView, id);
      if (cardSick == null) {
        break missingId;
      }

      id = R.id.edtEmployee;
      EditText edtEmployee = ViewBindings.findChildViewById(rootView, id);
      if (edtEmployee == null) {
        break missingId;
      }

      id = R.id.sp_emp;
      // findChildViewById returns the type the variable asks for. So a view with this id that is
      // not a SearchableSpinner throws ClassCastException here, before the null check is reached.
      SearchableSpinner spEmp = ViewBindings.findChildViewById(rootView, id);
      if (spEmp == null) {
        break missingId;
      }

      id = R.id.tvCasual;
      TextView tvCasual = ViewBindings.findChildViewById(rootView, id);
      if (tvCasual == null) {
        break missingId;
      }

      // tvCasual and tvCasualLeave are separate ids and separate fields, and each needs its own
      // view in the layout.
      id = R.id.tvCasualLeave;
      TextView tvCasualLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvCasualLeave == null) {
        break missingId;
      }

      id = R.id.tvCompensatory;
      TextView tvCompensatory = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensatory == null) {
        break missingId;
      }

      id = R.id.tvCompensatoryLeave;
      TextView tvCompensatoryLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensatoryLeave == null) {
        break missingId;
      }

      id = R.id.tvEarn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tvEarnLeave;
      TextView tvEarnLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnLeave == null) {
        break missingId;
      }

      id = R.id.tvSick;
      TextView tvSick = ViewBindings.findChildViewById(rootView, id);
      if (tvSick == null) {
        break missingId;
      }

      id = R.id.tvSickLeave;
      TextView tvSickLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvSickLeave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; the arguments follow the constructor's order,
      // which matches the field order.
      return new FragmentViewLeaveRecordBinding((LinearLayout) rootView, btnAddLeave, btnSubmit,
          btnView, cardCasual, cardCompensatory, cardEarn, cardSick, edtEmployee, spEmp, tvCasual,
          tvCasualLeave, tvCompensatory, tvCompensatoryLeave, tvEarn, tvEarnLeave, tvSick,
          tvSickLeave, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed step,
    // and that name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown for a layout mismatch, so callers see it at inflate or bind time,
    // not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
