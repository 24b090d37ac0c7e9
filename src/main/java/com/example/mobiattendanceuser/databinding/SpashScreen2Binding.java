/*
 * Holds typed references to the views of the spash_screen2 layout: a logo image, an info
 * container, a slow-network overlay with its progress bar and hint text, and a ParticleView from
 * the particleview library. Callers get an instance from inflate, which builds the tree and calls
 * bind, or by binding a view they already hold. bind looks up the six children in order and throws
 * a NullPointerException naming the first absent id, so every field of a returned instance is
 * non-null.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

import me.wangyuwei.particleview.ParticleView;

public final class SpashScreen2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final LinearLayout laySlowNetworkOverlay;

  @NonNull
  public final ParticleView partical;

  @NonNull
  public final ProgressBar prgSlowNetwork;

  @NonNull
  public final TextView tvSlowNetworkHint;

  private SpashScreen2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout layInfo, @NonNull LinearLayout laySlowNetworkOverlay,
      @NonNull ParticleView partical, @NonNull ProgressBar prgSlowNetwork,
      @NonNull TextView tvSlowNetworkHint) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layInfo = layInfo;
    this.laySlowNetworkOverlay = laySlowNetworkOverlay;
    this.partical = partical;
    this.prgSlowNetwork = prgSlowNetwork;
    this.tvSlowNetworkHint = tvSlowNetworkHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpashScreen2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached tree with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpashScreen2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the layout's RelativeLayout, which
    // bind casts. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.spash_screen2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpashScreen2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A null lookup breaks out with id set to the failing id; only when all six succeed is the
    // binding built.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layInfo;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.laySlowNetworkOverlay;
      LinearLayout laySlowNetworkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (laySlowNetworkOverlay == null) {
        break missingId;
      }

      id = R.id.partical;
      // The lookup is typed as ParticleView, so the layout's view with this id must be that class
      // or a subclass for the assignment to hold.
      ParticleView partical = ViewBindings.findChildViewById(rootView, id);
      if (partical == null) {
        break missingId;
      }

      id = R.id.prgSlowNetwork;
      ProgressBar prgSlowNetwork = ViewBindings.findChildViewById(rootView, id);
      if (prgSlowNetwork == null) {
        break missingId;
      }

      id = R.id.tvSlowNetworkHint;
      TextView tvSlowNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowNetworkHint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of spash_screen2; any other root type throws
      // a ClassCastException.
      return new SpashScreen2Binding((RelativeLayout) rootView, imgLogo, layInfo,
          laySlowNetworkOverlay, partical, prgSlowNetwork, tvSlowNetworkHint);
    }
    // The failing id is converted to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
