/*
 * Drives JobReporting end to end: a job started for a named place, a remark, photos from a
 * simulated camera, then an end or a cancel. It checks the server's "fieldjobs" and "jobimages"
 * tables, the Room TaskDao queues, DbService's start and end records and the field report. @Before
 * writes the login prefs directly, turns on automatic time and the 24-hour clock, grants the
 * permissions, enables GPS, registers a camera activity and empties the Room tables. Offline cases
 * switch on NetworkConnectivityHelper's offline mode or point Appconstant.baseURL at an
 * unreachable port, then call NetworkHandler.doWork directly in place of the scheduled sync.
 * startJob, confirmLocation and takePhoto hold the steps that every test repeats.
 */
package com.example.mobiattendanceuser.miverix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.example.mobiattendanceuser.AppTest;
import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.TaskDao;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.receiver.NetworkHandler;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.NetworkConnectivityHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Field reporting from DashBoard's card: a job started, remarked, photographed and ended, as the server and the reports see it. */
@RunWith(RobolectricTestRunner.class)
public class JobReportingTest extends AppTest {

    private Application app;

    @Before
    public void logInWithAutomaticClock() {
        // The prefs are written under the file name "mobiUserData" with the keys userid, org_id,
        // lat and longi, instead of running a login.
        app = RuntimeEnvironment.getApplication();
        // The prefs the login writes for user 101 (orgID 1, office at 19.1136, 72.8697).
        app.getSharedPreferences("mobiUserData", 0).edit().putString("userid", "101").putString("org_id", "1")
                .putString("lat", "19.1136").putString("longi", "72.8697").commit();
        ContentResolver settings = app.getContentResolver();
        // AUTO_TIME set to 1 lets starts through; manualClockBlocksTheStart sets it to 0 and
        // expects a refusal.
        Settings.Global.putInt(settings, Settings.Global.AUTO_TIME, 1);
        Settings.System.putString(settings, Settings.System.TIME_12_24, "24");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // The GPS provider is switched on, so a location check on the device finds it enabled.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The device's camera app: it answers the capture intent.
        ComponentName camera = new ComponentName("device.camera", "device.camera.Capture");
        // The component is added first, then given a filter for ACTION_IMAGE_CAPTURE in the
        // default category. This lets the package manager resolve the capture intent to this
        // activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // The Room store outlives a test's application: start with empty queues.
        DatabaseClient.getInstance(app).getAppDatabase().clearAllTables();
    }

