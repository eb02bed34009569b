package com.quarevex.purecalendar.remind.activity;

import static com.quarevex.purecalendar.remind.activity.RemindActivityTest.pickNextYear;
import static com.quarevex.purecalendar.remind.activity.RemindActivityTest.runRemindService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.remind.model.RemindItem;
import app.remind.store.RemindStore;

/** J3-J5: each editor tab fills in and saves through the screen's save button; the alarm follows its advance choice. */
@RunWith(RobolectricTestRunner.class)
public class NewRemindActivityTest {

    private static NewRemindActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRemindActivity.class)
                .putExtra("isHomeAdd", true).putExtra("type", type);
        return Robolectric.buildActivity(NewRemindActivity.class, intent).setup().get();
    }

    private static long savedAlarmMinute(NewRemindActivity editor) {
        editor.binding.btnSave.performClick();
        assertTrue(editor.isFinishing());
        return runRemindService().getTriggerAtMs() / 60_000L * 60_000L;
    }

    /** The reminder as the list screen gets it (all test dates are next year: "以后"). */
    private static RemindItem listed(String title) {
        RemindStore.loadReminds();
        for (Object item : App.laterReminds) {
            if (title.equals(((RemindItem) item).getContent())) return (RemindItem) item;
        }
        throw new AssertionError(title + " not listed");
    }

    @Test
    public void birthdayRingsOnTheHourByDefault() {
        NewRemindActivity editor = open("birthday");
        editor.birthdayFragment.binding.birthdayPerson.setText("妈妈");
        editor.birthdayFragment.binding.llBirthdayDatetime.performClick();
        Calendar when = pickNextYear();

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

        when.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(when.getTimeInMillis(), savedAlarmMinute(editor));
        assertEquals("纪念日", listed("结婚纪念日").getType());
    }

    @Test
    public void scheduleSavedFromTheLastTab() {
        NewRemindActivity editor = open("schedule");
        editor.scheduleFragment.binding.titleEdit.setText("出差");
        editor.scheduleFragment.binding.startDateButton.performClick();
        Calendar when = pickNextYear();

        assertEquals(when.getTimeInMillis(), savedAlarmMinute(editor));
        assertEquals("行程", listed("出差").getType());
    }
}
