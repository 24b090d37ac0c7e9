/*
 * Runs the logged-in user's account flows through real activities under Robolectric, against the
 * fake server that the base class exposes as server. The @Before method grants the permissions and
 * writes a signed-in user 102, with a start punch for today, straight into InternalStorage, so
 * each test begins past the login screen. Each test then drives a screen by typing into its fields
 * and clicking its buttons. It waits for the server's store, the prefs or a toast to change, and
 * checks which activity was started next.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The account jobs of a logged-in user: profile refresh on start, password reset and change, contact. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * Set again before every test, since JUnit builds a new instance for each test method.
     */
    private Application app;
    private InternalStorage storage;

    /** Ravi logged in and punched in today, as the login and the punch leave the prefs. */
    @Before
    public void loggedIn() {
        app = RuntimeEnvironment.getApplication();
        storage = InternalStorage.getmInstance(app);
        // The launcher's gate lets no one past without the location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // User 102 is the staff row that the tests look up in the server's store with
        // staffById("102").
        storage.saveUserId("102");
        storage.saveOrgID("1");
        storage.saveUserName("ravi");
        // The stored password is what the change-password test types as the correct old password.
        storage.savePassWord("ravi@123");
        storage.saveLanguage("English");
        // A START punch dated with Appconstant.getCurrentDate() leaves the prefs as if the user
        // had punched in today.
        storage.saveLastPunch("START", "10:02:00", Appconstant.getCurrentDate());
    }

    /**
     * Casts the view to EditText, so an id that names any other kind of view fails with a
     * ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so a second
     * call yields the activity started after that one. If nothing was started, getComponent is
     * called on null.
     */
    private static String nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startRefreshesTheProfileAndARefusedProfileLogsOut() {
        // Changing the office end time on the server makes the profile refresh visible in
        // storage.getOutTime.
        server.store().staffById("102").put("office_timeto", "20:00:00");
        SplashScreen splash = launch(new Intent(app, SplashScreen.class));
        waitFor("the profile", () -> storage.getOutTime().equals("20:00:00"));
        // Moves the main looper 5 seconds ahead in fake time, so that any delayed step the splash
        // posted runs before nextScreen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(DashBoard.class.getName(), nextScreen(splash));

        // With the staff row set inactive, the next start's profile refresh is refused. The test
        // expects user id and password back at "NA" and the splash started again.
        server.store().staffById("102").put("active", "no");
        SplashScreen again = launch(new Intent(app, SplashScreen.class));
        waitFor("the logout", again::isFinishing);
        assertEquals("NA", storage.getUserId());
        assertEquals("NA", storage.getUserPassWord());
        assertEquals(SplashScreen.class.getName(), nextScreen(again));
    }

    @Test
    public void forgotPasswordMailsAResetForAKnownEmail() {
        // A user id of "NA" is the logged-out state, so MainActivity shows the login form.
        storage.saveUserId("NA");
        MainActivity login = launch(new Intent(app, MainActivity.class));
        login.findViewById(R.id.tvFogotPassWord).performClick();
        ForgotPassword forgot = follow(login);
        // An address the server does not know comes first, and only the toast is expected.
        type(forgot, R.id.edtEmail, "nobody@acme.example");
        forgot.findViewById(R.id.btnSend).performClick();
        waitFor("the refusal", () -> "This email id is not registered".equals(ShadowToast.getTextOfLatestToast()));

        type(forgot, R.id.edtEmail, "meera.shah@acme.example");
        forgot.findViewById(R.id.btnSend).performClick();
        waitFor("the reset mail", () -> !server.store().mails.isEmpty());
        Map<String, String> mail = server.store().mails.get(0);
        assertEquals("meera.shah@acme.example", mail.get("to"));
        // Staff 103's password on the server, after the reset, is checked against a fixed expected
        // value.
        assertEquals("meera@123", server.store().staffById("103").get("password"));
        // peekNextStartedActivity leaves the intent queued, so nextScreen below can still take it.
        waitFor("the login screen", () -> shadowOf(forgot).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextScreen(forgot));
    }

    @Test
    public void changePasswordUpdatesTheServerAndTheStoredPassword() {
        ChangePassword change = launch(new Intent(app, ChangePassword.class));
        // New and confirm match, and only the old password is wrong, so the old-password check
        // alone refuses the change.
        type(change, R.id.edtOldPassword, "wrong");
        type(change, R.id.edtNewPassword, "ravi@456");
        type(change, R.id.edtConfirmPassword, "ravi@456");
        change.findViewById(R.id.btnSubmit).performClick();
        waitFor("the refusal", () -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));

        // Only the old password is retyped; the new and confirm fields keep the values typed
        // above.
        type(change, R.id.edtOldPassword, "ravi@123");
        change.findViewById(R.id.btnSubmit).performClick();
        waitFor("the change", () -> storage.getUserPassWord().equals("ravi@456"));
        assertEquals("ravi@456", server.store().staffById("102").get("password"));
        // The change also sets the change-password flag in the prefs.
        assertTrue(storage.getChangePassFlag());
        assertEquals(DashBoard.class.getName(), nextScreen(change));
    }

    @Test
    public void contactUsFromTheDashBoardMenuSendsTheMail() {
        DashBoard dashBoard = launch(new Intent(app, DashBoard.class));
        dashBoard.findViewById(R.id.imgMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener with the contactUS item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.contactUS));
        ContactUs contact = follow(dashBoard);
        type(contact, R.id.edtFromEmail, "ravi.kumar@acme.example");
        type(contact, R.id.edtEmailMessage, "The app shows yesterday's punch.");
        // The subject is left empty here, and the toast is read at once without waitFor. This
        // shows that the empty-subject check answers before any request is made.
        contact.findViewById(R.id.btnSend).performClick();
        assertEquals("please Enter Subject", ShadowToast.getTextOfLatestToast());

        type(contact, R.id.edtSubjectEmail, "Punch card");
        contact.findViewById(R.id.btnSend).performClick();
        // The screen finishing is the sign that the send completed.
        waitFor("the mail", contact::isFinishing);
        Map<String, String> mail = server.store().mails.get(0);
        assertEquals("support@contact.example", mail.get("to"));
        assertEquals("Punch card", mail.get("subject"));
        // The mail carries userID 102, the id written in @Before.
        assertEquals("102", mail.get("userID"));
        assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());
    }
}
