/*
 * Exercises MainActivity, the login screen, against AppTest's server and the InternalStorage prefs
 * that the app reads. setUp grants the location and camera permissions and fixes the device's
 * ANDROID_ID, so each test starts past the permission gate with a known device id. openLogin waits
 * for the language texts before it returns. The tests then cover switching the language, password
 * login with its checks in order, device-id login, offline login against cached credentials, and
 * auto-login on start from stored prefs.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.DbService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen's jobs: languages, password login, device-id login, offline and auto-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    private Application app;
    /**
     * The prefs singleton that the login screen writes; tests seed it before launching and read it
     * afterwards.
     */
    private InternalStorage storage;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        storage = InternalStorage.getmInstance(app);
        // The launcher's gate lets no one past without the location permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // The ANDROID_ID acts as the device id: the auto-login test expects the server to store
        // this value as staff 101's imei.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60102");
    }

    private MainActivity openLogin() {
        MainActivity login = launch(new Intent(app, MainActivity.class));
        // The wait ends when storage reports English, which the tests take as the sign that the
        // language texts have been loaded.
        waitFor("the language texts", () -> storage.getLanguage().equals("English"));
        return login;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the message of the newest androidx AlertDialog; the cast fails if the latest dialog is
     * of another kind.
     */
    private static String lastDialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void languagesFillTheLoginTexts() {
        MainActivity login = openLogin();
        // DbService returns the text stored under key 217 for the current language: Next in
        // English, and आगे once Hindi is chosen.
        assertEquals("Next", new DbService(app).getLanguage("217"));
        assertEquals("English", storage.getLanguage());

        login.findViewById(R.id.edtLanguage).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hindi (हिन्दी)", chooser.getListView().getAdapter().getItem(1).toString());
        // Picking position 1, the Hindi entry, reloads the texts asynchronously, so the database
        // is polled until the Hindi text arrives.
        shadowOf(chooser.getListView()).performItemClick(1);
        waitFor("the Hindi texts", () -> new DbService(app).getLanguage("217").equals("आगे"));
        assertEquals("Hindi", storage.getLanguage());
        assertEquals("Language: Hindi", ((TextView) login.findViewById(R.id.edtLanguage)).getText().toString());
    }

    @Test
    public void passwordLoginRegistersThePushTokenAndOpensTheDashBoard() {
        storage.saveFcmToken("push-token-1");
        MainActivity login = openLogin();
        type(login, R.id.edUsername, "asha");
        login.findViewById(R.id.btn_login).performClick();
        // Checks run in order: a missing password is reported first, and then the unticked terms
        // box; both stop with a toast, and staff 101's token is still empty.
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edPassword, "asha@123");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please Accept Terms And Conditions", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.store().staffById("101").get("token"));

        ((CheckBox) login.findViewById(R.id.ckTearms)).setChecked(true);
        // With the terms accepted, a wrong password brings up a refusal dialog and leaves the user
        // id at its NA default.
        type(login, R.id.edPassword, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Wrong password", lastDialogMessage());
        assertEquals("NA", storage.getUserId());

        type(login, R.id.edPassword, "asha@123");
        login.findViewById(R.id.btn_login).performClick();
        // A good login finishes MainActivity; the token saved before launch gets its own wait,
        // because its upload to staff 101 may land after the screen finishes.
        waitFor("the login", login::isFinishing);
        waitFor("the push token", () -> "push-token-1".equals(server.store().staffById("101").get("token")));
        // The login stores the user id, organisation name and password in the prefs, and follow
        // then returns the DashBoard it started.
        assertEquals("101", storage.getUserId());
        assertEquals("Acme Field Services", storage.getOrgName());
        assertEquals("asha@123", storage.getUserPassWord());
        DashBoard dashBoard = follow(login);
        assertEquals("Asha Patil", ((TextView) dashBoard.findViewById(R.id.tv_userName)).getText().toString());
    }

    @Test
    public void deviceIdLoginNeedsNoPasswordOnTheBoundHandset() {
        MainActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.ckTearms)).setChecked(true);
        type(login, R.id.edUsername, "meera");
        // Next for meera does not log in; the screen swaps btn_next for the password field and the
        // login button, and no user id is saved.
        login.findViewById(R.id.btn_next).performClick();
        waitFor("the password field", () -> login.findViewById(R.id.edPassword).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_next).getVisibility());
        assertEquals("NA", storage.getUserId());

        // A fresh login screen for ravi, on the handset bound to that account, logs straight in
        // without a password, saves 102 and the full name, and starts DashBoard.
        MainActivity again = openLogin();
        ((CheckBox) again.findViewById(R.id.ckTearms)).setChecked(true);
        type(again, R.id.edUsername, "ravi");
        again.findViewById(R.id.btn_next).performClick();
        waitFor("the login", again::isFinishing);
        assertEquals("102", storage.getUserId());
        assertEquals("Ravi Kumar", storage.getFullName());
        assertEquals(DashBoard.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** The prefs a login leaves behind, then a logout (so that no auto-login runs). */
    private void loggedInBefore() {
        // These prefs stand for an earlier login of user 101 in organisation 1, with cached
        // username, password and language.
        storage.saveUserId("101");
        storage.saveOrgID("1");
        storage.saveUserName("asha");
        storage.savePassWord("asha@123");
        storage.saveLanguage("English");
    }

    @Test
    public void offlineLoginUsesTheCachedCredentials() {
        loggedInBefore();
        // The manual-logout flag keeps auto-login from running, and a null active network makes
        // the screen treat the device as offline.
        storage.setManualLogoutPending(true);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity login = launch(new Intent(app, MainActivity.class));
        // Offline, the username field cannot take focus, so only the password is typed.
        assertFalse(((EditText) login.findViewById(R.id.edUsername)).isFocusable());
        ((CheckBox) login.findViewById(R.id.ckTearms)).setChecked(true);
        type(login, R.id.edPassword, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong password offline gets the connect-to-internet toast instead of a refusal, and
        // the screen stays open.
        assertEquals("Please Connect To Internet", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        type(login, R.id.edPassword, "asha@123");
        login.findViewById(R.id.btn_login).performClick();
        // The cached password logs in without any wait: the screen finishes, the manual-logout
        // flag is cleared, and DashBoard starts with sync_offline_now set to true.
        assertTrue(login.isFinishing());
        assertFalse(storage.isManualLogoutPending());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashBoard.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sync_offline_now", false));
    }

    @Test
    public void storedCredentialsLogInAgainOnStart() {
        loggedInBefore();
        // A designation changed on the server shows that auto-login fetches the profile again
        // instead of keeping the stored prefs.
        server.store().staffById("101").put("designation", "Regional Manager");
        MainActivity login = launch(new Intent(app, MainActivity.class));
        waitFor("the auto-login", login::isFinishing);
        assertEquals("Regional Manager", storage.getUserDesignation());
        // The auto-login also records this device's ANDROID_ID as staff 101's imei.
        assertEquals("a1b2c3d4e5f60102", server.store().staffById("101").get("imei"));
        assertEquals(DashBoard.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
