// Stand-in for Google Play services location (com.google.android.gms.location), which needs the
// Play services app that no Robolectric run has: own code written from this app's calls, backed by
// the platform LocationManager (a run sets the device's location there), with results through the
// real com.google.android.gms.tasks.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/** The fixes of one delivery, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
