package com.example.mobiattendanceuser.miverix.receiver;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.example.mobiattendanceuser.BackgroundTest;
import com.example.mobiattendanceuser.miverix.activity.SplashScreen;
import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.DbService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

/** The auto-location switch: the splash starts the worker, which posts the location. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkTest extends BackgroundTest {

    @Test
    public void splashStartsTheAutoLocationThatPostsTheLocation() throws Exception {
        // Ravi's switch is on; his day ends at the last second, whatever the hour of the run.
        server.store().staffById("102").put("office_timeto", "23:59:59");
        // He has punched in today, so the splash keeps his session when it moves on.
        InternalStorage.getmInstance(app).saveLastPunch("START", "10:02:00", Appconstant.getCurrentDate());
        Robolectric.buildActivity(SplashScreen.class).setup();
        waitFor("the auto location", () -> rows("locations", "auto").size() == 1);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("locaton").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // the next run's post fails: its location is kept on the device, as an offline one is
        server.stop();
        new MyWork(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), null, 0,
                Runnable::run, null, null, null, null)).doWork();
        DbService db = new DbService(app);
        waitFor("the kept location", () -> db.viewLocation().size() == 1);
    }
}
