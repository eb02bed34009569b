/*
 * Holds the shared Robolectric helpers that the editor tests import, plus one end-to-end test
 * running from the reminder list through the important editor to the scheduled alarm. await polls
 * a condition while draining the main looper, and pickers and click walk a view tree depth first.
 * pickNextYear sets and confirms the latest date dialog, and runRemindService runs the started
 * service itself, because Robolectric only records startService calls. The list test uses them in
 * order: wait for the first load, open the editor, pick, save, run the service, then resume the
 * list and wait for its reload.
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.quarevex.purecalendar.remind.service.CalendarRemindService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.remind.model.RemindListItem;
import app.remind.ui.RemindMyFragment;

/** J1 + J2: the reminder list opens the "important" editor; saving lists the reminder and sets its alarm. */
@RunWith(RobolectricTestRunner.class)
public class RemindActivityTest {

    /** The list loads on a pool thread and posts back to the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of a 20 ms sleep followed by a main-looper drain, about two
        // seconds in all. The sleep lets the pool thread work and the drain runs whatever it
        // posted. The loop returns as soon as done holds, and the assertion fails only after the
        // last round.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Collects NumberPickers in depth-first child order; callers rely on that order being year,
     * month, day, hour, minute.
     */
    static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Clicks every matching Button in the tree, not just the first, and does not look inside a
     * Button that matched.
     */
    static void click(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) v.performClick();
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) click(((ViewGroup) v).getChildAt(i), text);
    }

    /** Moves the open date picker a year on (hour 9, minute 30) and confirms it. */
    static Calendar pickNextYear() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(wheels.get(0).getValue() + 1);
        wheels.get(3).setValue(9);
        wheels.get(4).setValue(30);
        Calendar when = Calendar.getInstance();
        // Reads the wheels back instead of reusing the values set; the month wheel is one-based,
        // hence the minus one for Calendar.
        when.set(wheels.get(0).getValue(), wheels.get(1).getValue() - 1, wheels.get(2).getValue(), 9, 30, 0);
        when.set(Calendar.MILLISECOND, 0);
        click(dialog.getWindow().getDecorView(), "确定");
        return when;
    }

    /** What the system does with the editor's startService: runs the reminder service; returns its alarm. */
    static ShadowAlarmManager.ScheduledAlarm runRemindService() {
        // Takes the next recorded startService intent, so each save must be matched by one call
        // here, and that intent must target the reminder service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CalendarRemindService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1 run the service's start handling once on the save's intent.
        Robolectric.buildService(CalendarRemindService.class, started).create().startCommand(0, 1);
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        // A zero window together with allow-while-idle means the alarm is asked to ring at its
        // exact time, even while the device idles.
        assertEquals(0L, alarm.getWindowLengthMs());   // exact
        assertTrue(alarm.isAllowWhileIdle());
        return alarm;
    }

    @Test
    public void addImportantThroughTheEditorListsItAndSetsItsAlarm() throws Exception {
        ActivityController<RemindActivity> list = Robolectric.buildActivity(RemindActivity.class).setup();
        // The list fragment is the one hosted in the activity's vp_remind container.
        RemindMyFragment fragment = (RemindMyFragment) list.get().getSupportFragmentManager().findFragmentById(com.quarevex.purecalendar.R.id.vp_remind);
        await(() -> fragment.adapter != null);   // the first (empty) load is done
        fragment.binding.importantIcon.performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();

        NewRemindActivity editor = Robolectric.buildActivity(NewRemindActivity.class, open).setup().get();
        editor.importantFragment.binding.editText.setText("交报告");
        editor.importantFragment.binding.remindDatetimeLayout.performClick();
        Calendar when = pickNextYear();
        editor.binding.btnSave.performClick();
        assertTrue(editor.isFinishing());

        // Truncated to the minute, as savedAlarmMinute does.
        assertEquals(when.getTimeInMillis(), runRemindService().getTriggerAtMs() / 60_000L * 60_000L);
        list.pause().resume();
        // Pausing and resuming the list starts its reload; the two entries are the 以后 group header
        // and the new reminder under it, since a date a year ahead falls in that group.
        await(() -> fragment.remindList.size() == 2);
        assertEquals("以后", ((RemindListItem) fragment.remindList.get(0)).getLabel());
        assertEquals("交报告", ((RemindListItem) fragment.remindList.get(1)).getRemind().getContent());
    }
}
