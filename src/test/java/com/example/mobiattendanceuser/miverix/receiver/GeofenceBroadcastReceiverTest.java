/*
 * Checks that geofence transitions reach the server or the device's store, and that the splash
 * watches the geofence only while the movement switch is on. transition builds the broadcast that
 * GeofencingEvent reads: a transition code plus a fixed location. The first two tests send that
 * broadcast straight to GeofenceBroadcastReceiver. The third goes the whole way: splash, login,
 * then simulated GPS fixes in and out of the landmark circle, ending in ViewRecord's movement
 * report.
 */
package com.example.mobiattendanceuser.miverix.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.BackgroundTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.TaskDao;
import com.example.mobiattendanceuser.miverix.activity.SplashScreen;
import com.example.mobiattendanceuser.miverix.activity.ViewRecord;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Constants;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.List;

/** A geofence entry and exit, delivered to the receiver the manifest declares, reach the server; the splash adds the geofence. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceBroadcastReceiverTest extends BackgroundTest {

    /** The broadcast that location services send on a transition, as the location stand-in reads it. */
    static Intent transition(android.content.Context context, int transition) {
        // The location is fixed, so its latitude can be asserted as "19.1136".
        Location location = new Location("fused");
        location.setLatitude(19.1136);
        location.setLongitude(72.8697);
        // An explicit intent addressed to GeofenceBroadcastReceiver.
        return new Intent(context, GeofenceBroadcastReceiver.class)
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                .putExtra(GeofencingEvent.EXTRA_LOCATION, location);
    }

    @Test
    public void entryAndExitAreReported() {
        app.sendBroadcast(transition(app, Geofence.GEOFENCE_TRANSITION_ENTER));
        // The receiver posts asynchronously, so the server row is polled for before the exit is
        // sent.
        waitFor("the entry", () -> rows("locations", "in").size() == 1);
        app.sendBroadcast(transition(app, Geofence.GEOFENCE_TRANSITION_EXIT));
        waitFor("the exit", () -> rows("locations", "out").size() == 1);
        // The latitude on the server comes from the broadcast's location, stored as text.
        assertEquals("19.1136", rows("locations", "out").get(0).get("latitude"));
        // The exit row carries flaglocation "1".
        assertEquals("1", rows("locations", "out").get(0).get("flaglocation"));
    }

    /** A device whose geocoder has no backend service: every lookup answers null. */
    @Implements(Geocoder.class)
    public static class NoGeocoderService {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returning null instead of an empty list makes the receiver handle a missing result;
            // the kept record then shows address "NA".
            return null;
        }
    }

    @Test
    @Config(shadows = NoGeocoderService.class)
    public void exitWithoutAddressIsKeptWhenThePostFails() {
        TaskDao dao = DatabaseClient.getInstance(app).getAppDatabase().taskDao();
        // The Room store lives once per process, so rows from earlier tests are cleared before
        // counting.
        DatabaseClient.getInstance(app).getAppDatabase().clearAllTables();
        // Stopping the server makes the exit's post fail, so the record stays in the movement
        // table.
        server.stop();
        app.sendBroadcast(transition(app, Geofence.GEOFENCE_TRANSITION_EXIT));
        waitFor("the kept exit", () -> dao.getMovementRecord().size() == 1);
        assertEquals("out", dao.getMovementRecord().get(0).getType());
        assertEquals("NA", dao.getMovementRecord().get(0).getAddress());
    }

    @Test
    public void splashWatchesTheLandmarkWhileTheMovementSwitchIsOn() {
        // Location permissions are granted before the splash starts, as adding a geofence needs
        // location access.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // The landmark under Constants.GEOFENCE_ID is the circle's centre that both phases cross.
        LatLng landmark = Constants.AREA_LANDMARKS.get(Constants.GEOFENCE_ID);
        // switched off: the splash adds no geofence, so crossing the circle reports nothing
        startAppThenLogIn("off");
        moveTo(landmark.latitude, landmark.longitude);
        // 0.01 degree of latitude is about 1.1 km, which the test expects to lie outside the
        // circle.
        moveTo(landmark.latitude + 0.01, landmark.longitude);

        // on, as the login stores Ravi's switch
        startAppThenLogIn(server.store().staffById("102").get("moment"));
        moveTo(landmark.latitude, landmark.longitude);
        // The off phase produced no row, so the single entry counted here comes from the on phase.
        waitFor("the entry", () -> rows("locations", "in").size() == 1);
        moveTo(landmark.latitude + 0.01, landmark.longitude);
        waitFor("the exit", () -> rows("locations", "out").size() == 1);
        // The entry's latitude equals the GPS fix's latitude as String.valueOf prints it.
        assertEquals(String.valueOf(landmark.latitude), rows("locations", "in").get(0).get("latitude"));
        // within Ravi's office hours his auto-location post adds a row of its own
        assertEquals(2, rows("locations", "in").size() + rows("locations", "out").size());

        // ViewRecord is built directly once the server holds both rows.
        ViewRecord records = Robolectric.buildActivity(ViewRecord.class).setup().get();
        records.findViewById(R.id.cardMovmentRecord).performClick();
        // The report's submit button is looked up until it exists, since it comes in with the card
        // click.
        waitFor("the movement report", () -> records.findViewById(R.id.btnSubmit) != null);
        records.findViewById(R.id.btnSubmit).performClick();
        RecyclerView moves = records.findViewById(R.id.record_list);
        // Two moves are expected: the entry and the exit.
        waitFor("the moves", () -> moves.getAdapter() != null && moves.getAdapter().getItemCount() == 2);
    }

    /** The splash with the movement switch that the last login stored; it asks for a login, which Ravi gives. */
    private void startAppThenLogIn(String movementSwitch) {
        // The switch is stored before the splash is built, so it is in place when the splash reads
        // it.
        InternalStorage.getmInstance(app).saveMovementFlag(movementSwitch);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Idling the looper for 5000 ms runs the splash's delayed steps before checking that it
        // has moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        waitFor("the login screen", splash::isFinishing);
        logIn("102");
    }

    /** The device's fix, as its GPS reports it. */
    private void moveTo(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the registered listeners, and the idle then runs their
        // callbacks.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
