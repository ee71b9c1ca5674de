/*
 * Uploads the log files found under the storage base path's Log directory as a WorkManager job.
 * uploadLogFiles scans that directory, trims the list to a 50 MiB total by deleting files from its
 * front, then queues one upload request per file. onUploadSuccess deletes each accepted file and
 * removes its parent directory once that directory is empty. doWork returns before any upload
 * finishes.
 */
package com.ixsaren.jcstock.service;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.jcvolley.NetworkResponse;
import com.android.jcvolley.RequestQueue;
import com.android.jcvolley.VolleyError;
import com.android.jcvolley.toolbox.Volley;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.network.LogUploadRequest;
import storage.StorageManager;
import fileutil.LogFileScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZvstLogWorker extends Worker {
    private static final String TAG = "ZvstLogWorker";
    //日志最大上传大小,50M
    private static final long MAX_UPLOAD_SIZE = 50L * 1024 * 1024;

    private static RequestQueue sRequestQueue;

    /**
     * Synchronized and built from the application context, so one queue serves every worker
     * instance in the process.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sRequestQueue;
    }

    public ZvstLogWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    private static long totalSize(List<File> files) {
        long total = 0;
        for (File file : files) {
            // File.length returns 0 for a file that no longer exists, so files already deleted add
            // nothing to the total.
            total += file.length();
        }
        return total;

    }

    private static void onUploadSuccess(File file, NetworkResponse networkResponse) {
        Log.e(TAG, file.getAbsolutePath() + "===success delete");
        File parent = file.getParentFile();
        file.delete();
        // The parent is removed only when this deletion left it empty, so a shared directory stays
        // until its last file is uploaded.
        if (parent.isDirectory() && parent.listFiles().length == 0) {
            parent.delete();
        }

    }

    private static void onUploadError(VolleyError error) {
    }

    private void uploadLogFiles() {
        File base = new File(StorageManager.getInstance().getBasePath() + "/Log");
        if (!base.exists() || base.listFiles().length == 0) {
            //没有日志，不上传
            return;
        }
        ArrayList<File> needUpload = LogFileScanner.scanFiles(base);

        long totalSize = totalSize(needUpload);
        // Drops entries from the front until the total is at most 50 MiB (52,428,800 bytes). An
        // entry leaves the list whether or not its delete on disk succeeds.
        while (totalSize > MAX_UPLOAD_SIZE && !needUpload.isEmpty()) {
            // For example, files of 30, 20 and 10 MiB total 60 MiB; the first is dropped, leaving
            // 30 MiB, and the loop stops.
            needUpload.get(0).delete();
            needUpload.remove(0);
            totalSize = totalSize(needUpload);
        }
        if (needUpload.size() == 0) {
            return;
        }

        // Each run reuses one shared queue and sends one text/plain request per file. Errors are
        // ignored, so a failed file stays on disk for a later run.
        RequestQueue requestQueue = getRequestQueue(getApplicationContext());

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/plain");
        for (File file : needUpload) {
            LogUploadRequest request = new LogUploadRequest(
                    ServerUrls2.getMiningStockUrl() + "/log/uploadLogFile",
                    file, headers,
                    (resp) -> onUploadSuccess(file, resp),
                    (error) -> onUploadError(error));

            requestQueue.add(request);
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.info(TAG, "dowork");
        try {
            uploadLogFiles();
            // Success means the requests were queued; upload results are handled later by the
            // callbacks and do not change the job result.
            return Result.success();
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
            return Result.failure();
        }
    }
}
