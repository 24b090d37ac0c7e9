/*
 * Shows one centered short toast at a time on the main thread. Each show cancels the toast before
 * it, and a timer started with the new toast cancels it after DURATION_MS. showOfflineSync is show
 * with a fixed offline-sync message.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short-lived toasts for offline actions. Cancels the previously shown
 * message so only one toast is visible at a time.
 */
public final class ReportToastHelper {

    /** Max time a report toast stays on screen (milliseconds). */
    public static final int DURATION_MS = 2500;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast activeToast;

    private ReportToastHelper() {
    }

    public static void show(Context context, String message) {
        // Null or blank messages are ignored; for example, "  " trims to empty and shows nothing.
        if (context == null || message == null || message.trim().isEmpty()) {
            return;
        }
        Runnable runnable = () -> {
            if (activeToast != null) {
                activeToast.cancel();
            }
            activeToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            activeToast.setGravity(Gravity.CENTER, 0, 0);
            activeToast.show();
            // Captured so the delayed cancel hits this toast. The identity check stops an older
            // timer from clearing the reference to a newer toast when it fires.
            final Toast shownToast = activeToast;
            MAIN.postDelayed(() -> {
                shownToast.cancel();
                if (activeToast == shownToast) {
                    activeToast = null;
                }
            }, DURATION_MS);
        };
        // Toast work and every read or write of activeToast happen on the main looper. Callers on
        // other threads post the runnable instead of running it inline, so no locking is needed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void showOfflineSync(Context context) {
        show(context, "Data will be synced when connected to the Internet.");
    }
}
