/*
 * Robolectric tests check the festivals activity against independent sources. The header and
 * festival tab are compared with festivals and solar terms from the com.nlf.calendar Solar and
 * Lunar classes; the rest-day tab is compared with rows rebuilt from holidays_cn.txt. waitFor
 * polls with sleeps and looper idles until the data appears. The fragment helper finds a tab's
 * fragment among those the FragmentManager holds, so a tab that was never attached fails with a
 * clear message. List rows are read only after being scrolled into view, so their holders are
 * bound.
 */
package com.quarevex.purecalendar.remind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.ui.FestivalHolidayFragment;
import app.remind.ui.RestDayListFragment;

import com.common.huangli.Huanglidb;
import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.FestivalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;

/**
 * The festivals screen opened from the month tab: the header counts down to the nearest festival
 * or solar term, and the tabs list the coming festivals and this year's statutory rest days.
 */
@RunWith(RobolectricTestRunner.class)
public class FestivalQiActivityTest {

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Up to 200 rounds of 20 ms, about four seconds. Each round is followed by an idle so that
        // results posted to the main thread are applied; the final assert fails if the condition
        // still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T fragment(FestivalQiActivity activity, Class<T> cls, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Identity comparison with the activity's fragments list matches only the instance
            // that is actually attached.
            if (f == activity.fragments.get(index)) return cls.cast(f);
        }
        throw new AssertionError("tab " + index + " not shown");
    }

    /** Names of the festivals and solar terms falling on a day (cn.6tail lunar). */
    private static List<String> namesOn(Solar day) {
        // A new list is made so that appending does not touch the library's own list.
        List<String> names = new ArrayList<>(day.getFestivals());
        names.addAll(day.getLunar().getFestivals());
        // getJieQi is empty on days without a solar term, so a term is added only when one is
        // present.
        if (!day.getLunar().getJieQi().isEmpty()) names.add(day.getLunar().getJieQi());
        return names;
    }

    private static FestivalQiActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FestivalQiActivity.class);
        FestivalQiActivity activity = Robolectric.buildActivity(FestivalQiActivity.class, intent).setup().get();
        // Opening counts as done once the header holds a name.
        waitFor(() -> activity.binding.tvHolidayName.getText().length() > 0);
        return activity;
    }

    @Test
    public void headerCountsDownToTheNearestFestivalAndTheFestivalTabListsThem() {
        FestivalQiActivity activity = open();
        Solar today = Solar.fromDate(new Date());
        int days = 0;
        while (namesOn(today.next(days)).isEmpty()) days++;
        List<String> names = namesOn(today.next(days));
        String shown = activity.binding.tvHolidayName.getText().toString();
        if (days == 0) {
            assertEquals(View.GONE, activity.binding.layoutCountDay.getVisibility());
            // For a festival today the header reads 今天是【name】. substring(4, length - 1) drops the
            // four leading characters and the closing bracket.
            assertTrue(shown, shown.startsWith("今天是【") && names.contains(shown.substring(4, shown.length() - 1)));
        } else {
            assertTrue(shown + " not in " + names, names.contains(shown));
        }
        // The day count must match even when its layout is hidden.
        assertEquals("" + days, activity.binding.tvDayNum.getText().toString());

        // 详情 opens the festival page for that name.
        activity.binding.btnDetail.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FestivalActivity.class.getName(), detail.getComponent().getClassName());
        // The started page must be FestivalActivity, with "holidayName" equal to the activity's
        // selectedHolidayName.
        assertEquals(activity.selectedHolidayName, detail.getStringExtra("holidayName"));

        // The 节日 tab lists the coming festivals, nearest first.
        FestivalHolidayFragment festivals = fragment(activity, FestivalHolidayFragment.class, 0);
        // idleFor advances the looper clock by 250 ms so delayed posts run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        int first = 0;
        while (today.next(first).getFestivals().isEmpty() && today.next(first).getLunar().getFestivals().isEmpty()) first++;
        String name = text(festivals.binding.recyclerView, 0, R.id.tv_holiday_name);
        assertTrue(name, today.next(first).getFestivals().contains(name) || today.next(first).getLunar().getFestivals().contains(name));
        // For example, first = 3 expects "3天后".
        assertEquals(first == 0 ? "今天" : first + "天后", text(festivals.binding.recyclerView, 0, R.id.tv_holiday_days));
    }

    /** This year's periods in the shipped file: first day of the holiday → its lines. */
    private static Map<String, List<String[]>> shippedPeriods(int year) throws Exception {
        Map<String, List<String[]>> periods = new TreeMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("holidays_cn.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Comment lines starting with "#" and blank lines are skipped here, unlike in the
                // overview test's reader.
                if (line.startsWith("#") || line.trim().isEmpty()) continue;
                String[] f = line.split(",");
                // Lines are grouped and filtered by their fourth field, the holiday's first day,
                // so each period is keyed by the date it starts.
                if (f[3].startsWith(year + "-")) periods.computeIfAbsent(f[3], k -> new ArrayList<>()).add(f);
            }
        }
        return periods;
    }

    @Test
    public void theRestDayTabListsThisYearsStatutoryHolidaysComingFirstThenLatestPast() throws Exception {
        LocalDate today = LocalDate.now();
        List<String> coming = new ArrayList<>();
        List<String> past = new ArrayList<>();
        for (Map.Entry<String, List<String[]>> period : shippedPeriods(today.getYear()).entrySet()) {
            List<String> rest = new ArrayList<>();
            // Only 休 lines build the range. Three such lines give "first-last  共3天", and a single
            // line gives just its date.
            for (String[] f : period.getValue()) if ("休".equals(f[2])) rest.add(f[0].substring(5).replace("-", "月") + "日");
            String range = rest.get(0) + (rest.size() > 1 ? "-" + rest.get(rest.size() - 1) : "") + "  共" + rest.size() + "天";
            LocalDate first = LocalDate.parse(period.getKey());
            long days = ChronoUnit.DAYS.between(today, first);
            // The leading date comes unpadded from LocalDate, while the range keeps the file's
            // zero padding.
            String row = first.getMonthValue() + "月" + first.getDayOfMonth() + "日 | " + range + " | "
                    + (days < 0 ? "已过" : days == 0 ? "今天" : days + "天后");
            // Past periods go to the front of their list, so they end up latest first after the
            // coming ones.
            if (days < 0) past.add(0, row); else coming.add(row);
        }
        coming.addAll(past);

        FestivalQiActivity activity = open();
        // The wait also ends when the year has no periods, so an empty list can still be compared.
        waitFor(() -> !Huanglidb.Ins().restDayMap.isEmpty() || coming.isEmpty());
        ((ViewGroup) activity.binding.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        RecyclerView list = fragment(activity, RestDayListFragment.class, 2).binding.recyclerView;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Each row joins its date, rest range and countdown with " | ", the same form the
            // expected rows use.
            shown.add(text(list, i, R.id.tv_my_things_holiday_date) + " | " + text(list, i, R.id.tv_my_things_holiday_rest)
                    + " | " + text(list, i, R.id.tv_my_things_holiday_day_from_now));
        }
        assertEquals(coming, shown);
    }
}
