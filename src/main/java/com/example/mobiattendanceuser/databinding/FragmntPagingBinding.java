/*
 * Gives typed access to the views of the fragmnt_paging layout under a RelativeLayout root,
 * including a RecyclerView, a search field, a checkbox and a button. inflate builds the tree and
 * passes it to bind, which searches for seven children by id. layMain is not searched but taken
 * from the root itself, so layMain and getRoot return the same view. bind returns only when every
 * search succeeds and otherwise throws, naming the absent child.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class FragmntPagingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final RecyclerView employeeList;

  /**
   * Set to the root view itself in bind rather than found by id, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is its only caller and passes the root twice, as rootView and as layMain.
   */
  private FragmntPagingBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull CardView cardSearch, @NonNull CheckBox checkbox, @NonNull AppCompatEditText edtSearch,
      @NonNull RecyclerView employeeList, @NonNull RelativeLayout layMain,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardSearch = cardSearch;
    this.checkbox = checkbox;
    this.edtSearch = edtSearch;
    this.employeeList = employeeList;
    this.layMain = layMain;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmntPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmntPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a true attachToParent requires a non-null parent, since the
    // root is added by the call below.
    View root = inflater.inflate(R.layout.fragmnt_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmntPagingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id on the absent child. If
    // checkbox is absent, id stays R.id.checkbox and the later lookups are skipped.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.employee_list;
      RecyclerView employeeList = ViewBindings.findChildViewById(rootView, id);
      if (employeeList == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root is reused. id is not changed,
      // so this step cannot end the block.
      RelativeLayout layMain = (RelativeLayout) rootView;

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both RelativeLayout casts of rootView need the layout's root to be a RelativeLayout.
      return new FragmntPagingBinding((RelativeLayout) rootView, btnNext, cardSearch, checkbox,
          edtSearch, employeeList, layMain, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
