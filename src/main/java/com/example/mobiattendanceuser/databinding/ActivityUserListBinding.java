/*
 * Wraps the inflated user list layout in typed fields: a RelativeLayout root holding a message
 * text view and a RecyclerView. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

/**
 * Holds only final view references, and its private constructor means bind is the only way to
 * create one.
 */
public final class ActivityUserListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layMain;

    @NonNull
    public final AppCompatTextView tvMsg;

    @NonNull
    public final RecyclerView userList;

    private ActivityUserListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layMain,
            @NonNull AppCompatTextView tvMsg,
            @NonNull RecyclerView userList) {
        this.rootView = rootView;
        this.layMain = layMain;
        this.tvMsg = tvMsg;
        this.userList = userList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_user_list, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityUserListBinding bind(@NonNull View rootView) {
        // tvMsg is checked before userList, so if both are absent the error names tvMsg.
        int id_ = R.id.tvMsg;
        AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, R.id.tvMsg);
        if (tvMsg == null) {
            // Missing Id
            String missingId = rootView.getResources().getResourceName(id_);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id_ = R.id.userList;
        RecyclerView userList = ViewBindings.findChildViewById(rootView, R.id.userList);
        if (userList == null) {
            // Missing Id
            String missingId = rootView.getResources().getResourceName(id_);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // layMain is the root view itself, so it needs no lookup. The cast throws
        // ClassCastException if the layout's top view is not a RelativeLayout.
        RelativeLayout layMain = (RelativeLayout) rootView;

        return new ActivityUserListBinding(
            (RelativeLayout) rootView,
            layMain,
            tvMsg,
            userList
        );
    }

}
