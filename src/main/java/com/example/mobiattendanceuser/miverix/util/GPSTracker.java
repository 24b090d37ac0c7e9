/*
 * Reads the device's last known position once, at construction, from the GPS provider and then the
 * network provider, and keeps whichever fix is newer. The getters only report that snapshot and
 * never refresh it.
 */
package com.example.mobiattendanceuser.miverix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device's last known position from the GPS or the network provider. */
public class GPSTracker {

    private Location location;
    private boolean canGetLocation;

    @SuppressLint("MissingPermission")
    public GPSTracker(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // GPS is checked first, and the comparison below is strict, so when both fixes have the
        // same time the GPS one is kept.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                // This is set as soon as any provider is enabled, even when no fix is known or
                // permission is missing, so it can be true while the getters still return 0.0.
                canGetLocation = true;
                try {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (location == null || last.getTime() > location.getTime())) {
                        location = last;
                    }
                } catch (SecurityException ignored) {
                    // no location permission: nothing known
                }
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        // Returns 0.0 when no fix was found.
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }
}
