// Stand-in for Google Play services location (com.google.android.gms.location), which needs the
// Play services app that no Robolectric run has: own code written from this app's calls, backed by
// the platform LocationManager (a run sets the device's location there), with results through the
// real com.google.android.gms.tasks.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private Priority() {
    }
}
