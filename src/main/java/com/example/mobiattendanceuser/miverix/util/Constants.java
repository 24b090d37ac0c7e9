package com.example.mobiattendanceuser.miverix.util;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class Constants {
    public static final String GEOFENCE_ID = "TACME";
    /**
     * Keyed by geofence ID. The single entry is keyed by GEOFENCE_ID.
     */
    public static final HashMap<String, LatLng> AREA_LANDMARKS = new HashMap<>();
    /**
     * Radius in meters around each landmark.
     */
    public static final float GEOFENCE_RADIUS_IN_METERS = 100;

    static {
        AREA_LANDMARKS.put(GEOFENCE_ID, new LatLng(18.4755291864539, 73.79719365980652));
    }
}
