/*
 * Opens HourJiXiongActivity for 2025-10-06 with "pos" 2 and checks its twelve rows against the
 * lunar library's hour list for the same date. A tap on row 3 must start HourYiJiActivity with pos
 * 3 and the same year, month and day extras.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The hour list of a day (opened from the almanac's hour strip); a row opens that hour's 宜忌. */
@RunWith(RobolectricTestRunner.class)
public class HourJiXiongActivityTest {

    @Test
    public void listsTheTwelveHoursAndOpensTheTappedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HourJiXiongActivity.class)
                .putExtra("pos", 2).putExtra("year", 2025).putExtra("month", 10).putExtra("day", 6);
        HourJiXiongActivity activity = Robolectric.buildActivity(HourJiXiongActivity.class, intent).setup().get();
        // The main looper is advanced by 300 ms instead of only idled, so posts delayed up to that
        // long run before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // getTimes gives the day's twelve hours in order, so list position 3 is compared with
        // times.get(3).
        List<LunarTime> times = Solar.fromYmd(2025, 10, 6).getLunar().getTimes();
        RecyclerView list = activity.binding.jiXiongList;
        assertEquals(12, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        // Each row shows the hour's gan-zhi with "时", its luck, and its star spirit after "星神：".
        assertEquals(times.get(3).getGanZhi() + "时", ((TextView) row.findViewById(R.id.shichen_tv_shishen)).getText().toString());
        assertEquals(times.get(3).getTianShenLuck(), ((TextView) row.findViewById(R.id.tv_xj)).getText().toString());
        assertEquals("星神：" + times.get(3).getTianShen(), ((TextView) row.findViewById(R.id.tv_xing_shen)).getText().toString());

        row.performClick();
        // The start is read from the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HourYiJiActivity.class.getName(), next.getComponent().getClassName());
        // The new pos is the tapped row's position, 3, not the 2 the list was opened with.
        assertEquals(3, next.getIntExtra("pos", -1));
        assertEquals(2025, next.getIntExtra("year", 0));
        assertEquals(10, next.getIntExtra("month", 0));
        assertEquals(6, next.getIntExtra("day", 0));
    }
}
