// Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer that needs the Play
// services app that no Robolectric run has: own code written from this app's calls. The "map" is a
// plain text view listing the markers and the camera; GoogleMap records both for a run to read.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
