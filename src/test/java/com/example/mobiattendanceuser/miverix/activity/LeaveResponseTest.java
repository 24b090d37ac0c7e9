/*
 * Checks the LeaveResponse screen an approver reaches from a push notification, for each of the
 * three request types the messaging service handles. open builds a RemoteMessage from a store
 * record and feeds it to MyFirebaseMessagingService. It then takes the first posted notification
 * and launches the activity that its full-screen intent carries. The tests press an answer button,
 * wait for the screen to finish, and then check the record's status and the leave balance in the
 * server store.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.Screens;
import com.example.mobiattendanceuser.miverix.fcmpushnotification.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The approver's answer to a request, given on the screen that its push notification opens. */
@RunWith(RobolectricTestRunner.class)
public class LeaveResponseTest extends AppTest {

    @Test
    public void approvingALeaveDebitsTheBalance() {
        Screens.signIn(server, "101");
        // Leave 504 of user 102 arrives as an insertleave message; the screen prefixes the name
        // and shows the record's start date as dd-MM-yyyy.
        LeaveResponse screen = open("insertleave", "leaveid", "504", "102", "Ravi Kumar", "Casual Leave");
        assertEquals("Name: Ravi Kumar", text(screen, R.id.tvName));
        assertEquals("20-08-2026", text(screen, R.id.tvFromDate));

        // The approval finishes the screen once the server has answered; the store then holds
        // status approved, 102's Casual Leave balance reads 3, and a toast confirms the approval.
        screen.findViewById(R.id.btnApprove).performClick();
        waitFor("the answer", screen::isFinishing);
        assertEquals("approved", record("leaves", "504").get("status"));
        assertEquals("3", server.store().leaveBalance("102", "Casual Leave"));
        assertEquals("Leave approved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachRequestTypeTakesItsOwnAnswer() {
        Screens.signIn(server, "101");
        // A work-from-home request uses the wfhid key and an empty leave type, and the screen
        // hides the leave-type line for it.
        LeaveResponse wfh = open("workfromhome", "wfhid", "603", "102", "Ravi Kumar", "");
        assertEquals(View.GONE, wfh.findViewById(R.id.tvLeaveType).getVisibility());
        // Disapproving a work-from-home request stores disapproved, while the same button on a
        // leave stores rejected below.
        wfh.findViewById(R.id.btnDisApprove).performClick();
        waitFor("the work-from-home answer", wfh::isFinishing);
        assertEquals("disapproved", record("wfh", "603").get("status"));

        LeaveResponse leave = open("insertleave", "leaveid", "506", "103", "Meera Shah", "Earned Leave");
        leave.findViewById(R.id.btnDisApprove).performClick();
        waitFor("the leave answer", leave::isFinishing);
        assertEquals("rejected", record("leaves", "506").get("status"));
        // After the rejection, 103's Earned Leave balance reads 12 in the store.
        assertEquals("12", server.store().leaveBalance("103", "Earned Leave"));

        // a cancelled leave is only told: "Later" is the one answer, and it changes nothing
        LeaveResponse cancel = open("leavecancel", "leaveid", "508", "101", "Asha Patil", "Earned Leave");
        assertEquals(View.GONE, cancel.findViewById(R.id.btnApprove).getVisibility());
        assertEquals(View.GONE, cancel.findViewById(R.id.btnDisApprove).getVisibility());
        cancel.findViewById(R.id.btnLater).performClick();
        waitFor("the later answer", cancel::isFinishing);
        assertEquals("pending", record("leaves", "508").get("status"));
    }

    /** Delivers the push message of a request and opens the screen of the notification it posts. */
    private LeaveResponse open(String type, String idKey, String id, String userID, String name, String leaveType) {
        // the notification's request code comes from the clock: let a second pass between messages
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Requests keyed by wfhid are read from the wfh table and all others from leaves; the
        // record supplies the dates, and daycount falls back to 3 when the record has none.
        Map<String, String> request = record(idKey.equals("wfhid") ? "wfh" : "leaves", id);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // open runs several times in one test, so old notifications are cleared to keep get(0)
        // below pointing at the one that this message posts.
        notifications.cancelAll();
        // setupService builds the service so that onMessageReceived can be called directly, with
        // no real delivery from Firebase.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.example").setData(Map.of("type", type,
                "Title", "Application", "message", name + " applied", "name", name, idKey, id, "userID", userID,
                "startdate", request.get("startdate"), "enddate", request.get("enddate"),
                "daycount", request.getOrDefault("daycount", "3"), "leavetype", leaveType)).build());
        // fullScreenIntent is a PendingIntent; its shadow exposes the saved Intent, which is
        // launched as the screen the approver would open.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        return launch(shadowOf(posted.fullScreenIntent).getSavedIntent());
    }

    private Map<String, String> record(String table, String id) {
        // get() throws NoSuchElementException when no row carries that id, so a missing record
        // fails the test at once.
        return server.store().table(table).stream().filter(r -> r.get("id").equals(id)).findFirst().get();
    }

    private static String text(LeaveResponse screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
