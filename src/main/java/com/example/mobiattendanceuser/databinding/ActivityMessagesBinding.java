/*
 * Binds the messages layout, a LinearLayout holding a RecyclerView and a text view, to final
 * fields. inflate passes the new tree to bind, which looks both views up by ID and returns a
 * binding only if both exist. Otherwise it throws a NullPointerException naming the first missing
 * one.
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

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final TextView tvNomessages;

  private ActivityMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messagesList, @NonNull TextView tvNomessages) {
    this.rootView = rootView;
    this.messagesList = messagesList;
    this.tvNomessages = tvNomessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own LinearLayout; it is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.tvNomessages;
      TextView tvNomessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNomessages == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; if messages_list is missing, tvNomessages is
      // never checked and the error names messages_list.
      return new ActivityMessagesBinding((LinearLayout) rootView, messagesList, tvNomessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
