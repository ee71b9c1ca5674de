/*
 * Checks the app's WorkManager jobs by their unique names after a log-in: the push-connect job has
 * already succeeded. After the home step, the two log-upload jobs are enqueued but not run.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A second after MainActivity opens, WorkScheduler has NettyWorker run the push connect;
 * when the app goes to the background the log uploads are queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class BackgroundWorkTest {
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("work-test");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void nettyWorkerRunsAndLogUploadsQueueInBackground() throws Exception {
        Phone phone = app.newPhone().phone;
        app.launchAndLogIn();
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // The getWorkInfosForUniqueWork future is resolved with a blocking get; the first entry is
        // the job under that name.
        List<WorkInfo> netty = work.getWorkInfosForUniqueWork("jcstock_netty_work").get();
        assertEquals(WorkInfo.State.SUCCEEDED, netty.get(0).getState());

        // The home step puts the app in the background. The log jobs are then only ENQUEUED, not
        // yet run.
        phone.step("home");
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("jcstock_log_work").get().get(0).getState());
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("jcstock_log_zvst_work").get().get(0).getState());
    }
}
