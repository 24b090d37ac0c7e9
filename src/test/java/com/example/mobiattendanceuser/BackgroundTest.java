package com.example.mobiattendanceuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;


import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Base of the tests of the background parts: a user logged in, on a validated network. */
public abstract class BackgroundTest extends AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);

    private NetworkInfo online;

    @Before
    public void logInOnAValidatedNetwork() {
        online = cm.getActiveNetworkInfo();
        // A phone's working network is validated; WorkManager's CONNECTED constraint asks for it.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        logIn("102");
    }

    protected void logIn(String userID) {
        app.getSharedPreferences("mobiUserData", Context.MODE_PRIVATE).edit()
                .putString("userid", userID).putString("org_id", "1").putString("uname", "ravi").commit();
    }

    /** The records of a server table of one type (all types for null), for the logged-in user 102. */
    protected List<Map<String, String>> rows(String table, String type) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> row : new ArrayList<>(server.store().table(table))) {
            if ("102".equals(row.get("userID")) && (type == null || type.equals(row.get("type")))) {
                found.add(row);
            }
        }
        return found;
    }

    /** waitFor with a longer limit, for the code's own timers that run on real threads. */
    protected static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end - 15000 && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        waitFor(what, condition);
    }

    protected void goOffline() {
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The network comes back: what the app's network monitor hears from the system. */
    protected void networkReturns() {
        shadowOf(cm).setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onAvailable(cm.getActiveNetwork());
        }
    }
}
