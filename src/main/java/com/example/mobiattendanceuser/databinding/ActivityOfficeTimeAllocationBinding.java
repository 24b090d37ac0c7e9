/*
 * Binds the office time allocation layout, rooted at a RelativeLayout, to eight typed fields: a
 * settings card with its labels, a search field, a message label, a title and a RecyclerView list.
 * inflate loads the layout detached and adds it to the parent only on request. bind then resolves
 * the children by id in declaration order and stops at the first absent one with a
 * NullPointerException naming it. layMain is not looked up; it is the root itself, so it and
 * getRoot() return the same view.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityOfficeTimeAllocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSetting;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for an id.
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final AppCompatTextView settingOptionBtn;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvSetting;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RecyclerView userList;

  private ActivityOfficeTimeAllocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSetting, @NonNull AppCompatEditText edtSearch,
      @NonNull RelativeLayout layMain, @NonNull AppCompatTextView settingOptionBtn,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvSetting,
      @NonNull AppCompatTextView tvTitle, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.cardSetting = cardSetting;
    this.edtSearch = edtSearch;
    this.layMain = layMain;
    this.settingOptionBtn = settingOptionBtn;
    this.tvMsg = tvMsg;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.userList = userList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeTimeAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeTimeAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only supplies layout params; attachment happens in the next
    // step.
    View root = inflater.inflate(R.layout.activity_office_time_allocation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeTimeAllocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardSetting;
      CardView cardSetting = ViewBindings.findChildViewById(rootView, id);
      if (cardSetting == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // The root itself is the layMain view, so this step cannot report a missing id and leaves id
      // unchanged. A root of another type throws ClassCastException here, before the later lookups
      // run.
      RelativeLayout layMain = (RelativeLayout) rootView;

      id = R.id.settingOptionBtn;
      AppCompatTextView settingOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingOptionBtn == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userList;
      // Example: if userList is absent but every earlier view exists, id still holds R.id.userList
      // when the block is left, so the message names userList.
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object that was stored as layMain.
      return new ActivityOfficeTimeAllocationBinding((RelativeLayout) rootView, cardSetting,
          edtSearch, layMain, settingOptionBtn, tvMsg, tvSetting, tvTitle, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
