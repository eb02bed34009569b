/*
 * Rings a reminder. startRemind stops any earlier ring, posts the alarm notification, opens the
 * bell screen, and then starts the sound and repeating vibration; cancelAll undoes the ring,
 * vibration and notification. The ringtone, vibrator and application context sit in static fields
 * shared by both methods, so only one reminder rings at a time and cancelAll can run from any
 * screen.
 */
package com.common.util.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.activity.RemindBellActivity;

import app.remind.model.RemindItem;
import app.util.SpUtils;

/**
 * A reminder going off: posts a high-priority notification whose full-screen intent is
 * RemindBellActivity (extra "mything"), opens that screen, plays the item's ring, else the chosen
 * ring ("key_ringtone"), else the default alarm sound, and vibrates until cancelAll.
 */
public class RemindAlarmManager {

    /**
     * Channel id created on Android O and later; once the channel exists, its importance can no
     * longer be changed from code.
     */
    public static final String CHANNEL_ID = "remind_bell";
    /**
     * One fixed id, so a new reminder's notification replaces the previous one and cancelAll knows
     * which one to remove.
     */
    public static final int NOTIFY_ID = 3001;

    private static Context appContext;
    private static Ringtone ringtone;
    private static Vibrator vibrator;

    public static void startRemind(Context context, RemindItem item) {
        // The previous ring must stop first; otherwise its Ringtone and vibration would drop out
        // of the statics and keep going.
        cancelAll();
        // The application context outlives the caller, so the statics never hold on to an
        // activity.
        appContext = context.getApplicationContext();

        Intent bell = new Intent(context, RemindBellActivity.class);
        bell.putExtra("mything", item);
        // Required when context is not an activity, such as a receiver or a service.
        bell.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        // Using the item id as request code keeps PendingIntents of different items apart.
        // UPDATE_CURRENT refreshes the extra for the same id, and IMMUTABLE is required on Android
        // 12 and later.
        PendingIntent open = PendingIntent.getActivity(context, item.getId(), bell,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(item.getType())
                .setContentText(item.getContent())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(open)
                .setFullScreenIntent(open, true)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFY_ID, notification);

        context.startActivity(bell);

        // The item's own ring comes first, then the stored choice, then the system default alarm
        // URI.
        String uri = TextUtils.isEmpty(item.getRingtone()) ? SpUtils.getInstance().getString("key_ringtone") : item.getRingtone();
        Uri sound = TextUtils.isEmpty(uri) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(uri);
        if (sound != null) {
            ringtone = RingtoneManager.getRingtone(appContext, sound);
            if (ringtone != null) {
                ringtone.play();
            }
        }
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Pattern: no delay, 800 ms on, 800 ms off; repeat index 0 loops from the start until
            // cancel.
            vibrator.vibrate(new long[]{0, 800, 800}, 0);
        }
    }

    /** Stops the ring and vibration and removes the reminder notification. Scheduled alarms stay. */
    public static void cancelAll() {
        if (ringtone != null) {
            ringtone.stop();
            // Nulling the fields makes a second cancelAll do nothing for sound and vibration.
            ringtone = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        if (appContext != null) {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTIFY_ID);
        }
    }
}
