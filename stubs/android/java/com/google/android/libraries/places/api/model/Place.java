// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose served versions
// do not link with this build: own code written from this app's calls. A search is answered by
// the platform Geocoder in AutocompleteActivity.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** A found place: the fields that the search was asked for, the others null. */
public class Place {

    public enum Field {
        ID,
        NAME,
        LAT_LNG,
        ADDRESS
    }

    private final String name;
    private final String address;
    private final LatLng latLng;

    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
