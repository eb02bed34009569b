package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;

import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.remind.model.AlarmClockData;
import app.remind.ui.AlarmClockAddFragment;
import app.util.SpUtils;
import com.quarevex.purecalendar.remind.service.CalendarRemindService;

/** J12/J13: the alarm editor's three tabs; the drink-water tab picks its ring through the ring list. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockAddActivityTest {

    @Test
    public void tabsShowTheirEditorsAndTheWaterAlarmTakesAPickedRing() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlarmClockAddActivity.class).putExtra("TYPE", 0);
        AlarmClockAddActivity alarm = Robolectric.buildActivity(AlarmClockAddActivity.class, open).setup().get();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarm.normalFragment.binding.hint.getText().toString().endsWith("分钟后响铃"));

        alarm.binding.rgTitle.check(R.id.rb_title_repet);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarm.repeatFragment.isVisible());
        alarm.binding.rgTitle.check(R.id.rb_title_water);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarm.waterFragment.isVisible() && alarm.normalFragment.isHidden());

        alarm.waterFragment.binding.bellSetting.performClick();
        Intent pick = shadowOf(alarm).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("ISALARM", false));
        CustomRingActivityTest.scannedRings();
        CustomRingActivity ring = Robolectric.buildActivity(CustomRingActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ring.binding.ringList.findViewHolderForAdapterPosition(1).itemView.performClick();
        ring.binding.includedRing.tvOk.performClick();

        shadowOf(alarm).receiveResult(pick, Activity.RESULT_OK, shadowOf(ring).getResultIntent());
        assertEquals("铃声1", alarm.waterFragment.binding.bellNo.getText().toString());

        alarm.binding.ivBack.performClick();
        assertTrue(alarm.isFinishing());
    }

    /** J12: a normal clock set to 07:30 with a picked ring is stored, scheduled, rings and is then off. */
    @Test
    public void savedClockIsStoredScheduledAndRingsThroughTheBellScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = new Intent(app, AlarmClockAddActivity.class).putExtra("TYPE", 0);
        AlarmClockAddActivity alarm = Robolectric.buildActivity(AlarmClockAddActivity.class, open).setup().get();
        AlarmClockAddFragment normal = alarm.normalFragment;
        normal.binding.hour.setSelected("07");
        tap(normal.binding.hour);
        normal.binding.minute.setSelected("30");
        tap(normal.binding.minute);
        normal.binding.remark.setText("起床");
        normal.binding.llChoice.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(alarm).getNextStartedActivityForResult();
        assertEquals(CustomRingActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(alarm).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("key_ringtone_index", 2).putExtra("key_ringtone", "content://ring/2"));

        alarm.binding.tvOk.performClick();
        assertTrue(alarm.isFinishing());
        String key = SpUtils.getInstance().getString("alarm_thinsg_title").split(";")[0];
        AlarmClockData stored = new Gson().fromJson(SpUtils.getInstance().getString(key), AlarmClockData.class);
        assertEquals(key, stored.getKey());
        assertEquals(7, stored.getHour());
        assertEquals(30, stored.getMinute());
        assertEquals("起床", stored.getRemark());
        assertEquals(2, stored.getRingtoneIndex());

        Robolectric.buildService(CalendarRemindService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 30);
        if (expected.getTimeInMillis() / 60_000L <= System.currentTimeMillis() / 60_000L) expected.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(expected.getTimeInMillis() / 60_000L, scheduled.getTriggerAtMs() / 60_000L);

        Robolectric.buildService(CalendarRemindService.class, shadowOf(scheduled.operation).getSavedIntent()).create().startCommand(0, 2);
        Intent bell = shadowOf(app).getNextStartedActivity();
        RemindBellActivity ringing = Robolectric.buildActivity(RemindBellActivity.class, bell).setup().get();
        assertEquals("起床", ringing.binding.tvRemindContent.getText().toString());
        assertFalse(new Gson().fromJson(SpUtils.getInstance().getString(key), AlarmClockData.class).isEnabled());
    }

    /** Lets go of a wheel where it stands, as at the end of a drag. */
    private static void tap(View wheel) {
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
