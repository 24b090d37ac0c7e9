/*
 * Binds the holiday_list layout to typed fields: a LinearLayout root holding a header
 * LinearLayout, a RecyclerView and two TextViews. Both inflate overloads inflate the layout and
 * hand its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * looks up the four children in order and builds the instance only when every one is found; the
 * first missing id is reported in a NullPointerException.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class HolidayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView holidayList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHolidayName;

  private HolidayListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull RecyclerView holidayList, @NonNull TextView tvDate, @NonNull TextView tvHolidayName) {
    this.rootView = rootView;
    this.header = header;
    this.holidayList = holidayList;
    this.tvDate = tvDate;
    this.tvHolidayName = tvHolidayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolidayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolidayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, if given, only lets the inflater derive layout
    // params for the root. Attaching is done by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.holiday_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolidayListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was
    // tried, so the code after it can name the missing view.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.holiday_list;
      RecyclerView holidayList = ViewBindings.findChildViewById(rootView, id);
      if (holidayList == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHolidayName;
      TextView tvHolidayName = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayName == null) {
        break missingId;
      }

      return new HolidayListBinding((LinearLayout) rootView, header, holidayList, tvDate,
          tvHolidayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
