/*
 * Runs OthersAttendance as manager 101: the start card lists staff to punch in and the second card
 * lists those to punch out. The setup fixes the current location to the coordinates the punch must
 * record and registers a camera handler. One test punches by photo and checks that a second start
 * is refused. The other registers a face with facerecognition_others, then checks that
 * facerecognition_only_others refuses a different face before accepting the registered one. Each
 * punch is read from the server's punches table.
 */
package com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.other_attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.Screens;
import com.example.mobiattendanceuser.facerecognition_only_others;
import com.example.mobiattendanceuser.facerecognition_others;
import com.example.mobiattendanceuser.miverix.activity.DashBoard;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A manager punches staff without a smartphone in and out, by photo or by face recognition. */
@RunWith(RobolectricTestRunner.class)
public class OthersAttendanceTest extends AppTest {

    /**
     * Used by the setup and by every open of DashBoard.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void managerAtTheOfficeWithACamera() {
        Screens.signIn(server, "101");
        Location here = new Location("test");
        here.setLatitude(19.1136);
        here.setLongitude(72.8697);
        // A static field read by the screen; the stored inlatitude must equal the 19.1136 set
        // here.
        Appconstant.CURRENT_LOCATION = here;
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void punchesStaffWithoutPhoneInAndOutWithPhoto() {
        // Two staff are listed on the start card; row 1 is the one punched here and must end up as
        // userID 105.
        OthersAttendance start = open(R.id.card_takephoto, 2);
        assertEquals("Kamla Devi", name(start, 1));
        confirmRow(start, 1);
        takePhoto(start, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        waitFor("the start punch", () -> punches().size() == 1);
        Map<String, String> punch = punches().get(0);
        assertEquals("105", punch.get("userID"));
        assertEquals("101", punch.get("intimeby"));
        assertEquals("19.1136", punch.get("inlatitude"));
        assertTrue(punch.get("inimage").endsWith(".jpg"));
        // A fresh start screen still lists that staff member, but tapping the row must give the
        // already-entered alert instead of a confirmation.
        OthersAttendance again = open(R.id.card_takephoto, 2);
        Screens.row(list(again), 1).findViewById(R.id.cardItem).performClick();
        assertTrue(Screens.message(ShadowAlertDialog.getLatestAlertDialog()).startsWith("Start Time is already entered."));

        // Only one row is left on the end card: the staff member punched in above.
        OthersAttendance end = open(R.id.card_takephoto1, 1);
        assertEquals("Kamla Devi", name(end, 0));
        confirmRow(end, 0);
        takePhoto(end, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Polls the map read earlier, so it relies on the end punch updating that same stored row.
        waitFor("the end punch", () -> !punch.get("outtime").isEmpty());
        assertEquals("101", punch.get("outtimeby"));
        // Ended: nobody is left without an out time.
        waitFor("the emptied list", () -> list(end).getAdapter().getItemCount() == 0);
    }

    @Test
    public void facePunchesTheRegisteredFaceAndRefusesAStranger() {
        // Left-dark is the registered face; the stranger later is the top-dark picture.
        Bitmap meera = face(true);
        OthersAttendance start = open(R.id.card_takephoto, 2);
        assertEquals("Meera Shah", name(start, 0));
        confirmRow(start, 0);
        // Confirming here starts face registration for a result instead of the camera, as the
        // class name check shows.
        Intent request = waitForRequest(start);
        assertEquals(facerecognition_others.class.getName(), request.getComponent().getClassName());
        // Started by hand and given a calling activity, so its result intent can be read and
        // passed back.
        facerecognition_others register = launchForResult(request, start);
        takePhoto(register, meera);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dlg_input)).setText("Meera");
        // Registration names the face in a dialog; button2 saves it, and the face row is stored
        // for the confirmed staff member, 103.
        dialog.findViewById(R.id.button2).performClick();
        waitFor("the face on the server", () -> server.store().table("faces").size() == 1);
        assertEquals("103", server.store().table("faces").get(0).get("userid"));
        // The result says the punch is a start, and it is forwarded to the start screen by hand.
        assertEquals("start", shadowOf(register).getResultIntent().getStringExtra("mytype"));
        shadowOf(start).receiveResult(request, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        waitFor("the start punch", () -> punches().size() == 1);
        Map<String, String> punch = punches().get(0);
        assertEquals("103", punch.get("userID"));
        assertTrue(punch.get("inimage").endsWith(".jpg"));

        OthersAttendance end = open(R.id.card_takephoto1, 1);
        confirmRow(end, 0);
        request = waitForRequest(end);
        assertEquals(facerecognition_only_others.class.getName(), request.getComponent().getClassName());
        facerecognition_only_others recognise = launchForResult(request, end);
        takePhoto(recognise, face(false));
        assertEquals("Face not recognised, tap to try again", ShadowToast.getTextOfLatestToast());
        // A face that does not match must leave the screen open, with a toast, so another try is
        // possible.
        assertFalse(recognise.isFinishing());
        // Tapping the instruction text starts the capture again; the next request is then answered
        // with the registered face.
        recognise.findViewById(R.id.instructionTextView).performClick();
        takePhoto(recognise, meera);
        assertTrue(recognise.isFinishing());
        shadowOf(end).receiveResult(request, Activity.RESULT_OK, shadowOf(recognise).getResultIntent());
        waitFor("the end punch", () -> !punch.get("outtime").isEmpty());
        // Still one row: the end punch fills in the start row instead of adding a new one.
        assertEquals(1, punches().size());
    }

    /** Opens the screen from the dashboard card, as the manager does, and waits for its rows. */
    private OthersAttendance open(int card, int rows) {
        // Each call opens a new DashBoard, so earlier screens leave nothing in its started queues.
        DashBoard dashBoard = launch(new Intent(app, DashBoard.class));
        dashBoard.findViewById(card).performClick();
        OthersAttendance screen = follow(dashBoard);
        // The record of that start is shared with the requests for a result, which come next.
        while (shadowOf(dashBoard).getNextStartedActivityForResult() != null) {
            continue;
        }
        // The row count tells the start card (2) from the end card (1) in these tests.
        waitFor("the staff list", () -> list(screen).getAdapter().getItemCount() == rows);
        return screen;
    }

