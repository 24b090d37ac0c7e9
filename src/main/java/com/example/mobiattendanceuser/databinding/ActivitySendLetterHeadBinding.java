/*
 * Wraps the send-letter-head layout: a LinearLayout root holding a send button and two text
 * fields, exposed as edtTitle and edtMatter. inflate creates the view tree and hands it to bind.
 * bind looks up btnSend, edtMatter and edtTitle in that order beneath the root, so callers get
 * either a binding with all three fields set or a NullPointerException and no binding at all.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivitySendLetterHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText edtMatter;

  @NonNull
  public final EditText edtTitle;

  private ActivitySendLetterHeadBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText edtMatter, @NonNull EditText edtTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtMatter = edtMatter;
    this.edtTitle = edtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendLetterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendLetterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still supplies layout params; addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_letter_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivitySendLetterHeadBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtMatter;
      EditText edtMatter = ViewBindings.findChildViewById(rootView, id);
      if (edtMatter == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException.
      return new ActivitySendLetterHeadBinding((LinearLayout) rootView, btnSend, edtMatter,
          edtTitle);
    }
    // id still holds whichever lookup failed, because each break skips the return; with both text
    // fields absent, only edtMatter is named since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
