// Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer that needs the Play
// services app that no Robolectric run has: own code written from this app's calls. The "map" is a
// plain text view listing the markers and the camera; GoogleMap records both for a run to read.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /** Every marker of the text view is listed. */
    public MarkerOptions visible(boolean visible) {
        return this;
    }
}
