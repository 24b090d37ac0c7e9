/*
 * Checks how the offline queues are sent when the network returns. Before each test,
 * queueWhileOffline clears the Room store, goes offline, switches on offline mode and queues one
 * row in each of four queues. Those rows are an auto location through DbService, a movement exit
 * through TaskDao, and a location report and a photo report written straight into their tables.
 * The tests then call networkReturns and check the server, the queues and offline mode. A normal
 * sync empties all four queues. When the server refuses the uploads, all four rows stay and
 * offline mode stays on. With nothing queued, the device goes back online and no sync work is
 * enqueued.
 */
package com.example.mobiattendanceuser.miverix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.example.mobiattendanceuser.BackgroundTest;
import com.example.mobiattendanceuser.miverix.data.DatabaseClient;
import com.example.mobiattendanceuser.miverix.data.TaskDao;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.model.Movement;
import com.example.mobiattendanceuser.miverix.model.StartDay;
import com.example.mobiattendanceuser.miverix.util.DbService;
import com.example.mobiattendanceuser.miverix.util.NetworkConnectivityHelper;
import com.example.mobiattendanceuser.miverix.util.PendingMediaSyncGuard;
import com.example.mobiattendanceuser.miverix.util.ReportNetworkHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The offline queues of the background parts, sent when the network returns. */
@RunWith(RobolectricTestRunner.class)
public class NetworkHandlerTest extends BackgroundTest {

    /**
     * Holds the auto-location queue and the night answers, reached through DbService instead of
     * TaskDao.
     */
    private DbService db;
    private TaskDao dao;

    @Before
    public void queueWhileOffline() {
        db = new DbService(app);
        dao = DatabaseClient.getInstance(app).getAppDatabase().taskDao();
        // The Room store is one per process, so rows of an earlier test go first.
        DatabaseClient.getInstance(app).getAppDatabase().clearAllTables();
        goOffline();
        // Offline mode is switched on explicitly so that the return of the network has a mode to
        // leave.
        NetworkConnectivityHelper.activateOfflineMode(app);
        StartDay auto = new StartDay();
        auto.setDay("Monday");
        // The date carries a time, but the server row keeps only "2026-06-01".
        auto.setDate("2026-06-01 11:20:00");
        auto.setLatitiude("19.2");
        auto.setLongitude("72.9");
        auto.setFlaglocation("1");
        db.insertLocation(auto);
        Movement exit = new Movement();
        exit.setAddress("Andheri East");
        exit.setLatitude("19.1");
        exit.setLongitude("72.8");
        exit.setType("out");
        // The full timestamp is queued, and the server row's time field gets only "12:05:00".
        exit.setTime("2026-06-01 12:05:00");
        dao.insertMovementRecord(exit);
        // No screen of these files writes location or photo reports: they are queued as a row.
        insert("LocationReports", "remark", "Met the store manager", "locationname", "Powai", "latitude", "19.12",
                "longitude", "72.91", "officeName", "Client A");
        // The image column takes the encoded text exactly as written.
        insert("PhotoReport", "name", "IMG_20260601_130000.jpg", "image", "aGVsbG8=", "jobdate", "2026-06-01",
                "jobtime", "13:00:00", "latitude", "19.13", "longitude", "72.92");
    }

    private void insert(String table, String... keysAndValues) {
        ContentValues values = new ContentValues();
        // The arguments are read as key and value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // The raw insert goes through Room's open helper, bypassing the DAO, and passes
        // CONFLICT_NONE.
        DatabaseClient.getInstance(app).getAppDatabase().getOpenHelper().getWritableDatabase()
                .insert(table, SQLiteDatabase.CONFLICT_NONE, values);
    }

    @Test
    public void queuedDataReachesTheServerWhenTheNetworkReturns() {
        networkReturns();
        // One server row per queue: auto location, movement exit, location report and photo
        // report.
        waitFor("every queue sent", () -> rows("locations", "auto").size() == 1 && rows("locations", "out").size() == 1
                && rows("fieldjobs", "location").size() == 1 && rows("jobimages", null).size() == 1);
        // Server rows and emptied queues are waited for separately, since the two need not happen
        // at the same moment.
        waitFor("every queue emptied", () -> !ReportNetworkHelper.hasPendingOfflineData(app));
        assertEquals("2026-06-01", rows("locations", "auto").get(0).get("date"));
        assertEquals("12:05:00", rows("locations", "out").get(0).get("time"));
        assertEquals("Met the store manager", rows("fieldjobs", "location").get(0).get("remark"));
        // The queued photo row has no officeName, so "Photo Reporting" is added on the way to the
        // server.
        assertEquals("Photo Reporting", rows("jobimages", null).get(0).get("officeName"));
        waitFor("online again", () -> !NetworkConnectivityHelper.isOfflineModeActive(app));
    }

    @Test
    public void refusedUploadsStayQueued() {
        // Signing in as 999 makes the server refuse every upload in this test.
        logIn("999");
        networkReturns();
        // Both the sync work and the two batches must be done before the queues are counted, or a
        // late answer could still empty them.
        waitFor("the refusals", () -> syncFinished() && batchesAnswered());
        assertEquals(1, db.viewLocation().size());
        assertEquals(1, dao.getMovementRecord().size());
        assertEquals(1, dao.getAllLocationReport().size());
        assertEquals(1, dao.getAllImageReport().size());
        // Offline mode stays on while the queues still hold rows.
        assertTrue(NetworkConnectivityHelper.isOfflineModeActive(app));
    }

    private boolean syncFinished() {
        try {
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("PUSH_OFFLINE_NOW").get();
            // isFinished is true for succeeded, failed and cancelled work alike.
            return !work.isEmpty() && work.get(0).getState().isFinished();
        } catch (Exception e) {
            // get() can throw checked exceptions, so they are rethrown as a failed assertion.
            throw new AssertionError(e);
        }
    }

    /** The photo and location-report batches hold their guard until their answer is in. */
    private static boolean batchesAnswered() {
        // A guard can be acquired only while no batch holds it; each guard taken here is released
        // at once, so the check leaves the guards as it found them.
        boolean photos = PendingMediaSyncGuard.tryAcquirePhotoBatch();
        boolean places = PendingMediaSyncGuard.tryAcquireLocationBatch();
        if (photos) {
            PendingMediaSyncGuard.releasePhotoBatch();
        }
        if (places) {
            PendingMediaSyncGuard.releaseLocationBatch();
        }
        return photos && places;
    }

    @Test
    public void nothingQueuedMeansOnlineWithoutASync() throws Exception {
        // Both the DbService location table and Room's tables are emptied, so no queue holds a
        // row.
        db.clearLocationTable();
        DatabaseClient.getInstance(app).getAppDatabase().clearAllTables();
        networkReturns();
        waitFor("online mode", () -> !InternalStorage.getmInstance(app).isOfflineMode());
        // An empty result for PUSH_OFFLINE_NOW shows that no sync was enqueued.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("PUSH_OFFLINE_NOW").get().isEmpty());
    }
}
