/*
 * Opens the tabbed lucky-day screen and checks the first row of its first tab against the lunar
 * library. That row must be named 结婚, and its slots must hold the coming days whose 宜 list
 * contains 嫁娶. The test then taps the first slot and checks that the almanac opens on that same
 * date.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import almanac.ui.LuckDayListFragment;

import com.nlf.calendar.Lunar;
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

/** The tabbed 吉日 screen (opened from 热门好日子's 查看更多): the 热门 tab's 结婚 row and its first day. */
@RunWith(RobolectricTestRunner.class)
public class LuckDayQueryUITest {

    @Test
    public void hotTabShowsTheNextWeddingDaysAndOpensOne() {
        LuckDayQueryUI activity = Robolectric.buildActivity(LuckDayQueryUI.class,
                new Intent(RuntimeEnvironment.getApplication(), LuckDayQueryUI.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The coming days whose 宜 holds 嫁娶, by the lunar library.
        List<Solar> wedding = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        // Scans at most 80 days from today and stops after three hits, which are the three slots
        // the row shows. The assertions below assume three days turn up inside that window.
        for (int i = 0; i < 80 && wedding.size() < 3; i++, day.add(Calendar.DATE, 1)) {
            Solar solar = Solar.fromCalendar(day);
            if (solar.getLunar().getDayYi().contains("嫁娶")) wedding.add(solar);
        }

        // fragments.get(0) is the first tab, and position 0 of its list is the row under test.
        // findViewHolderForAdapterPosition returns a holder only for a row that is already bound.
        LuckDayListFragment hot = (LuckDayListFragment) activity.fragments.get(0);
        View row = hot.binding.rvLuckDay.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("结婚", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        Lunar first = wedding.get(0).getLunar();
        // tv_11 and tv_12 hold the first day's solar day and lunar day name, and tv_31 holds the
        // third day's solar day.
        assertEquals("" + wedding.get(0).getDay(), ((TextView) row.findViewById(R.id.tv_11)).getText().toString());
        assertEquals(first.getDayInChinese(), ((TextView) row.findViewById(R.id.tv_12)).getText().toString());
        assertEquals("" + wedding.get(2).getDay(), ((TextView) row.findViewById(R.id.tv_31)).getText().toString());

        // Tapping ll_1, the first day's slot, must start AlmanacActivity with that date's year,
        // month and day as int extras.
        row.findViewById(R.id.ll_1).performClick();
        Intent almanac = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlmanacActivity.class.getName(), almanac.getComponent().getClassName());
        assertEquals(wedding.get(0).getYear(), almanac.getIntExtra("year", 0));
        assertEquals(wedding.get(0).getMonth(), almanac.getIntExtra("month", 0));
        assertEquals(wedding.get(0).getDay(), almanac.getIntExtra("day", 0));
    }
}
