/*
 * Gives typed access to the views of the fragment_work_from_home layout: an EditText, a
 * RecyclerView, a SearchableSpinner and two TextViews under a LinearLayout root. inflate builds
 * the tree and passes it to bind, and bind can also wrap an existing tree. All five children must
 * be present, or bind throws naming the first one it could not find.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public final class FragmentWorkFromHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtEmpName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchableSpinner spEmp;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvnodata;

  /**
   * Only bind calls this, after every child lookup has returned non-null.
   */
  private FragmentWorkFromHomeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtEmpName,
      @NonNull RecyclerView recyclerView, @NonNull SearchableSpinner spEmp,
      @NonNull TextView tvHeading, @NonNull TextView tvnodata) {
    this.rootView = rootView;
    this.edtEmpName = edtEmpName;
    this.recyclerView = recyclerView;
    this.spEmp = spEmp;
    this.tvHeading = tvHeading;
    this.tvnodata = tvnodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkFromHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkFromHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_from_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkFromHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it holds the absent child's id. With
    // edtEmpName and recyclerView found but sp_emp absent, the message names sp_emp.
    missingId: {
      id = R.id.edtEmpName;
      EditText edtEmpName = ViewBindings.findChildViewById(rootView, id);
      if (edtEmpName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sp_emp;
      SearchableSpinner spEmp = ViewBindings.findChildViewById(rootView, id);
      if (spEmp == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvnodata;
      TextView tvnodata = ViewBindings.findChildViewById(rootView, id);
      if (tvnodata == null) {
        break missingId;
      }

      // Casting the root needs a LinearLayout root element in the layout.
      return new FragmentWorkFromHomeBinding((LinearLayout) rootView, edtEmpName, recyclerView,
          spEmp, tvHeading, tvnodata);
    }
    // Builds the message from the resource name of the id that the failed step left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
