package com.example.mobiattendanceuser.miverix.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.ViewRecord;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Opens RecordDashBord in ViewRecord as a signed-in user and reads the report screens it opens. */
abstract class ReportTest extends AppTest {

    /** userID, date, in, out and the in / out place (H head office, T Thane branch, D Dadar market). */
    private static final String[][] PUNCHES = {
            {"101", "2026-06-08", "09:20:00", "18:15:00", "H", "H"}, {"101", "2026-06-09", "09:50:00", "18:40:00", "H", "H"},
            {"101", "2026-06-10", "09:40:00", "17:00:00", "H", "H"}, {"101", "2026-06-11", "09:30:00", "", "H", ""},
            {"102", "2026-06-08", "10:05:00", "19:10:00", "H", "H"}, {"102", "2026-06-09", "10:25:00", "18:00:00", "H", "H"},
            {"103", "2026-06-08", "09:10:00", "17:00:00", "T", "T"}, {"103", "2026-06-09", "09:00:00", "17:30:00", "T", "T"},
            {"103", "2026-06-11", "08:55:00", "17:45:00", "D", "T"}};
    /** Ravi's auto locations and night alarms: date, time, place (P Powai), type, alarm type. */
    private static final String[][] LOCATIONS = {
            {"2026-06-08", "10:20:00", "H", "auto", ""}, {"2026-06-08", "12:20:00", "D", "auto", ""},
            {"2026-06-08", "20:00:00", "P", "auto", ""}, {"2026-06-09", "11:00:00", "H", "auto", ""},
            {"2026-06-08", "23:00:00", "P", "night", "tapped"}, {"2026-06-09", "01:00:00", "P", "night", "missed"},
            {"2026-06-09", "23:30:00", "P", "night", "tapped"}};
    private static final Map<String, String[]> PLACES = Map.of(
            "H", new String[] {"19.1136", "72.8697", "Head Office, Andheri"}, "T", new String[] {"19.2183", "72.9781", "Branch Office, Thane"},
            "D", new String[] {"19.0760", "72.8777", "Dadar Market, Mumbai"}, "P", new String[] {"19.1197", "72.9050", "Powai, Mumbai"},
            "", new String[] {"", "", ""});

    protected ViewRecord host;

    /**
     * Puts a week of punches (8 to 14 June 2026) and Ravi's locations in the store, signs in the user as
     * the login does, opens ViewRecord and taps the dashboard card.
     */
    protected Fragment openCard(String userID, int card) {
        for (String[] row : PUNCHES) {
            Map<String, String> punch = punch(row[0], row[1], row[2], row[3]);
            put(punch, "in", PLACES.get(row[4]));
            put(punch, "out", PLACES.get(row[5]));
        }
        for (String[] row : LOCATIONS) {
            Map<String, String> place = new HashMap<>(Map.of("id", server.store().nextId(), "userID", "102", "orgID", "1",
                    "date", row[0], "time", row[1], "latitude", PLACES.get(row[2])[0], "longitude", PLACES.get(row[2])[1],
                    "locationname", PLACES.get(row[2])[2], "type", row[3], "alarmtype", row[4]));
            server.store().table("locations").add(place);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("mobiUserData", 0).edit()
                .putString("userid", userID).putString("org_id", "1").putString("attendancergisterflag", "on").commit();
        host = launch(new Intent(RuntimeEnvironment.getApplication(), ViewRecord.class));
        host.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Waits until the list shows the given number of rows, then gives the text of each row. */
    protected static List<String> rows(View screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            collect(list.getChildAt(i), text);
            rows.add(text.toString());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for the team list of the screen's employee picker, taps the field and picks the name. */
    protected static void pickEmployee(View screen, int field, String name) {
        Spinner team = screen.findViewById(R.id.sp_emp);
        waitFor("the team list", () -> team.getAdapter() != null && team.getAdapter().getCount() > 1);
        screen.findViewById(field).performClick();
        pick(name);
    }

    /** Taps the item of the dialog shown last. */
    protected static void pick(String item) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItemAtPosition(i).toString().trim().equals(item)) {
                items.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Writes the dates into the fields as the date picker does (dd/MM/yyyy) and presses Submit. */
    protected static void submit(View screen, String start, String end) {
        ((TextView) screen.findViewById(R.id.edtStartDate)).setText(start);
        ((TextView) screen.findViewById(R.id.edtEndDate)).setText(end);
        screen.findViewById(R.id.btnSubmit).performClick();
    }

    private static void put(Map<String, String> punch, String side, String[] place) {
        punch.put(side + "latitude", place[0]);
        punch.put(side + "longitude", place[1]);
        punch.put(side + "location", place[2]);
    }

    /** A punch record with the shared keys, in and out at the office of the seed's head office. */
    protected Map<String, String> punch(String userID, String date, String in, String out) {
        Map<String, String> punch = new HashMap<>();
        punch.put("id", server.store().nextId());
        punch.put("userID", userID);
        punch.put("orgID", "1");
        punch.put("indate", date);
        punch.put("intime", in);
        punch.put("inlatitude", "19.1136");
        punch.put("inlongitude", "72.8697");
        punch.put("inlocation", "Head Office, Andheri");
        punch.put("outdate", out.isEmpty() ? "" : date);
        punch.put("outtime", out);
        punch.put("outlatitude", "19.1136");
        punch.put("outlongitude", "72.8697");
        punch.put("outlocation", out.isEmpty() ? "" : "Head Office, Andheri");
        server.store().table("punches").add(punch);
        return punch;
    }
}
