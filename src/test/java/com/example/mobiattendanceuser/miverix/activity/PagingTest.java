/*
 * Covers the paging message screens: pagingList for received and sent lists, PagingDetails for
 * reading and replying, and ViewMessage for a reply from its own screen. Each test first posts two
 * messages from user 101 through api_paging. It then logs in as the sender or a receiver through
 * MessagesAppTest and checks the screens against the server store's messages and replies tables. A
 * reply needs the organisation's letterhead header, and a stored reply marks the message it
 * answers.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.MessagesAppTest;
import com.example.mobiattendanceuser.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The received and sent message lists, a message opened and answered, and a sent one deleted. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest extends MessagesAppTest {

    private void twoMessagesFrom101() throws Exception {
        // The first message goes to both 102 and 103 and the second only to 102, so 102 receives
        // two messages and 101 has sent two.
        post("api_paging", "orgID", "1", "senderID", "101", "receiverID", "102,103", "msg", "Team meeting at 4 pm");
        post("api_paging", "orgID", "1", "senderID", "101", "receiverID", "102", "msg", "Send the visit report");
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not bound, so the
        // list must be laid out first, as listOf does.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static RecyclerView listOf(pagingList screen, int size) {
        RecyclerView list = screen.findViewById(R.id.messages_list);
        waitFor(size + " messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == size);
        // An explicit measure and layout at 480 by 800 binds the view holders that row looks up.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void receivedMessageIsOpenedAndAnswered() throws Exception {
        twoMessagesFrom101();
        // The stored record gets an attachment path and a fixed date, so the details screen has
        // both to show.
        Map<String, String> first = server.store().table("messages").get(0);
        first.put("path", "uploads/circular_C-2026-01.html");
        first.put("date", "2026-03-05 14:30:00");
        login("102");
        pagingList received = launch(new Intent(RuntimeEnvironment.getApplication(), pagingList.class)
                .putExtra("TYPE", "recived"));
        RecyclerView list = listOf(received, 2);
        // Position 0 holds the later-posted message; in the received list its delete icon is
        // hidden.
        assertEquals("Send the visit report", ((TextView) row(list, 0, R.id.tvMessage)).getText().toString());
        assertEquals(View.GONE, row(list, 0, R.id.imgDelete).getVisibility());

        row(list, 1, R.id.laySend).performClick();
        PagingDetails details = follow(received);
        waitFor("the details", () -> details.binding.tvMessage.getText().toString().equals("Team meeting at 4 pm"));
        assertEquals("Asha Patil (Operations Manager)", details.binding.tvsender.getText().toString());
        // The stored 2026-03-05 14:30:00 is shown reformatted as 05-03-2026 14:30:00.
        assertEquals("Date 05-03-2026 14:30:00", details.binding.tvdate.getText().toString());
        // The first message was sent to 102 and 103, so the receiver list has two entries.
        assertEquals(2, details.binding.rvUser.getAdapter().getItemCount());
        details.binding.btnAttach.performClick();
        // The attachment opens with a URL made of the server's base URL plus the stored path.
        assertEquals(server.baseUrl() + "uploads/circular_C-2026-01.html",
                shadowOf(details).getNextStartedActivity().getStringExtra("URL"));

        details.binding.btnrp.performClick();
        assertEquals(View.VISIBLE, details.binding.layoutChatbox.getVisibility());
        details.binding.chatbox.setText("Will attend");
        details.binding.buttonSend.performClick();
        // Once the server has stored the reply, the screen shows the reply attachment and hides
        // the reply button; the reply is linked by pagingid and flags the message YES.
        waitFor("the reply document", () -> details.binding.btnAttachRep.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.binding.btnrp.getVisibility());
        List<Map<String, String>> replies = server.store().table("replies");
        assertEquals("Will attend", replies.get(0).get("message"));
        assertEquals(first.get("id"), replies.get(0).get("pagingid"));
        assertEquals("YES", first.get("replyflag"));
    }

    @Test
    public void sentMessageIsDeletedFromTheSentList() throws Exception {
        twoMessagesFrom101();
        login("101");
        // As the User adapter on UserList (DashBoard's imgPaging) starts it; UserList's team comes from api_get_team.
        pagingList sent = launch(new Intent(RuntimeEnvironment.getApplication(), pagingList.class)
                .putExtra("userID", "101").putExtra("TYPE", "Send"));
        RecyclerView list = listOf(sent, 2);

        // Row 1 is the earlier message to 102 and 103; confirming the delete removes it from the
        // store, and listOf then waits for a single row.
        row(list, 1, R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        listOf(sent, 1);
        assertEquals(1, server.store().table("messages").size());
        assertEquals("Send the visit report", ((TextView) row(list, 0, R.id.tvMessage)).getText().toString());
    }

    @Test
    public void aReplyNeedsTheOrganisationsLetterhead() throws Exception {
        twoMessagesFrom101();
        // With no letterhead header stored, pressing reply leaves the chat box hidden.
        server.store().table("letterheadHeaders").clear();
        login("102");
        PagingDetails details = launch(new Intent(RuntimeEnvironment.getApplication(), PagingDetails.class)
                .putExtra("pagingID", server.store().table("messages").get(0).get("id")).putExtra("TYPE", "recived"));
        waitFor("the details", () -> details.binding.btnrp.getVisibility() == View.VISIBLE);
        details.binding.btnrp.performClick();
        assertEquals(View.GONE, details.binding.layoutChatbox.getVisibility());
    }

    @Test
    public void viewMessageAnswersThePagingItShows() throws Exception {
        twoMessagesFrom101();
        login("102");
        String id = server.store().table("messages").get(0).get("id");
        // ViewMessage gets the text, the paging id and the receiver to answer through extras;
        // sending finishes the screen once the reply is stored.
        ViewMessage screen = launch(new Intent(RuntimeEnvironment.getApplication(), ViewMessage.class)
                .putExtra("TYPE", "paging").putExtra("MSG", "Team meeting at 4 pm").putExtra("pagingID", id)
                .putExtra("receiverID", "101").putExtra("receiverRole", "staff"));
        ((EditText) screen.findViewById(R.id.edtReply)).setText("On my way");
        screen.findViewById(R.id.fabSend).performClick();
        waitFor("the reply", () -> screen.isFinishing());
        assertEquals(id, server.store().table("replies").get(0).get("pagingid"));
        // A reply sent from this screen also gives the message a pdf_path under uploads/reply_.
        assertTrue(server.store().table("messages").get(0).get("pdf_path").startsWith("uploads/reply_"));
    }
}
