/*
 * Drives DashBoard against the fake server. It covers login into the dashboard, start and end
 * punches made online, a start punch whose camera result arrives after the screen was recreated,
 * an offline punch queued in DbService and sent once the network callbacks report the network
 * back, the navigation of every card and menu item, and the help video. @Before clears
 * PunchRestoreHelper's static card state and puts the device at a fixed spot in
 * Appconstant.CURRENT_LOCATION. @After waits for any card fetch to end so that it cannot spill
 * into the next test. punch clicks a card and hands back a camera photo, and the server's
 * "punches" table is read back to check what was stored.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.letterhead.LetterHeadList;
import com.example.mobiattendanceuser.miverix.kotlinmvvm.ui.setting.SettingActivity;
import com.example.mobiattendanceuser.miverix.map_activity.GmapOfficeLocation;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.PunchRestoreHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;
import java.util.Map;

/** The main screen: the user's details, the day's start and end punches, and the way to the other screens. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void atTheOffice() {
        // PunchRestoreHelper keeps its display state and restore lock in static fields, so a
        // previous test's values are cleared first.
        PunchRestoreHelper.clearServerCardDisplay();
        PunchRestoreHelper.resetRestoreLock();
        // The start punch's inlatitude comes from this location, as the online punch test checks
        // with "19.1136".
        Location here = new Location("test");
        here.setLatitude(19.1136);
        here.setLongitude(72.8697);
        Appconstant.CURRENT_LOCATION = here;
    }

    /** The card's refresh is static state: each test lets its own finish. */
    @After
    public void letTheRefreshFinish() {
        waitFor("the punch card refresh", () -> !PunchRestoreHelper.isDisplayFetchInFlight());
    }

    @Test
    public void loginOpensDashBoardWithUserDetailsAndTodaysPunchState() {
        InternalStorage.getmInstance(app).saveLanguage("English");
        // The handset the account is bound to: the user name alone logs in.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60101");
        MainActivity login = launch(new Intent(app, MainActivity.class));
        ((TextView) login.findViewById(R.id.edUsername)).setText("asha");
        // The terms checkbox is ticked before Next; the login is expected to need it.
        login.findViewById(R.id.ckTearms).performClick();
        login.findViewById(R.id.btn_next).performClick();
        waitFor("the login", login::isFinishing);

        DashBoard dashBoard = follow(login);
        // The fields are read only after the card refresh ends, because the refresh also writes
        // the punch times.
        waitFor("the punch card refresh", () -> !PunchRestoreHelper.isDisplayFetchInFlight());
        assertEquals("Asha Patil", text(dashBoard, R.id.tv_userName));
        assertEquals("Operations Manager", text(dashBoard, R.id.tv_Designation));
        assertEquals("ACM101", text(dashBoard, R.id.tv_empID));
        assertEquals("Acme Field Services", text(dashBoard, R.id.tv_orgName));
        assertEquals("09:30:00 - 18:30:00", text(dashBoard, R.id.tv_officeTime));
        // "--" as the in-time, together with a visible start card, is the state before any punch
        // today.
        assertEquals("--", text(dashBoard, R.id.tv_userInTime));
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.card_First).getVisibility());
    }

    @Test
    public void startThenEndDayOnlineAreStoredAndMoveTheCard() {
        DashBoard dashBoard = loggedInDashBoard();
        punch(dashBoard, R.id.card_First);
        // The server stores the punch before the app has read its answer: wait for the card too.
        waitFor("the start punch", () -> punches().size() == 1
                && punches().get(0).get("intime").equals(text(dashBoard, R.id.tv_userInTime)));
        // The single stored row holds the start's latitude and an image name ending in .jpg.
        Map<String, String> stored = punches().get(0);
        assertEquals("19.1136", stored.get("inlatitude"));
        assertTrue(stored.get("inimage").endsWith(".jpg"));
        assertEquals(stored.get("intime"), text(dashBoard, R.id.tv_userInTime));
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.card_endDay).getVisibility());
        // Lets any refresh started after the start punch finish before the end punch is made.
        waitFor("the punch card refresh", () -> !PunchRestoreHelper.isDisplayFetchInFlight());

        punch(dashBoard, R.id.card_endDay);
        waitFor("the end punch", () -> !punches().get(0).get("outtime").isEmpty()
                && punches().get(0).get("outtime").equals(text(dashBoard, R.id.tv_from_userOutTime)));
        // The end punch fills outtime on the same row rather than adding a second one.
        assertEquals(1, punches().size());
        assertEquals(punches().get(0).get("outtime"), text(dashBoard, R.id.tv_from_userOutTime));
        // After the end punch the start card shows again.
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.card_First).getVisibility());
    }

    @Test
    public void startPunchIsSentWhenTheScreenWasRecreatedWhileTheCameraWasOpen() {
        signIn();
        // setup() takes the activity through create, start and resume, and keeps the controller so
        // that recreate can be called later.
        ActivityController<DashBoard> screen = Robolectric.buildActivity(DashBoard.class).setup();
        waitFor("the punch card refresh", () -> !PunchRestoreHelper.isDisplayFetchInFlight());
        screen.get().findViewById(R.id.card_First).performClick();
        // The request code comes from the result registry's launch, and it is used below to answer
        // the recreated instance.
        int camera = shadowOf(screen.get()).getNextStartedActivityForResult().requestCode;
        // recreate destroys the instance and builds a new one. The registry keeps the pending
        // request, so dispatchResult on the new instance reaches the callback it registered.
        screen.recreate();
        // A 4 by 4 bitmap under "data" stands for the camera's thumbnail.
        screen.get().getActivityResultRegistry().dispatchResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        waitFor("the start punch", () -> punches().size() == 1
                && punches().get(0).get("intime").equals(text(screen.get(), R.id.tv_userInTime)));
    }

    @Test
    public void startDayOfflineIsQueuedThenSentWhenTheNetworkReturns() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The active network is kept so it can be restored after the offline part.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, each registered callback is told the network was lost, so the
        // app sees the device as offline.
        shadowOf(cm).getNetworkCallbacks().forEach(callback -> callback.onLost(cm.getActiveNetwork()));
        DashBoard dashBoard = loggedInDashBoard();

        punch(dashBoard, R.id.card_First);
        DbService db = new DbService(app);
        // The offline start is kept as one start-day row in DbService, while the card still moves
        // to End Day and the server stays empty.
        assertEquals(1, db.viewStartDayReporting().size());
        assertEquals(View.VISIBLE, dashBoard.findViewById(R.id.card_endDay).getVisibility());
        String startTime = text(dashBoard, R.id.tv_userInTime);
        assertTrue(punches().isEmpty());

        // Restores the network saved above before reporting it available.
        shadowOf(cm).setActiveNetworkInfo(network);
        // A network that comes back is a validated one, as WorkManager's network constraint asks.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), validated);
        // onAvailable on each callback plays the network's return, which lets the queued start be
        // sent.
        shadowOf(cm).getNetworkCallbacks().forEach(callback -> callback.onAvailable(cm.getActiveNetwork()));
        waitFor("the queued start punch", () -> punches().size() == 1);
        assertEquals(startTime, punches().get(0).get("intime"));
        // The sent row keeps the original start time and today's date, not the time of sending.
        assertEquals(Appconstant.getCurrentDate(), punches().get(0).get("indate"));
        // After sending, the DbService queue is expected to empty.
        waitFor("the queue to empty", () -> db.viewStartDayReporting().isEmpty());
    }

    @Test
    public void cardsAndMenuOpenTheirScreensAndLogoutReturnsToLogin() {
        DashBoard dashBoard = loggedInDashBoard();
        // cards and screens are parallel arrays: clicking cards[i] must start screens[i], so both
        // need the same length and order.
        int[] cards = {R.id.card_viewRecord, R.id.card_team, R.id.card_paging, R.id.card_filedreporting,
                R.id.card_location, R.id.imgMessage};
        Class<?>[] screens = {ViewRecord.class, MyTeam.class, pagingList.class, JobReporting.class,
                GmapOfficeLocation.class, EmployeeList.class};
        for (int i = 0; i < cards.length; i++) {
            dashBoard.findViewById(cards[i]).performClick();
            // getNextStartedActivity takes each intent off the queue, so each loop step sees only
            // the one its own click started.
            assertEquals(screens[i].getName(), shadowOf(dashBoard).getNextStartedActivity().getComponent().getClassName());
        }

        // menuScreens and titles are parallel in the same way, matched by index.
        Class<?>[] menuScreens = {HolidayList.class, ChangePassword.class, SettingActivity.class, LetterHeadList.class,
                VideoHelp.class, ContactUs.class};
        String[] titles = {"Holiday list", "Change password", "Setting", "Received letterheads", "Video manual",
                "Contact us"};
        for (int i = 0; i < titles.length; i++) {
            clickMenuItem(dashBoard, titles[i]);
            assertEquals(menuScreens[i].getName(), shadowOf(dashBoard).getNextStartedActivity().getComponent().getClassName());
        }

        // these and Logout are the whole menu: no item that does nothing
        assertEquals(titles.length + 1, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        clickMenuItem(dashBoard, "Logout");
        assertEquals(MainActivity.class.getName(), shadowOf(dashBoard).getNextStartedActivity().getComponent().getClassName());
        // Logout resets the user id to "NA" and marks a manual logout as pending.
        assertEquals("NA", InternalStorage.getmInstance(app).getUserId());
        assertTrue(InternalStorage.getmInstance(app).isManualLogoutPending());
    }

    @Test
    public void videoManualPlaysTheHelpVideoOnceItIsReady() {
        DashBoard dashBoard = loggedInDashBoard();
        clickMenuItem(dashBoard, "Video manual");
        VideoHelp help = follow(dashBoard);
        ShadowVideoView video = shadowOf((VideoView) help.findViewById(R.id.videoView1));
        assertTrue(video.getVideoURIString().endsWith(".mp4"));
        // Calls the listener the screen set with a null player. The video's START state shows that
        // the listener started playback.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /**
     * Writes only the user id, org id and full name to the prefs, with no server login, which is
     * enough for DashBoard to open for user 101.
     */
    private void signIn() {
        InternalStorage storage = InternalStorage.getmInstance(app);
        storage.saveUserId("101");
        storage.saveOrgID("1");
        storage.saveFullName("Asha Patil");
    }

    private DashBoard loggedInDashBoard() {
        signIn();
        DashBoard dashBoard = launch(new Intent(app, DashBoard.class));
        // Waits until the refresh that the dashboard starts on opening is done, so tests start
        // from a settled card.
        waitFor("the punch card refresh", () -> !PunchRestoreHelper.isDisplayFetchInFlight());
        return dashBoard;
    }

    /** Taps the card, then hands the camera's photo back. */
    private static void punch(DashBoard dashBoard, int card) {
        dashBoard.findViewById(card).performClick();
        // The camera request is the next activity started for a result after the card click.
        Intent camera = shadowOf(dashBoard).getNextStartedActivityForResult().intent;
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // receiveResult finds the request code of that intent and delivers RESULT_OK with the
        // bitmap under "data".
        shadowOf(dashBoard).receiveResult(camera, Activity.RESULT_OK, photo);
    }

    /**
     * Opens the popup again on each call, then finds the first item whose title matches by
     * contentEquals and fires the popup's click listener with it.
     */
    public static void clickMenuItem(DashBoard dashBoard, String title) {
        dashBoard.findViewById(R.id.imgMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (title.contentEquals(popup.getMenu().getItem(i).getTitle())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        // No item with that title fails the calling test.
        throw new AssertionError("no menu item " + title);
    }

    private List<Map<String, String>> punches() {
        return server.store().table("punches");
    }

    /**
     * Casts to TextView, so the id must name a TextView in the given activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
