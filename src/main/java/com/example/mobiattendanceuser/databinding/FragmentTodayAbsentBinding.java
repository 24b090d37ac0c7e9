/*
 * Gives typed access to the views of the fragment_today_absent layout, whose LinearLayout root
 * holds a RecyclerView, a Button and a TextView. Both inflate methods create the view tree and
 * pass it to bind, and callers may also call bind on a tree they already have. bind fills every
 * field at once or throws, so a built instance never holds a null view.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class FragmentTodayAbsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView holidayList;

  @NonNull
  public final Button locationBtn;

  @NonNull
  public final TextView tvHeading;

  private FragmentTodayAbsentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView holidayList, @NonNull Button locationBtn, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.holidayList = holidayList;
    this.locationBtn = locationBtn;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayAbsentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayAbsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below. So
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_today_absent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayAbsentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent child. For
    // example, with holiday_list found but locationBtn absent, the message names locationBtn.
    missingId: {
      id = R.id.holiday_list;
      RecyclerView holidayList = ViewBindings.findChildViewById(rootView, id);
      if (holidayList == null) {
        break missingId;
      }

      id = R.id.locationBtn;
      Button locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTodayAbsentBinding((LinearLayout) rootView, holidayList, locationBtn,
          tvHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
