/*
 * Opens the almanac screen with year, month and day extras and checks that the activity and its
 * AlmanacFragment show that date. The expected values are computed with the lunar library for the
 * same day. One test then taps the next-day button, and the other delivers a new intent with
 * another date to the running activity. assertShows first waits for the ganzhi header, which the
 * fragment fills only after the main looper runs.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import almanac.ui.AlmanacFragment;

import com.common.huangli.LunarCalendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The almanac screen opened for a date (as the month calendar opens it) and stepped a day on. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacActivityTest {

    private static void waitForText(android.widget.TextView view, String part) {
        // Up to 100 drains of the main looper; on timeout it returns quietly and leaves the
        // following assertion to report the mismatch.
        for (int i = 0; i < 100 && !view.getText().toString().contains(part); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertShows(AlmanacActivity activity, int y, int m, int d) {
        AlmanacFragment fragment = activity.calendarFragment;
        // The expected values come from the library's Lunar for the same date, so these checks
        // cover the screen's formatting and wiring, not the calendar math.
        Lunar lunar = Solar.fromYmd(y, m, d).getLunar();
        waitForText(fragment.binding.header.tvGanZhi, lunar.getDayInGanZhi());
        assertEquals(y + "年" + m + "月" + d + "日", activity.binding.tvSelectedDate.getText().toString());
        assertEquals(LunarCalendar.getInstance().getToolbarDate(y, m, d), activity.binding.toolbar.tvSubtitle.getText().toString());
        assertEquals(lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年 " + lunar.getMonthInGanZhi() + "月" + lunar.getDayInGanZhi() + "日",
                fragment.binding.header.tvGanZhi.getText().toString());
        assertEquals(lunar.getDayShengXiao() + "日冲" + lunar.getDayChongShengXiao(),
                fragment.binding.content.detailSection.tvChong.getText().toString());
        String yi = fragment.binding.content.yiJiSection.tvYi.getText().toString();
        for (String term : lunar.getDayYi()) {
            // Each term is checked only for containment, so the order and separators in the
            // displayed text may vary.
            assertTrue(yi + " lacks " + term, yi.contains(term));
        }
        assertEquals(lunar.getDayTianShen(), fragment.binding.content.detailSection.tvHuangDao.getText().toString());
    }

    @Test
    public void showsTheChosenDayAndStepsToTheNext() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlmanacActivity.class)
                .putExtra("year", 2025).putExtra("month", 10).putExtra("day", 6);
        AlmanacActivity activity = Robolectric.buildActivity(AlmanacActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(activity, 2025, 10, 6);
        // For this date the back-to-today control is visible.
        assertEquals(View.VISIBLE, activity.binding.tvBackToday.getVisibility());

        activity.calendarFragment.binding.header.btnNextDay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(activity, 2025, 10, 7);
    }

    @Test
    public void aNewIntentShowsItsDate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlmanacActivity.class)
                .putExtra("year", 2040).putExtra("month", 5).putExtra("day", 1);
        ActivityController<AlmanacActivity> controller = Robolectric.buildActivity(AlmanacActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // The first intent is copied and only month and day are overridden, so the year stays 2040
        // and the expected date is 2040-06-15.
        controller.newIntent(new Intent(intent).putExtra("month", 6).putExtra("day", 15));
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(controller.get(), 2040, 6, 15);
    }
}
