/*
 * Schedules and fires reminder alarms for RemindItem objects through AlarmManager, and each alarm
 * points back at this same service. A timing command computes each item's trigger time in
 * setupReminder and arms an exact wake-up alarm in scheduleAlarm, with the item id as request
 * code. When that alarm fires, a bell command starts the reminder through RemindAlarmManager and
 * marks the saved copy as expired. cancelAlarm rebuilds the same intent to remove one item's
 * alarm, and mCalendar is created fresh for each command and shared by all items in it.
 */
package com.quarevex.purecalendar.remind.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class CalendarRemindService extends BaseJobService {

    /**
     * Set by every timing or bell command; it is null when that command carried a list instead of
     * a single item.
     */
    public RemindItem mRemindInfo;
    /**
     * Scratch calendar that every setupReminder call overwrites. It is null until the first
     * command with a non-null intent, so setupReminder must not run before that.
     */
    public Calendar mCalendar;

    public static void cancelAlarm(RemindItem remindItem) {

        LogUtils.i("CalendarRemindService", "cancelBell=" + remindItem.toString());

        // Component, action and request code must equal those used in scheduleAlarm, because
        // PendingIntent matching compares them and ignores the bundle extras; any difference
        // leaves the alarm armed.
        Intent intent = new Intent(App.getInstance().getApplicationContext(), CalendarRemindService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mything", remindItem);
        intent.putExtra("bundle", bundle);
        intent.setAction("com.quarevex.calendar.remind.bell");
        PendingIntent pending = PendingIntent.getService(App.getInstance().getApplicationContext(), remindItem.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) App.getInstance().getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(pending);
        }
    }

    public final void scheduleAlarm(RemindItem thing, Calendar calendar) {
        if (calendar == null) return;

        Intent intent = new Intent(this, CalendarRemindService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mything", thing);
        intent.putExtra("bundle", bundle);
        intent.setAction("com.quarevex.calendar.remind.bell");
        PendingIntent pendingIntent = PendingIntent.getService(App.getInstance().getApplicationContext(), thing.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // Exact RTC_WAKEUP alarm that may also fire in idle mode; a trigger time already in
            // the past fires at once.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }

    }


    /**
     * Arms up to two alarms for one item: one from the advance setting and, for a non-repeating
     * item in state 1, one at the exact time. Both calls use the same intent and request code, so
     * AlarmManager keeps only the second.
     */
    public final void setupReminder(RemindItem remindItem) {
        if (EmptyUtils.isNull(remindItem)) return;
        LogUtils.i("CalendarRemindService", "setupTiming=" + remindItem.toString());
        if (EmptyUtils.isNotEmpty(remindItem.getAdvanceRemind())) {
            // Minus one because Calendar months start at 0. Seconds and milliseconds keep the
            // values from when mCalendar was created.
            mCalendar.set(remindItem.getYear(), remindItem.getMonth() - 1
                    , remindItem.getDay()
                    , remindItem.getHour()
                    , remindItem.getMinute());
            switch (remindItem.getAdvanceRemind()) {
                case "提前5分钟":
                    // Calendar is lenient, so a negative minute rolls into the previous hour: for
                    // 10:03, 3 - 5 = -2 gives 09:58.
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
                    mCalendar.set(Calendar.HOUR_OF_DAY, remindItem.getHour() - 1);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前1天":
                    // Day 0 or below rolls into the previous month; for example, day 1 minus one
                    // becomes the last day of the month before.
                    mCalendar.set(Calendar.DAY_OF_MONTH, remindItem.getDay() - 1);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前2天":
                    mCalendar.set(Calendar.DAY_OF_MONTH, remindItem.getDay() - 2);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                case "提前3天":
                    mCalendar.set(Calendar.DAY_OF_MONTH, remindItem.getDay() - 3);
                    scheduleAlarm(remindItem, mCalendar);
                    break;
                // Advance texts not listed here arm nothing in this block.
                case "正点提醒":
                    scheduleAlarm(remindItem, mCalendar);
                    break;
            }
        }
        if (EmptyUtils.isNotEmpty(remindItem.getRepeatText()))
            switch (remindItem.getRepeatText()) {
                case "不重复":
                    // Only state 1 gets the exact-time alarm; other states keep just the advance
                    // alarm.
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
    public int onStartCommand(Intent startIntent, int flags, int startId) {

        LogUtils.i("CalendarRemindService", "onHandleIntent=" + startIntent);
        // A null intent, such as the one the system sends when it restarts a sticky service, skips
        // all work here.
        if (startIntent != null) {
            mCalendar = Calendar.getInstance();
            if (EmptyUtils.isNotEmpty(startIntent.getAction())) {
                switch (startIntent.getAction()) {
                    case "com.quarevex.calendar.remind.timing":
                        // The class loader lets the bundle unparcel RemindItem values. A single
                        // item is read from mything; when that is absent, a list is read from
                        // mythinglist.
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
                        // Clearing is left to RemindAlarmManager and does not go through
                        // cancelAlarm.
                        RemindAlarmManager.cancelAll();
                        break;
                    case "com.quarevex.calendar.remind.bell":
                        startIntent.getBundleExtra("bundle").setClassLoader(RemindItem.class.getClassLoader());
                        mRemindInfo = (RemindItem) startIntent.getBundleExtra("bundle").getSerializable("mything");
                        //判断是单次提醒还是多次提醒
                        if (EmptyUtils.isNotNull(mRemindInfo)) {//单次提醒
                            RemindAlarmManager.startRemind(CalendarRemindService.this
                                    , mRemindInfo);
                            //更新已保存的同一提醒
                            if (!TextUtils.isEmpty(SpUtils.getInstance()
                                    .getString(mRemindInfo.getContent()+mRemindInfo.getDateText()))) {
                                // The saved copy is keyed by the content text joined with the date
                                // text. It is parsed from JSON, flagged expired and written back
                                // under the same key, so the stored copy changes and the item from
                                // the alarm does not.
                                String remindItemSp = SpUtils.getInstance()
                                        .getString(mRemindInfo.getContent()+mRemindInfo.getDateText());
                                Gson gson = new Gson();
                                RemindItem item = gson.fromJson(remindItemSp, RemindItem.class);
                                item.setExpired(true);
                                RemindStore.put(mRemindInfo.getContent()+mRemindInfo.getDateText(), item);
                                RemindStore.commit();

                            }


                        } else {//多次提醒
                            // A bell that carries a list starts every item and marks none of them
                            // expired.
                            ArrayList<RemindItem> list = (ArrayList<RemindItem>) startIntent.getBundleExtra("bundle").getSerializable("mythinglist");
                            for (RemindItem item : list) {
                                RemindAlarmManager.startRemind(CalendarRemindService.this
                                        , item);
                            }
                        }

                        break;
                }
            }

        }
        // Each command is done here; the service stops once no later command is pending.
        stopSelf(startId);
        return super.onStartCommand(startIntent, flags, startId);
    }


}
