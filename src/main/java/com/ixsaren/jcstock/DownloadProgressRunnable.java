/*
 * Holds the last state and percentage given to update, and each run rebuilds the whole
 * notification from them. One instance can therefore be posted again and again, and every run
 * shows only the latest update. Until update is called, the state is progress at zero percent.
 */
package com.ixsaren.jcstock;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ixsaren.jcstock.common.ApkDownloadTask;

/**
 * Shows the APK download in the notification bar: ApkDownloadTask sets the state with update and
 * posts this runnable to the main thread. Progress shows the percentage, success removes the
 * notification (the installer opens next), failure shows the failed text.
 */
public class DownloadProgressRunnable implements Runnable {

    /**
     * A fixed id, so each notify replaces the previous download notification and cancel removes
     * it.
     */
    private static final int NOTIFICATION_ID = 0x1001;
    private static final String CHANNEL_ID = "apk_download";

    private final Context context;
    private int state = ApkDownloadTask.STATE_PROGRESS;
    private float progress;

    public DownloadProgressRunnable(Context context) {
        // Only the application context is kept, so the runnable does not hold on to the calling
        // activity.
        this.context = context.getApplicationContext();
    }

    public void update(int state, float progress) {
        this.state = state;
        this.progress = progress;
    }

    @Override
    public void run() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (state == ApkDownloadTask.STATE_SUCCESS) {
            // Success cancels and returns before any channel or view work.
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does no harm on Android O and later, so it is
            // repeated on every run; IMPORTANCE_LOW keeps the updates silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.str_apk_downloading), NotificationManager.IMPORTANCE_LOW));
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_update_app_notification);
        if (state == ApkDownloadTask.STATE_FAILED) {
            views.setTextViewText(R.id.id_download_textview, context.getString(R.string.str_download_failed));
        } else {
            // The percentage is truncated to an int: 42.7 draws the bar at 42 of 100, and the text
            // ends in "42%".
            views.setProgressBar(R.id.id_download_progressbar, 100, (int) progress, false);
            views.setTextViewText(R.id.id_download_textview,
                    context.getString(R.string.str_apk_downloading) + (int) progress + "%");
        }
        // setOnlyAlertOnce stops each percentage change from alerting again; the notification is
        // ongoing only while downloading, so a failure notice can be swiped away.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setCustomContentView(views)
                .setOnlyAlertOnce(true)
                .setOngoing(state == ApkDownloadTask.STATE_PROGRESS);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
