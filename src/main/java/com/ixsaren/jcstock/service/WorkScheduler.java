/*
 * Holds a process-wide WorkManager and schedules the push-connection and log-upload jobs by unique
 * name. startWork cancels all existing work, builds the three requests and enqueues only the push
 * job. schedule later enqueues the two log jobs built there, each with REPLACE, so a new call
 * supersedes unfinished work of the same name.
 */
package com.ixsaren.jcstock.service;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class WorkScheduler {
    private static WorkScheduler instance;
    private static WorkManager workManager;
    private OneTimeWorkRequest nettyRequest;
    private OneTimeWorkRequest trackLogRequest;
    private OneTimeWorkRequest zvstLogRequest;
    private static final String NETTY_WORK_NAME = "jcstock_netty_work";
    private static final String LOG_WORK_NAME = "jcstock_log_work";
    private static final String MONITOR_WORK_NAME = "jcstock_monitor_work";
    private static final String ZVST_LOG_WORK_NAME = "jcstock_log_zvst_work";

    private static MonitorTask monitorTask;

    /**
     * The Application is used only on the first call; later calls return the same instance and
     * WorkManager whatever is passed in.
     */
    public static WorkScheduler getInstance(@NonNull Application application) {
        if (null == instance) {
            instance = new WorkScheduler();
            workManager = WorkManager.getInstance(application);
        }
        return instance;
    }

    public void stopNetty(){
        workManager.cancelUniqueWork(NETTY_WORK_NAME);
    }

    public void startWork() {
        // Cancelling all work first also drops any log jobs queued by an earlier schedule call,
        // until schedule runs again.
        workManager.cancelAllWork();
        trackLogRequest = new OneTimeWorkRequest.Builder(TrackLogWorker.class).setInitialDelay(10, TimeUnit.SECONDS).build();
        nettyRequest = new OneTimeWorkRequest.Builder(NettyWorker.class).build();
        // Initial delays count from when schedule enqueues these requests: 10 seconds for the
        // track-log upload and 15 for the other upload.
        zvstLogRequest = new OneTimeWorkRequest.Builder(ZvstLogWorker.class).setInitialDelay(15, TimeUnit.SECONDS).build();

        workManager.beginUniqueWork(NETTY_WORK_NAME, ExistingWorkPolicy.REPLACE, nettyRequest).enqueue();
    }

    /**
     * In the background the log uploads built by startWork run; nothing is queued before it.
     */
    public void schedule() {
        if (trackLogRequest != null) {
            workManager.beginUniqueWork(LOG_WORK_NAME, ExistingWorkPolicy.REPLACE, trackLogRequest).enqueue();
        }
        if (zvstLogRequest != null) {
            workManager.beginUniqueWork(ZVST_LOG_WORK_NAME, ExistingWorkPolicy.REPLACE, zvstLogRequest).enqueue();
        }
    }

    public void release(){
    }
}
