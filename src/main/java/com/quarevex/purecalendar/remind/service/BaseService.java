/*
 * Runs a service in the foreground under a low-importance notification channel whose id and name
 * come from subclasses, using notification id 1. onCreate enters the foreground, each start
 * command enters it and at once leaves it again, and onDestroy removes the notification, so
 * mNotificationManager stays null until the first startForegroundWithChannel call.
 */
package com.quarevex.purecalendar.remind.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {

    public NotificationManager mNotificationManager;

    /**
     * 获取渠道id
     */
    public abstract String getChannelId();

    /**
     * 获取渠道名称
     */
    public abstract String getChannelName();

    /**
     * 开启前台服务 + 前台服务通知渠道
     */
    public final void startForegroundWithChannel() {
        NotificationChannel channel = new NotificationChannel(getChannelId(), getChannelName(), NotificationManager.IMPORTANCE_LOW);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(channel);
        startForeground(1, new Notification.Builder(getApplicationContext(), getChannelId()).build());
    }

    /**
     * 去掉前台显示
     */
    public final void stopForegroundNotification() {
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // 开启前台服务
        startForegroundWithChannel();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // 隐藏前台服务通知
        stopForegroundNotification();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // 先进入前台再立即退出前台
        startForegroundWithChannel();
        stopForegroundNotification();


        // START_STICKY asks the system to recreate the service after it is killed and then call
        // onStartCommand with a null intent.
        return START_STICKY;
    }
}
