// Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer that needs the Play
// services app that no Robolectric run has: own code written from this app's calls. The "map" is a
// plain text view listing the markers and the camera; GoogleMap records both for a run to read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
