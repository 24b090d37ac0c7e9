// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose served versions
// do not link with this build: own code written from this app's calls. A search is answered by
// the platform Geocoder in AutocompleteActivity.
package com.google.android.libraries.places.widget.model;

/** How the search screen is shown: over the caller, or filling the screen. */
public enum AutocompleteActivityMode {
    OVERLAY,
    FULLSCREEN
}
