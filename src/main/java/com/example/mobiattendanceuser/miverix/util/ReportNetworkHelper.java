/*
 * Decides whether report screens may load and, when they may, moves offline data toward the
 * server. getBlockReason looks only at device connectivity. canLoadReport and checkCanLoadReport
 * build on it: checkCanLoadReport either starts enqueueSyncIfPending or shows a blocking alert.
 * hasPendingOfflineData scans the local DbService tables and the TaskDao queries, and its answer
 * picks between queuing an offline sync and switching to online mode.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.TaskDao;

/**
 * Shared gate for report screens: reports load only when the device is online.
 * Pending offline rows do not block them; they only trigger a sync.
 */
public final class ReportNetworkHelper {

    private static final String LOG_TAG = "ReportNetworkHelper";

    public static final String OFFLINE_MESSAGE = "You Are Not Connected To The Internet.";

    public static final String PENDING_SYNC_MESSAGE =
            "Data not yet synced. Please wait for good internet connection.";

    private ReportNetworkHelper() {
    }

    public enum BlockReason {
        NONE,
        NO_INTERNET,
        PENDING_SYNC
    }

    /**
     * Why report query is blocked, or {@link BlockReason#NONE} when allowed.
     */
    public static BlockReason getBlockReason(Context context) {
        // A missing context counts as offline, so callers take the blocked path instead of
        // querying connectivity with nothing to query.
        if (context == null) {
            return BlockReason.NO_INTERNET;
        }
        if (!NetworkConnectivityHelper.isDeviceConnected(context)) {
            return BlockReason.NO_INTERNET;
        }
        return BlockReason.NONE;
    }

    /**
     * True when the device is online; local data does not block reports.
     */
    public static boolean canLoadReport(Context context) {
        return getBlockReason(context) == BlockReason.NONE;
    }

    /** True only when device has internet — use before calling network-backed report APIs. */
    public static boolean canViewReportOnline(Context context) {
        if (context == null) {
            return false;
        }
        return NetworkConnectivityHelper.isDeviceConnected(context);
    }

    /** Shows alert when blocked; returns false if blocked. */
    public static boolean checkCanLoadReport(Context context) {
        // An allowed load also starts any pending sync, so reports open while queued rows are
        // handed to enqueueOfflineSync.
        if (canLoadReport(context)) {
            enqueueSyncIfPending(context);
            return true;
        }
        showBlockedAlert(context);
        return false;
    }

    /** Queues sync if rows are pending (reports remain viewable). */
    public static void enqueueSyncIfPending(Context context) {
        // Both branches need connectivity, so an offline call does nothing. When online, pending
        // rows are queued for sync; otherwise the app is switched to online mode.
        if (context == null || !NetworkConnectivityHelper.isDeviceConnected(context)) {
            return;
        }
        if (hasPendingOfflineData(context)) {
            android.util.Log.d(LOG_TAG, "pending offline rows — enqueue sync");
            NetworkConnectivityHelper.enqueueOfflineSync(context);
        } else {
            NetworkConnectivityHelper.activateOnlineMode(context);
        }
    }

    /** Clears offline flag when all rows are synced. */
    public static void clearOfflineFlagIfFullySynced(Context context) {
        if (context == null) {
            return;
        }
        // Unlike enqueueSyncIfPending, this does not check connectivity. It switches to online
        // mode only once every local table and query it scans comes back empty.
        if (!hasPendingOfflineData(context)) {
            NetworkConnectivityHelper.activateOnlineMode(context);
        }
    }

    public static void showBlockedAlert(Context context) {
        if (context == null) {
            return;
        }
        // The reason is worked out again here rather than taken from the caller. If the device is
        // back online by now, no alert is shown and a sync is queued instead.
        BlockReason reason = getBlockReason(context);
        if (reason == BlockReason.NONE) {
            enqueueSyncIfPending(context);
            return;
        }
        String message = reason == BlockReason.NO_INTERNET
                ? OFFLINE_MESSAGE
                : PENDING_SYNC_MESSAGE;
        // The dialog cannot be closed by back or outside taps; only Ok closes it. Any exception
        // while building or showing it is logged and not thrown, so the caller carries on.
        try {
            new AlertDialog.Builder(context)
                    .setTitle("Alert")
                    .setIcon(R.drawable.ic_warning)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (Exception e) {
            android.util.Log.w(LOG_TAG, "showBlockedAlert failed", e);
        }
    }

    public static boolean hasPendingOfflineData(Context context) {
        // The context is used before the try, so callers must pass a non-null one; the other
        // methods in this class check for null before reaching here.
        Context appContext = context.getApplicationContext();
        try {
            DbService dbService = new DbService(appContext);
            // Tables are checked in a fixed order, and the first non-empty one returns true, so
            // the later queries are not run.
            if (!dbService.viewStartDayReporting().isEmpty()) {
                return true;
            }
            if (!dbService.viewEndayReporting().isEmpty()) {
                return true;
            }
            if (!dbService.viewStartFiledRecord().isEmpty()) {
                return true;
            }
            if (!dbService.viewEndFiledRecord().isEmpty()) {
                return true;
            }
            if (!dbService.viewLocation().isEmpty()) {
                return true;
            }
            if (!dbService.getNightLocation().isEmpty()) {
                return true;
            }
            TaskDao taskDao = DatabaseClient.getInstance(appContext)
                    .getAppDatabase()
                    .taskDao();
            if (!taskDao.getJobImagesAll().isEmpty()) {
                return true;
            }
            if (!taskDao.getAllRemark().isEmpty()) {
                return true;
            }
            if (!taskDao.getAllLocationReport().isEmpty()) {
                return true;
            }
            if (!taskDao.getAllImageReport().isEmpty()) {
                return true;
            }
            if (!taskDao.getMovementRecord().isEmpty()) {
                return true;
            }
        } catch (Exception e) {
            // A failing query is logged and the method falls through to false, the same answer it
            // gives when everything is synced.
            android.util.Log.w(LOG_TAG, "hasPendingOfflineData failed", e);
        }
        return false;
    }
}
