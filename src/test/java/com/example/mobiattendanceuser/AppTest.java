package com.example.mobiattendanceuser;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.example.mobiattendanceuser.miverix.internaldatastorage.InternalStorage;
import com.example.mobiattendanceuser.miverix.util.Appconstant;
import com.example.mobiattendanceuser.miverix.util.PendingMediaSyncGuard;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Base of the app's Robolectric tests: the stand-in backend runs in-process and Appconstant.baseURL points at it. */
public abstract class AppTest {

    /** One port for the whole run: the app keeps URLs built from baseURL in static fields. */
    private static int port;

    protected StubServer server;

    @Before
    public void startServer() {
        // InternalStorage keeps its context in a static field: point it at this test's application.
        new InternalStorage(RuntimeEnvironment.getApplication());
        // WorkManager keeps its instance in a static field too: each test gets its own, on this
        // test's application, running work on the calling thread.
        Executor direct = Runnable::run;
        Trackers.setInstance(null); // its constraint trackers too, made anew on this application
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(),
                new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct)
                        .setDefaultProcessName(Application.getProcessName()).build(),
                new WorkManagerTaskExecutor(direct), true));
        // The offline sync's batch guards are process-wide: a test is a fresh process.
        PendingMediaSyncGuard.releasePhotoBatch();
        PendingMediaSyncGuard.releaseLocationBatch();
        server = StubServer.start(port);
        Appconstant.baseURL = server.baseUrl();
        port = java.net.URI.create(Appconstant.baseURL).getPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, letting the network threads answer, until the condition holds; then a
     * little longer, since the server may hold a write before the app has read its answer.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            pump();
        }
        for (long settle = System.currentTimeMillis() + 200; System.currentTimeMillis() < settle; ) {
            pump();
        }
    }

    private static void pump() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Creates, starts and resumes the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that this one started last, started in its turn. */
    protected static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail(from.getClass().getSimpleName() + " started nothing");
        }
        return launch(next);
    }
}
