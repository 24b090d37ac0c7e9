package com.example.mobiattendanceuser.miverix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.receiver.NetworkHandler;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Decides whether the app works online or offline: the device's connectivity, a silent probe of
 * the server, and the offline-mode flag kept in InternalStorage.
 */
public final class NetworkConnectivityHelper {

    private static final int PROBE_TIMEOUT_MS = 5000;

    /** The one queued run of the offline uploader. */
    public static final String OFFLINE_SYNC_WORK = "PUSH_OFFLINE_NOW";

    private NetworkConnectivityHelper() {
    }

    /** Called once from Application.onCreate: a network that comes back is probed, a lost one means offline. */
    public static void registerNetworkMonitor(Context context) {
        final Context app = context.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                probeServerSilently(app);
            }

            @Override
            public void onLost(Network network) {
                activateOfflineMode(app);
            }
        });
    }

    public static boolean isDeviceConnected(Context context) {
        return Appconstant.isNetworkAvailable(context);
    }

    public static boolean isCellularNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /** Asks the server root in the background, and takes the answer as any request's. */
    public static void probeServerSilently(Context context) {
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(Appconstant.baseURL).openConnection();
                connection.setConnectTimeout(PROBE_TIMEOUT_MS);
                connection.setReadTimeout(PROBE_TIMEOUT_MS);
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                onRequestFailed(app);
                return;
            }
            onRequestSucceeded(app);
        }, "server-probe").start();
    }

    /** Connected, and not working offline. */
    public static boolean isOnlineForOperations(Context context) {
        return isDeviceConnected(context) && !isOfflineModeActive(context);
    }

    /** The server answered: queued data is sent, or, with nothing queued, the app works online again. */
    public static void onRequestSucceeded(Context context) {
        ReportNetworkHelper.enqueueSyncIfPending(context);
    }

    /** The server could not be reached: the app works offline and queues what it sends. */
    public static void onRequestFailed(Context context) {
        activateOfflineMode(context);
    }

    /** Queues one run of the offline uploader (NetworkHandler) for when a network is there. */
    public static void enqueueOfflineSync(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NetworkHandler.class)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(OFFLINE_SYNC_WORK, ExistingWorkPolicy.KEEP, request);
    }

    public static void activateOnlineMode(Context context) {
        InternalStorage.getmInstance(context).setOfflineMode(false);
    }

    public static void activateOfflineMode(Context context) {
        InternalStorage.getmInstance(context).setOfflineMode(true);
    }

    public static boolean isOfflineModeActive(Context context) {
        return InternalStorage.getmInstance(context).isOfflineMode();
    }
}
