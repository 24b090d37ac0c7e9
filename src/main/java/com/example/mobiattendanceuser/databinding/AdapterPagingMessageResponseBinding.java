/*
 * Holds direct references to the views of the adapter_paging_message_response layout: a
 * RelativeLayout root and eleven required children (five TextViews, four ImageViews and two
 * RelativeLayouts). Both inflate overloads end in bind, and bind can also be called on a view tree
 * the caller already has. bind looks every child up by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. All fields are final, so a built
 * binding always points at the same views.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class AdapterPagingMessageResponseBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts the given view to RelativeLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReply;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView deleteRecieved;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageReceive;

  @NonNull
  public final RelativeLayout layoutReceive;

  @NonNull
  public final RelativeLayout layoutSend;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateReceive;

  @NonNull
  public final TextView tvReceive;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AdapterPagingMessageResponseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReply, @NonNull ImageView delete, @NonNull ImageView deleteRecieved,
      @NonNull ImageView image, @NonNull ImageView imageReceive,
      @NonNull RelativeLayout layoutReceive, @NonNull RelativeLayout layoutSend,
      @NonNull TextView textView, @NonNull TextView tvDate, @NonNull TextView tvDateReceive,
      @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.delete = delete;
    this.deleteRecieved = deleteRecieved;
    this.image = image;
    this.imageReceive = imageReceive;
    this.layoutReceive = layoutReceive;
    this.layoutSend = layoutSend;
    this.textView = textView;
    this.tvDate = tvDate;
    this.tvDateReceive = tvDateReceive;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPagingMessageResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPagingMessageResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. With true, inflate would return the
    // parent instead of the layout root, and bind needs the root. The parent is still used to
    // create the root's layout params.
    View root = inflater.inflate(R.layout.adapter_paging_message_response, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one made by inflate. Lookups stop at
   * the first miss, so views later in the order are never searched after a failure.
   */
  @NonNull
  public static AdapterPagingMessageResponseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block and skips the return at its end. Reaching
    // that return is the only way to get a binding.
    missingId: {
      id = R.id.btnReply;
      TextView btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteRecieved;
      ImageView deleteRecieved = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecieved == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageReceive;
      ImageView imageReceive = ViewBindings.findChildViewById(rootView, id);
      if (imageReceive == null) {
        break missingId;
      }

      id = R.id.layoutReceive;
      RelativeLayout layoutReceive = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceive == null) {
        break missingId;
      }

      id = R.id.layoutSend;
      RelativeLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateReceive;
      TextView tvDateReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDateReceive == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout.
      return new AdapterPagingMessageResponseBinding((RelativeLayout) rootView, btnReply, delete,
          deleteRecieved, image, imageReceive, layoutReceive, layoutSend, textView, tvDate,
          tvDateReceive, tvReceive);
    }
    // id still holds the id that failed. For example, if every view up to tvDate is found but
    // tvDate is not, the message is "Missing required view with ID: " followed by a resource name
    // ending in ":id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
