/*
 * Robolectric tests compare this year's holiday overview list with rows rebuilt from the shipped
 * asset holidays_cn.txt. The expected helper keeps the year's comma-separated lines whose third
 * field is 休, groups them by month and formats each group as a range, a count and a countdown. The
 * shown helper scrolls the RecyclerView and joins each row's two TextViews in the same form. Both
 * tests first poll Huanglidb's shared restHomeDayMap until it is filled. The second test also
 * swaps a fixed year's data in under the current year.
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.bean.RestDay;
import com.common.huangli.Huanglidb;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** This year's overview: one row per month with rest days, coming ones first, then the latest past. */
@RunWith(RobolectricTestRunner.class)
public class CurrentYearHolidayActivityTest {

    /** The shipped rest days of the year by month, as rows: rest period and countdown to the holiday's first day. */
    private static List<String> expected(int year) throws Exception {
        // Each countdown runs from today to the fourth field of the month's first rest line, not
        // to that rest date itself.
        LocalDate today = LocalDate.now();
        // A TreeMap keyed by "yyyy-MM" keeps the months in calendar order before they are split
        // into coming and past.
        Map<String, List<String[]>> months = new TreeMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("holidays_cn.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                // Only the year's 休 lines count, so a month that holds only other marks, such as
                // 班, gets no row.
                if (f[0].startsWith(year + "-") && "休".equals(f[2])) {
                    months.computeIfAbsent(f[0].substring(0, 7), k -> new ArrayList<>()).add(f);
                }
            }
        }
        List<String> expected = new ArrayList<>();
        List<String> past = new ArrayList<>();
        for (List<String[]> rest : months.values()) {
            // The MM-dd part keeps the file's zero padding, with "-" turned into 月 and 日 appended.
            String first = rest.get(0)[0].substring(5).replace("-", "月") + "日";
            String last = rest.get(rest.size() - 1)[0].substring(5).replace("-", "月") + "日";
            long days = ChronoUnit.DAYS.between(today, LocalDate.parse(rest.get(0)[3]));
            // A month with a single rest day shows one date. With three rest days starting five
            // days from now, the row reads "first-last  共3天 | 5天后"; a negative count reads 已过 and
            // zero reads 今天.
            String row = first + (first.equals(last) ? "" : "-" + last) + "  共" + rest.size() + "天 | "
                    + (days < 0 ? "已过" : days == 0 ? "今天" : days + "天后");
            // Past rows are inserted at the front of their list, so after appending, the coming
            // months run earliest first and the past ones run latest first.
            if (days < 0) past.add(0, row); else expected.add(row);
        }
        expected.addAll(past);
        return expected;
    }

    private static CurrentYearHolidayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentYearHolidayActivity.class);
        CurrentYearHolidayActivity activity = Robolectric.buildActivity(CurrentYearHolidayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> shown(CurrentYearHolidayActivity activity) {
        RecyclerView list = activity.binding.rvHolidays;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows in view, so each position is scrolled to and the looper
            // idled before its holder is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            shown.add(((TextView) row.itemView.findViewById(R.id.tv_my_things_holiday_rest)).getText() + " | "
                    + ((TextView) row.itemView.findViewById(R.id.tv_my_things_holiday_day_from_now)).getText());
        }
        return shown;
    }

    @Test
    public void listsThisYearsHolidaysByMonthWithTheirRestDaysAndCountdown() throws Exception {
        int year = LocalDate.now().getYear();
        // Polls up to 200 times at 20 ms, about four seconds; after that the test goes on even if
        // the map is still empty.
        for (int i = 0; i < 200 && Huanglidb.Ins().restHomeDayMap.isEmpty(); i++) SystemClock.sleep(20);
        CurrentYearHolidayActivity activity = open();
        assertEquals(year + "全年放假概览", activity.binding.includedTitle.tvTitle.getText().toString());
        assertEquals(expected(year), shown(activity));
    }

    @Test
    public void aMonthWithOnlyShiftedWorkDaysIsNotListed() throws Exception {
        // 2025's days stand in for this year's: its September holds only 09-28 (班).
        CurrentYearHolidayActivity activity;
        Map<Integer, List<RestDay>> loaded, swapped;
        do {   // again if the start-up load replaced the map meanwhile
            for (int i = 0; i < 200 && Huanglidb.Ins().restHomeDayMap.isEmpty(); i++) SystemClock.sleep(20);
            loaded = Huanglidb.Ins().restHomeDayMap;
            // A copy is edited rather than the loaded map, so the real data can be put back
            // afterwards.
            swapped = new HashMap<>(loaded);
            swapped.put(LocalDate.now().getYear(), loaded.get(2025));
            Huanglidb.Ins().restHomeDayMap = swapped;
            activity = open();
        } while (Huanglidb.Ins().restHomeDayMap != swapped);
        // The loaded map is restored so later tests see the real data.
        Huanglidb.Ins().restHomeDayMap = loaded;
        assertEquals(expected(2025).size(), shown(activity).size());   // one row per month with rest days
    }
}
