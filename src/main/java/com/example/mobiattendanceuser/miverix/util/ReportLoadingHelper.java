/*
 * Shows at most one full-screen loading view per helper instance and removes it either when hide()
 * is called or when a time cap runs out. All view work runs on the main thread; calls from other
 * threads are posted to a main-looper Handler, and pending show tasks are tagged with a token so
 * hide() can cancel a show that has not run yet. Each show replaces any current view and restarts
 * the cap timer, which calls hide() when it fires.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.example.mobiattendanceuser.R;
import com.rw.loadingdialog.LoadingView;

/**
 * Single loading ring for reports (no duplicate dialogs). Closes automatically after a safety cap.
 */
public final class ReportLoadingHelper {

    /**
     * Ninety seconds; also used whenever the cap passed in is zero or negative.
     */
    public static final long DEFAULT_SAFETY_CAP_MS = 90_000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoadingView loadingView;
    private Runnable safetyRunnable;
    /**
     * Tags posted show tasks so that removeCallbacksAndMessages can drop them without touching the
     * safety timer or hide tasks.
     */
    private final Object showToken = new Object();

    public void show(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        show(fragment.getActivity(), DEFAULT_SAFETY_CAP_MS);
    }

    public void show(Fragment fragment, long safetyCapMs) {
        if (fragment == null) {
            return;
        }
        show(fragment.getActivity(), safetyCapMs);
    }

    public void show(Activity activity) {
        show(activity, DEFAULT_SAFETY_CAP_MS);
    }

    public void show(final Activity activity, final long safetyCapMs) {
        // Fragment overloads pass getActivity(), which can be null, and that case ends here
        // silently.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Runnable showTask = () -> {
            // The old timer is cancelled before the new one is scheduled, so only one cap is
            // pending at a time.
            cancelSafety();
            scheduleSafetyHide(safetyCapMs);
            if (activity.isFinishing()) {
                return;
            }
            try {
                // The previous view is hidden first, so repeated show calls do not stack overlays.
                if (loadingView != null) {
                    loadingView.hide();
                    loadingView = null;
                }
                loadingView = new LoadingView.Builder(activity)
                        .setProgressColorResource(R.color.colorPrimaryDark)
                        .setBackgroundColorRes(R.color.loading_overlay)
                        .setProgressStyle(LoadingView.ProgressStyle.CYCLIC)
                        .attachTo(activity);
                loadingView.show();
            } catch (Exception ignored) {
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showTask.run();
        } else {
            // Same timing as post(), but the token lets hide() remove this task if it has not run
            // yet.
            mainHandler.postAtTime(showTask, showToken, SystemClock.uptimeMillis());
        }
        // The cap starts counting when the show task runs on the main thread.
    }

    public void hide() {
        // Dropping queued shows first stops a show posted from a background thread from appearing
        // after this hide.
        mainHandler.removeCallbacksAndMessages(showToken);
        Runnable hideTask = () -> {
            cancelSafety();
            try {
                if (loadingView != null) {
                    loadingView.hide();
                    loadingView = null;
                }
            } catch (Exception ignored) {
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hideTask.run();
        } else {
            mainHandler.post(hideTask);
        }
    }

    public boolean isShowing() {
        // True from the show that builds the view until the next hide clears it.
        return loadingView != null;
    }

    private void scheduleSafetyHide(long safetyCapMs) {
        long cap = safetyCapMs > 0 ? safetyCapMs : DEFAULT_SAFETY_CAP_MS;
        // hide() runs cancelSafety, so a fired timer also resets safetyRunnable to null.
        safetyRunnable = this::hide;
        mainHandler.postDelayed(safetyRunnable, cap);
    }

    private void cancelSafety() {
        if (safetyRunnable != null) {
            mainHandler.removeCallbacks(safetyRunnable);
            safetyRunnable = null;
        }
    }
}
