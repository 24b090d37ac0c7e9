/*
 * Keeps process-wide in-flight markers so that the same offline upload is not started twice at
 * once. Job images and photo reports are tracked per name in synchronized sets, and whole photo
 * and location batch syncs each use one boolean flag. A caller that gets true from a tryAcquire
 * method owns that work and must call the matching release, while false means the work is already
 * running. Deletes of uploaded rows run on one background thread, so they run in the order they
 * were submitted and off the caller's thread.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.content.Context;

import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.TaskDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Prevents duplicate offline sync uploads app-wide.
 */
public final class PendingMediaSyncGuard {

    /**
     * Holds the trimmed names of photo reports whose upload is currently running.
     */
    private static final Set<String> inFlightPhotoReportNames =
            Collections.synchronizedSet(new HashSet<>());
    /**
     * Job image names are stored exactly as passed, without trimming, so acquire and release must
     * use the identical string.
     */
    private static final Set<String> inFlightJobImageNames =
            Collections.synchronizedSet(new HashSet<>());
    /**
     * A single lock guards both batch flags, even though the photo flag and the location flag are
     * independent of each other.
     */
    private static final Object PHOTO_BATCH_LOCK = new Object();
    private static volatile boolean photoBatchSyncInFlight = false;
    private static volatile boolean locationBatchSyncInFlight = false;

    /**
     * A single worker thread, so database deletes never overlap and run in the order they were
     * submitted.
     */
    private static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor();

    private PendingMediaSyncGuard() {
    }

    /**
     * Returns false for a null or blank name, so the caller does not start an upload for it.
     */
    public static boolean tryAcquireJobImage(String imageName) {
        if (imageName == null || imageName.trim().isEmpty()) {
            return false;
        }
        // The check and the add happen under the set's own lock, so two threads can never both see
        // the name as absent and both get true.
        synchronized (inFlightJobImageNames) {
            if (inFlightJobImageNames.contains(imageName)) {
                return false;
            }
            inFlightJobImageNames.add(imageName);
            return true;
        }
    }

    public static void releaseJobImage(String imageName) {
        if (imageName == null || imageName.trim().isEmpty()) {
            return;
        }
        synchronized (inFlightJobImageNames) {
            inFlightJobImageNames.remove(imageName);
        }
    }

    /**
     * If releasePhotoBatch is skipped after a failure, every later tryAcquirePhotoBatch returns
     * false.
     */
    public static boolean tryAcquirePhotoBatch() {
        synchronized (PHOTO_BATCH_LOCK) {
            if (photoBatchSyncInFlight) {
                return false;
            }
            photoBatchSyncInFlight = true;
            return true;
        }
    }

    public static void releasePhotoBatch() {
        synchronized (PHOTO_BATCH_LOCK) {
            photoBatchSyncInFlight = false;
        }
    }

    /**
     * Works like the photo batch flag, but a running photo batch does not block a location batch,
     * or the other way round.
     */
    public static boolean tryAcquireLocationBatch() {
        synchronized (PHOTO_BATCH_LOCK) {
            if (locationBatchSyncInFlight) {
                return false;
            }
            locationBatchSyncInFlight = true;
            return true;
        }
    }

    public static void releaseLocationBatch() {
        synchronized (PHOTO_BATCH_LOCK) {
            locationBatchSyncInFlight = false;
        }
    }

    /** Per-photo guard so the same name is never uploaded twice at the same time. */
    public static boolean tryAcquirePhotoReportUpload(String name) {
        if (name == null || name.trim().isEmpty()) {
            return false;
        }
        // Trimming means " a.jpg" and "a.jpg" share one slot; releasePhotoReportUpload trims in
        // the same way.
        String key = name.trim();
        synchronized (inFlightPhotoReportNames) {
            if (inFlightPhotoReportNames.contains(key)) {
                return false;
            }
            inFlightPhotoReportNames.add(key);
            return true;
        }
    }

    public static void releasePhotoReportUpload(String name) {
        if (name == null || name.trim().isEmpty()) {
            return;
        }
        synchronized (inFlightPhotoReportNames) {
            inFlightPhotoReportNames.remove(name.trim());
        }
    }

    /**
     * For example, a data array of {"name":" x.jpg"}, {} and the plain string "y" gives ["x.jpg"],
     * because non-object items and blank names are skipped. A null payload or a missing data array
     * gives an empty list.
     */
    public static List<String> extractPhotoNames(JSONObject payload) {
        List<String> names = new ArrayList<>();
        if (payload == null) {
            return names;
        }
        try {
            JSONArray data = payload.optJSONArray("data");
            if (data == null) {
                return names;
            }
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String name = item.optString("name", "").trim();
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
        } catch (Exception ignored) {
        }
        return names;
    }

    public static void deletePhotoReportsByName(Context context, List<String> photoNames) {
        if (context == null || photoNames == null || photoNames.isEmpty()) {
            return;
        }
        final Context app = context.getApplicationContext();
        // Runs asynchronously: this returns before the rows are deleted, and photoNames is read
        // later, so callers must not change it afterwards. The offline flag is re-checked after
        // the deletes.
        DB_EXECUTOR.execute(() -> {
            TaskDao dao = DatabaseClient.getInstance(app).getAppDatabase().taskDao();
            for (String name : photoNames) {
                // Blank entries are skipped, and names are trimmed so they match the trimmed keys
                // used at upload time.
                if (name != null && !name.trim().isEmpty()) {
                    dao.deletePhotoReportByName(name.trim());
                }
            }
            ReportNetworkHelper.clearOfflineFlagIfFullySynced(app);
        });
    }

    public static void deleteJobImageByName(Context context, String imageName) {
        if (context == null || imageName == null || imageName.trim().isEmpty()) {
            return;
        }
        final Context app = context.getApplicationContext();
        final String name = imageName.trim();
        // Uses the same executor, so this delete is ordered with the photo deletes; unlike those,
        // it does not re-check the offline flag.
        DB_EXECUTOR.execute(() ->
                DatabaseClient.getInstance(app).getAppDatabase().taskDao().deleteJobImageByName(name));
    }
}
