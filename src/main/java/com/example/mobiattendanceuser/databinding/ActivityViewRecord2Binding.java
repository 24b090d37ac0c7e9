/*
 * Binds a layout whose LinearLayout root holds one FrameLayout named frame. inflate builds the
 * tree and hands it to bind. bind returns the binding when frame is found and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityViewRecord2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frame;

    private ActivityViewRecord2Binding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewRecord2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewRecord2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_view_record2, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityViewRecord2Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup skip the return and reach the throw below with id
        // still set to R.id.frame.
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // The cast expects the layout's top view to be a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityViewRecord2Binding((LinearLayout) rootView, frame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
