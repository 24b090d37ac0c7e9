/*
 * Binds one row of an absence record list: a LinearLayout root with action, count and date text
 * views and a plain View. bind looks up the four children in order inside a labeled block. The
 * first missing child breaks to a throw naming its id, and inflate always routes through bind. The
 * one-argument inflate passes a null parent, so the row gets no parent layout parameters.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class AdapterAbsenceRecordBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final View view;

    private AdapterAbsenceRecordBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAction,
            @NonNull TextView tvCount,
            @NonNull TextView tvDate,
            @NonNull View view) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAbsenceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.adapter_absence_record, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static AdapterAbsenceRecordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named below
        int id;
        // Order is tvAction, tvCount, tvDate, view. Example: if tvAction and tvCount are found but
        // tvDate is not, id holds R.id.tvDate at the break and the error names it.
        missingId: {
            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // view is typed as plain View, so any widget carrying this id satisfies the lookup.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast expects the row's top view to be a LinearLayout; any other root throws
            // ClassCastException.
            return new AdapterAbsenceRecordBinding((LinearLayout) rootView, tvAction, tvCount, tvDate,
                    view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
