/*
 * Checks both ends of a letterhead. The sender launches SendLetterHead directly with two
 * receivers, and the store must then hold one row per receiver. The receiver test posts two
 * letterheads straight to the API, signs in as 102, opens the list from DashBoard's menu, and taps
 * each row. Each tap must start a screen whose URL extra equals that row's stored pdfpath, and the
 * document served there must contain its matter.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.MessagesAppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.activity.DashBoard;
import com.example.mobiattendanceuser.miverix.activity.DashBoardTest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sending a letterhead to the staff chosen on EmployeeList (TYPE LETTER_HEAD), and a receiver's letterhead list, opened from DashBoard's menu. */
@RunWith(RobolectricTestRunner.class)
public class LetterHeadTest extends MessagesAppTest {

    @Test
    public void sendsALetterheadToTheChosenStaff() {
        login("101");
        SendLetterHead screen = launch(new Intent(RuntimeEnvironment.getApplication(), SendLetterHead.class)
                .putExtra("user", "102,103"));
        ((EditText) screen.findViewById(R.id.edtTitle)).setText("Appreciation");
        ((EditText) screen.findViewById(R.id.edtMatter)).setText("Thank you for the quarter's results.");
        screen.findViewById(R.id.btnSend).performClick();

        waitFor("the sent dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Letterhead sent to 2 staff", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        List<Map<String, String>> letters = server.store().table("letterheads");
        assertEquals(2, letters.size());
        // Row 1 belongs to 103, the second id in "102,103", so rows follow the receivers' order.
        assertEquals("103", letters.get(1).get("receiver_id"));
        assertEquals("Appreciation", letters.get(1).get("title"));
    }

    @Test
    public void receivedLetterheadsOpenFromTheDashBoardMenuEachWithItsDocument() throws Exception {
        // Seeded through the API before login, so the list has both letterheads as soon as it
        // loads.
        post("api_staff_letterhead", "sender_id", "101", "orgID", "1", "receiver_id", "102", "title", "Appreciation",
                "message", "Thank you for the quarter's results.");
        post("api_staff_letterhead", "sender_id", "101", "orgID", "1", "receiver_id", "102", "title", "Transfer",
                "message", "You move to the Thane branch from 1 March.");
        login("102");
        DashBoard dashBoard = launch(new Intent(RuntimeEnvironment.getApplication(), DashBoard.class));
        DashBoardTest.clickMenuItem(dashBoard, "Received letterheads");
        LetterHeadList screen = follow(dashBoard);
        RecyclerView list = screen.binding.rvLetter;
        waitFor("the letterheads", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // An unspecified measure and a 480 by 1600 layout create view holders for positions 0 and
        // 1; without a layout, findViewHolderForAdapterPosition finds none.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // In posting order: row i is checked against store row i, so the list must keep the order
        // of insertion.
        String[] matters = {"Thank you for the quarter", "You move to the Thane branch"};
        for (int i = 0; i < matters.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            String url = shadowOf(screen).getNextStartedActivity().getStringExtra("URL");
            // The URL extra is the relative pdfpath, so it is joined to the base URL before the
            // fetch.
            assertEquals(server.store().table("letterheads").get(i).get("pdfpath"), url);
            try (InputStream in = new URL(server.baseUrl() + url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(matters[i]));
            }
        }
    }
}
