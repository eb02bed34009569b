/*
 * Exercises the reminder editor's birthday, memorial, schedule and important tabs under
 * Robolectric. Each test opens the editor with a type extra and fills the tab's fields. It then
 * opens the tab's date dialog, sets the wheels through RemindActivityTest's helpers and presses
 * save. savedAlarmMinute checks that the editor finished and runs the service the save started, so
 * the alarm under test is the one that service schedules. listed reloads the store and searches
 * App's four lists by content. Calls must come in order: a date dialog must be open before pick or
 * pickNextYear, and each save is followed by exactly one runRemindService.
 */
package com.quarevex.purecalendar.remind.activity;

import static com.quarevex.purecalendar.remind.activity.RemindActivityTest.pickNextYear;
import static com.quarevex.purecalendar.remind.activity.RemindActivityTest.runRemindService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.fragment.RepeatChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.remind.model.RemindItem;
import app.remind.store.RemindStore;

/** J3-J5: each editor tab fills in and saves through the screen's save button; the alarm follows its advance choice. */
@RunWith(RobolectricTestRunner.class)
public class NewRemindActivityTest {

    /**
     * Builds and fully sets up the editor with isHomeAdd true and the given tab type; returning
     * the controller lets tests pause, stop, restart or recreate it afterwards.
     */
    private static ActivityController<NewRemindActivity> start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRemindActivity.class)
                .putExtra("isHomeAdd", true).putExtra("type", type);
        return Robolectric.buildActivity(NewRemindActivity.class, intent).setup();
    }

    private static NewRemindActivity open(String type) {
        return start(type).get();
    }

    /**
     * Saves, then truncates the alarm's trigger to whole minutes so that any seconds the service
     * keeps drop out: a trigger of 09:30:45.500 becomes 09:30:00.000, which matches the
     * seconds-free Calendar the picker helpers return.
     */
    private static long savedAlarmMinute(NewRemindActivity editor) {
        editor.binding.btnSave.performClick();
        assertTrue(editor.isFinishing());
        return runRemindService().getTriggerAtMs() / 60_000L * 60_000L;
    }

    /** The reminder as the list screen gets it, in any of its lists. */
    private static RemindItem listed(String title) {
        // Reloads the store into App's four lists before searching, so the item just saved is
        // among them; the first item whose content equals the title wins, so titles must be unique
        // within a test.
        RemindStore.loadReminds();
        for (List<?> list : Arrays.asList(App.todayReminds, App.tomorrowReminds, App.weekReminds, App.laterReminds)) {
            for (Object item : list) {
                if (title.equals(((RemindItem) item).getContent())) return (RemindItem) item;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    /** Picks y-m-d 09:30 in the open date picker and confirms it. */
    private static void pick(int year, int month, int day) {
        // Relies on the dialog's number pickers being found in the order year, month, day, hour,
        // minute; the month wheel is one-based, so 3 means March.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        RemindActivityTest.pickers(dialog.getWindow().getDecorView(), wheels);
        int[] values = {year, month, day, 9, 30};
        for (int i = 0; i < 5; i++) wheels.get(i).setValue(values[i]);
        // Presses every Button in the dialog whose text is 确定.
        RemindActivityTest.click(dialog.getWindow().getDecorView(), "确定");
    }

    @Test
    public void birthdayRingsOnTheHourByDefault() {
        NewRemindActivity editor = open("birthday");
        editor.birthdayFragment.binding.birthdayPerson.setText("妈妈");
        editor.birthdayFragment.binding.llBirthdayDatetime.performClick();
        Calendar when = pickNextYear();

        // With no advance chosen, the alarm lands on the picked minute itself, one year after the
        // picker's default year.
        assertEquals(when.getTimeInMillis(), savedAlarmMinute(editor));
        assertEquals("生日", listed("妈妈").getType());
    }

    @Test
    public void memorialRingsADayAheadWhenThatIsChosen() {
        NewRemindActivity editor = open("memoryday");
        editor.memorialFragment.binding.textNote.setText("结婚纪念日");
        editor.memorialFragment.binding.dateBtn.performClick();
        Calendar when = pickNextYear();
        editor.memorialFragment.binding.repeatBtn.performClick();
        PopupWindow advance = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View grid = advance.getContentView();
        grid.findViewById(R.id.grid2).performClick();   // 正点提醒 off
        grid.findViewById(R.id.grid7).performClick();   // 提前1天 on
        grid.findViewById(R.id.btn_confirm).performClick();
        assertEquals("提前1天", editor.memorialFragment.binding.repeatType.getText().toString());

        // With 提前1天 alone selected, the expected trigger is the picked 09:30 moved back one day,
        // e.g. a pick of the 5th expects the 4th at 09:30.
        when.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(when.getTimeInMillis(), savedAlarmMinute(editor));
        assertEquals("纪念日", listed("结婚纪念日").getType());
    }

    @Test
    public void pastDatesMoveToTheirNextOccurrence() {
        // Builds the next March 4 at 09:30: this year's if it is still ahead, otherwise next
        // year's. A birth year of 1960 and a memorial year of 1990 must both move to that
        // occurrence.
        Calendar next = Calendar.getInstance();
        next.set(next.get(Calendar.YEAR), Calendar.MARCH, 4, 9, 30, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.before(Calendar.getInstance())) next.add(Calendar.YEAR, 1);

        NewRemindActivity birthday = open("birthday");
        birthday.birthdayFragment.binding.birthdayPerson.setText("爷爷");
        birthday.birthdayFragment.binding.llBirthdayDatetime.performClick();
        pick(1960, 3, 4);
        assertEquals(next.getTimeInMillis(), savedAlarmMinute(birthday));
        // The stored year is the occurrence year, not the picked 1960.
        assertEquals(next.get(Calendar.YEAR), listed("爷爷").getYear());

        NewRemindActivity memorial = open("memoryday");
        memorial.memorialFragment.binding.textNote.setText("相识纪念日");
        memorial.memorialFragment.binding.dateBtn.performClick();
        pick(1990, 3, 4);
        assertEquals(next.getTimeInMillis(), savedAlarmMinute(memorial));
        assertEquals(next.get(Calendar.YEAR), listed("相识纪念日").getYear());
    }

    /** A time picked, then the screen left and come back to before saving, is the one saved. */
    @Test
    public void pickedTimeOutlastsAPauseBeforeSaving() {
        // The controller is kept so the activity can leave the foreground between picking and
        // saving; the schedule tab gets a full stop and restart, while the other two tabs only
        // pause and resume.
        ActivityController<NewRemindActivity> schedule = start("schedule");
        schedule.get().scheduleFragment.binding.titleEdit.setText("出差");
        schedule.get().scheduleFragment.binding.startDateButton.performClick();
        Calendar when = pickNextYear();
        schedule.pause().stop().restart().resume();
        assertEquals(when.getTimeInMillis(), savedAlarmMinute(schedule.get()));

        ActivityController<NewRemindActivity> birthday = start("birthday");
        birthday.get().birthdayFragment.binding.birthdayPerson.setText("妈妈");
        birthday.get().birthdayFragment.binding.llBirthdayDatetime.performClick();
        when = pickNextYear();
        birthday.pause().resume();
        assertEquals(when.getTimeInMillis(), savedAlarmMinute(birthday.get()));

        ActivityController<NewRemindActivity> memorial = start("memoryday");
        memorial.get().memorialFragment.binding.textNote.setText("结婚纪念日");
        memorial.get().memorialFragment.binding.dateBtn.performClick();
        when = pickNextYear();
        memorial.pause().resume();
        assertEquals(when.getTimeInMillis(), savedAlarmMinute(memorial.get()));
    }

    /** Recreated (as on rotation), the editor saves through the tab it shows. */
    @Test
    public void recreatedEditorSavesFromTheShownTab() {
        // recreate destroys and rebuilds the activity, so scheduleFragment must be the tab shown
        // by the new instance for the field edits and the save to meet.
        NewRemindActivity editor = start("schedule").recreate().get();
        editor.scheduleFragment.binding.titleEdit.setText("出差");
        editor.scheduleFragment.binding.startDateButton.performClick();
        Calendar when = pickNextYear();
        assertEquals(when.getTimeInMillis(), savedAlarmMinute(editor));
    }

    /** An important reminder repeating every 3 days opens its repeat choice on 每天, not 每周. */
    @Test
    public void editedDailyRepeatIsShownAsDaily() {
        // The edited item arrives as the mything extra; 每3天 is a repeat counted in days, which the
        // dialog has to show under its daily choice.
        RemindItem pill = new RemindItem();
        pill.setContent("吃药");
        pill.setType("重要");
        pill.setRepeatText("每3天");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRemindActivity.class)
                .putExtra("mything", pill).putExtra("type", "important");
        NewRemindActivity editor = Robolectric.buildActivity(NewRemindActivity.class, intent).setup().get();
        editor.importantFragment.binding.repeatChoiceLayout.performClick();
        RepeatChoiceDialog repeat = (RepeatChoiceDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // assertSame compares drawable instances, so the daily button must carry the dialog's own
        // selectedBackground object, not an equal copy.
        assertSame(repeat.selectedBackground, repeat.binding.repeatDay.getBackground());
    }

    @Test
    public void scheduleSavedFromTheLastTab() {
        NewRemindActivity editor = open("schedule");
        editor.scheduleFragment.binding.titleEdit.setText("出差");
        editor.scheduleFragment.binding.startDateButton.performClick();
        Calendar when = pickNextYear();

        assertEquals(when.getTimeInMillis(), savedAlarmMinute(editor));
        // Each tab stores its own type label, here 行程 for the schedule tab.
        assertEquals("行程", listed("出差").getType());
    }
}
