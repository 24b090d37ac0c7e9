/*
 * Drives the team leader's pending-applications screen under Robolectric: the leader signs in,
 * taps the dashboard's leave button, picks a chooser item and follows the PendingLeaveActivity it
 * starts. Each answer is checked twice, first on the server's stored record and then on the list.
 * Because the requests and the list refresh finish asynchronously, both checks poll with waitFor
 * instead of asserting at once. open returns the list once it holds the expected rows, answer
 * clicks a row button and confirms its dialog, and record finds a server row by id.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.pending_notification;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.Screens;
import com.example.mobiattendanceuser.miverix.activity.DashBoard;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The team leader's pending applications, opened from the dashboard, approved and disapproved. */
@RunWith(RobolectricTestRunner.class)
public class PendingLeaveActivityTest extends AppTest {

    @Test
    public void approvingAndRejectingLeavesChangesTheListAndTheBalance() {
        // Chooser item 0 opens the leave list, and the fixture holds two pending leaves for this
        // leader, so the wait inside open ends at two rows.
        RecyclerView list = open(0, 2);
        assertEquals("Ravi Kumar", text(list, 0, R.id.tvName));
        assertEquals("Casual Leave", text(list, 0, R.id.tvLeaveType));
        assertEquals("20-08-2026", text(list, 0, R.id.tvStartDate));
        // Approving application 504 should deduct from staff 102's casual leave, which the store
        // then reports as "3".
        answer(list, R.id.btnAprove);
        waitFor("the approval", () -> record("leaves", "504").get("status").equals("approved"));
        assertEquals("3", server.store().leaveBalance("102", "Casual Leave"));
        // Once one row is gone, the remaining application moves to position 0, which is why both
        // answers act on row 0.
        waitFor("the shorter list", () -> list.getAdapter().getItemCount() == 1);

        assertEquals("Meera Shah", text(list, 0, R.id.tvName));
        answer(list, R.id.btndisApprove);
        waitFor("the rejection", () -> record("leaves", "506").get("status").equals("rejected"));
        // The rejection of 506 is checked against staff 103's earned-leave balance, which must
        // read "12" afterwards.
        assertEquals("12", server.store().leaveBalance("103", "Earned Leave"));
        // With no rows left, the screen reports the empty list in a dialog, so the test polls the
        // latest dialog's message.
        waitFor("the message of an empty list", () -> "No pending leave applications".equals(
                Screens.message(ShadowAlertDialog.getLatestAlertDialog())));
    }

    @Test
    public void approvingAndDisapprovingWorkFromHomeChangesTheList() {
        // Chooser item 1 opens the same screen for work from home, again with two rows.
        RecyclerView list = open(1, 2);
        assertEquals("Ravi Kumar", text(list, 0, R.id.tvName));
        answer(list, R.id.btnAprove);
        waitFor("the approval", () -> record("wfh", "603").get("status").equals("approved"));
        waitFor("the shorter list", () -> list.getAdapter().getItemCount() == 1);

        assertEquals("Meera Shah", text(list, 0, R.id.tvName));
        answer(list, R.id.btndisApprove);
        // Work from home records "disapproved" where leave records "rejected", so each test waits
        // for its own word.
        waitFor("the disapproval", () -> record("wfh", "604").get("status").equals("disapproved"));
    }

    @Test
    public void aFailedRequestShowsAMessage() {
        // Signing in gives the screen a session, and stopping the server afterwards makes its
        // fetch fail.
        Screens.signIn(server, "101");
        server.stop();
        // The screen is started directly with TYPE "LEAVE", skipping the dashboard chooser.
        launch(new Intent(RuntimeEnvironment.getApplication(), PendingLeaveActivity.class).putExtra("TYPE", "LEAVE"));
        waitFor("the message", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Network error", Screens.message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    /** Signs the team leader in and picks the chooser's item on the dashboard's leave button. */
    private RecyclerView open(int item, int rows) {
        Screens.signIn(server, "101");
        DashBoard dashBoard = launch(new Intent(RuntimeEnvironment.getApplication(), DashBoard.class));
        dashBoard.findViewById(R.id.tv_applyLeve).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        // The chooser click leaves the dashboard for PendingLeaveActivity, which follow hands
        // back.
        PendingLeaveActivity pending = follow(dashBoard);
        RecyclerView list = pending.findViewById(R.id.rvLetter);
        // The adapter may still be null while the fetch runs, so it is checked before its count is
        // read.
        waitFor("the pending list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static void answer(RecyclerView list, int button) {
        Screens.row(list, 0).findViewById(button).performClick();
        // A row button opens a confirmation dialog, and the request goes out only through its
        // positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private Map<String, String> record(String table, String id) {
        // findFirst().get() throws NoSuchElementException when no row has the id.
        return server.store().table(table).stream().filter(r -> r.get("id").equals(id)).findFirst().get();
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) Screens.row(list, row).findViewById(id)).getText().toString();
    }
}
