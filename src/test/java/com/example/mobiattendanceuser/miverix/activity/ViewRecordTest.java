/*
 * Drives the ViewRecord screen as a team leader and checks two of its reports against rows seeded
 * into the test server's store. Each test seeds its table first, then openCard logs in, launches
 * the activity, clicks one card and waits for the report fragment. The travel test swaps in a
 * Geocoder shadow that resolves the unnamed end point and records whether any lookup ran on the
 * main thread. The movement test checks how the day's out and in entries are labelled.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The record screens that DashBoard's view-record card opens: travel and movement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ViewRecordTest extends AppTest {

    /**
     * Reads its arguments as alternating key and value, so index i is a key and i + 1 its value.
     * An odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps
     * its later value.
     */
    private static Map<String, String> record(String... keysAndValues) {
        Map<String, String> record = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }

    /**
     * A back-stack count of exactly one is the sign that the card's report fragment was committed.
     * The tests seed the store before calling this.
     */
    private ViewRecord openCard(int card) {
        MyTeamTest.logInAsLeader();
        ViewRecord records = launch(new Intent(RuntimeEnvironment.getApplication(), ViewRecord.class));
        records.findViewById(card).performClick();
        waitFor("the report", () -> records.getSupportFragmentManager().getBackStackEntryCount() == 1);
        return records;
    }

    /** The device's geocoder, which may go to the network: it names every point, noting a lookup on the main thread. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Static, so the shadow instance Robolectric creates and the test read the same flag. The
         * |= below makes it sticky: one main-thread lookup among many is enough to fail the final
         * assert.
         */
        static boolean askedOnMainThread;

        @Implementation
        protected static boolean isPresent() {
            // Returning true means any caller that checks Geocoder.isPresent() goes ahead with the
            // lookup.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Compares the calling thread's looper with the main one. A worker thread without a
            // looper gets null here, which also counts as off the main thread.
            askedOnMainThread |= Looper.myLooper() == Looper.getMainLooper();
            // Every coordinate pair resolves to this single address line, so the row text can be
            // matched exactly.
            Address street = new Address(Locale.US);
            street.setAddressLine(0, "Linking Road, Bandra");
            return Collections.singletonList(street);
        }
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void travelRecordOfAMember() {
        // ISO yyyy-MM-dd, so the job's start and end times fall on the current day.
        String today = LocalDate.now().toString();
        // Ravi's field job today: Andheri to Bandra, 7.34 km in a straight line.
        server.store().table("fieldjobs").add(record("id", "1", "userID", "102", "orgID", "1",
                "starttime", today + " 10:00:00", "endtime", today + " 11:30:00", "officeName", "Client A",
                "latitude", "19.1136", "longitude", "72.8697", "locationname", "Andheri",
                "endlatitude", "19.0596", "endlongitude", "72.8295", "endlocationname", ""));
        ViewRecord records = openCard(R.id.cardTotalkm);
        TextView total = records.findViewById(R.id.tvTotalKm);
        waitFor("the staff", () -> { records.findViewById(R.id.edtEmployee).performClick();
            // The dialog is reopened on each poll until its list holds four entries, meaning the
            // staff list has loaded. Position 1 is the member expected to own the seeded job.
            return ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 4; });
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        // The exact string match pins both the label wording and the rounding to two decimals.
        waitFor("Ravi's kilometres", () -> total.getText().toString().equals("Total kilometers travelled: 7.34 km"));
        RecyclerView rows = records.findViewById(R.id.record_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Rows are not bound until the RecyclerView is measured and laid out, so without these two
        // calls getChildAt(0) would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // The row shows the stored yyyy-MM-dd 10:00:00 start as dd/MM/yyyy 10:00.
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals(day + " 10:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tvStartDateTime)).getText().toString());
        // the end has no name: its address is looked up off the main thread, and the row shows it
        waitFor("the end's address", () -> {
            // Layout is repeated on each poll so the row is rebound once the background lookup has
            // filled in the address.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 2000);
            TextView end = rows.getChildAt(0).findViewById(R.id.tvEndLocation);
            return "Linking Road, Bandra".equals(end.getText().toString());
        });
        // Checked only after the address arrived, so the lookup is known to have run at least
        // once.
        assertFalse(StreetGeocoder.askedOnMainThread);
    }

    @Test
    public void movementRecordOfTheDay() {
        String today = LocalDate.now().toString();
        // Three entries for one user on one day: an out, an in, and one of type auto.
        server.store().table("locations").add(record("id", "1", "userID", "101", "orgID", "1", "date", today,
                "time", "11:05:00", "latitude", "19.1136", "longitude", "72.8697", "locationname", "Head Office", "type", "out"));
        server.store().table("locations").add(record("id", "2", "userID", "101", "orgID", "1", "date", today,
                "time", "12:40:00", "latitude", "19.1136", "longitude", "72.8697", "locationname", "Head Office", "type", "in"));
        server.store().table("locations").add(record("id", "3", "userID", "101", "orgID", "1", "date", today,
                "time", "13:00:00", "latitude", "19.1", "longitude", "72.8", "locationname", "Auto", "type", "auto"));
        ViewRecord records = openCard(R.id.cardMovmentRecord);
        records.findViewById(R.id.btnSubmit).performClick();
        RecyclerView rows = records.findViewById(R.id.record_list);
        // Only two rows are expected, so the auto entry is left out of the movement list. The
        // adapter null check keeps the poll from failing before the report has loaded.
        waitFor("the moves", () -> rows.getAdapter() != null && rows.getChildCount() == 2);
        // Rows keep time order: the 11:05 out entry comes before the 12:40 in entry.
        assertEquals("Moved out at ", ((TextView) rows.getChildAt(0).findViewById(R.id.tvtype)).getText().toString());
        assertEquals("Moved in at ", ((TextView) rows.getChildAt(1).findViewById(R.id.tvtype)).getText().toString());
    }
}
