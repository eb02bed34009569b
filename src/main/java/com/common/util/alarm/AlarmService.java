/*
 * Short-lived service that only asks AlarmManagerHelper to schedule the next alarm and then stops.
 */
package com.common.util.alarm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by AlarmManagerHelper's repeating alarm; sets the next one.
 */
public class AlarmService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmManagerHelper.getInstance(getApplicationContext()).orderToStartAgain();
        // Stops only if no newer start has arrived; START_NOT_STICKY means the system does not
        // restart it after killing it.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
