/*
 * Follows the app from its launcher intent through PermmisionActivity and SplashScreen to
 * MainActivity, with AppTest's in-process server as the backend. Each hop asserts the screen's
 * class, using follow to start whatever the previous screen launched last. Each screen's visible
 * texts are printed. Location and camera permissions are granted before the launch, and the login
 * screen is checked only after the language preference has been written.
 */
package com.example.mobiattendanceuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.mobiattendanceuser.miverix.activity.MainActivity;
import com.example.mobiattendanceuser.miverix.activity.PermmisionActivity;
import com.example.mobiattendanceuser.miverix.activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: the launcher's gate, the splash, then the login screen; prints each screen reached. */
@RunWith(RobolectricTestRunner.class)
public class StartFromLauncherTest extends AppTest {

    @Test
    public void launcherReachesTheLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Confirms Robolectric built the app's own Application class, so the app's start-up code
        // has run.
        assertTrue(app instanceof MyApplication);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);

        Activity gate = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(PermmisionActivity.class, gate.getClass());
        print(gate);

        Activity splash = follow(gate);
        assertEquals(SplashScreen.class, splash.getClass());
        print(splash);
        // Advances the main looper's clock by 5 s, so main-thread work the splash posted with a
        // delay in that window runs before follow reads the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));

        Activity login = follow(splash);
        assertEquals(MainActivity.class, login.getClass());
        // Polls through waitFor until the "language" pref in mobiUserData reads "English"; "NA" is
        // the default while it is unset.
        waitFor("the language list", () -> app.getSharedPreferences("mobiUserData", 0)
                .getString("language", "NA").equals("English"));
        print(login);
        // The login screen is expected at its first step: the Next button is shown, and the
        // password field and login button are hidden.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.edPassword).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_login).getVisibility());
    }

    /**
     * Prints the screen's class name followed by each visible non-empty text, each preceded by " |
     * ".
     */
    private static void print(Activity screen) {
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder out) {
        // Returning here skips the whole subtree of a hidden view, so text inside a GONE container
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so blank fields add nothing to the line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
