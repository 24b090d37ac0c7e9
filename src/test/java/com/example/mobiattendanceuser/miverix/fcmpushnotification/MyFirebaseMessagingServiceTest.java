/*
 * Feeds data-only push messages straight into MyFirebaseMessagingService.onMessageReceived and
 * inspects what the NotificationManager shadow records. push turns alternating key and value
 * strings into a RemoteMessage. For each message type, the tests check which activity the
 * notification's intent opens and which extras it carries. They also check that a deactive message
 * clears the stored user id without notifying, and that a new token reaches the server once
 * registered.
 */
package com.example.mobiattendanceuser.miverix.fcmpushnotification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.example.mobiattendanceuser.BackgroundTest;
import com.example.mobiattendanceuser.miverix.activity.DocumentBrowser;
import com.example.mobiattendanceuser.miverix.activity.LeaveResponse;
import com.example.mobiattendanceuser.miverix.activity.PagingDetails;
import com.example.mobiattendanceuser.miverix.activity.ViewMessage;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular_notice.CircularNotification;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Push messages: what each type opens, logs out or sends; the night-alarm switch is in NightAlarmTest. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends BackgroundTest {

    /**
     * JUnit makes a new test instance per method, so each test gets a freshly created service
     * whose onCreate has already run.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Static and package-visible, so it works with any service instance. Keys and values
     * alternate, and an odd count throws on the last key.
     */
    static void push(MyFirebaseMessagingService service, String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void eachTypeNotifiesWithTheScreenItOpens() throws Exception {
        // LinkedHashMap keeps insertion order, so types are pushed in a fixed sequence. Each key
        // maps to the activity its notification should start.
        Map<String, Class<? extends Activity>> opens = new LinkedHashMap<>();
        for (String type : new String[]{"insertleave", "leavecancel", "workfromhome"}) {
            opens.put(type, LeaveResponse.class);
        }
        opens.put("circular_notice", CircularNotification.class);
        opens.put("letterhead_notification", DocumentBrowser.class);
        for (String type : new String[]{"officetime", "location", "leaveresponse", "workfromhomeres"}) {
            opens.put(type, ViewMessage.class);
        }
        // An unrecognised type is grouped with the paging types, so the handler's fallback is
        // expected to open PagingDetails.
        for (String type : new String[]{"paging", "pagingresponse", "anything else"}) {
            opens.put(type, PagingDetails.class);
        }
        for (Map.Entry<String, Class<? extends Activity>> entry : opens.entrySet()) {
            // Clearing before each push keeps the count at exactly one notification per type.
            notifications.cancelAll();
            // Every type gets the same full payload; each case below checks only the keys its own
            // type uses.
            push(service, "type", entry.getKey(), "message", "Body", "Title", "Head", "leaveid", "7", "wfhid", "9",
                    "pagingid", "55", "path", "letters/1.pdf", "fullName", "Asha Patil");
            List<Notification> posted = shadowOf(notifications).getAllNotifications();
            assertEquals(entry.getKey(), 1, posted.size());
            Notification notification = posted.get(0);
            // Types that open ViewMessage or PagingDetails are read from contentIntent. Every
            // other type is expected to carry its target in fullScreenIntent.
            boolean fullScreen = opens.get(entry.getKey()) != ViewMessage.class && opens.get(entry.getKey()) != PagingDetails.class;
            // getSavedIntent returns the Intent held by the PendingIntent, so its component and
            // extras can be compared without starting anything.
            Intent opened = shadowOf(fullScreen ? notification.fullScreenIntent : notification.contentIntent).getSavedIntent();
            assertEquals(entry.getKey(), entry.getValue().getName(), opened.getComponent().getClassName());
            String shown = notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            switch (entry.getKey()) {
                case "insertleave":
                    assertEquals("7", opened.getStringExtra("leaveid"));
                    assertEquals("Head / Body", shown);
                    break;
                // The work-from-home id travels under the leaveid extra, the same key the leave
                // types use, so this type must put 9 there, not 7.
                case "workfromhome": assertEquals("9", opened.getStringExtra("leaveid")); break;
                case "letterhead_notification": assertEquals("letters/1.pdf", opened.getStringExtra("URL")); break;
                case "paging":
                    assertEquals("55", opened.getStringExtra("pagingID"));
                    // For paging, the title is built from fullName rather than the Title key.
                    assertEquals("Message From Asha Patil / Body", shown);
                    break;
                case "officetime": assertEquals("Body", opened.getStringExtra("MSG")); break;
                default: break;
            }
        }
    }

    @Test
    public void deactivatedEmployeeIsLoggedOut() {
        // The stored user id reading NA afterwards shows the logout took effect, and no
        // notification is posted.
        push(service, "type", "deactive", "message", "Your account is closed");
        assertEquals("NA", InternalStorage.getmInstance(app).getUserId());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void newTokenIsKeptAndRegistered() {
        // The token from onNewToken must be kept until registerUser runs, so that registering user
        // 102 sends it to the server, which waitFor polls.
        service.onNewToken("token-of-this-phone");
        new RegisterToken(app).registerUser("102");
        waitFor("the token on the server", () -> "token-of-this-phone".equals(server.store().staffById("102").get("token")));
    }
}
