// Stand-in for the rw LoadingView library (com.rw.loadingdialog), which no registry serves: own
// code written from this app's calls.
package com.rw.loadingdialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinning progress overlay over an activity's content. show() puts it on screen and hide()
 * takes it off; while shown it takes the touches meant for the views below.
 */
public class LoadingView {

    public enum ProgressStyle {
        CYCLIC
    }

    private final Activity activity;
    private final FrameLayout overlay;
    private final FrameLayout.LayoutParams params;

    private LoadingView(Activity activity, FrameLayout overlay, FrameLayout.LayoutParams params) {
        this.activity = activity;
        this.overlay = overlay;
        this.params = params;
    }

    public void show() {
        if (overlay.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content != null) {
                content.addView(overlay, params);
            }
        }
    }

    public void hide() {
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public static class Builder {
        private final Context context;
        private int progressColorRes;
        private int backgroundColorRes;
        private int left;
        private int top;
        private int right;
        private int bottom;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setProgressColorResource(int colorRes) {
            progressColorRes = colorRes;
            return this;
        }

        public Builder setBackgroundColorRes(int colorRes) {
            backgroundColorRes = colorRes;
            return this;
        }

        /** CYCLIC, the only style, is an endless spinning circle. */
        public Builder setProgressStyle(ProgressStyle style) {
            return this;
        }

        public Builder setCustomMargins(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return this;
        }

        public LoadingView attachTo(Activity activity) {
            FrameLayout overlay = new FrameLayout(context);
            overlay.setClickable(true);
            if (backgroundColorRes != 0) {
                overlay.setBackgroundColor(context.getResources().getColor(backgroundColorRes, context.getTheme()));
            }
            ProgressBar progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            if (progressColorRes != 0) {
                progress.setIndeterminateTintList(ColorStateList.valueOf(
                        context.getResources().getColor(progressColorRes, context.getTheme())));
            }
            overlay.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(left, top, right, bottom);
            return new LoadingView(activity, overlay, params);
        }
    }
}
