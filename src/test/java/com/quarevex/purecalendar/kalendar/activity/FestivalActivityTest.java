/*
 * Sets the static App.holidays list directly, then starts FestivalActivity with a "holidayName"
 * extra and reads the title, countdown and date views. Each test assigns the list before building
 * the activity, so whatever an earlier test left there does not leak in.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.common.bean.Holiday;
import com.common.huangli.LunarCalendar;
import com.quarevex.purecalendar.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** The festival page shows the named holiday's countdown and the date it falls on. */
@RunWith(RobolectricTestRunner.class)
public class FestivalActivityTest {

    @Test
    public void showsTheNamedHolidaysCountdownAndDate() {
        // The number in each Holiday is the day offset the page shows: 春节 with 3 must read "还有3天"
        // and fall three days from today.
        App.holidays = new ArrayList(Arrays.asList(new Holiday("清明", 1), new Holiday("春节", 3)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FestivalActivity.class)
                .putExtra("holidayName", "春节");
        FestivalActivity activity = Robolectric.buildActivity(FestivalActivity.class, intent).setup().get();

        Calendar day = Calendar.getInstance();
        // The expected date is today plus three days; MONTH is 0-based in Calendar, so +1 turns
        // January's 0 into 1 for getToolbarDate.
        day.add(Calendar.DAY_OF_MONTH, 3);
        assertEquals("春节", activity.binding.titleBar.tvTitle.getText().toString());
        assertEquals("还有3天", activity.binding.tvCountdown.getText().toString());
        assertEquals(LunarCalendar.getInstance().getToolbarDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)),
                activity.binding.tvDate.getText().toString());
    }

    @Test
    public void aNameWithoutAHolidayShowsOnlyTheTitle() {
        // An empty list means the extra's name can match no holiday.
        App.holidays = new ArrayList();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FestivalActivity.class)
                .putExtra("holidayName", "每天喝多少水合适？");
        FestivalActivity activity = Robolectric.buildActivity(FestivalActivity.class, intent).setup().get();

        assertEquals("每天喝多少水合适？", activity.binding.titleBar.tvTitle.getText().toString());
        // With no match, only the title is filled in and the whole date row is GONE.
        assertEquals(View.GONE, activity.binding.llDate.getVisibility());
    }
}
