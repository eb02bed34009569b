/*
 * Drives CalendarRemindService directly with the intents the app sends it. timing wraps a
 * RemindItem in a bundle under the timing action, and send builds the service and runs one start
 * command. The scheduled alarm is read back from the shadow AlarmManager and compared by the
 * minute. The first test replays the alarm's saved intent, the bell action, through the service to
 * check that it starts RemindBellActivity and stores the item as expired. The others cover an
 * advance across a month boundary, the state switch of one-off important reminders, and
 * CalendarRemindService2 keeping one alarm when given the same item twice.
 */
package com.quarevex.purecalendar.remind.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.remind.activity.RemindBellActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.remind.model.RemindItem;
import app.remind.store.RemindStore;
import app.util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CalendarRemindServiceTest {

    /** The preferences wrapper outlives a test's context, so start from an empty reminder index. */
    @Before
    public void emptyIndex() {
        SpUtils.getInstance().remove("alarm_record_thinsg_title");
    }


    /**
     * Today plus addDays at the given hour and minute, with seconds and millis zeroed; add runs
     * before set, so a move past a month end still yields a valid date.
     */
    private static Calendar at(int addDays, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, addDays);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static RemindItem item(String content, String type, Calendar when) {
        RemindItem item = new RemindItem();
        item.setContent(content);
        item.setDateText(when.get(Calendar.YEAR) + "年" + (when.get(Calendar.MONTH) + 1) + "月" + when.get(Calendar.DAY_OF_MONTH) + "日");
        item.setType(type);
        item.setYear(when.get(Calendar.YEAR));
        // Stored months are one-based, so one is added to Calendar's zero-based month.
        item.setMonth(when.get(Calendar.MONTH) + 1);
        item.setDay(when.get(Calendar.DAY_OF_MONTH));
        item.setHour(when.get(Calendar.HOUR_OF_DAY));
        item.setMinute(when.get(Calendar.MINUTE));
        // The id comes from the content's hash, so two items with equal content share an id.
        item.setId(content.hashCode());
        return item;
    }

    private static void send(Intent intent) {
        Robolectric.buildService(CalendarRemindService.class, intent).create().startCommand(0, 1);
    }

    private static Intent timing(RemindItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarRemindService.class)
                .setAction("com.quarevex.calendar.remind.timing");
        Bundle bundle = new Bundle();
        bundle.putSerializable("mything", item);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /** The service keeps the current seconds; compare to the minute. */
    private static long minuteOf(ShadowAlarmManager.ScheduledAlarm alarm) {
        return alarm.getTriggerAtMs() / 60_000L * 60_000L;
    }

    @Test
    public void savedReminderIsListedScheduledAndOpensBellWhenFired() {
        Calendar when = at(1, 9, 30);
        RemindItem birthday = item("妈妈生日", "生日", when);
        birthday.setAdvanceRemind("提前15分钟");
        RemindStore.save(birthday);
        RemindStore.loadReminds();
        assertEquals(1, App.tomorrowReminds.size());

        send(timing(birthday));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // 提前15分钟 moves the trigger 15 minutes ahead of tomorrow 09:30, to 09:15.
        assertEquals(when.getTimeInMillis() - 15 * 60_000L, minuteOf(alarm));

        // The PendingIntent's saved intent is what the alarm would deliver; sending it back
        // through the service plays the alarm firing.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.quarevex.calendar.remind.bell", fired.getAction());
        send(fired);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RemindBellActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("妈妈生日", ((RemindItem) started.getSerializableExtra("mything")).getContent());
        // Rung: stored as expired, so it leaves the upcoming lists.
        assertTrue(App.tomorrowReminds.isEmpty());
    }

    @Test
    public void oneDayAdvanceOnTheFirstRingsOnThePreviousMonthsLastDay() {
        // Day 1 of the month two months ahead at 08:00, so a one-day advance has to cross into the
        // previous month, e.g. from the 1st back to the 30th or 31st.
        Calendar when = at(0, 8, 0);
        when.add(Calendar.MONTH, 2);
        when.set(Calendar.DAY_OF_MONTH, 1);
        RemindItem memorial = item("纪念日", "纪念日", when);
        memorial.setAdvanceRemind("提前1天");

        send(timing(memorial));

        // Cloning leaves when untouched; Calendar.add rolls the month back, giving the previous
        // month's last day.
        Calendar expected = (Calendar) when.clone();
        expected.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(expected.getTimeInMillis(), minuteOf(alarms().getNextScheduledAlarm()));
    }

    @Test
    public void oneOffImportantReminderRingsOnTimeOnlyWhenRemindIsOn() {
        Calendar when = at(3, 10, 0);
        RemindItem important = item("交报告", "重要", when);
        important.setRepeatText("不重复");
        // With 不重复 and state 0 nothing may be scheduled; setting state 1 on the same item must
        // then give an alarm on the exact minute, with no advance.
        important.setState(0);
        send(timing(important));
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        important.setState(1);
        send(timing(important));
        assertEquals(when.getTimeInMillis(), minuteOf(alarms().getNextScheduledAlarm()));
    }

    @Test
    public void plainServiceSchedulingAnItemTwiceKeepsOneAlarm() {
        RemindItem birthday = item("妈妈生日", "生日", at(1, 9, 30));
        birthday.setAdvanceRemind("正点提醒");
        for (int i = 0; i < 2; i++) {
            // setClass retargets the intent to CalendarRemindService2 but keeps the timing action
            // and the bundle.
            Intent timing = timing(birthday).setClass(RuntimeEnvironment.getApplication(), CalendarRemindService2.class);
            Robolectric.buildService(CalendarRemindService2.class, timing).create().startCommand(0, 1);
        }
        // Two start commands with the same item must leave one alarm, so the second replaces the
        // first instead of adding to it.
        assertEquals(1, alarms().getScheduledAlarms().size());
    }
}
