/*
 * Checks the team screens that a leader sees. MyTeam shows each member's office time and movement
 * switch, and UserList lists the user first and opens a member's messages. logInAsLeader writes
 * the prefs directly instead of logging in, including a stored shift of 08:00 to 16:00 that the
 * office-time chooser offers. The h2000dp qualifier makes the screen tall enough for every row to
 * be laid out, because the tests read rows through getChildAt.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The team screen that DashBoard's team card opens: the members, an office time, a switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyTeamTest extends AppTest {

    /** Logged in as the team leader 101 of organisation 1, as the login leaves the prefs. */
    public static void logInAsLeader() {
        Application app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE, and commit writes the prefs synchronously, so they are in place
        // before any activity starts.
        app.getSharedPreferences("mobiUserData", 0).edit().putString("userid", "101").putString("org_id", "1")
                .putString("fs_start_time", "08:00").putString("fs_end_time", "16:00").commit();
    }

    @Test
    public void teamOfficeTimeAndSwitch() {
        logInAsLeader();
        MyTeam team = launch(new Intent(RuntimeEnvironment.getApplication(), MyTeam.class));
        RecyclerView rows = team.findViewById(R.id.userList);
        // getChildCount counts only laid-out rows; the tall screen makes this equal to the team's
        // three members.
        waitFor("the team", () -> rows.getAdapter() != null && rows.getChildCount() == 3);
        assertEquals("Ravi Kumar", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // Office times are shown as HH:mm:ss ranges; row 1 is Meera, with her times before the
        // change.
        assertEquals("09:00:00 To 17:30:00",
                ((TextView) rows.getChildAt(1).findViewById(R.id.tv_officeStartTimeName)).getText().toString());

        // Meera's office time: the first stored shift.
        rows.getChildAt(1).findViewById(R.id.tv_officeStartTimeName).performClick();
        // Item 0 of the chooser is the stored 08:00 to 16:00 shift; the server saves it with
        // seconds added, as 08:00:00 and 16:00:00.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitFor("the new office time", () -> "08:00:00".equals(server.store().staffById("103").get("office_timefrom")));
        assertEquals("16:00:00", server.store().staffById("103").get("office_timeto"));
        // The row shows the new time only after the list reloads from the server, hence this
        // second wait.
        waitFor("the reloaded row", () -> rows.getChildCount() == 3 && ((TextView) rows.getChildAt(1)
                .findViewById(R.id.tv_officeStartTimeName)).getText().toString().equals("08:00:00 To 16:00:00"));

        // Ravi's movement switch off, then on again.
        SwitchCompat movement = rows.getChildAt(0).findViewById(R.id.swMovement);
        // Each click flips the switch and sends the new state, which the store holds as off or on
        // in the member's moment field.
        assertTrue(movement.isChecked());
        movement.performClick();
        waitFor("movement off", () -> "off".equals(server.store().staffById("102").get("moment")));
        movement.performClick();
        waitFor("movement on", () -> "on".equals(server.store().staffById("102").get("moment")));
    }

    @Test
    public void userListPutsSelfFirstAndOpensAMembersMessages() {
        logInAsLeader();
        UserList users = launch(new Intent(RuntimeEnvironment.getApplication(), UserList.class));
        RecyclerView rows = users.findViewById(R.id.userList);
        // UserList shows four rows for a team of three, because it puts the signed-in user first
        // as Self.
        waitFor("the team", () -> rows.getAdapter() != null && rows.getChildCount() == 4);
        assertEquals("Self", ((TextView) rows.getChildAt(0).findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("Meera Shah", ((TextView) rows.getChildAt(2).findViewById(R.id.tvUserName)).getText().toString());
        // Clicking a member starts pagingList with that member's id, 103 for Meera, in the userID
        // extra.
        rows.getChildAt(2).performClick();
        Intent next = shadowOf(users).getNextStartedActivity();
        assertEquals(pagingList.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("userID"));
    }
}
