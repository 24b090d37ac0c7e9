// Stand-in for Google Play services location (com.google.android.gms.location), which needs the
// Play services app that no Robolectric run has: own code written from this app's calls, backed by
// the platform LocationManager (a run sets the device's location there), with results through the
// real com.google.android.gms.tasks.
package com.google.android.gms.location;

/** How often fixes are wanted; the LocationManager is asked at the interval. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

    private long intervalMillis = 3600000;
    private long minUpdateIntervalMillis = 600000;

    public LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        minUpdateIntervalMillis = millis;
        return this;
    }

    /** Every enabled provider is asked, whatever the priority. */
    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        public Builder(long intervalMillis) {
            request.setInterval(intervalMillis);
        }

        public Builder setPriority(int priority) {
            request.setPriority(priority);
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long millis) {
            request.setFastestInterval(millis);
            return this;
        }

        public LocationRequest build() {
            return request;
        }
    }
}
