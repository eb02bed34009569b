/*
 * Gives foreground services a shared start-up. onCreate registers a low-importance notification
 * channel named by the subclass and calls startForeground with a basic notification. Every start
 * request then runs the subclass's startForegroundWithNotification. Subclasses supply only the
 * channel ID, the channel name and that per-start step.
 */
package com.common.base.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.quarevex.purecalendar.R;

/**
 * Base for foreground services. onCreate creates the subclass's channel and enters the
 * foreground at once with a plain notification on it, because the subclass may post its own
 * notification only later; each start then calls startForegroundWithNotification.
 */
public abstract class BaseService extends Service {

    /**
     * Notification ID used for the startForeground call in onCreate.
     */
    private static final int PLACEHOLDER_NOTIFY_ID = 1;

    public abstract String getChannelID();

    public abstract String getChannelName();

    public abstract void startForegroundWithNotification();

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(getChannelID(), getChannelName(),
                NotificationManager.IMPORTANCE_LOW));
        Notification notification = new NotificationCompat.Builder(this, getChannelID())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getChannelName())
                .build();
        startForeground(PLACEHOLDER_NOTIFY_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundWithNotification();
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // onStartCommand may run with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is only ever started.
        return null;
    }
}
