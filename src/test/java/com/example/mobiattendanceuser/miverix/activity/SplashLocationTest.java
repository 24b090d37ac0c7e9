/*
 * Checks that the splash screen stores a simulated GPS fix in the static
 * Appconstant.CURRENT_LOCATION. The test grants location and camera permissions and clears the
 * field. It then launches the screen, feeds one fix through the shadowed LocationManager and
 * drains the main looper before reading the field back.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's location, set by the run, reaches the app at its start. */
@RunWith(RobolectricTestRunner.class)
public class SplashLocationTest extends AppTest {

    @Test
    public void splashTakesTheDeviceLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // Clearing the shared static first means a value left by an earlier test cannot make the
        // non-null check pass.
        Appconstant.CURRENT_LOCATION = null;
        launch(new Intent(app, SplashScreen.class));

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling the main looper runs the work queued by the simulated fix, including any listener
        // callback, before the asserts read the field.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(Appconstant.CURRENT_LOCATION);
        // The 1e-9 tolerance only absorbs double rounding, so the stored location must carry the
        // simulated coordinates unchanged.
        assertEquals(18.5204, Appconstant.CURRENT_LOCATION.getLatitude(), 1e-9);
        assertEquals(73.8567, Appconstant.CURRENT_LOCATION.getLongitude(), 1e-9);
    }
}
