// Stand-in for Google Play services location (com.google.android.gms.location), which needs the
// Play services app that no Robolectric run has: own code written from this app's calls, backed by
// the platform LocationManager (a run sets the device's location there), with results through the
// real com.google.android.gms.tasks.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {
    private final Status status;

    LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
