// Stand-in for the Google Places SDK (com.google.android.libraries.places), whose served versions
// do not link with this build: own code written from this app's calls. A search is answered by
// the platform Geocoder in AutocompleteActivity.
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

/** Process-wide start-up of the place search. */
public final class Places {
    private static volatile boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
