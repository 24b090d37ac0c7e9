/*
 * Tests the settings screen's night-alarm and work-from-home cards. Each card opens a choice
 * dialog and then the EmployeeList staff picker. open clicks a card, selects an option, confirms
 * it and returns the picker once its adapter is set. pick clicks the laid-out row with a matching
 * name, and search filters the list through its text field. The tall h2000dp screen keeps the rows
 * attached as children, which is what pick walks. The night-alarm test carries state between its
 * halves: the alarms switched on first decide whom the switch-off is offered.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.EmployeeList;
import com.example.mobiattendanceuser.miverix.activity.MyTeamTest;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen's switches and work from home, applied to staff picked in EmployeeList. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SettingActivityTest extends AppTest {

    /** Picks an option of the settings card's dialog, then Next: the staff picker opens. */
    private EmployeeList open(SettingActivity settings, int card, int option) {
        // The card click opens a single-choice dialog; the option index is passed as both position
        // and id.
        settings.findViewById(card).performClick();
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        choice.getListView().performItemClick(null, option, option);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button, which starts the
        // picker, before follow looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EmployeeList picker = follow(settings);
        RecyclerView rows = picker.findViewById(R.id.employee_list);
        waitFor("the staff", () -> rows.getAdapter() != null);
        // The second idle lays out the rows bound by the new adapter, so that pick can find them
        // as children.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return picker;
    }

    private static void pick(EmployeeList picker, String name) {
        RecyclerView rows = picker.findViewById(R.id.employee_list);
        // getChildAt covers only the rows that are laid out, so a name filtered out by search, or
        // not yet laid out, is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(name)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // A missing name fails the test at once instead of clicking the wrong row.
        throw new AssertionError(name + " is not listed");
    }

    private static void search(EmployeeList picker, String text) {
        ((EditText) picker.findViewById(R.id.edtSearch)).setText(text);
        // Idling after the text change lets the filtered list rebind before the next pick reads
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void nightAlarmSwitchedOnAndOffForPickedStaff() {
        // The leader's session fills the picker with that leader's staff.
        MyTeamTest.logInAsLeader();
        SettingActivity settings = launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));

        // On: the staff whose alarm is off; two picked, one of them found by the search.
        EmployeeList picker = open(settings, R.id.cardNightAlaram, 0);
        // Option 0 switches the alarm on and offers only staff whose alarm is off; the fixture has
        // two.
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.employee_list)).getAdapter().getItemCount());
        pick(picker, "Meera Shah");
        // The first pick is made before the filter, so the final check on staff 103 shows that a
        // selection survives a search.
        search(picker, "sur");
        pick(picker, "Suresh Nair");
        // The search is cleared before Next, after which both staff 103 and 104 are expected on.
        search(picker, "");
        picker.findViewById(R.id.btnNext).performClick();
        waitFor("the alarm on", () -> "on".equals(server.store().staffById("103").get("nightalarm")));
        assertEquals("on", server.store().staffById("104").get("nightalarm"));
        // The picker finishing returns to the settings screen, which follow(picker) then hands to
        // the next open.
        waitFor("the settings again", picker::isFinishing);

        // The next load offers all three to switch off; Meera's is turned off.
        picker = open(follow(picker), R.id.cardNightAlaram, 1);
        // With both switched on, option 1 (off) now lists three staff.
        assertEquals(3, ((RecyclerView) picker.findViewById(R.id.employee_list)).getAdapter().getItemCount());
        pick(picker, "Meera Shah");
        picker.findViewById(R.id.btnNext).performClick();
        waitFor("the alarm off", () -> "off".equals(server.store().staffById("103").get("nightalarm")));
        // Staff 104 stays "on", so only the picked member is switched off.
        assertEquals("on", server.store().staffById("104").get("nightalarm"));
    }

    @Test
    public void workFromHomeAssignedAndCancelled() {
        MyTeamTest.logInAsLeader();
        SettingActivity settings = launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        EmployeeList picker = open(settings, R.id.cardWfh, 0);
        pick(picker, "Ravi Kumar");
        // For work from home, Next opens a date dialog instead of sending at once.
        picker.findViewById(R.id.btnNext).performClick();
        android.app.AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
        LocalDate today = LocalDate.now();
        // The dialog takes dd/MM/yyyy, while the stored record is compared with the yyyy-MM-dd
        // form that LocalDate.toString prints; the end date is four days after the start.
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        ((EditText) dates.findViewById(R.id.edtStartDate)).setText(today.format(shown));
        ((EditText) dates.findViewById(R.id.edtEndDate)).setText(today.plusDays(4).format(shown));
        // The table size before the submit is the index at which the new record is then read.
        int before = server.store().table("wfh").size();
        dates.findViewById(R.id.btnSubmit).performClick();
        waitFor("the work from home", () -> server.store().table("wfh").size() == before + 1);
        Map<String, String> wfh = server.store().table("wfh").get(before);
        // The fields are joined into one string, so a single failure shows all of them; a leader's
        // assignment is stored with day type "everyday" and status "approved".
        assertEquals("102 everyday " + today + " " + today.plusDays(4) + " approved", wfh.get("userID") + " "
                + wfh.get("daytype") + " " + wfh.get("startdate") + " " + wfh.get("enddate") + " " + wfh.get("status"));
        waitFor("the picker closed", picker::isFinishing);

        // Cancel: only Ravi, who has it, is offered.
        picker = open(settings, R.id.cardWfh, 2);
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.employee_list)).getAdapter().getItemCount());
        pick(picker, "Ravi Kumar");
        picker.findViewById(R.id.btnNext).performClick();
        // The wait reads the map fetched earlier, so it passes only if the store updates that same
        // map object.
        waitFor("the cancellation", () -> "cancelled".equals(wfh.get("status")));
    }
}
