/*
 * Checks the lucky-day detail screen against the lunar library itself. Each test opens the
 * activity through open with a matter title and a 宜/忌 flag, then rebuilds the expected result on
 * its own by walking every date from today to three months on. expected and shown build strings in
 * the same shape, so one list comparison covers the order, the count and every field of each row.
 * The summary count is checked against that same walk. The last test drives the start and end date
 * pickers to show that a refused start leaves the range unchanged.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import almanac.ui.CalendarFragmentTest;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The days of the next three months fit for one activity (opened from the 吉日 grid), weekends only on demand. */
@RunWith(RobolectricTestRunner.class)
public class LuckDayQueryDetailActivityTest {

    /**
     * Builds the list the screen should show, from today through the same day three months on. A
     * day is kept only when its 忌 list holds 出行, and, when weekendOnly is set, only when
     * Solar.getWeek gives Sunday (0) or Saturday (6). Each entry joins year.month.day, the lunar
     * month and day, the 天神 type and name, four spaces and the day's clash, in the order shown
     * joins the row's text views.
     */
    private static List<String> expected(boolean weekendOnly) {
        List<String> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 3);
        // The !day.after(end) test keeps the end day itself. Both calendars start from the same
        // moment, so the time of day cannot push that last day out.
        for (; !day.after(end); day.add(Calendar.DATE, 1)) {
            Solar solar = Solar.fromCalendar(day);
            boolean weekend = solar.getWeek() == 0 || solar.getWeek() == 6;
            if (solar.getLunar().getDayJi().contains("出行") && (weekend || !weekendOnly)) {
                Lunar lunar = solar.getLunar();
                days.add(solar.getYear() + "." + solar.getMonth() + "." + solar.getDay() + " " + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese()
                        + " " + lunar.getDayTianShenType() + lunar.getDayTianShen() + "    " + lunar.getDayShengXiao() + "日冲" + lunar.getDayChongShengXiao());
            }
        }
        return days;
    }

    /**
     * Scrolls to each position before reading it, because a RecyclerView only binds holders for
     * rows on screen; without the scroll, findViewHolderForAdapterPosition returns null past the
     * first screen. Idling the main looper lets the scroll and the bind finish before the row is
     * read.
     */
    private static List<String> shown(RecyclerView rv) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            // Joins tv_yearmonth and tv_day with a dot, which rebuilds the year.month.day prefix
            // that expected writes. The lunar and 黄道 texts follow, each after a single space.
            days.add(((TextView) holder.itemView.findViewById(R.id.tv_yearmonth)).getText() + "."
                    + ((TextView) holder.itemView.findViewById(R.id.tv_day)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.tv_nongli)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.tv_huangdao)).getText());
        }
        return days;
    }

    /** The lucky-day list for a matter, its 宜 (true) or 忌 days, loaded. */
    private static LuckDayQueryDetailActivity open(String title, boolean yi) {
        // The screen reads its matter from the "title" extra and 宜 versus 忌 from "is_yi". The
        // looper is idled after setup so that work the screen posts to the main thread has run
        // before a test reads the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckDayQueryDetailActivity.class)
                .putExtra("title", title).putExtra("is_yi", yi);
        LuckDayQueryDetailActivity activity = Robolectric.buildActivity(LuckDayQueryDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsTheDaysToAvoidTravelAndFiltersWeekends() {
        LuckDayQueryDetailActivity activity = open("出行", false);

        assertEquals("忌出行", activity.binding.titleBar.title.getText().toString());
        List<String> all = expected(false);
        assertEquals(all, shown(activity.binding.recyclerView));
        assertEquals("近期忌出行的日子共有" + all.size() + "天", activity.binding.tvSummary.getText().toString());

        // Switching the weekend filter on must narrow the list to exactly the Saturday and Sunday
        // entries of the same walk, in the same order.
        activity.binding.weekendSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected(true), shown(activity.binding.recyclerView));

        // Scrolls back to the top so that row 0 is bound again. Tapping that row must open the
        // almanac for its date.
        activity.binding.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent almanac = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlmanacActivity.class.getName(), almanac.getComponent().getClassName());
        // split(" ")[0] takes the year.month.day part of the first weekend entry, which the int
        // extras must rebuild exactly.
        assertEquals(expected(true).get(0).split(" ")[0],
                almanac.getIntExtra("year", 0) + "." + almanac.getIntExtra("month", 0) + "." + almanac.getIntExtra("day", 0));
    }

    @Test
    public void engagementListsTheAlmanacsDingMengDays() {
        // The 订婚 query is counted against days whose 宜 list holds 订盟, so the screen has to look up
        // that almanac term and not the name it was given. The days > 0 check keeps the summary
        // test from passing on an empty range.
        LuckDayQueryDetailActivity activity = open("订婚", true);

        int days = 0;
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 3);
        for (Calendar day = Calendar.getInstance(); !day.after(end); day.add(Calendar.DATE, 1)) {
            if (Solar.fromCalendar(day).getLunar().getDayYi().contains("订盟")) days++;
        }
        assertTrue(days > 0);
        assertEquals("近期宜订婚的日子共有" + days + "天", activity.binding.tvSummary.getText().toString());
    }

    @Test
    public void aRefusedStartDateLeavesTheRangeAsItWas() {
        LuckDayQueryDetailActivity activity = open("出行", false);
        Calendar start = Calendar.getInstance();
        // Five months ahead lies past the default end, which is three months ahead, so the screen
        // must refuse this start.
        start.add(Calendar.MONTH, 5);
        activity.binding.tvStart.performClick();
        // pickDate takes a one-based month, hence the +1 on Calendar's zero-based month. The day
        // picked is always the 1st.
        CalendarFragmentTest.pickDate(ShadowDialog.getLatestDialog(), start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, 1);

        // The start after the end was refused, so an end two months on still follows today's start.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 2);
        activity.binding.tvEnd.performClick();
        CalendarFragmentTest.pickDate(ShadowDialog.getLatestDialog(), end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, 1);
        // The end label must begin with the year, a two-digit month and ".1 "; for example, month
        // 7 is written as "07". Had the refused start been kept, this end would fall before it.
        assertTrue(activity.binding.tvEnd.getText().toString().startsWith(
                String.format("%d.%02d.1 ", end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1)));
    }
}
