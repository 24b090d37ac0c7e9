/*
 * Binds the login layout, rooted in a RelativeLayout, to thirteen final fields: three buttons, a
 * terms checkbox, three edit texts, five text views and an image button. inflate builds the tree
 * and passes it to bind, which resolves each child by ID in declaration order. bind calls the
 * private constructor only after every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException carrying that view's resource name, so code holding an instance can use
 * every field without null checks.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSubscribe;

  @NonNull
  public final CheckBox ckTearms;

  @NonNull
  public final AppCompatEditText edPassword;

  @NonNull
  public final AppCompatEditText edUsername;

  @NonNull
  public final AppCompatEditText edtLanguage;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvFogotPassWord;

  @NonNull
  public final TextView tvLanuage;

  @NonNull
  public final TextView tvterms;

  @NonNull
  public final ImageButton userProfilePhoto;

  /**
   * All fourteen arguments, the root plus thirteen children, are stored as given; only bind calls
   * this, after checking each one.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnSubscribe,
      @NonNull CheckBox ckTearms, @NonNull AppCompatEditText edPassword,
      @NonNull AppCompatEditText edUsername, @NonNull AppCompatEditText edtLanguage,
      @NonNull TextView loginTitle, @NonNull TextView tvBottom, @NonNull TextView tvFogotPassWord,
      @NonNull TextView tvLanuage, @NonNull TextView tvterms, @NonNull ImageButton userProfilePhoto) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.btnSubscribe = btnSubscribe;
    this.ckTearms = ckTearms;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
    this.edtLanguage = edtLanguage;
    this.loginTitle = loginTitle;
    this.tvBottom = tvBottom;
    this.tvFogotPassWord = tvFogotPassWord;
    this.tvLanuage = tvLanuage;
    this.tvterms = tvterms;
    this.userProfilePhoto = userProfilePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes produce no LayoutParams and the view
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's RelativeLayout and not parent.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Snake-case IDs such as btn_login map to camel-case fields. id is updated before each
      // lookup so a break leaves the failing ID in it.
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_Subscribe;
      AppCompatButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ckTearms;
      CheckBox ckTearms = ViewBindings.findChildViewById(rootView, id);
      if (ckTearms == null) {
        break missingId;
      }

      id = R.id.edPassword;
      AppCompatEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edUsername;
      AppCompatEditText edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.edtLanguage;
      AppCompatEditText edtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (edtLanguage == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvFogotPassWord;
      TextView tvFogotPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFogotPassWord == null) {
        break missingId;
      }

      id = R.id.tvLanuage;
      TextView tvLanuage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanuage == null) {
        break missingId;
      }

      id = R.id.tvterms;
      TextView tvterms = ViewBindings.findChildViewById(rootView, id);
      if (tvterms == null) {
        break missingId;
      }

      // Last of thirteen checks; reaching the return below means every field will be non-null.
      id = R.id.user_profile_photo;
      ImageButton userProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; getRoot returns that same
      // instance typed as RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, btnNext, btnSubscribe,
          ckTearms, edPassword, edUsername, edtLanguage, loginTitle, tvBottom, tvFogotPassWord,
          tvLanuage, tvterms, userProfilePhoto);
    }
    // Example: if edtLanguage is missing, the seventh check breaks with id equal to
    // R.id.edtLanguage and the last six views are never looked up. The message then ends with a
    // name of the form package:id/edtLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
