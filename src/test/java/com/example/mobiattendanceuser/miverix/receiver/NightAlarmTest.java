/*
 * Tests the night alarm from the push to the answer. An "updateinfo" data message to
 * MyFirebaseMessagingService schedules a repeating alarm. Firing that alarm's PendingIntent starts
 * NightReprotingAlert, whose Report button sends a "tapped" answer. Left unanswered while offline,
 * the alert stores a "missed" answer through DbService. That answer is sent when the network
 * returns and then leaves the queue.
 */
package com.example.mobiattendanceuser.miverix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Bundle;
import android.os.Looper;

import com.example.mobiattendanceuser.BackgroundTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.NightReprotingAlert;
import com.example.mobiattendanceuser.miverix.fcmpushnotification.MyFirebaseMessagingService;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

/** The night alarm: switched on by a push, fired by the alarm, answered online or offline. */
@RunWith(RobolectricTestRunner.class)
public class NightAlarmTest extends BackgroundTest {

    /**
     * The shadow of the app's AlarmManager, used to read the alarm the push schedules.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    @Before
    public void playAnyTone() {
        // ShadowMediaPlayer needs MediaInfo for each data source; an empty MediaInfo for every
        // source lets the alert's tone load.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void pushedSwitchSetsTheAlarmWhoseTapReachesTheServer() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("type", "updateinfo");
        service.onMessageReceived(new RemoteMessage(data));
        waitFor("the night alarm", () -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // 50 * 60 * 1000 = 3,000,000 ms, a repeat every 50 minutes counted on elapsed realtime.
        assertEquals(50 * 60 * 1000, alarm.getIntervalMs());

        // send() fires the alarm's PendingIntent directly, without waiting for its time.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The alarm starts the alert, which launch builds from the intent it recorded.
        NightReprotingAlert alert = launch(shadowOf(app).getNextStartedActivity());
        alert.findViewById(R.id.btn_Report).performClick();
        // Tapping Report closes the alert at once; the answer reaches the server afterwards.
        assertTrue(alert.isFinishing());
        waitFor("the tapped answer", () -> rows("locations", "night").size() == 1);
        assertEquals("tapped", rows("locations", "night").get(0).get("alarmtype"));
    }

    @Test
    public void missedAlarmOfflineIsSentWhenTheNetworkReturns() {
        goOffline();
        NightReprotingAlert alert = Robolectric.buildActivity(NightReprotingAlert.class).setup().get();
        DbService db = new DbService(app);
        // The alert records a missed answer after 15 s, so the wait is raised to 20000 ms to cover
        // that delay.
        waitFor("the missed answer after 15 s", 20000, () -> !db.getNightLocation().isEmpty());
        assertTrue(alert.isFinishing());
        // The missed answer is kept in the locationName field of the queued night record.
        assertEquals("missed", db.getNightLocation().get(0).getLocationName());

        networkReturns();
        waitFor("the queued answer on the server", () -> rows("locations", "night").size() == 1);
        Map<String, String> answer = rows("locations", "night").get(0);
        assertEquals("missed", answer.get("alarmtype"));
        // After the upload, the queued answer is removed from DbService.
        waitFor("the queue emptied", () -> db.getNightLocation().isEmpty());
    }
}
