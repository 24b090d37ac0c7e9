// Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer that needs the Play
// services app that no Robolectric run has: own code written from this app's calls. The "map" is a
// plain text view listing the markers and the camera; GoogleMap records both for a run to read.
package com.google.android.gms.maps;

/** Gesture switches; the text view takes no gestures. */
public final class UiSettings {
    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
