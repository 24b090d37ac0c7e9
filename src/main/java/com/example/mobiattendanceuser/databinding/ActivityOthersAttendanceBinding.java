/*
 * Binds the attendance list layout, rooted at a LinearLayout, to a search field and a RecyclerView
 * of records. inflate loads the layout without attaching it and adds it to the parent only on
 * request. bind resolves both children by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityOthersAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * The field is the camel-cased form of the layout id record_list, so look for that id when
   * editing the layout.
   */
  @NonNull
  public final RecyclerView recordList;

  private ActivityOthersAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull RecyclerView recordList) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.recordList = recordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthersAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthersAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent decides below whether the root
    // is added to it.
    View root = inflater.inflate(R.layout.activity_others_attendance, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthersAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The id is record_list while the field is recordList; a missing view is reported under the
      // id's name.
      id = R.id.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityOthersAttendanceBinding((LinearLayout) rootView, edtSearch, recordList);
    }
    // Example: if edtSearch exists but record_list does not, id ends as R.id.record_list, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
