/*
 * Downloads an APK over HTTP on a background thread, writes it to external app storage or a
 * private internal file, and passes a complete file to FileUtils.installApkIfNewer. The mode given
 * to the constructor picks how progress is shown. In the progress-bar mode, onPreExecute builds a
 * timer that posts a DownloadProgressRunnable through the handler. In the dialog mode it shows a
 * non-cancelable dialog fed by publishProgress. Callers start the task with startDownload, and the
 * timer that onPreExecute creates is then scheduled in doInBackground.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.DownloadProgressRunnable;
import com.ixsaren.jcstock.busi.POJO.AppVersionInfo;
import com.ixsaren.jcstock.common.downloadmanager.AppUpdateManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * 功能说明：异步下载apk
 */

public class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {

    /**
     * Replaced by each constructor with the package name plus ".apk"; onPostExecute passes this
     * same name to the installer.
     */
    public static String apkFileName = "com.example.stock.apk";

    private Context context;
    private AppVersionInfo appVersionInfo;

    private static final int MODE_PROGRESS_BAR = 1;
    private static final int MODE_DIALOG = 2;

    /**
     * Has the same value as MODE_PROGRESS_BAR, so checks against either name select the timer
     * path.
     */
    private static final int MODE_NOTIFICATION = MODE_PROGRESS_BAR;
    private int mode = MODE_NOTIFICATION;

    /**
     * Written by the worker thread and read by the timer task and onPostExecute; totalLength is
     * negative when the server sends no length.
     */
    private long totalLength, downloadedLength; // 文件全长度，已下载的长度

    DownloadProgressDialog progressDialog = null; // 进度条

    public static final int STATE_PROGRESS = 0x10;
    public static final int STATE_SUCCESS = 0x11;
    public static final int STATE_FAILED = 0x12;


    Handler handler;

    private Timer timer;
    private TimerTask timerTask;
    private DownloadProgressRunnable progressRunnable;

    public ApkDownloadTask(Context context, Handler handler, AppVersionInfo appVersionInfo, int mode) {
        this.context = context;
        this.handler = handler;
        this.mode = mode;
        this.appVersionInfo = appVersionInfo;
        apkFileName = context.getPackageName() + ".apk";
    }

    @Override
    protected Boolean doInBackground(final String... uris) {
        if (isCancelled()) {
            return false;
        }
        if (this.mode == MODE_NOTIFICATION) {
            // Ticks at once, then every 500 ms until cancelled.
            this.timer.schedule(this.timerTask, 0, 500);
        }
        InputStream is = null;
        FileOutputStream fos = null;
        HttpRequestBase request = null;
        try {
            HttpClient client = HttpClientHelper.getClient(context);
            HttpHost proxy = HttpClientHelper.toHttpHost(uris[0]);
            request = new HttpGet(uris[0]);
            HttpResponse response = null;
            if (proxy == null) {
                response = client.execute(request);
            } else {
                response = client.execute(proxy, request);
            }
            // A missing response or any status but 200 ends as failure, which onPostExecute
            // reports with a toast.
            if (response == null || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                return false;
            }
            totalLength = response.getEntity().getContentLength();
            if (totalLength > 0 && this.progressDialog != null) {
                this.progressDialog.setMax((int) totalLength);
            }
            is = response.getEntity().getContent();

            FileUtils.clearApkDownloadDir(context);

            if (FileUtils.isExternalStorageMounted()) {
                String externalAppFilePath = FileUtils.resolveFileInExternalFileDir(context, apkFileName);
                fos = new FileOutputStream(externalAppFilePath);
            } else {
                fos = context.openFileOutput(apkFileName, Context.MODE_PRIVATE);
            }

            int len = 0;
            int total = 0;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                // Each 1 KB chunk updates the running total the timer turns into a percentage:
                // 2,500,000 of 10,000,000 bytes gives 25.0.
                fos.flush();
                total += len;
                downloadedLength = total;
                publishProgress(total, total);
            }
            if (this.mode == MODE_NOTIFICATION) {
                this.progressRunnable.update(STATE_SUCCESS, 0);
                handler.post(this.progressRunnable);
                if (this.timer != null && this.timerTask != null) {
                    this.timer.cancel();
                    this.timerTask.cancel();
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
                // Aborting releases the connection whether the copy succeeded or failed.
                if (request != null && !request.isAborted()) {
                    request.abort();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startDownload(final String... uris) {
        // THREAD_POOL_EXECUTOR keeps the download from queuing behind other AsyncTasks.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uris);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A stream that ended early counts as failure: a length of 5,000,000 with 4,990,000
            // bytes written gives false. An unknown, negative length never triggers this.
            if (totalLength > downloadedLength) {
                result = false;
            }
            if (result) {
                FileUtils.installApkIfNewer(context, apkFileName, null);
            } else {
                Toast.makeText(context, AppResources.StringRes.str_download_failed, Toast.LENGTH_SHORT).show();
                // In the progress-bar mode the timer stops here, since doInBackground cancels it
                // only on success. The dialog mode instead calls checkUpdate again with the same
                // handler and version info.
                if (mode == MODE_PROGRESS_BAR) {
                    this.progressRunnable.update(STATE_FAILED, 0);
                    handler.post(this.progressRunnable);
                    if (this.timer != null && this.timerTask != null) {
                        this.timer.cancel();
                        this.timerTask.cancel();
                    }
                } else if(mode == MODE_DIALOG){
                    new AppUpdateManager(context).checkUpdate(handler, appVersionInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Only the first value, the byte total, drives the dialog.
        updateDialogProgress(values[0]);
    }

    void updateDialogProgress(long progressInBytes) {
        try {
            if (progressDialog != null) {
                progressDialog.setProgress((int) progressInBytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {

        if (this.mode == MODE_PROGRESS_BAR) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's thread and yields 0 to 100, or 0 while the length is
                    // unknown.
                    float progress = totalLength > 0 ? downloadedLength * 100.0f / totalLength : 0;
                    progressRunnable.update(STATE_PROGRESS, progress);
                    handler.post(progressRunnable);
                }
            };
            this.progressRunnable = new DownloadProgressRunnable(context);
        } else {
            // Any other mode sets up neither timer nor dialog.
            if (this.mode == MODE_DIALOG) {
                progressDialog = new DownloadProgressDialog(context);
                progressDialog.setMessage(getDownloadingText());
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }

    }

    String getDownloadingText() {
        String downloadingText = "";
        if (context != null) {
            downloadingText = context.getString(AppResources.StringRes.str_apk_downloading);
        }
        return downloadingText;
    }

}
