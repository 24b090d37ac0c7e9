/*
 * Builds the five views of the circular-notification layout into one holder with a typed field for
 * each view. inflate creates the layout, attaches it to the given parent if asked, and passes the
 * new root to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when all five are found. The first id that is not found stops the lookup and is named in a
 * NullPointerException.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

/**
 * Holds the views of activity_circular_notification. All five children must be present.
 */
public final class ActivityCircularNotificationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnView;

    @NonNull
    public final Button btnclose;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvSubject;

    private ActivityCircularNotificationBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnView,
            @NonNull Button btnclose,
            @NonNull TextView tvName,
            @NonNull TextView tvNumber,
            @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.btnclose = btnclose;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCircularNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCircularNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so that the new layout, not the parent, comes back; the
        // parent only supplies layout params. When attachToRoot is true, root must be non-null for
        // the addView below.
        View root2 = inflater.inflate(R.layout.activity_circular_notification, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityCircularNotificationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named below
        int id;
        // A break from this labelled block skips the return and goes straight to the throw, with
        // id still holding the lookup that failed. For example, if btnclose is absent, id is
        // R.id.btnclose and the message names that resource.
        missingId: {
            id = R.id.btnView;
            Button btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.btnclose;
            Button btnclose = ViewBindings.findChildViewById(rootView, id);
            if (btnclose == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvSubject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityCircularNotificationBinding((LinearLayout) rootView, btnView, btnclose,
                    tvName, tvNumber, tvSubject);
        }
        // getResourceName gives the full "package:type/entry" name, so the message says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
