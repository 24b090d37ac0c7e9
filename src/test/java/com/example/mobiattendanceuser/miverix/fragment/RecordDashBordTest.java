/*
 * Opens each RecordDashBord card through ReportTest's helpers and checks the report against rows
 * seeded into the test server's store. openCard chooses the user and card, and rows returns the
 * texts of a list expected to hold a given count. pickEmployee and submit fill the shared filter
 * fields. Most tests seed, open, filter, then read. Some go on to click a row or dialog and read
 * the screen that replaces it in the host activity's frame.
 */
package com.example.mobiattendanceuser.miverix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.CircularActivity;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.activity.LeaveDetail;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import com.example.mobiattendanceuser.miverix.activity.ViewRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each report opens from its RecordDashBord card and lists what the server's store holds. */
@RunWith(RobolectricTestRunner.class)
public class RecordDashBordTest extends ReportTest {

    @Test
    public void presentTodayListsTodaysPunchesOfTheTeam() {
        // One member has only an in time and the other a full day; both are expected on the
        // present list.
        punch("102", Appconstant.getCurrentDate(), "10:05:00", "");
        punch("103", Appconstant.getCurrentDate(), "09:00:00", "17:30:00");
        Fragment screen = openCard("101", R.id.cardAttendanceToday);
        assertTrue(screen instanceof TodayPresent);
        List<String> rows = rows(screen.getView(), R.id.record_list, 2);
        assertTrue(rows.get(0).contains("Meera Shah"));
        assertTrue(rows.get(1).contains("Ravi Kumar"));

        // the location filter: only the staff of the chosen office (Ravi at Andheri, Meera at Thane)
        RecyclerView list = screen.getView().findViewById(R.id.record_list);
        // Each office is paired by index with the one staff member expected to remain after
        // filtering on it.
        String[] offices = {"Head Office, Andheri", "Branch Office, Thane"};
        String[] staff = {"Ravi Kumar", "Meera Shah"};
        for (int i = 0; i < offices.length; i++) {
            screen.getView().findViewById(R.id.etlocation).performClick();
            // The poll waits for both the dialog and its spinner before either is touched.
            waitFor("the offices", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.locationSpinner) != null);
            Spinner offered = ShadowDialog.getLatestDialog().findViewById(R.id.locationSpinner);
            int position = ((ArrayAdapter<String>) offered.getAdapter()).getPosition(offices[i]);
            // Calling the listener directly fires the selection even when the position equals the
            // spinner's current one, a case setSelection would not report.
            offered.getOnItemSelectedListener().onItemSelected(offered, null, position, position);
            // Copied into an effectively final local so the lambda below can capture it.
            String name = staff[i];
            waitFor(name + " alone", () -> list.getAdapter().getItemCount() == 1
                    && rows(screen.getView(), R.id.record_list, 1).get(0).contains(name));
        }
    }

    @Test
    public void todayAbsentListsTheTeamWithoutAPunchToday() {
        // With one team member punched in today, the other two are expected as absent.
        punch("102", Appconstant.getCurrentDate(), "10:05:00", "");
        Fragment screen = openCard("101", R.id.cardAbsentToday);
        List<String> rows = rows(screen.getView(), R.id.holiday_list, 2);
        assertTrue(rows.get(0).contains("Meera Shah"));
        assertTrue(rows.get(1).contains("Suresh Nair"));
    }

    /** Today has no late comer: the screen's message; then the day's late punches only. */
    @Test
    public void lateComersListsOnlyThePunchesAfterOfficeTimeAndBuffer() {
        View screen = openCard("101", R.id.cardLateToday).getView();
        TextView noData = screen.findViewById(R.id.tvnodata);
        waitFor("the empty message", () -> noData.getText().toString().equals("No late comers"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layNodata).getVisibility());
        ((EditText) screen.findViewById(R.id.edDate)).setText("09/06/2026");
        // Submitting reloads the report for the typed day. The 09:50:00 punch counts as late, so
        // office time plus buffer must end before it.
        screen.findViewById(R.id.btnSubmit).performClick();
        List<String> rows = rows(screen, R.id.record_list, 2);
        assertTrue(rows.get(0).contains("Asha Patil") && rows.get(0).contains("09:50:00"));
        assertTrue(rows.get(1).contains("Ravi Kumar") && rows.get(1).contains("10:25:00"));
        // The empty-state layout is hidden again once rows exist.
        assertEquals(View.GONE, screen.findViewById(R.id.layNodata).getVisibility());
    }

    @Test
    public void earlyGoersListsOnlyThePunchesOutBeforeOfficeTime() {
        View screen = openCard("101", R.id.cardEarlyToday).getView();
        ((EditText) screen.findViewById(R.id.edDate)).setText("08/06/2026");
        // Both out times count as early, so the office closing time must fall after 18:15:00.
        screen.findViewById(R.id.btnSubmit).performClick();
        List<String> rows = rows(screen, R.id.record_list, 2);
        assertTrue(rows.get(0).contains("Meera Shah") && rows.get(0).contains("17:00:00"));
        assertTrue(rows.get(1).contains("Asha Patil") && rows.get(1).contains("18:15:00"));
    }

    /** Working days without punch or approved leave; debiting a casual leave settles one of them. */
    @Test
    public void absenceReportListsAbsentWorkingDaysAndDebitsALeave() {
        ravisLeavesAndHoliday();
        View screen = openCard("101", R.id.cardAbsenceRecord).getView();
        pickEmployee(screen, R.id.edtEmpName, "Ravi Kumar");
        // Of the seven days, only two are listed: one with a pending leave and one with nothing on
        // record. The others have a punch, work from home, approved leave, the holiday or the
        // weekly off.
        submit(screen, "08/06/2026", "14/06/2026");
        List<String> rows = rows(screen, R.id.record_list, 2);
        assertTrue(rows.get(0).contains("10-06-2026") && rows.get(0).contains("Aprrovl Pending"));
        assertTrue(rows.get(1).contains("13-06-2026") && rows.get(1).contains("Salary to be deducted"));
        // The total label ends with the count of listed days, here 2.
        assertTrue(((TextView) screen.findViewById(R.id.tvTotal)).getText().toString().endsWith(":2"));

        // The balance is read before the debit so the last assert can expect exactly one less.
        int casual = Integer.parseInt(server.store().leaveBalance("102", "Casual Leave"));
        RecyclerView list = screen.findViewById(R.id.record_list);
        // Row 1 is the day with nothing on record. Debiting casual leave settles it, leaving only
        // the pending-leave day.
        list.getChildAt(1).findViewById(R.id.tvAction).performClick();
        android.app.Dialog debit = ShadowDialog.getLatestDialog();
        ((RadioGroup) debit.findViewById(R.id.rgAbsence)).check(R.id.rbCasual);
        debit.findViewById(R.id.btnSubmit).performClick();
        assertTrue(rows(screen, R.id.record_list, 1).get(0).contains("10-06-2026"));
        assertEquals(String.valueOf(casual - 1), server.store().leaveBalance("102", "Casual Leave"));
    }

    @Test
    public void leaveRecordShowsTheBalancesAndOpensTheLeaveDetail() {
        View screen = openCard("101", R.id.cardLeaveRecord).getView();
        pickEmployee(screen, R.id.edtEmployee, "Ravi Kumar");
        screen.findViewById(R.id.btnSubmit).performClick();
        TextView sick = screen.findViewById(R.id.tvSick);
        // The balances arrive asynchronously, so sick leave is polled first and earned leave is
        // read afterwards.
        waitFor("the balances", () -> sick.getText().toString().endsWith(":4"));
        assertTrue(((TextView) screen.findViewById(R.id.tvEarn)).getText().toString().endsWith(":10"));
        screen.findViewById(R.id.cardSick).performClick();
        // getNextStartedActivity reports the intent the card started without running the detail
        // screen.
        assertEquals(LeaveDetail.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workFromHomeListsTheRequestsOfTheLastThreeMonths() {
        // The request that ended four months ago falls outside the window, so only the recent
        // approved one and the future pending one are listed.
        wfh("approved", LocalDate.now().minusMonths(4));
        wfh("approved", LocalDate.now().minusDays(20));
        wfh("pending", LocalDate.now().plusDays(2));
        View screen = openCard("101", R.id.cardWorkFromHome).getView();
        List<String> rows = rows(screen, R.id.recyclerView, 2);
        assertTrue(rows.get(0).contains("approved"));
        assertTrue(rows.get(1).contains("pending"));
    }

    @Test
    public void everyTwentyMinutesListsThePingsOfTheChosenEmployee() {
        View screen = openCard("101", R.id.cardOneHour).getView();
        Spinner team = screen.findViewById(R.id.sp_emp);
        // Waiting for more than one entry means the team has loaded and the spinner holds more
        // than its first item.
        waitFor("the team list", () -> team.getAdapter() != null && team.getAdapter().getCount() > 1);
        ((EditText) screen.findViewById(R.id.edtStartDate)).setText("08/06/2026");
        ((EditText) screen.findViewById(R.id.edtEndDate)).setText("09/06/2026");
        // No submit click follows, so the dates must be set before this selection, which is what
        // loads the pings.
        for (int i = 0; i < team.getCount(); i++) {
            if (team.getItemAtPosition(i).toString().equals("Ravi Kumar")) {
                team.setSelection(i);
            }
        }
        // Four pings across the two days; only the first and last are checked by time.
        List<String> rows = rows(screen, R.id.record_list, 4);
        assertTrue(rows.get(0).contains("10:20:00"));
        assertTrue(rows.get(3).contains("11:00:00"));
    }

    @Test
    public void nightAlarmRecordListsTheAlarmsByDay() {
        View screen = openCard("101", R.id.cardAlarmRecord).getView();
        pickEmployee(screen, R.id.edtEmpName, "Ravi Kumar");
        submit(screen, "08/06/2026", "09/06/2026");
        // Five alarm rows across two days, the fourth of them missed.
        List<String> rows = rows(screen, R.id.recyclerview, 5);
        assertTrue(rows.get(0).contains("08/06/2026"));
        assertTrue(rows.get(3).contains("Missed"));
    }

    /** Counts a day of the team's punches; a day's View opens who was present that day. */
    @Test
    public void attendanceCountCountsPunchesPerDayAndOpensTheDay() {
        openCard("101", R.id.cardAttendanceCount);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first option and confirms. Idling the looper lets the fragment transaction
        // commit before the frame is read.
        choice.getListView().performItemClick(null, 0, 0);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = host.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        submit(screen, "08/06/2026", "13/06/2026");
        List<String> rows = rows(screen, R.id.record_list, 4);
        assertTrue(rows.get(0).contains("08/06/2026") && rows.get(0).contains("3"));
        assertTrue(rows.get(2).contains("10/06/2026") && rows.get(2).contains("1"));

        ((RecyclerView) screen.findViewById(R.id.record_list)).getChildAt(0).findViewById(R.id.tvView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment day = host.getSupportFragmentManager().findFragmentById(R.id.frame);
        // Every row of the opened day starts with that date in ISO form, showing that View passes
        // the first row's date on.
        for (String row : rows(day.getView(), R.id.record_list, 3)) {
            assertTrue(row, row.startsWith("2026-06-08"));
        }
    }

    /** With the stored register flag off, the card asks the server's switch before opening the register. */
    @Test
    public void registerCardAsksTheServerWhenTheStoredFlagIsOff() {
        // Writes the login values and an off register flag straight into preferences; commit is
        // synchronous, so they are in place before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobiUserData", 0).edit()
                .putString("userid", "101").putString("org_id", "1").putString("attendancergisterflag", "off").commit();
        server.store().staffById("101").put("attendanceflag", "on");
        host = launch(new Intent(RuntimeEnvironment.getApplication(), ViewRecord.class));
        host.findViewById(R.id.cardLocationRecord).performClick();
        waitFor("the register", () -> host.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof AttendanceRegister);

        server.store().staffById("101").put("attendanceflag", "off");
        // Popping the register returns to the dashboard so its card can be clicked again.
        host.getSupportFragmentManager().popBackStackImmediate();
        host.findViewById(R.id.cardLocationRecord).performClick();
        waitFor("the message", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // an answer without a switch shows the message too
        server.store().staffById("101").remove("attendanceflag");
        // Resetting drops the dialog from the previous step, so the poll cannot pass on it.
        ShadowAlertDialog.reset();
        host.findViewById(R.id.cardLocationRecord).performClick();
        waitFor("the message without a switch", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // an answer that comes after the user has left the dashboard opens nothing
        server.store().staffById("101").put("attendanceflag", "on");
        host.findViewById(R.id.cardLocationRecord).performClick();
        Fragment dashBoard = host.getSupportFragmentManager().findFragmentById(R.id.frame);
        // commitNow removes the dashboard at once, while the flag request is still outstanding.
        host.getSupportFragmentManager().beginTransaction().remove(dashBoard).commitNow();
        long answered = System.currentTimeMillis() + 1000;
        // Waits one second for the late answer. The frame must still be empty afterwards, so the
        // answer opened nothing.
        waitFor("the answer", () -> System.currentTimeMillis() > answered);
        assertNull(host.getSupportFragmentManager().findFragmentById(R.id.frame));
    }

    /** One row a day with its status; a present day's auto location opens that day's pings. */
    @Test
    public void attendanceRegisterListsEachDayAndOpensItsAutoLocation() {
        ravisLeavesAndHoliday();
        View screen = openCard("101", R.id.cardLocationRecord).getView();
        // The image paths are changed after the report opens but before submit, so the load reads
        // the new paths for the first day.
        for (Map<String, String> punch : server.store().table("punches")) {
            if (punch.get("userID").equals("102") && punch.get("indate").equals("2026-06-08")) {
                punch.put("inimage", "starttimeimage/nocaptuteProject.jpg");
                punch.put("outimage", "endtimeimage/102_08.jpg");
            }
        }
        pickEmployee(screen, R.id.edtEmployee, "Ravi Kumar");
        submit(screen, "08/06/2026", "14/06/2026");
        // One row per day of the seven-day range.
        List<String> rows = rows(screen, R.id.record_list, 7);
        // Monday: no start photo was taken, the end photo was
        View monday = ((RecyclerView) screen.findViewById(R.id.record_list)).getChildAt(0);
        assertEquals(View.VISIBLE, monday.findViewById(R.id.tvNoIMG).getVisibility());
        assertEquals(View.VISIBLE, monday.findViewById(R.id.imgEndsefi).getVisibility());
        assertTrue(rows.get(1).contains("( Work From Home )"));
        assertTrue(rows.get(2).contains("2026-06-10") && rows.get(2).contains("Absent"));
        assertTrue(rows.get(3).contains("on Leave (Casual Leave)"));
        assertTrue(rows.get(4).contains("Holiday (Foundation Day)"));
        assertTrue(rows.get(6).contains("Weekly off (Sunday)"));

        ((RecyclerView) screen.findViewById(R.id.record_list)).getChildAt(0).findViewById(R.id.tvLocationAuto).performClick();
        // Idling lets the transaction that shows AutoLocation commit before the frame is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment pings = host.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(pings instanceof AutoLocation);
        // Only waits for three ping rows; their content is not checked.
        rows(pings.getView(), R.id.record_list, 3);
    }

    @Test
    public void circularCardOpensTheCirculars() {
        openCard("101", R.id.cardCircular);
        assertEquals(CircularActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workHourPageShowsTheUsersWorkedHoursFromTheServer() throws Exception {
        openCard("101", R.id.cardWorkHour);
        // follow is expected to give the activity the card started, which must be the document
        // browser.
        Activity browser = follow(host);
        assertTrue(browser instanceof DocumentBrowser);
        String url = shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()));
        // Fetches the loaded URL from the test server over a real connection. The worked hours
        // come from stored punches: 09:20:00 to 18:15:00 is 8:55.
        try (InputStream page = new URL(url).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<td>2026-06-08</td><td>09:20:00</td><td>18:15:00</td><td>8:55</td>"));
        }
    }

    /** Ravi's pending sick leave on the 10th, casual leave on the 11th, work from home on the 9th; a holiday on the 12th. */
    private void ravisLeavesAndHoliday() {
        // Map.of is immutable, so each row is wrapped in a HashMap that later code can change.
        server.store().table("leaves").add(new HashMap<>(Map.of("id", "801", "userID", "102", "orgID", "1", "type", "Sick Leave",
                "startdate", "2026-06-10", "enddate", "2026-06-10", "daycount", "1", "reason", "Fever", "status", "pending")));
        server.store().table("leaves").add(new HashMap<>(Map.of("id", "802", "userID", "102", "orgID", "1", "type", "Casual Leave",
                "startdate", "2026-06-11", "enddate", "2026-06-11", "daycount", "1", "reason", "Family function", "status", "approved")));
        server.store().table("wfh").add(new HashMap<>(Map.of("id", "803", "userID", "102", "orgID", "1",
                "startdate", "2026-06-09", "enddate", "2026-06-09", "daytype", "full", "status", "approved")));
        server.store().holidays.add(new HashMap<>(Map.of("id", "804", "orgID", "1", "date", "2026-06-12", "holiday_name", "Foundation Day")));
    }

    /**
     * Adds a work-from-home request for user 101 with a fresh store id, spanning the day before
     * end through end.
     */
    private void wfh(String status, LocalDate end) {
        Map<String, String> wfh = new HashMap<>();
        wfh.put("id", server.store().nextId());
        wfh.put("userID", "101");
        wfh.put("orgID", "1");
        wfh.put("startdate", end.minusDays(1).toString());
        wfh.put("enddate", end.toString());
        wfh.put("daytype", "full");
        wfh.put("status", status);
        server.store().table("wfh").add(wfh);
    }
}
