/*
 * Binds the work-from-home notice layout: a LinearLayout root holding one RecyclerView. inflate
 * builds the tree and passes it to bind. bind returns the binding when the list is found and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityWfhNoticeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recordList;

    private ActivityWfhNoticeBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recordList) {
        this.rootView = rootView;
        this.recordList = recordList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWfhNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWfhNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated unattached and added by hand when attachToRoot is true, which
        // needs a non-null root.
        View root2 = inflater.inflate(R.layout.activity_wfh_notice, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityWfhNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field recordList is filled from the layout id record_list; if that lookup
            // returns null, the break leads to the throw that names it.
            id = R.id.record_list;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the top of the layout, or it throws
            // ClassCastException.
            return new ActivityWfhNoticeBinding((LinearLayout) rootView, recordList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
