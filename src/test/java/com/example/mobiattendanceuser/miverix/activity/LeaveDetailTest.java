/*
 * Drives the leave ledger screen through Robolectric against the test server that AppTest
 * provides. It checks both how the screen is reached from DashBoard and how a cancel reaches the
 * server and comes back as a reloaded ledger. Each test signs a user in, gets a LeaveDetail, waits
 * in rows until three ledger rows are bound, and reads cells with text. It then cancels one leave
 * through its row button and the confirm dialog. The cancel is asynchronous, so the tests poll the
 * store's leave record and then the RecyclerView instead of asserting at once.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.Screens;
import com.example.mobiattendanceuser.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The leave ledger of the signed-in user: opened from the dashboard's leave card, and an own leave cancelled from it. */
@RunWith(RobolectricTestRunner.class)
public class LeaveDetailTest extends AppTest {

    @Test
    public void ownPendingLeaveIsCancelledFromTheDashBoardsLeaveCard() {
        Screens.signIn(server, "102");
        DashBoard dashBoard = launch(new Intent(RuntimeEnvironment.getApplication(), DashBoard.class));
        // The leave card raises a chooser dialog with four entries; the entry at position 1 is the
        // one that starts LeaveDetail, which follow picks up next.
        dashBoard.findViewById(R.id.card_leve).performClick();
        androidx.appcompat.app.AlertDialog chooser = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, chooser.getListView().getCount());
        chooser.getListView().performItemClick(null, 1, 1);

        // follow can only find the LeaveDetail after the chooser click has started it, so this
        // order of steps is required.
        LeaveDetail detail = follow(dashBoard);
        RecyclerView rows = rows(detail, 3);
        assertEquals("Self", ((TextView) detail.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("1", text(rows, 1, R.id.tvDebited));
        assertEquals("Family function (pending)", text(rows, 2, R.id.tvDescribtion));
        // The balance cell is compared with what the store reports for 102's Casual Leave, not
        // with a fixed number, so the seed balance can change without breaking this check.
        assertEquals(server.store().leaveBalance("102", "Casual Leave"), text(rows, 2, R.id.tvBalance));

        // Row 2 is the pending leave 504; its cancel button opens a confirm dialog, and only the
        // positive button sends the cancel.
        Screens.row(rows, 2).findViewById(R.id.btnCancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The same map is polled below, so the test relies on the store handing out its live
        // record rather than a copy.
        Map<String, String> leave = server.store().table("leaves").stream()
                .filter(l -> l.get("id").equals("504")).findFirst().get();
        waitFor("the cancel", () -> leave.get("status").equals("cancelled"));
        // The adapter check covers the moment the screen swaps in a reloaded ledger; text returns
        // null for a row that is not bound yet, so the condition keeps polling instead of
        // throwing.
        waitFor("the reloaded ledger", () -> rows.getAdapter() != null
                && "Family function (cancelled)".equals(text(rows, 2, R.id.tvDescribtion)));
        // A cancelled row hides its cancel button, so the same leave cannot be cancelled twice
        // from this screen.
        assertEquals(View.GONE, Screens.row(rows, 2).findViewById(R.id.btnCancel).getVisibility());
    }

    @Test
    public void cancellingAnApprovedLeaveGivesItsDaysBack() {
        Screens.signIn(server, "101");
        // what the leave report of RecordDashBord sends for the signed-in user
        LeaveDetail detail = launch(new Intent(RuntimeEnvironment.getApplication(), LeaveDetail.class)
                .putExtra("TYPE", "Earned Leave").putExtra("USER_ID", "101").putExtra("USER_NAME", "Self"));
        // The ledger opened this way also holds three rows, with the Earned Leave balance in row
        // 2.
        RecyclerView rows = rows(detail, 3);
        // Before the cancel, 101 has 15 Earned Leave days.
        assertEquals("15", text(rows, 2, R.id.tvBalance));

        Screens.row(rows, 1).findViewById(R.id.btnCancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Map<String, String> leave = server.store().table("leaves").stream()
                .filter(l -> l.get("id").equals("507")).findFirst().get();
        waitFor("the cancel", () -> leave.get("status").equals("cancelled"));
        // Cancelling the approved leave 507 gives its days back: 15 becomes 18 in the store, so
        // 507 had debited 3 days.
        assertEquals("18", server.store().leaveBalance("101", "Earned Leave"));
        // After the reload, the cancelled leave's debit cell reads 0, and the balance row shows
        // the store's new 18.
        waitFor("the reloaded ledger", () -> rows.getAdapter() != null && "0".equals(text(rows, 1, R.id.tvDebited)));
        assertEquals("18", text(rows, 2, R.id.tvBalance));
        assertEquals(View.GONE, Screens.row(rows, 1).findViewById(R.id.btnCancel).getVisibility());
    }

    /**
     * Polls until the ledger's adapter holds exactly count items; a ledger that settles on another
     * count keeps this waitFor from succeeding.
     */
    private static RecyclerView rows(LeaveDetail detail, int count) {
        RecyclerView rows = detail.findViewById(R.id.earnleave_list);
        waitFor("the ledger", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return rows;
    }

    /**
     * Yields null when Screens.row gives no view for that position, which lets waitFor conditions
     * keep polling.
     */
    private static String text(RecyclerView rows, int row, int id) {
        View child = Screens.row(rows, row);
        return child == null ? null : ((TextView) child.findViewById(id)).getText().toString();
    }
}
