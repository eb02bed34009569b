/*
 * Opens the month good-day screen and checks its housewarming list: in order, every day from today
 * through one month on whose 宜 list holds 入宅, each shown as its solar day and lunar day. Tapping
 * the first entry must start the almanac for that date. The root view must also fit system
 * windows.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 热门好日子 (the month calendar's hot-day entry): the coming month's days for moving in, and one opened. */
@RunWith(RobolectricTestRunner.class)
public class MonthGoodDayActivityTest {

    @Test
    public void showsTheMonthsMovingInDaysAndOpensOne() {
        MonthGoodDayActivity activity = Robolectric.buildActivity(MonthGoodDayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonthGoodDayActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The window lays out under the status bar; the root is padded clear of it on a phone.
        assertTrue(activity.binding.getRoot().getFitsSystemWindows());

        // Two parallel lists. days keeps the Solar values for the click check, and expected keeps
        // the text form, the day of the month, one space, then the lunar day name.
        List<String> expected = new ArrayList<>();
        List<Solar> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        // The walk includes the end day, since !day.after(end) still holds when the two are equal.
        for (; !day.after(end); day.add(Calendar.DATE, 1)) {
            Solar solar = Solar.fromCalendar(day);
            if (solar.getLunar().getDayYi().contains("入宅")) {
                days.add(solar);
                expected.add(solar.getDay() + " " + solar.getLunar().getDayInChinese());
            }
        }
        // The entries are plain children of llHousewarmingDays, so every one can be read without
        // scrolling. tv_1 and tv_2 are joined by one space to match expected.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < activity.binding.llHousewarmingDays.getChildCount(); i++) {
            View item = activity.binding.llHousewarmingDays.getChildAt(i);
            shown.add(((TextView) item.findViewById(R.id.tv_1)).getText() + " " + ((TextView) item.findViewById(R.id.tv_2)).getText());
        }
        assertEquals("入宅", activity.binding.tvHousewarmingTitle.getText().toString());
        assertEquals(expected, shown);

        // Child 0 is the earliest day, the same day as days.get(0). If no day in the month held
        // 入宅, both lists would be empty and getChildAt(0) would return null.
        activity.binding.llHousewarmingDays.getChildAt(0).performClick();
        Intent almanac = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlmanacActivity.class.getName(), almanac.getComponent().getClassName());
        assertEquals(days.get(0).getYear(), almanac.getIntExtra("year", 0));
        assertEquals(days.get(0).getMonth(), almanac.getIntExtra("month", 0));
        assertEquals(days.get(0).getDay(), almanac.getIntExtra("day", 0));
    }
}
