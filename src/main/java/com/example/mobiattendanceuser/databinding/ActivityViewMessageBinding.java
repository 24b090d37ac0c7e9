/*
 * Binds the message view layout: a RelativeLayout root with an OK button, a reply edit text, a
 * send button, a reply container, and text views for the sender and the message. bind checks the
 * six children one after another inside a labeled block. On the first null it leaves the block for
 * a shared throw that names the last id tried. inflate always sends its new tree through bind, and
 * the final fields tie each binding to one inflated tree.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.intentservice.chatui.fab.SendFloatingActionButton;

import com.example.mobiattendanceuser.R;

/**
 * Only bind creates instances, through the private constructor.
 */
public final class ActivityViewMessageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final AppCompatEditText edtReply;

    @NonNull
    public final SendFloatingActionButton fabSend;

    @NonNull
    public final RelativeLayout layReply;

    @NonNull
    public final AppCompatTextView tvEmailMessage;

    @NonNull
    public final AppCompatTextView tvSender;

    private ActivityViewMessageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnOk,
            @NonNull AppCompatEditText edtReply,
            @NonNull SendFloatingActionButton fabSend,
            @NonNull RelativeLayout layReply,
            @NonNull AppCompatTextView tvEmailMessage,
            @NonNull AppCompatTextView tvSender) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.edtReply = edtReply;
        this.fabSend = fabSend;
        this.layReply = layReply;
        this.tvEmailMessage = tvEmailMessage;
        this.tvSender = tvSender;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_view_message, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityViewMessageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named below
        int id;
        // Lookup order is btnOk, edtReply, fabSend, layReply, tvEmailMessage, tvSender, and when
        // several are missing the first in this order is named. Example: if edtReply is present
        // and fabSend is absent, id holds R.id.fabSend at the break.
        missingId: {
            id = R.id.btnOk;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.edtReply;
            AppCompatEditText edtReply = ViewBindings.findChildViewById(rootView, id);
            if (edtReply == null) {
                break missingId;
            }

            id = R.id.fabSend;
            SendFloatingActionButton fabSend = ViewBindings.findChildViewById(rootView, id);
            if (fabSend == null) {
                break missingId;
            }

            // layReply is a nested RelativeLayout found by id, unlike the root, which is cast
            // directly below.
            id = R.id.layReply;
            RelativeLayout layReply = ViewBindings.findChildViewById(rootView, id);
            if (layReply == null) {
                break missingId;
            }

            id = R.id.tvEmailMessage;
            AppCompatTextView tvEmailMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailMessage == null) {
                break missingId;
            }

            id = R.id.tvSender;
            AppCompatTextView tvSender = ViewBindings.findChildViewById(rootView, id);
            if (tvSender == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new ActivityViewMessageBinding((RelativeLayout) rootView, btnOk, edtReply, fabSend,
                    layReply, tvEmailMessage, tvSender);
        }
        // This line is reached only through a break, so id names a child whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
