/*
 * Builds loading dialogs in code and sets Volley retry policies for the screens that call the
 * server. Each dialog is a progress bar beside a message and cannot be cancelled. Callers keep the
 * returned dialog and pass it, with its activity, to dismissLoading. Each timeout method gives a
 * request a single attempt with the timeout for its kind.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

/** Loading dialogs and Volley time-outs shared by the screens that call the server. */
public final class NetworkRequestHelper {

    /**
     * Timeouts in milliseconds: 30 s for plain calls, 45 s for login and punch, 60 s for reports
     * and 90 s for uploads.
     */
    private static final int API_TIMEOUT_MS = 30000;
    private static final int LOGIN_TIMEOUT_MS = 45000;
    private static final int REPORT_TIMEOUT_MS = 60000;
    private static final int UPLOAD_TIMEOUT_MS = 90000;

    private NetworkRequestHelper() {
    }

    public static AlertDialog showLoading(Activity activity) {
        return show(activity, "Please wait...");
    }

    public static AlertDialog showLoginLoading(Activity activity) {
        return show(activity, "Signing in...");
    }

    public static AlertDialog showReportLoading(Activity activity) {
        return show(activity, "Loading report...");
    }

    private static AlertDialog show(Activity activity, String message) {
        LinearLayout layout = new LinearLayout(activity);
        // Converts 24 dp to pixels; for example, a density of 2.0 gives 48 px.
        int pad = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        // Because the dialog is not cancellable, Back does not close it, so dismissLoading must be
        // called.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    /** Dismisses the dialog unless it is gone already or its activity is finishing. */
    public static void dismissLoading(AlertDialog dialog, Activity activity) {
        // Skips the dismiss when the activity is finishing or destroyed, so a late response does
        // not touch a window that is going away.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    public static void applyApiTimeout(Request<?> request) {
        // Zero retries means one attempt that fails after 30 s. The backoff multiplier has no
        // effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(API_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public static void applyLoginTimeout(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(LOGIN_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public static void applyPunchTimeout(Request<?> request) {
        // Punches share the 45 s login timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(LOGIN_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public static void applyReportTimeout(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(REPORT_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public static void applyImageUploadTimeout(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(UPLOAD_TIMEOUT_MS, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
