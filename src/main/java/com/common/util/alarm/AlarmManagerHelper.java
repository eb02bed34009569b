/*
 * Schedules one-shot exact alarms that start AlarmService, through an AlarmManager and
 * PendingIntent kept in static fields shared by every caller. startWork creates both if they are
 * missing and sets an alarm 15 seconds ahead. orderToStartAgain sets an alarm one minute ahead,
 * calling startWork first if the static fields are still empty. Each alarm fires once, so another
 * firing needs another call to orderToStartAgain.
 */
package com.common.util.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmManagerHelper {

    private Context context;
    private static AlarmManagerHelper instance;
    public static AlarmManager am;//启动AlarmService服务的方式  和开启一个服务类似  不过这是定时任务
    public static PendingIntent pendingIntent;
    private Calendar calendar;
    /**
     * 60 000 ms is the delay that orderToStartAgain uses.
     */
    private static final long TIME_INTERVAL = 60*1000;//相隔的时间



    private AlarmManagerHelper(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's Context is stored, and the Context passed on any later call is
     * ignored.
     */
    public static AlarmManagerHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmManagerHelper.class) {
                if (instance == null)
                    instance = new AlarmManagerHelper(context);

            }
        }

        return instance;
    }

    /**
     * 作用：重新开启定时任务
     */
    @SuppressLint("NewApi")
    public void orderToStartAgain() {

        // When am is still null, startWork creates it and sets the 15-second alarm. The call below
        // then sets a new alarm with the same PendingIntent, so the AlarmManager replaces the
        // earlier alarm with one 60 s ahead.
        if (am == null) {
            startWork();

        }
        if (am != null) {

            //用了这个方法设置的闹钟，在系统进行打盹和待机时候 也能保证闹钟的执行

            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + TIME_INTERVAL, pendingIntent);

        }


    }

    /**
     * 作用：开启定时任务
     */
    @SuppressLint("NewApi")
    public void startWork() {
        if (am == null) {
            am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            //  PendingIntent 会启动 AlarmService 服务
            Intent i = new Intent(context, AlarmService.class);
            // am and pendingIntent are static and created once, so every later alarm reuses this
            // PendingIntent, with request code 0.
            pendingIntent = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
        }

        // Example: if this is called at time t, the wall-clock (RTC_WAKEUP) alarm fires at t + 15
        // s.
        calendar = Calendar.getInstance();//配置定时任务执行的时间：15 秒后
        calendar.add(Calendar.SECOND, 15);

        //用了这个方法设置的闹钟，在系统进行打盹和待机时候 也能保证闹钟的执行
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }



}
