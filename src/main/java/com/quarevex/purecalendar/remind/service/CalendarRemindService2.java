/*
 * Handles the timing, cancel and bell commands, and every alarm points back at this class. A
 * timing command runs setupReminder for one item or a list. That method sets the shared mCalendar
 * to the item's date and time, shifts it by the advance setting and arms an exact wake-up alarm in
 * scheduleAlarm. A bell command starts the reminder through RemindAlarmManager and marks the saved
 * copy as expired.
 */
package com.quarevex.purecalendar.remind.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.quarevex.purecalendar.App;

import app.remind.model.RemindItem;

import java.util.ArrayList;
import java.util.Calendar;

import com.common.util.alarm.RemindAlarmManager;

import app.remind.store.RemindStore;

import app.util.EmptyUtils;
import app.util.SpUtils;

/**
 * Same command handling as CalendarRemindService, but a plain Service with no foreground start.
 */
public class CalendarRemindService2 extends Service {

    /**
     * Set by every timing or bell command; it is null when that command carried a list.
     */
    public RemindItem mRemindInfo;
    /**
     * Created per command in onStartCommand and reused for each item of that command;
     * setupReminder must not run before the first command sets it.
     */
    public Calendar mCalendar;


    public final void scheduleAlarm(RemindItem thing, Calendar calendar) {
        if (calendar == null) return;


        // Targets this class, so the alarm's bell command comes back to onStartCommand here.
        Intent intent = new Intent(this, CalendarRemindService2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mything", thing);
        intent.putExtra("bundle", bundle);
        intent.setAction("com.quarevex.calendar.remind.bell");

        // The item's id is the request code, so scheduling the item again replaces its alarm and
        // the id can cancel it.
        int requestCode = thing.getId();



        PendingIntent pendingIntent = PendingIntent.getService(App.getInstance().getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // Exact RTC_WAKEUP alarm allowed in idle mode; a past trigger time, such as an advance
            // time that has already gone by, fires at once.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            LogUtils.i("CalendarRemindService", "setupRemind 开始定时启动\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
        }

    }

    /**
     * Builds the trigger time from the item's year, month, day, hour and minute. It then arms an
     * alarm from the advance setting and, for a non-repeating item in state 1, another one at the
     * exact time.
     */
    public final void setupReminder(RemindItem remindItem) {
        if (EmptyUtils.isNull(remindItem)) return;
        LogUtils.i("CalendarRemindService", "setupTiming=" + remindItem.toString());
        if (EmptyUtils.isNotEmpty(remindItem.getAdvanceRemind())) {
            // Minus one converts to Calendar's zero-based months. Seconds and milliseconds stay as
            // they were when mCalendar was created.
            mCalendar.set(remindItem.getYear(), remindItem.getMonth() - 1
                    , remindItem.getDay()
                    , remindItem.getHour()
                    , remindItem.getMinute());
            switch (remindItem.getAdvanceRemind()) {
                case "提前5分钟":
                    // The lenient Calendar normalizes out-of-range fields: minute 2 minus 5 gives
                    // -3, so 14:02 becomes 13:57.
                    mCalendar.set(Calendar.MINUTE, remindItem.getMinute() - 5);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前15分钟":
                    mCalendar.set(Calendar.MINUTE, remindItem.getMinute() - 15);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前30分钟":
                    mCalendar.set(Calendar.MINUTE, remindItem.getMinute() - 30);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前1小时":
                    // Hour 0 minus one gives -1, which rolls back to 23:00 of the previous day.
                    mCalendar.set(Calendar.HOUR_OF_DAY, remindItem.getHour() - 1);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前1天":
                    mCalendar.set(Calendar.DAY_OF_MONTH, remindItem.getDay() - 1);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前2天":
                    mCalendar.set(Calendar.DAY_OF_MONTH, remindItem.getDay() - 2);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前3天":
                    // For example, 2 March minus three days sets day -1, which becomes 27 February
                    // in a non-leap year.
                    mCalendar.set(Calendar.DAY_OF_MONTH, remindItem.getDay() - 3);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                // Uses the time as set, with no shift; advance texts not matched above arm nothing
                // in this block.
                case "正点提醒":
                    scheduleAlarm(remindItem, mCalendar);
                    break;
            }
        }
        // Both blocks use the item's request code, so this alarm replaces any advance alarm set
        // above.
        if (EmptyUtils.isNotEmpty(remindItem.getRepeatText()))
            switch (remindItem.getRepeatText()) {
                case "不重复":
                    // Any other state or repeat text leaves only what the advance block scheduled.
                    if (remindItem.getState() == 1) {
                        mCalendar.set(remindItem.getYear(), remindItem.getMonth() - 1
                                , remindItem.getDay()
                                , remindItem.getHour()
                                , remindItem.getMinute());
                        scheduleAlarm(remindItem, mCalendar);
                    }
                    break;
            }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent startIntent, int flags, int startId) {

        LogUtils.i("CalendarRemindService", "onHandleIntent=" + startIntent);
        // A null intent, such as the one the system passes when it restarts a sticky service, does
        // no work here.
        if (startIntent != null) {
            mCalendar = Calendar.getInstance();
            if (EmptyUtils.isNotEmpty(startIntent.getAction())) {
                switch (startIntent.getAction()) {
                    case "com.quarevex.calendar.remind.timing":
                        // The class loader lets the bundle unparcel RemindItem. A single item is
                        // read from mything; when that is absent, a list is read from mythinglist.
                        startIntent.getBundleExtra("bundle").setClassLoader(RemindItem.class.getClassLoader());
                        mRemindInfo = (RemindItem) startIntent.getBundleExtra("bundle").getSerializable("mything");
                        if (EmptyUtils.isNotNull(mRemindInfo)) {
                            setupReminder(mRemindInfo);
                        } else {
                            ArrayList<RemindItem> list = (ArrayList<RemindItem>) startIntent.getBundleExtra("bundle").getSerializable("mythinglist");
                            for (RemindItem item : list) {
                                setupReminder(item);
                            }
                        }

                        break;
                    case "com.quarevex.calendar.remind.cancel":
                        // Cancelling goes through RemindAlarmManager; this class builds no
                        // matching intent of its own.
                        RemindAlarmManager.cancelAll();
                        break;
                    case "com.quarevex.calendar.remind.bell":
                        startIntent.getBundleExtra("bundle").setClassLoader(RemindItem.class.getClassLoader());
                        mRemindInfo = (RemindItem) startIntent.getBundleExtra("bundle").getSerializable("mything");
                        //判断是单次提醒还是多次提醒
                        if (EmptyUtils.isNotNull(mRemindInfo)) {//单次提醒
                            RemindAlarmManager.startRemind(CalendarRemindService2.this
                                    , mRemindInfo);
                            //更新已保存的同一提醒
                            if (!TextUtils.isEmpty(SpUtils.getInstance()
                                    .getString(mRemindInfo.getContent()+mRemindInfo.getDateText()))) {
                                // The key joins content and date text, so two reminders with equal
                                // content and date share one saved entry. The parsed copy is
                                // flagged expired and saved back through RemindStore under that
                                // key.
                                String remindItemSp = SpUtils.getInstance()
                                        .getString(mRemindInfo.getContent()+mRemindInfo.getDateText());
                                Gson gson = new Gson();
                                RemindItem item = gson.fromJson(remindItemSp, RemindItem.class);
                                item.setExpired(true);
                                RemindStore.put(mRemindInfo.getContent()+mRemindInfo.getDateText(), item);
                                RemindStore.commit();

                            }


                        } else {//多次提醒
                            // A bell that carries a list starts each item but marks none of them
                            // expired.
                            ArrayList<RemindItem> list = (ArrayList<RemindItem>) startIntent.getBundleExtra("bundle").getSerializable("mythinglist");
                            for (RemindItem item : list) {
                                RemindAlarmManager.startRemind(CalendarRemindService2.this
                                        , item);
                            }
                        }

                        break;
                }
            }

        }


        // Each command is done here; the service stops once no later command is pending.
        stopSelf(startId);
        // This is Service's default result, which is START_STICKY unless the app targets a very
        // old API level, so a killed service may restart with a null intent.
        return super.onStartCommand(startIntent, flags, startId);
    }


}