    @Test
    public void jobWithRemarkAndTwoPhotosReachesServerAndFieldReport() throws InterruptedException {
        JobReporting screen = startJob("Acme Traders");
        // The list is read again inside later waitFor conditions, so the test counts on it showing
        // later server writes.
        List<Map<String, String>> jobs = server.store().table("fieldjobs");
        waitFor("the job's start", () -> jobs.size() == 1);
        assertEquals("Acme Traders", jobs.get(0).get("officeName"));
        assertEquals("19.1136", jobs.get(0).get("latitude"));

        ((TextView) screen.findViewById(R.id.edtRemark)).setText("Met the buyer");
        screen.findViewById(R.id.btnSedRemark).performClick();
        // Sending a remark shows the same location confirmation as the start, so it must be
        // confirmed too.
        confirmLocation();
        waitFor("the remark", () -> "Met the buyer".equals(jobs.get(0).get("remark")));

        List<Map<String, String>> images = server.store().table("jobimages");
        takePhoto(screen, Color.RED);
        waitFor("the first photo", () -> images.size() == 1);
        // The app names a photo after the wall clock's second: the next one is a second later.
        Thread.sleep(1100);
        takePhoto(screen, Color.BLUE);
        waitFor("the second photo", () -> images.size() == 2);
        // After two photos the counter reads "2/3", which implies a limit of three photos per job.
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.tvImgCount1)).getText().toString());
        // The second photo row is linked to the job by its server id.
        assertEquals(jobs.get(0).get("id"), images.get(1).get("jobid"));

        screen.findViewById(R.id.btnEnd).performClick();
        // The positive button of the confirmation ends the job.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the job's end", () -> !jobs.get(0).get("endtime").isEmpty());
        // Moves the looper 2.1 seconds ahead so the delayed return to DashBoard is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(DashBoard.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = openFieldReport();
        waitFor("the field report", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The holder is created and bound directly, so the row's views can be read without laying
        // the list out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Acme Traders", ((TextView) row.itemView.findViewById(R.id.tvLocationName)).getText().toString());
        assertEquals("Remark :Met the buyer", ((TextView) row.itemView.findViewById(R.id.tvRemark)).getText().toString());
        // The row's own RecyclerView lists the job's two photos.
        assertEquals(2, ((RecyclerView) row.itemView.findViewById(R.id.rvImage)).getAdapter().getItemCount());
    }

    @Test
    public void cancelledJobIsDeletedOnTheServerAndTheNextJobAsksForItsRemark() {
        JobReporting screen = startJob("Beta Stores");
        List<Map<String, String>> jobs = server.store().table("fieldjobs");
        waitFor("the job's start", () -> jobs.size() == 1);
        ((TextView) screen.findViewById(R.id.edtRemark)).setText("Owner away");
        screen.findViewById(R.id.btnSedRemark).performClick();
        confirmLocation();
        waitFor("the remark", () -> "Owner away".equals(jobs.get(0).get("remark")));
        takePhoto(screen, Color.RED);
        waitFor("the photo", () -> server.store().table("jobimages").size() == 1);
        // The prefs' photo count must reach 1 before the cancel, so the test can show that backing
        // out keeps the count and confirming clears it.
        waitFor("the photo count", () -> InternalStorage.getmInstance(app).getJob_image_count() == 1);

        // backing out of the confirmation leaves the job and its photo count as they are
        screen.findViewById(R.id.btncancelReporting).performClick();
        // The negative button backs out of the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(1, InternalStorage.getmInstance(app).getJob_image_count());

        screen.findViewById(R.id.btncancelReporting).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming deletes the job's row on the server, so the table becomes empty.
        waitFor("the cancel", () -> jobs.isEmpty());
        // Runs the main looper's pending work so the navigation back to DashBoard has started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashBoard.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The field start flag returns to "NA" and the photo count to 0, which is the state of
        // having no job.
        assertEquals("NA", InternalStorage.getmInstance(app).getFieldStartDayFlag());
        assertEquals(0, InternalStorage.getmInstance(app).getJob_image_count());

        startJob("Beta Stores");
        waitFor("the next job's start", () -> jobs.size() == 1);
        // A fresh screen after the new start must show the remark section again, although the
        // cancelled job already had a remark.
        JobReporting next = launch(new Intent(app, JobReporting.class));
        assertEquals(View.VISIBLE, next.findViewById(R.id.layRemark).getVisibility());
        ((TextView) next.findViewById(R.id.edtRemark)).setText("Owner back");
        next.findViewById(R.id.btnSedRemark).performClick();
        confirmLocation();
        waitFor("the next job's remark", () -> "Owner back".equals(jobs.get(0).get("remark")));
    }

    @Test
    public void jobDoneOfflineIsQueuedThenSentAndClearedBySync() throws InterruptedException {
        // With offline mode on, the start, remark, photos and end are expected to stay on the
        // device.
        NetworkConnectivityHelper.activateOfflineMode(app);
        JobReporting screen = startJob("Gamma Mills");
        ((TextView) screen.findViewById(R.id.edtRemark)).setText("Checked stock");
        screen.findViewById(R.id.btnSedRemark).performClick();
        confirmLocation();
        TaskDao queue = DatabaseClient.getInstance(app).getAppDatabase().taskDao();
        // The remark waits in Room's remark queue and the photos in its job-image queue.
        waitFor("the queued remark", () -> queue.getAllRemark().size() == 1);
        takePhoto(screen, Color.GREEN);
        waitFor("the queued photo", () -> queue.getJobImagesAll().size() == 1);
        Thread.sleep(1100); // a second photo within the same second would replace the first
        takePhoto(screen, Color.BLUE);
        waitFor("the second queued photo", () -> queue.getJobImagesAll().size() == 2);
        screen.findViewById(R.id.btnEnd).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DbService db = new DbService(app);
        // The end is kept in DbService next to its start, and the server has no job yet.
        waitFor("the queued end", () -> db.viewEndFiledRecord().size() == 1);
        assertEquals(1, db.viewStartFiledRecord().size());
        assertTrue(server.store().table("fieldjobs").isEmpty());

        runOfflineSync();
        List<Map<String, String>> jobs = server.store().table("fieldjobs");
        // A single sync run must deliver everything: the end time, the remark and both photos of
        // the one job.
        waitFor("the synced job", () -> jobs.size() == 1 && !jobs.get(0).get("endtime").isEmpty()
                && "Checked stock".equals(jobs.get(0).get("remark")) && server.store().table("jobimages").size() == 2);
        assertEquals("Gamma Mills", jobs.get(0).get("officeName"));
        // After sending, both Room queues and both DbService records are empty.
        waitFor("the emptied queues", () -> queue.getJobImagesAll().isEmpty() && queue.getAllRemark().isEmpty());
        assertTrue(db.viewStartFiledRecord().isEmpty());
        assertTrue(db.viewEndFiledRecord().isEmpty());
        // the sync itself restores online mode, so the next start is sent at once
        waitFor("online again", () -> !NetworkConnectivityHelper.isOfflineModeActive(app));
        startJob("Delta Traders");
        waitFor("the next job's start", () -> jobs.size() == 2);
        // Back online, the new start goes straight to the server and is not queued.
        assertTrue(db.viewStartFiledRecord().isEmpty());
    }

    @Test
    public void twoJobsDoneOfflineAreBothSentOneBySyncRun() throws InterruptedException {
        NetworkConnectivityHelper.activateOfflineMode(app);
        TaskDao queue = DatabaseClient.getInstance(app).getAppDatabase().taskDao();
        DbService db = new DbService(app);
        String[] places = {"Eta Mills", "Theta Mills"};
        for (int i = 0; i < places.length; i++) {
            JobReporting screen = startJob(places[i]);
            ((TextView) screen.findViewById(R.id.edtRemark)).setText("Visited " + places[i]);
            screen.findViewById(R.id.btnSedRemark).performClick();
            confirmLocation();
            // A final copy of i + 1 so the lambdas below can use it.
            int queued = i + 1;
            waitFor("the queued remark", () -> queue.getAllRemark().size() == queued);
            screen.findViewById(R.id.btnEnd).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor("the queued end", () -> db.viewEndFiledRecord().size() == queued);
            Thread.sleep(1100); // each start is stored by its time to the second
        }

        List<Map<String, String>> jobs = server.store().table("fieldjobs");
        // Each sync run is expected to send one job. After run k, the server holds k jobs and 2 -
        // k remarks remain queued; for example, after the first run there is 1 job and 1 remark
        // left.
        for (int i = 0; i < places.length; i++) {
            runOfflineSync();
            int sent = i + 1;
            String remark = "Visited " + places[i];
            waitFor(places[i] + " sent", () -> jobs.size() == sent && !jobs.get(sent - 1).get("endtime").isEmpty()
                    && remark.equals(jobs.get(sent - 1).get("remark")) && queue.getAllRemark().size() == 2 - sent);
        }
        assertTrue(db.viewStartFiledRecord().isEmpty());
        assertTrue(db.viewEndFiledRecord().isEmpty());
    }

    @Test
    public void startRefusedByTheServerIsKeptForTheSync() {
        // the server knows user 101 in organisation 1 only, so it refuses this start
        app.getSharedPreferences("mobiUserData", 0).edit().putString("org_id", "2").commit();
        startJob("Zeta Foods");
        DbService db = new DbService(app);
        // The refused start is kept as a start record in DbService, and the server table stays
        // empty.
        waitFor("the kept start", () -> db.viewStartFiledRecord().size() == 1);
        assertTrue(server.store().table("fieldjobs").isEmpty());

        // With org 1 back in the prefs, the next sync run sends the kept start.
        app.getSharedPreferences("mobiUserData", 0).edit().putString("org_id", "1").commit();
        runOfflineSync();
        waitFor("the synced start", () -> server.store().table("fieldjobs").size() == 1);
        assertEquals("Zeta Foods", server.store().table("fieldjobs").get(0).get("officeName"));
    }

    @Test
    public void remarkIsQueuedWhenTheServerCannotBeReached() {
        JobReporting screen = startJob("Epsilon Labs");
        waitFor("the job's start", () -> server.store().table("fieldjobs").size() == 1);
        // Port 1 on the loopback address refuses connections, so the remark request fails.
        Appconstant.baseURL = "http://127.0.0.1:1/";
        ((TextView) screen.findViewById(R.id.edtRemark)).setText("Gate closed");
        screen.findViewById(R.id.btnSedRemark).performClick();
        confirmLocation();
        TaskDao queue = DatabaseClient.getInstance(app).getAppDatabase().taskDao();
        waitFor("the queued remark", () -> queue.getAllRemark().size() == 1);
        assertEquals("Gate closed", queue.getAllRemark().get(0).getRemark());
        // The queued remark keeps the job's start time as the server stored it, which links the
        // remark to its job.
        assertEquals(server.store().table("fieldjobs").get(0).get("starttime"), queue.getAllRemark().get(0).getStarttime());
        // The failed request is expected to turn offline mode on.
        assertTrue(NetworkConnectivityHelper.isOfflineModeActive(app));
    }

    @Test
    public void manualClockBlocksTheStart() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        JobReporting screen = launch(new Intent(app, JobReporting.class));
        ((TextView) screen.findViewById(R.id.autocomplete)).setText("Delta Works");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Clock on Manual Setting mode is not permitted, go to SETTING and change your clock to AUTO mode.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Moves the looper 2 seconds ahead so any delayed step after the refusal runs. The test
        // then checks that still no job was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(server.store().table("fieldjobs").isEmpty());
        assertEquals("NA", InternalStorage.getmInstance(app).getFieldStartDayFlag());
    }

    @Test
    public void photoReportingListsTheServersPhotoReportsOfToday() {
        // The start time is written in the server's date format with the current time, so the
        // seeded job counts as today's.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        // Map.of is immutable, so the seeded rows are copied into HashMaps before they go into the
        // store.
        server.store().table("fieldjobs").add(new HashMap<>(Map.of("id", "9", "userID", "101", "starttime", now,
                "officeName", "Photo Reporting", "locationname", "Andheri East", "remark", "Shelf photo", "endtime", "")));
        server.store().table("jobimages").add(new HashMap<>(Map.of("id", "10", "userID", "101", "jobid", "9",
                "path", "jobimages/9_IMG_1.jpg", "latitude", "19.1", "longitude", "72.8", "officeName", "Photo Reporting")));

        Activity records = launch(new Intent(app, ViewRecord.class));
        // The photo-report card is tapped and the looper idled before Submit, so Submit is tapped
        // only after the card's pending work has run.
        records.findViewById(R.id.card_jobimage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        records.findViewById(R.id.btnSubmit).performClick();
        RecyclerView list = records.findViewById(R.id.record_list);
        waitFor("the photo report", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The holder is created and bound by hand, as in the field report check.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Andheri East", ((TextView) row.itemView.findViewById(R.id.locName)).getText().toString());
        assertEquals("Remark : Shelf photo", ((TextView) row.itemView.findViewById(R.id.tvRemark)).getText().toString());
    }

    /** Opens the screen as DashBoard's card does, names the place and starts the job. */
    private JobReporting startJob(String place) {
        JobReporting screen = launch(new Intent(app, JobReporting.class));
        ((TextView) screen.findViewById(R.id.autocomplete)).setText(place);
        screen.findViewById(R.id.btnSubmit).performClick();
        confirmLocation();
        // The start counts as done on the device once the field start flag is no longer "NA".
        waitFor("the start on the device", () -> !"NA".equals(InternalStorage.getmInstance(app).getFieldStartDayFlag()));
        return screen;
    }

    /** One run of the offline sync, as WorkManager runs it once a network is there. */
    private void runOfflineSync() {
        // The WorkerParameters have empty input data, no tags, run attempt 0 and Runnable::run as
        // the executor; the other collaborators are null. doWork is called on the test thread and
        // its Result is not checked.
        new NetworkHandler(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), null, 0,
                Runnable::run, null, null, null, null)).doWork();
    }

    /** Taps Next in the location confirmation that a start or a remark shows. */
    private static void confirmLocation() {
        // Waits for the latest dialog to have the Next button and be showing, so any other alert
        // does not count as the confirmation.
        waitFor("the location confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnDialogNext) != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.btnDialogNext).performClick();
        // reset clears the latest dialog, so the next confirmLocation waits for a new dialog and
        // does not tap this one again.
        ShadowAlertDialog.reset();
    }

    /** Taps the camera and hands the activity the camera's thumbnail, as the camera app does. */
    private static void takePhoto(Activity screen, int colour) {
        screen.findViewById(R.id.imgCamera).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The camera tap must start an ACTION_IMAGE_CAPTURE intent, the one the camera registered
        // in @Before answers.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 16 by 12 bitmap filled with the given colour gives each photo in a test different
        // pixels.
        Bitmap thumbnail = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(colour);
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
    }

    /** The report dashboard's field-report card, then its Submit for today. */
    private RecyclerView openFieldReport() {
        // The report dashboard opens first, and the looper is idled before and after the card tap
        // so each tap acts on a settled screen.
        Activity records = launch(new Intent(app, ViewRecord.class));
        shadowOf(Looper.getMainLooper()).idle();
        records.findViewById(R.id.card_FieldReport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        records.findViewById(R.id.btnSubmit).performClick();
        return records.findViewById(R.id.record_list);
    }
}
