/*
 * Binds the paging details layout, rooted at a RelativeLayout, to twelve child views: four
 * buttons, a text input, two LinearLayout containers, a RecyclerView and four text labels. inflate
 * loads the layout detached and adds it to the parent only when asked. bind then checks each id in
 * turn, from btnAttach through tvsender. The first absent view ends the lookup, and its resource
 * name goes into a NullPointerException, so a binding is either complete or not created.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityPagingDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAttach;

  @NonNull
  public final Button btnAttachRep;

  @NonNull
  public final Button btnrp;

  /**
   * Backed by the layout id button_send.
   */
  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText chatbox;

  @NonNull
  public final LinearLayout latTop;

  /**
   * Backed by the layout id layout_chatbox, not a camel-cased id.
   */
  @NonNull
  public final LinearLayout layoutChatbox;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSentTo;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvsender;

  /**
   * Private and only stores its arguments, so every instance comes from bind after all twelve
   * lookups have succeeded.
   */
  private ActivityPagingDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAttach,
      @NonNull Button btnAttachRep, @NonNull Button btnrp, @NonNull Button buttonSend,
      @NonNull EditText chatbox, @NonNull LinearLayout latTop,
      @NonNull LinearLayout layoutChatbox, @NonNull RecyclerView rvUser,
      @NonNull TextView tvMessage, @NonNull TextView tvSentTo, @NonNull TextView tvdate,
      @NonNull TextView tvsender) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnAttachRep = btnAttachRep;
    this.btnrp = btnrp;
    this.buttonSend = buttonSend;
    this.chatbox = chatbox;
    this.latTop = latTop;
    this.layoutChatbox = layoutChatbox;
    this.rvUser = rvUser;
    this.tvMessage = tvMessage;
    this.tvSentTo = tvSentTo;
    this.tvdate = tvdate;
    this.tvsender = tvsender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is decided by attachToParent below.
    View root = inflater.inflate(R.layout.activity_paging_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagingDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAttach;
      Button btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnAttachRep;
      Button btnAttachRep = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachRep == null) {
        break missingId;
      }

      id = R.id.btnrp;
      Button btnrp = ViewBindings.findChildViewById(rootView, id);
      if (btnrp == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chatbox;
      EditText chatbox = ViewBindings.findChildViewById(rootView, id);
      if (chatbox == null) {
        break missingId;
      }

      id = R.id.latTop;
      LinearLayout latTop = ViewBindings.findChildViewById(rootView, id);
      if (latTop == null) {
        break missingId;
      }

      id = R.id.layout_chatbox;
      LinearLayout layoutChatbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatbox == null) {
        break missingId;
      }

      id = R.id.rvUser;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSentTo;
      TextView tvSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTo == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      // Last check. Example: if only tvsender is absent, the eleven earlier lookups succeed and
      // the message names tvsender.
      id = R.id.tvsender;
      TextView tvsender = ViewBindings.findChildViewById(rootView, id);
      if (tvsender == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityPagingDetailsBinding((RelativeLayout) rootView, btnAttach, btnAttachRep,
          btnrp, buttonSend, chatbox, latTop, layoutChatbox, rvUser, tvMessage, tvSentTo, tvdate,
          tvsender);
    }
    // The full resource name shows which of the twelve ids the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
