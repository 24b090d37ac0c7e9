/*
 * Runs NetworkConnectivityHelper under Robolectric, where the connectivity service is a shadow
 * whose active network and capabilities the tests set. One test walks the offline-mode flag: a
 * failed request switches it on and keeps isOnlineForOperations false until activateOnlineMode is
 * called again. The others check that having no active network reads as not connected, and that
 * the transport of the active network decides isCellularNetwork.
 */
package com.example.mobiattendanceuser.miverix.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import com.example.mobiattendanceuser.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The online/offline decision the start and every server call rest on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkConnectivityHelperTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);

    @Test
    public void offlineModeBlocksOperationsUntilOnlineAgain() {
        // Called first so the check below starts from a known online mode rather than whatever
        // mode the helper held before.
        NetworkConnectivityHelper.activateOnlineMode(context);
        assertTrue(NetworkConnectivityHelper.isOnlineForOperations(context));

        NetworkConnectivityHelper.onRequestFailed(context);
        assertTrue(NetworkConnectivityHelper.isOfflineModeActive(context));
        assertFalse(NetworkConnectivityHelper.isOnlineForOperations(context));

        NetworkConnectivityHelper.activateOnlineMode(context);
        assertTrue(NetworkConnectivityHelper.isOnlineForOperations(context));
    }

    @Test
    public void noNetworkMeansNotConnected() {
        // A null active network info is how the shadow models having no network at all; this alone
        // also blocks operations, with no failed request needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkConnectivityHelper.isDeviceConnected(context));
        assertFalse(NetworkConnectivityHelper.isOnlineForOperations(context));
    }

    @Test
    public void cellularIsToldFromWifi() {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The capabilities are attached to the current active network; replacing them with wifi
        // ones below turns the answer to false.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertTrue(NetworkConnectivityHelper.isCellularNetwork(context));

        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        assertFalse(NetworkConnectivityHelper.isCellularNetwork(context));
    }
}
