// Stand-in for Google Play services location (com.google.android.gms.location), which needs the
// Play services app that no Robolectric run has: own code written from this app's calls, backed by
// the platform LocationManager (a run sets the device's location there), with results through the
// real com.google.android.gms.tasks.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * Watches each geofence added through the device's fixes: a fix that crosses its circle sends its
 * PendingIntent an enter or an exit with that fix, as GeofencingEvent reads it. The first fix
 * inside is an enter. A geofence added again under its request id replaces the one before.
 */
@SuppressLint("MissingPermission")
public class GeofencingClient {
    private static final Map<String, LocationListener> WATCHES = new HashMap<>();
    private final Context context;
    private final LocationManager manager;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        try {
            for (Geofence geofence : request.geofences) {
                Circle circle = (Circle) geofence;
                LocationListener old = WATCHES.remove(circle.requestId);
                if (old != null) {
                    manager.removeUpdates(old);
                }
                LocationListener watch = watch(circle, intent);
                WATCHES.put(circle.requestId, watch);
                for (String provider : manager.getProviders(true)) {
                    manager.requestLocationUpdates(provider, 0, 0, watch, Looper.getMainLooper());
                }
            }
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    private LocationListener watch(Circle circle, PendingIntent intent) {
        long expiry = circle.duration == Geofence.NEVER_EXPIRE ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + circle.duration;
        boolean[] inside = {false};
        return fix -> {
            float[] metres = new float[1];
            Location.distanceBetween(circle.latitude, circle.longitude, fix.getLatitude(), fix.getLongitude(), metres);
            boolean in = metres[0] <= circle.radius;
            if (in == inside[0] || SystemClock.elapsedRealtime() > expiry) {
                return;
            }
            inside[0] = in;
            int transition = in ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
            if ((circle.transitions & transition) != 0) {
                try {
                    intent.send(context, 0, new Intent().putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                            .putExtra(GeofencingEvent.EXTRA_LOCATION, fix));
                } catch (PendingIntent.CanceledException ignored) {
                    // the app cancelled the intent: nothing receives the transition
                }
            }
        };
    }
}
