/*
 * Runs as a WorkManager job that connects the push client when the network is available, and
 * reports success either way because the outcome of the connect call is not checked.
 */
package com.ixsaren.jcstock.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.push.PushManager;

public class NettyWorker extends Worker {

    public NettyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private void startPushClient() {
        if (FormatUtils.isNetworkAvailable(this.getApplicationContext())) {
            PushManager.getInstance().connect();
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        this.startPushClient();
        // Returned even when there is no network and nothing was attempted.
        return Result.success();
    }
}
