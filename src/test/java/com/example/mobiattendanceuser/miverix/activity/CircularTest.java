/*
 * Checks the organisation's circulars in two ways against the fake server: the list in
 * CircularActivity, and a push message handed to MyFirebaseMessagingService that posts a
 * notification. Both paths end at an activity started with a "URL" extra. served then fetches that
 * URL over HTTP to confirm the server returns the document. Each test first signs user 102 in
 * through login from MessagesAppTest.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.MessagesAppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.fcmpushnotification.MyFirebaseMessagingService;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.circular_notice.CircularNotification;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The organisation's circulars (RecordDashBord's card), and a new circular's notice opening its document. */
@RunWith(RobolectricTestRunner.class)
public class CircularTest extends MessagesAppTest {

    /**
     * Reads the whole response body and decodes it as UTF-8. The try-with-resources block closes
     * the stream, and a failed fetch throws out of the test.
     */
    private String served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void circularListOpensACircular() throws Exception {
        login("102");
        CircularActivity screen = launch(new Intent(RuntimeEnvironment.getApplication(), CircularActivity.class));
        RecyclerView list = screen.findViewById(R.id.userList);
        waitFor("the circulars", () -> list.getAdapter() != null);
        // User 102 is expected to see exactly two circulars.
        assertEquals(2, list.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 480 by 1600 layout makes the
        // RecyclerView create its rows. Without a layout, findViewHolderForAdapterPosition would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // Position 1 is the second circular in the adapter.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Subject : Holiday list for 2026", ((TextView) row.itemView.findViewById(R.id.tvSubject)).getText().toString());
        row.itemView.findViewById(R.id.btnView).performClick();
        Activity browser = follow(screen);
        String url = browser.getIntent().getStringExtra("URL");
        // The expected URL is the server's base URL joined to the circular's upload path.
        assertEquals(server.baseUrl() + "uploads/circular_C-2026-02.html", url);
        assertTrue(served(url).contains("Holiday list for 2026"));
    }

    @Test
    public void newCircularNoticeOpensItsDocument() throws Exception {
        login("102");
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The data keys match those of a push with type circular_notice, including the document
        // path that the notice screen later opens.
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("type", "circular_notice")
                .addData("Title", "New circular").addData("message", "Revised office timings")
                .addData("name", "Asha Patil").addData("circular_no", "C-2026-01")
                .addData("description", "Revised office timings").addData("path", "uploads/circular_C-2026-01.html").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Takes the last posted notification and the Intent saved inside its fullScreenIntent, so
        // this relies on the notification having a full-screen intent.
        Intent open = shadowOf(shown.get(shown.size() - 1).fullScreenIntent).getSavedIntent();
        CircularNotification notice = launch(open);
        assertEquals("Number : C-2026-01", ((TextView) notice.findViewById(R.id.tvNumber)).getText().toString());
        notice.findViewById(R.id.btnView).performClick();
        // Reads the "URL" extra of the activity that the View button started.
        String url = shadowOf(notice).getNextStartedActivity().getStringExtra("URL");
        assertTrue(served(url).contains("Revised office timings"));
    }
}
