/*
 * Binds the reminder layout: a RelativeLayout root with cancel and OK buttons, a card, a message
 * text view and a profile image button. bind looks up the five children in a fixed order inside a
 * labeled block. A null result breaks out to a single throw naming the id last tried, and the
 * binding is built only when all five are found. inflate builds the view tree and always passes it
 * through bind.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

/**
 * Holds final view references only, and its private constructor means bind is the only way to
 * create one.
 */
public final class ActivityUserReminderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnOk;

    @NonNull
    public final CardView cardReporting;

    @NonNull
    public final AppCompatTextView tvMsg;

    @NonNull
    public final ImageButton userProfilePhoto;

    private ActivityUserReminderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnOk,
            @NonNull CardView cardReporting,
            @NonNull AppCompatTextView tvMsg,
            @NonNull ImageButton userProfilePhoto) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.cardReporting = cardReporting;
        this.tvMsg = tvMsg;
        this.userProfilePhoto = userProfilePhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_user_reminder, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityUserReminderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named below
        int id;
        // Breaking out of this block skips the return and lands on the throw below. Example: if
        // btnCancel is found but btnOk is not, id equals R.id.btnOk at the break and the message
        // names that resource.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.cardReporting;
            CardView cardReporting = ViewBindings.findChildViewById(rootView, id);
            if (cardReporting == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The field userProfilePhoto is filled from the layout id user_profile_photo.
            id = R.id.user_profile_photo;
            ImageButton userProfilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (userProfilePhoto == null) {
                break missingId;
            }

            // The cast expects the layout's top view to be a RelativeLayout; any other root throws
            // ClassCastException here.
            return new ActivityUserReminderBinding((RelativeLayout) rootView, btnCancel, btnOk,
                    cardReporting, tvMsg, userProfilePhoto);
        }
        // getResourceName turns the numeric id into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
