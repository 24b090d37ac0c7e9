/*
 * Drives the punch card that PunchRestoreHelper builds from InternalStorage and DbService. With no
 * punch the card is NONE under today's date; a committed start makes it START and a committed end
 * makes it END. A punch of another day keeps that day as its label and feeds the end call's start
 * time. With no network, refreshPunchState rebuilds the card from a start row in the local
 * database and reports through its callback.
 */
package com.example.mobiattendanceuser.miverix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.StartDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The punch card's rules: START, END, NONE, a punch of another day, and the offline queue after a data loss. */
@RunWith(RobolectricTestRunner.class)
public class PunchRestoreHelperTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final InternalStorage storage = InternalStorage.getmInstance(context);
    private final String today = Appconstant.getCurrentDateForamt();

    @Before
    public void noCachedCard() {
        // Clears any card taken from the server before each test, so the card comes from the
        // stored punch alone.
        PunchRestoreHelper.clearServerCardDisplay();
    }

    @Test
    public void cardShowsNoneThenStartThenEnd() {
        PunchRestoreHelper.CardDisplayState none = PunchRestoreHelper.getCardDisplayState(context);
        assertTrue(none.isNone());
        assertEquals(today, none.dateLabel);

        storage.commitStartPunchState("09:30", today);
        PunchRestoreHelper.CardDisplayState start = PunchRestoreHelper.getCardDisplayState(context);
        assertTrue(start.isStart());
        // A start time given as hours and minutes is shown with seconds added: 09:30 becomes
        // 09:30:00.
        assertEquals("09:30:00", start.time);

        storage.commitEndPunchState("18:00:00", today);
        PunchRestoreHelper.CardDisplayState end = PunchRestoreHelper.getCardDisplayState(context);
        assertTrue(end.isEnd());
        assertEquals("18:00:00", end.time);
        assertEquals(today, end.dateLabel);
    }

    @Test
    public void punchOfAnotherDayKeepsItsDate() {
        storage.commitStartPunchState("22:00:00", "01-01-2024");
        PunchRestoreHelper.CardDisplayState nightShift = PunchRestoreHelper.getCardDisplayState(context);
        assertTrue(nightShift.isStart());
        assertEquals("01-01-2024", nightShift.dateLabel);
        // The end call gets the start as yyyy-MM-dd HH:mm:ss, built from the stored dd-MM-yyyy day
        // and the time: 01-01-2024 and 22:00:00 give 2024-01-01 22:00:00.
        assertEquals("2024-01-01 22:00:00", PunchRestoreHelper.resolveStartInTimeForEndApi(context, new DbService(context)));
    }

    @Test
    public void offlineRefreshAfterDataLossReadsTheQueuedStart() {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        StartDay queued = new StartDay();
        queued.setDate(Appconstant.getCurrentDate() + " 08:45:00");
        queued.setTime("08:45:00");
        new DbService(context).insertStartDayReporting(queued);
        storage.saveUserId("101");
        storage.saveOrgID("1");

        boolean[] done = {false};
        // The callback is the only sign that the refresh is done, so the card is read only after
        // waitFor sees the flag set.
        PunchRestoreHelper.refreshPunchState(context, new DbService(context), () -> done[0] = true);
        waitFor("the refresh", () -> done[0]);
        PunchRestoreHelper.CardDisplayState card = PunchRestoreHelper.getCardDisplayState(context);
        assertTrue(card.isStart());
        assertEquals("08:45:00", card.time);
        // The row's date carries today in yyyy-MM-dd, and the card shows it as today's dd-MM-yyyy
        // label.
        assertEquals(today, card.dateLabel);
    }
}
