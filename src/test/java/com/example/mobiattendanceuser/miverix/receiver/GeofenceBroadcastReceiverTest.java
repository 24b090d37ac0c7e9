package com.example.mobiattendanceuser.miverix.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;

import com.example.mobiattendanceuser.BackgroundTest;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A geofence entry and exit, delivered to the receiver the manifest declares, reach the server. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceBroadcastReceiverTest extends BackgroundTest {

    /** The broadcast that location services send on a transition, as the location stand-in reads it. */
    static Intent transition(android.content.Context context, int transition) {
        Location location = new Location("fused");
        location.setLatitude(19.1136);
        location.setLongitude(72.8697);
        return new Intent(context, GeofenceBroadcastReceiver.class)
                .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                .putExtra(GeofencingEvent.EXTRA_LOCATION, location);
    }

    @Test
    public void entryAndExitAreReported() {
        app.sendBroadcast(transition(app, Geofence.GEOFENCE_TRANSITION_ENTER));
        waitFor("the entry", () -> rows("locations", "in").size() == 1);
        app.sendBroadcast(transition(app, Geofence.GEOFENCE_TRANSITION_EXIT));
        waitFor("the exit", () -> rows("locations", "out").size() == 1);
        assertEquals("19.1136", rows("locations", "out").get(0).get("latitude"));
        assertEquals("1", rows("locations", "out").get(0).get("flaglocation"));
    }
}