    /** Taps the row and answers Ok to the confirmation. */
    private static void confirmRow(OthersAttendance screen, int row) {
        // The row's cardItem view takes the tap, not the row itself.
        Screens.row(list(screen), row).findViewById(R.id.cardItem).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you Sure?", Screens.message(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Hands the camera's picture to the screen that asked for it; a photo punch is then submitted. */
    private static void takePhoto(Activity screen, Bitmap picture) {
        // Takes the capture request out of the queue, so a later wait sees only a newer request.
        Intent camera = waitForRequest(screen);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        if (screen instanceof OthersAttendance) {
            // Only OthersAttendance shows a preview alert with Submit; the face screens act on the
            // picture directly.
            ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnSubmit).performClick();
        }
    }

    private static Intent waitForRequest(Activity screen) {
        // Peeks so that waiting leaves the request in the queue; the get below takes it out.
        waitFor("a screen to be started", () -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private static <T extends Activity> T launchForResult(Intent request, Activity caller) {
        T screen = launch(request);
        // Marks the launched screen as started for a result by the caller, as it would be on a
        // device.
        shadowOf(screen).setCallingActivity(caller.getComponentName());
        return screen;
    }

    /** A picture of a face: dark on one side, left or top. */
    private static Bitmap face(boolean leftDark) {
        // 32 by 32 pixels; index i is column i % 32 and row i / 32. Left-dark blacks out columns 0
        // to 15, top-dark rows 0 to 15. For i = 20 (column 20, row 0) the pixel is white in the
        // left-dark face and black in the top-dark one.
        int[] pixels = new int[32 * 32];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (leftDark ? i % 32 : i / 32) < 16 ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, 32, 32, Bitmap.Config.ARGB_8888);
    }

    private static RecyclerView list(OthersAttendance screen) {
        // The staff list of the attendance screen.
        return screen.findViewById(R.id.record_list);
    }

    private static String name(OthersAttendance screen, int row) {
        // Reads the name text of a row that is already bound.
        return ((TextView) Screens.row(list(screen), row).findViewById(R.id.tvName)).getText().toString();
    }

    private List<Map<String, String>> punches() {
        // The server's punch rows, read again on each call.
        return server.store().table("punches");
    }
}
