/*
 * Runs MessagingActivity under Robolectric, either reached from DashBoard's message icon through
 * EmployeeList or launched directly with two receivers, and checks what lands in the server's
 * message table. The nested Documents provider serves one file under the test.documents authority,
 * so the attach path can read a display name and content. Its static file must be set before the
 * provider is registered and the picker result is delivered. Each send test waits for the result
 * dialog, then reads the stored row and, for attachments, fetches the stored path back from the
 * server's base URL.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.broadcast_message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.MessagesAppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.Screens;
import com.example.mobiattendanceuser.miverix.activity.DashBoard;
import com.example.mobiattendanceuser.miverix.activity.EmployeeList;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sending a message to the staff chosen on EmployeeList (TYPE paging, from DashBoard's message icon), with and without an attachment. */
@RunWith(RobolectricTestRunner.class)
public class MessagingActivityTest extends MessagesAppTest {

    /** The document the picker hands back: one file with a display name. */
    public static class Documents extends ContentProvider {
        /**
         * Shared by every provider instance; query and openFile both read it, so it must be
         * assigned before any URI of this authority is resolved.
         */
        static File file;

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and sort are ignored: the cursor always has one row with only
         * DISPLAY_NAME, which is where the screen gets the name that later appears in the stored
         * upload path.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{file.getName()});
            return cursor;
        }
        /**
         * Hands out a read-only descriptor on the same file, so the upload streams its real bytes.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Every URI reports text/plain, whatever it names.
         */
        @Override public String getType(Uri uri) { return "text/plain"; }
        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Skips the picker by passing the receivers as one comma-joined extra, "102,103", so the sends
     * that follow expect the dialog to count 2 staff.
     */
    private MessagingActivity open() {
        login("101");
        return launch(new Intent(RuntimeEnvironment.getApplication(), MessagingActivity.class)
                .putExtra("user", "102,103").putExtra("selectAll", "NO"));
    }

    /**
     * Null until a dialog exists, which lets it serve as the waiting condition; once shown, it
     * reads the platform message view of that dialog.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Goes on from the picker, writes the message and sends it, then waits for the answer. */
    private static void sendFrom(EmployeeList picker, String message) {
        // Next carries the picker's current selection on to the screen that is followed here.
        picker.findViewById(R.id.btnNext).performClick();
        MessagingActivity screen = follow(picker);
        ((EditText) screen.findViewById(R.id.edtMessage)).setText(message);
        screen.findViewById(R.id.btnSubmit).performClick();
        // The send is not finished when the click returns; the dialog marks the answer.
        waitFor("the sent dialog", () -> dialogText() != null);
    }

    /**
     * The three staff rows are the condition for tapping; rows 0 and 1 make two receivers, and the
     * table must hold one message row for both, not one per receiver.
     */
    @Test
    public void sendsATextMessageToTwoStaffChosenFromTheDashBoard() throws Exception {
        login("101");
        DashBoard dashBoard = launch(new Intent(RuntimeEnvironment.getApplication(), DashBoard.class));
        dashBoard.findViewById(R.id.imgMessage).performClick();
        EmployeeList picker = follow(dashBoard);
        RecyclerView staff = picker.findViewById(R.id.employee_list);
        waitFor("the staff", () -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 3);
        Screens.row(staff, 0).performClick();
        Screens.row(staff, 1).performClick();
        sendFrom(picker, "Team meeting at 4 pm");
        assertEquals("Message sent to 2 staff", dialogText());
        List<Map<String, String>> messages = server.store().table("messages");
        assertEquals(1, messages.size());
        assertEquals("101", messages.get(0).get("senderID"));
        assertEquals("Team meeting at 4 pm", messages.get(0).get("msg"));
        // With no attachment the stored path is the empty string, not missing.
        assertEquals("", messages.get(0).get("path"));
        for (String receiver : messages.get(0).get("receiverIDs").split(",")) {
            // Each receiver's received-paging answer must contain the text, so every id in
            // receiverIDs can read it.
            assertTrue(post("api_receivedpaging", "userID", receiver).contains("Team meeting at 4 pm"));
        }
        assertEquals(2, messages.get(0).get("receiverIDs").split(",").length);
    }

    @Test
    public void staffUncheckedAfterSelectAllGetsNoMessage() {
        login("101");
        EmployeeList picker = launch(new Intent(RuntimeEnvironment.getApplication(), EmployeeList.class)
                .putExtra("TYPE", "paging"));
        RecyclerView staff = picker.findViewById(R.id.employee_list);
        waitFor("the staff", () -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 3);
        // Keeps the first adapter because Select all installs a new one; the next wait checks for
        // a different instance, not only the count.
        RecyclerView.Adapter<?> first = staff.getAdapter();
        picker.findViewById(R.id.checkbox).performClick();
        waitFor("the staff, all picked", () -> staff.getAdapter() != first && staff.getAdapter().getItemCount() == 3);
        // After Select all, tapping row 0 takes that staff member out again, leaving 2 of 3.
        Screens.row(staff, 0).performClick();
        sendFrom(picker, "Team meeting at 4 pm");
        assertEquals("Message sent to 2 staff", dialogText());
    }

    @Test
    public void sendsAMessageWithAnAttachmentThatIsServedBack() throws Exception {
        // The space in the file name is kept on purpose: the stored path must show it turned into
        // an underscore.
        Documents.file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "visit plan.txt");
        Files.write(Documents.file.toPath(), "Visit Thane branch on Monday".getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(Documents.class, "test.documents");
        MessagingActivity screen = open();
        screen.findViewById(R.id.btnAttachPhoto).performClick();
        // Takes the request out of the started-for-result queue; its action must be
        // ACTION_OPEN_DOCUMENT.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Answers as the document picker would, with a URI under the authority registered above.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.documents/visit")));
        ((EditText) screen.findViewById(R.id.edtMessage)).setText("Plan attached");
        screen.findViewById(R.id.btnSubmit).performClick();

        waitFor("the sent dialog", () -> dialogText() != null);
        assertEquals("Message sent to 2 staff", dialogText());
        Map<String, String> message = server.store().table("messages").get(0);
        assertEquals("Plan attached", message.get("msg"));
        // Expects a numeric prefix and the display name with the space replaced: visit plan.txt
        // becomes uploads/<digits>_visit_plan.txt.
        assertTrue(message.get("path"), message.get("path").matches("uploads/\\d+_visit_plan\\.txt"));
        // The stored path is relative; appended to the base URL it must serve back the exact text
        // written above.
        try (InputStream in = new URL(server.baseUrl() + message.get("path")).openStream()) {
            assertEquals("Visit Thane branch on Monday", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void sendsAPhotoTakenWithTheCamera() throws Exception {
        // Registers an activity for ACTION_IMAGE_CAPTURE so the capture intent has a handler to
        // resolve.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MessagingActivity screen = open();
        screen.findViewById(R.id.btnTakePhoto).performClick();
        // The camera app hands back its thumbnail, and no URI.
        Intent shot = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A 16 by 12 bitmap in the "data" extra is the whole result; no URI is sent back.
        Bitmap thumbnail = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        ((EditText) screen.findViewById(R.id.edtMessage)).setText("Shelf photo");
        screen.findViewById(R.id.btnSubmit).performClick();

        waitFor("the sent dialog", () -> dialogText() != null);
        Map<String, String> message = server.store().table("messages").get(0);
        // The camera shot gets the fixed name message_photo.jpg behind the numeric prefix.
        assertTrue(message.get("path"), message.get("path").matches("uploads/\\d+_message_photo\\.jpg"));
        try (InputStream in = new URL(server.baseUrl() + message.get("path")).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void refusesAnEmptyMessage() {
        MessagingActivity screen = open();
        // The API client must already be set after launch, so the refusal below comes from the
        // empty text and not from a missing client.
        assertNotNull(screen.apicall);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().table("messages").isEmpty());
    }
}
