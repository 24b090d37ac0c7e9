/*
 * Holds typed references to the EasyGifView and welcome text of the splash_screen layout, whose
 * root is a RelativeLayout. inflate builds the tree and calls bind, which looks up both views by
 * id and throws a NullPointerException naming the first one missing.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;
import com.medialablk.easygifview.EasyGifView;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyGifView easyGifView;

  @NonNull
  public final TextView tvWelcome;

  private SplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyGifView easyGifView, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.easyGifView = easyGifView;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the splash tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually after an unattached inflate, so root stays the RelativeLayout
    // that bind casts. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // If either lookup returns null, the block is left with id naming that view, and no binding is
    // built.
    missingId: {
      id = R.id.easyGifView;
      EasyGifView easyGifView = ViewBindings.findChildViewById(rootView, id);
      if (easyGifView == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout; another root type throws a
      // ClassCastException.
      return new SplashScreenBinding((RelativeLayout) rootView, easyGifView, tvWelcome);
    }
    // The missing id is turned into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
