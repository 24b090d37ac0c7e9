// Stand-in for the Google Maps SDK (com.google.android.gms.maps), a renderer that needs the Play
// services app that no Robolectric run has: own code written from this app's calls. The "map" is a
// plain text view listing the markers and the camera; GoogleMap records both for a run to read.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final Consumer<Marker> onChange;
    private final Consumer<Marker> onRemove;
    private LatLng position;
    private String title;
    private final boolean draggable;

    /** Made by GoogleMap.addMarker, which is told of each change and of the removal. */
    public Marker(MarkerOptions options, Consumer<Marker> onChange, Consumer<Marker> onRemove) {
        position = options.position;
        title = options.title;
        draggable = options.draggable;
        this.onChange = onChange;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.accept(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        onChange.accept(this);
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void remove() {
        onRemove.accept(this);
    }
}
