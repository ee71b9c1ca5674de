/*
 * Keeps the push connection alive as a started, sticky Android service. Each start command
 * connects the push client when the network is available. On Android O and later it also promotes
 * the service to the foreground with a low-importance notification that opens MainActivity.
 * Destroying the service stops the push client and removes that notification. Binding is not
 * supported.
 */
package com.ixsaren.jcstock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.push.PushManager;

public class NettyService extends Service {

    private Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        PushManager.getInstance().stopClient();
        super.onDestroy();
        // stopForeground(true) also removes the notification posted by
        // startForegroundNotification; it runs only on O and later, the same versions where that
        // notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent nfIntent = new Intent(this, MainActivity.class);
            String channelId = "channel1";

            // Creating a channel with an id that already exists does not add a second channel, so
            // every start command can run this again.
            NotificationChannel channel = new NotificationChannel(channelId, "channel_1", NotificationManager.IMPORTANCE_LOW);
            NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            service.createNotificationChannel(channel);
            int flag = PendingIntent.FLAG_CANCEL_CURRENT;
            // From Android S a PendingIntent must declare its mutability, so there the flags
            // become immutable plus update-current. Earlier versions cancel and replace any
            // previous intent with request code 100.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            }
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setSmallIcon(AppResources.DrawableRes.ic_launcher)
                    .setContentIntent(PendingIntent.getActivities(this, 100, new Intent[]{nfIntent}, flag))
                    .setContentTitle(getString(AppResources.StringRes.app_name))
                    .setContentText(getString(AppResources.StringRes.str_service_running))
                    .setSmallIcon(AppResources.DrawableRes.ic_launcher)
                    .build();
            // Id 10 is reused on every start, so repeated start commands update one notification
            // instead of adding more.
            startForeground(10, notification);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startPushClient();
        startForegroundNotification();
        super.onStartCommand(intent, flags, startId);

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this code never reads.
        return Service.START_STICKY;
    }


    private void startPushClient(){
        if(FormatUtils.isNetworkAvailable(NettyService.this)) {
            PushManager.getInstance().connect();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

}
