/*
 * Follows a change of office location from MyTeam to GmapChangeOfficeLocation. The leader opens
 * row 1's office chooser, takes its second entry, then the last office entry "Other", which starts
 * the map screen. The map is reached through getMapAsync and an idle of the main looper. Dragging
 * the marker makes the screen reverse-geocode the point through PlaceGeocoder, and the answer
 * fills the search field. Submitting and confirming writes the address and both coordinates to
 * staff 103's server record, and the screen finishes.
 */
package com.example.mobiattendanceuser.miverix.map_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.MyTeam;
import com.example.mobiattendanceuser.miverix.activity.MyTeamTest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A member's office location, set from the team screen through the map by dragging the marker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = GmapChangeOfficeLocationTest.PlaceGeocoder.class)
public class GmapChangeOfficeLocationTest extends AppTest {

    /** The device's geocoder: it names every point with the place this run gives. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so the test can set it after the shadow is installed; until it is assigned, a
         * lookup returns a list holding null.
         */
        static Address place;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored, so every point gets the same single
            // address.
            return Collections.singletonList(place);
        }
    }

    @Test
    public void officeLocationChosenOnTheMap() {
        MyTeamTest.logInAsLeader();
        MyTeam team = launch(new Intent(RuntimeEnvironment.getApplication(), MyTeam.class));
        RecyclerView rows = team.findViewById(R.id.userList);
        // The tall h2000dp screen keeps all three rows attached, so the child count can reach 3.
        waitFor("the team", () -> rows.getChildCount() == 3);
        // Row 1 is staff 103, whose record is checked at the end.
        rows.getChildAt(1).findViewById(R.id.tvOfficeLocationName).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // The chooser lists the organisation's offices, then "Other", which opens the map.
        androidx.appcompat.app.AlertDialog offices = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        // "Other" is asserted to be last, so its index is count minus one whatever the number of
        // offices.
        int other = offices.getListView().getCount() - 1;
        assertEquals("Other", offices.getListView().getItemAtPosition(other));
        offices.getListView().performItemClick(null, other, other);

        GmapChangeOfficeLocation map = follow(team);
        // A one-element array lets the callback lambda hand the map back to the test.
        GoogleMap[] googleMap = new GoogleMap[1];
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> googleMap[0] = m);
        // Idling delivers the map callback and whatever the screen posts to place its marker.
        shadowOf(Looper.getMainLooper()).idle();
        Marker marker = googleMap[0].getMarkers().get(0);
        assertEquals(new LatLng(19.2183, 72.9781), marker.getPosition());

        // The address is set before the drag because the drag's handler asks the geocoder for it.
        PlaceGeocoder.place = new Address(Locale.US);
        PlaceGeocoder.place.setAddressLine(0, "Vashi Station Road, Navi Mumbai");
        googleMap[0].dragMarker(marker, new LatLng(19.0771, 72.9986));
        // The field shows the first address line as given by the geocoder.
        assertEquals("Vashi Station Road, Navi Mumbai", ((TextView) map.findViewById(R.id.et_search_location)).getText().toString());
        map.findViewById(R.id.btn_submit).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Map<String, String> meera = server.store().staffById("103");
        waitFor("the new office", () -> "Vashi Station Road, Navi Mumbai".equals(meera.get("location")));
        // The stored coordinates are the dragged point as text, 19.0771 and 72.9986 with all four
        // decimals.
        assertEquals("19.0771", meera.get("latitude"));
        assertEquals("72.9986", meera.get("longitude"));
        // The screen finishes right after the confirmed submit.
        assertTrue(map.isFinishing());
    }
}
