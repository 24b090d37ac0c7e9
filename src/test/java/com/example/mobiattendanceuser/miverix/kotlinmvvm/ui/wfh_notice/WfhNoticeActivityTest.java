/*
 * Signs in staff 102, taps the dashboard's message icon and checks that WfhNoticeActivity lists
 * three notices. The test reads the time and message of the first and last rows. Row 0 is the
 * pending notice with the latest time and row 2 the oldest, approved one, so the order is checked
 * at both ends.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.wfh_notice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.Screens;
import com.example.mobiattendanceuser.miverix.activity.DashBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in employee's work-from-home notices, opened from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class WfhNoticeActivityTest extends AppTest {

    @Test
    public void dashboardShowsTheNoticesNewestFirst() {
        Screens.signIn(server, "102");
        DashBoard dashBoard = launch(new Intent(RuntimeEnvironment.getApplication(), DashBoard.class));
        dashBoard.findViewById(R.id.imgMess).performClick();
        WfhNoticeActivity notices = follow(dashBoard);

        RecyclerView list = notices.findViewById(R.id.record_list);
        // The count is polled because the list fills after its fetch; three is the number of
        // notices staff 102 has in the fixture.
        waitFor("the notices", () -> list.getAdapter().getItemCount() == 3);
        // tvStatus shows the notice's timestamp, not its status.
        assertEquals("2026-08-07 10:10:00", text(list, 0, R.id.tvStatus));
        // A notice reads "Work from home from <start> to <end> (<day type>): <status>", with
        // dd-MM-yyyy dates.
        assertEquals("Work from home from 17-08-2026 to 19-08-2026 (everyday): pending", text(list, 0, R.id.tvmessage));
        assertEquals("Work from home from 06-07-2026 to 10-07-2026 (everyday): approved", text(list, 2, R.id.tvmessage));
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) Screens.row(list, row).findViewById(id)).getText().toString();
    }
}
