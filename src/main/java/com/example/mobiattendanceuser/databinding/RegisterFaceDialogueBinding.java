/*
 * Binds the four required views of the register_face_dialogue layout under a LinearLayout root: a
 * button, an image, a text input and a title. inflate builds the tree and passes it to bind. bind
 * finds each child by id and throws with the first missing id's name, so every field of a returned
 * instance is set.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class RegisterFaceDialogueBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout before storing it here, so the layout root must be
   * of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView dlgImage;

  @NonNull
  public final EditText dlgInput;

  @NonNull
  public final TextView dlgTitle;

  private RegisterFaceDialogueBinding(@NonNull LinearLayout rootView, @NonNull Button button2,
      @NonNull ImageView dlgImage, @NonNull EditText dlgInput, @NonNull TextView dlgTitle) {
    this.rootView = rootView;
    this.button2 = button2;
    this.dlgImage = dlgImage;
    this.dlgInput = dlgInput;
    this.dlgTitle = dlgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFaceDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // The dialog content is inflated without a parent, so its root layout_ attributes are not
    // turned into layout params by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFaceDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand; a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.register_face_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFaceDialogueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // button2 has no underscore, so the field name matches the id exactly.
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.dlg_image;
      ImageView dlgImage = ViewBindings.findChildViewById(rootView, id);
      if (dlgImage == null) {
        break missingId;
      }

      id = R.id.dlg_input;
      EditText dlgInput = ViewBindings.findChildViewById(rootView, id);
      if (dlgInput == null) {
        break missingId;
      }

      id = R.id.dlg_title;
      TextView dlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlgTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the cast to LinearLayout is checked at run time
      // only.
      return new RegisterFaceDialogueBinding((LinearLayout) rootView, button2, dlgImage, dlgInput,
          dlgTitle);
    }
    // If dlg_input were absent, id would hold R.id.dlg_input, the dlg_title lookup would be
    // skipped, and the message would carry that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
