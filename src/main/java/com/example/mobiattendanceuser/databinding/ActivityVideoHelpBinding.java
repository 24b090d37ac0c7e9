/*
 * Binds the video help layout, a RelativeLayout root that holds a single VideoView. inflate builds
 * the tree and passes it to bind. bind throws a NullPointerException naming videoView1 when that
 * child is absent.
 */
package com.example.mobiattendanceuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mobiattendanceuser.R;

public final class ActivityVideoHelpBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VideoView videoView1;

    private ActivityVideoHelpBinding(
            @NonNull RelativeLayout rootView,
            @NonNull VideoView videoView1) {
        this.rootView = rootView;
        this.videoView1 = videoView1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_video_help, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNull
    public static ActivityVideoHelpBinding bind(@NonNull View rootView) {
        // id_ is kept only to name the resource in the error message.
        int id_ = R.id.videoView1;
        VideoView videoView1 = ViewBindings.findChildViewById(rootView, R.id.videoView1);
        if (videoView1 == null) {
            // Missing Id
            String missingId = rootView.getResources().getResourceName(id_);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        

        // The root cast requires the layout's top view to be a RelativeLayout; anything else
        // throws ClassCastException.
        return new ActivityVideoHelpBinding(
            (RelativeLayout) rootView,
            videoView1
        );
    }

}
