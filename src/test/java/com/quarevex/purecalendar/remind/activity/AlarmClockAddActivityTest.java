/*
 * Robolectric tests drive the alarm editor activity. Its "TYPE" extra opens the normal (0), repeat
 * (1) or water (2) tab, and its "BEAN" extra reopens a stored clock. Saving writes a
 * Gson-serialized AlarmClockData to SpUtils under a key that comes first in the ";"-separated
 * "alarm_thinsg_title" value, then starts CalendarRemindService. The tests run that service by
 * hand with create and startCommand, then read the AlarmManager shadow to count or time the alarms
 * it scheduled. A ring is chosen through CustomRingActivity and handed back with receiveResult;
 * CustomRingActivityTest.scannedRings seeds the rings that list shows.
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.remind.model.AlarmClockData;
import app.remind.ui.AlarmAddFragment;
import app.remind.ui.AlarmClockAddFragment;
import app.remind.ui.AlarmClockRepeatFragment;
import app.util.SpUtils;
import com.common.util.alarm.RemindAlarmManager;
import com.quarevex.purecalendar.remind.service.CalendarRemindService;

/** J12/J13: the alarm editor's three tabs; the drink-water tab picks its ring through the ring list. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockAddActivityTest {

    @Test
    public void tabsShowTheirEditorsAndTheWaterAlarmTakesAPickedRing() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlarmClockAddActivity.class).putExtra("TYPE", 0);
        AlarmClockAddActivity alarm = Robolectric.buildActivity(AlarmClockAddActivity.class, open).setup().get();
        // The time-tick broadcast is sent and the looper idled before the hint is read, so any
        // ACTION_TIME_TICK receiver has already run.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarm.normalFragment.binding.hint.getText().toString().endsWith("分钟后响铃"));
        // Each value sits in its captioned row.
        assertSame(alarm.normalFragment.binding.llChoice, alarm.normalFragment.binding.ringtoneType.getParent());
        assertSame(alarm.normalFragment.binding.llRepeat, alarm.normalFragment.binding.repeatType.getParent());

        // Checking a radio button in the title group switches tabs. Idling lets the fragment
        // change commit before isVisible is read.
        alarm.binding.rgTitle.check(R.id.rb_title_repet);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarm.repeatFragment.isVisible());
        assertSame(alarm.repeatFragment.binding.rlStart, alarm.repeatFragment.binding.tvStart.getParent());
        alarm.binding.rgTitle.check(R.id.rb_title_water);
        shadowOf(Looper.getMainLooper()).idle();
        // The water tab is visible while the normal one reports isHidden, so the tabs are swapped
        // by showing and hiding fragments that stay added.
        assertTrue(alarm.waterFragment.isVisible() && alarm.normalFragment.isHidden());

        alarm.waterFragment.binding.bellSetting.performClick();
        // The bell setting must start an activity for a result, and the request must carry
        // "ISALARM" set to true.
        Intent pick = shadowOf(alarm).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("ISALARM", false));
        // Seeds the two rings before the ring activity is built from the exact intent the editor
        // sent.
        CustomRingActivityTest.scannedRings();
        CustomRingActivity ring = Robolectric.buildActivity(CustomRingActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ring.binding.ringList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ring.binding.includedRing.tvOk.performClick();

        // The two activities were built separately, so the ring screen's result intent is passed
        // back to the editor by hand.
        shadowOf(alarm).receiveResult(pick, Activity.RESULT_OK, shadowOf(ring).getResultIntent());
        assertEquals("铃声1", alarm.waterFragment.binding.bellNo.getText().toString());

        alarm.binding.ivBack.performClick();
        // The back button must finish the editor.
        assertTrue(alarm.isFinishing());
    }

    /** J12: a normal clock set to 07:30 with a picked ring is stored, scheduled, rings and is then off. */
    @Test
    public void savedClockIsStoredScheduledAndRingsThroughTheBellScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, AlarmClockAddActivity.class).putExtra("TYPE", 0);
        AlarmClockAddActivity alarm = Robolectric.buildActivity(AlarmClockAddActivity.class, open).setup().get();
        AlarmClockAddFragment normal = alarm.normalFragment;
        // setSelected places each wheel; tap then sends the down-up pair a released finger would.
        normal.binding.hour.setSelected("07");
        tap(normal.binding.hour);
        normal.binding.minute.setSelected("30");
        tap(normal.binding.minute);
        normal.binding.remark.setText("起床");
        // The ring row opens CustomRingActivity. Instead of running it, the test injects a result
        // holding ring index 2 and its URI.
        normal.binding.llChoice.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(alarm).getNextStartedActivityForResult();
        assertEquals(CustomRingActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(alarm).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_ringtone_index", 2).putExtra("key_ringtone", "content://media/internal/audio/media/2"));

        // OK saves the clock and finishes the activity. The stored record is then looked up
        // through the first key in "alarm_thinsg_title".
        alarm.binding.tvOk.performClick();
        assertTrue(alarm.isFinishing());
        String key = SpUtils.getInstance().getString("alarm_thinsg_title").split(";")[0];
        AlarmClockData stored = new Gson().fromJson(SpUtils.getInstance().getString(key), AlarmClockData.class);
        assertEquals(key, stored.getKey());
        assertEquals(7, stored.getHour());
        assertEquals(30, stored.getMinute());
        assertEquals("起床", stored.getRemark());
        assertEquals(2, stored.getRingtoneIndex());

        // Saving only starts CalendarRemindService. Building it from the started intent and
        // calling startCommand(0, 1) runs it; the later call passes startId 2.
        Robolectric.buildService(CalendarRemindService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 30);
        // The expected trigger is today at 07:30, pushed to tomorrow once that minute has come.
        // For example, at 09:00 or at exactly 07:30 it is tomorrow's 07:30, and at 06:59 it is
        // today's. Seconds are never reset on this Calendar, so both sides are compared in whole
        // minutes.
        if (expected.getTimeInMillis() / 60_000L <= System.currentTimeMillis() / 60_000L) expected.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(expected.getTimeInMillis() / 60_000L, scheduled.getTriggerAtMs() / 60_000L);

        // The clock rings with the ring picked for it, not the app-wide one.
        CustomRingActivityTest.scannedRings();
        // The app-wide ring is set to ring 1, so playing ring 2 proves the clock's own pick wins.
        SpUtils.getInstance().putString("key_ringtone", "content://media/internal/audio/media/1");
        // The scheduled PendingIntent's saved intent is run through the service, as if the alarm
        // had fired.
        Robolectric.buildService(CalendarRemindService.class, shadowOf(scheduled.operation).getSavedIntent()).create().startCommand(0, 2);
        Intent bell = shadowOf(app).getNextStartedActivity();
        // The playing Ringtone is read by reflection from RemindAlarmManager's static "ringtone"
        // field.
        Ringtone played = ReflectionHelpers.getStaticField(RemindAlarmManager.class, "ringtone");
        assertEquals(Uri.parse("content://media/internal/audio/media/2"), played.getUri());
        RemindBellActivity ringing = Robolectric.buildActivity(RemindBellActivity.class, bell).setup().get();
        assertEquals("起床", ringing.binding.tvRemindContent.getText().toString());
        // Reread after ringing, the stored clock must report isEnabled false.
        assertFalse(new Gson().fromJson(SpUtils.getInstance().getString(key), AlarmClockData.class).isEnabled());
    }

    /** J12: a water clock is stored by its name; edited to one cup, its other alarms are cancelled. */
    @Test
    public void editedWaterClockKeepsOnlyItsNewAlarms() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmClockAddActivity alarm = Robolectric.buildActivity(AlarmClockAddActivity.class,
                new Intent(app, AlarmClockAddActivity.class).putExtra("TYPE", 2)).setup().get();
        // Saving the water tab with its defaults must lead, once the service has run, to seven
        // scheduled alarms.
        alarm.binding.tvOk.performClick();
        Robolectric.buildService(CalendarRemindService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(7, alarms.getScheduledAlarms().size());
        String key = SpUtils.getInstance().getString("alarm_thinsg_title").split(";")[0];
        AlarmClockData stored = new Gson().fromJson(SpUtils.getInstance().getString(key), AlarmClockData.class);
        assertEquals("喝水提醒", stored.getRemark());

        // Reopened from the stored bean, the editor fills the water tab, which must show the
        // stored name.
        AlarmClockAddActivity edit = Robolectric.buildActivity(AlarmClockAddActivity.class,
                new Intent(app, AlarmClockAddActivity.class).putExtra("BEAN", stored)).setup().get();
        AlarmAddFragment water = edit.waterFragment;
        assertEquals("喝水提醒", water.binding.alarmName.getText().toString());
        for (View cup : new View[]{water.binding.alarmTimeItem2, water.binding.alarmTimeItem3, water.binding.alarmTimeItem4,
                water.binding.alarmTimeItem5, water.binding.alarmTimeItem6, water.binding.alarmTimeItem7}) {
            // Cups 2 to 7 are each cleared with their time popup's v_no button, leaving only the
            // first cup with a time.
            cup.performClick();
            water.timePopup.getContentView().findViewById(R.id.v_no).performClick();
        }
        // The cleared cups after it no longer refuse a time for cup 2.
        assertTrue(water.isValidAlarmTime(8, 0, 1));
        edit.binding.tvOk.performClick();
        // The service runs again with startId 2. The same ShadowAlarmManager must now hold one
        // alarm, so the edit cancelled the other six instead of adding to them.
        Robolectric.buildService(CalendarRemindService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Stored times join the cups with "-": the kept cup appears unpadded as 7:0 and each
        // cleared cup as 不提醒.
        assertEquals("7:0-不提醒-不提醒-不提醒-不提醒-不提醒-不提醒",
                new Gson().fromJson(SpUtils.getInstance().getString(key), AlarmClockData.class).getAlarmTimes());
    }

    /** J12: a start date before today is refused and the repeat clock still rings from today on. */
    @Test
    public void refusedStartDateLeavesTheClockRingingFromToday() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmClockAddActivity alarm = Robolectric.buildActivity(AlarmClockAddActivity.class,
                new Intent(app, AlarmClockAddActivity.class).putExtra("TYPE", 1)).setup().get();
        AlarmClockRepeatFragment repeat = alarm.repeatFragment;
        // The start field's text before the pick is kept, to prove the refusal leaves it
        // unchanged.
        String today = repeat.binding.tvStart.getText().toString();
        Map<String, String> picked = new HashMap<>();
        picked.put("year", "2025");
        picked.put("month", "6");
        picked.put("day", "1");
        // onDateTimeSelected is called directly with string values under the "year", "month" and
        // "day" keys.
        repeat.onDateTimeSelected(picked);
        shadowOf(Looper.getMainLooper()).idle();
        // The toast's text is read from the android.R.id.message TextView inside its view.
        assertEquals("不能早于当前日期", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertEquals(today, repeat.binding.tvStart.getText().toString());

        alarm.binding.tvOk.performClick();
        Robolectric.buildService(CalendarRemindService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Four days at 07:30 from today; today's is left out once 07:30 has passed.
        boolean todayPassed = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(Calendar.MINUTE) >= 7 * 60 + 30;
        assertEquals(todayPassed ? 3 : 4,
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    /** J12: the repeat clock's days show padded times, and a day set to 不提醒 keeps its word when the days are bound again. */
    @Test
    public void repeatClockDaysShowPaddedTimesAndNoReminder() {
        AlarmClockAddActivity alarm = Robolectric.buildActivity(AlarmClockAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmClockAddActivity.class).putExtra("TYPE", 1)).setup().get();
        AlarmClockRepeatFragment repeat = alarm.repeatFragment;
        // Row 1 of the day list is tapped, and the adapter's popup sets that day to 不提醒.
        repeat.binding.rvClock.findViewHolderForAdapterPosition(1).itemView.performClick();
        repeat.adapter.popupWindowChoiceMask.getContentView().findViewById(R.id.v_no).performClick();
        repeat.binding.rlPeriod.performClick();
        // Confirming the period popup binds the days again. Row 0 must still read the padded
        // "07:30" and row 1 must still read 不提醒.
        repeat.popupWindowPeriodMask.getContentView().findViewById(R.id.v_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int day = 0; day < 2; day++) {
            TextView time = repeat.binding.rvClock.findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.tv_time);
            assertEquals(day == 0 ? "07:30" : "不提醒", time.getText().toString());
        }
    }

    /** Lets go of a wheel where it stands, as at the end of a drag. */
    private static void tap(View wheel) {
        // Down at time 0 and up at 10 ms, both at point (10, 10), so no movement is reported
        // between them.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
