/*
 * Follows one reminder through the ring path. startRemind posts one notification, starts vibration
 * and starts the bell activity; the test takes that activity's intent from the shadow application
 * and builds the screen from it. The screen must show the type, the date as M月D日, the zero-padded
 * time and the content. Clicking llRemind finishes the screen, and vibration and the notification
 * are checked only after the destroy step, so the cleanup is tied to the screen's lifecycle.
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.common.util.alarm.RemindAlarmManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.remind.model.RemindItem;

/** J11: the ringing screen shows the reminder; closing it stops the ring and clears its notification. */
@RunWith(RobolectricTestRunner.class)
public class RemindBellActivityTest {

    @Test
    public void ringingScreenShowsTheReminderAndClosingStopsTheRing() {
        Application app = RuntimeEnvironment.getApplication();
        RemindItem item = new RemindItem();
        item.setContent("妈妈生日");
        item.setType("生日");
        item.setMonth(3);
        item.setDay(4);
        item.setHour(9);
        item.setMinute(5);
        RemindAlarmManager.startRemind(app, item);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        assertTrue(shadowOf(vibrator).isVibrating());

        Intent bell = shadowOf(app).getNextStartedActivity();
        ActivityController<RemindBellActivity> screen = Robolectric.buildActivity(RemindBellActivity.class, bell).setup();
        RemindBellActivity shown = screen.get();
        assertEquals("生日", shown.binding.tvType.getText().toString());
        // Month 3 and day 4 show unpadded, while hour 9 and minute 5 show as 09:05.
        assertEquals("3月4日", shown.binding.tvRemindDate.getText().toString());
        assertEquals("09:05", shown.binding.tvRemindTime.getText().toString());
        assertEquals("妈妈生日", shown.binding.tvRemindContent.getText().toString());

        shown.binding.llRemind.performClick();
        assertTrue(shown.isFinishing());
        screen.pause().stop().destroy();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(0, shadowOf(nm).size());
    }
}
