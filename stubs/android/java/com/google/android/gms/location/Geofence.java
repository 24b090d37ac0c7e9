// Stand-in for Google Play services location (com.google.android.gms.location), which needs the
// Play services app that no Robolectric run has: own code written from this app's calls, backed by
// the platform LocationManager (a run sets the device's location there), with results through the
// real com.google.android.gms.tasks.
package com.google.android.gms.location;

/** A circle that GeofencingClient watches for the app. */
public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private long duration = NEVER_EXPIRE;
        private int transitions;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        /** Milliseconds from the addition after which the geofence is dropped; NEVER_EXPIRE keeps it. */
        public Builder setExpirationDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /** GEOFENCE_TRANSITION_ENTER and/or GEOFENCE_TRANSITION_EXIT: the transitions that are sent. */
        public Builder setTransitionTypes(int transitions) {
            this.transitions = transitions;
            return this;
        }

        public Geofence build() {
            return new Circle(requestId, latitude, longitude, radius, duration, transitions);
        }
    }
}

/** What a Geofence.Builder holds. */
final class Circle implements Geofence {
    final String requestId;
    final double latitude;
    final double longitude;
    final float radius;
    final long duration;
    final int transitions;

    Circle(String requestId, double latitude, double longitude, float radius, long duration, int transitions) {
        this.requestId = requestId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.duration = duration;
        this.transitions = transitions;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }
}
