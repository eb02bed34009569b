/*
 * Checks the 黄历 tab by launching the main screen through CalendarFragmentTest's helpers, switching
 * to the second tab, and comparing the page with values computed from the lunar library for the
 * same date. Page updates arrive asynchronously, so each check first polls until the date and 干支
 * texts both match. Clicks subject to the page's 500 ms wall-clock guard are spaced with real
 * sleeps.
 */
package almanac.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;

import com.common.bean.HuangLiBean;
import com.common.huangli.MyHuangLiUtils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.kalendar.activity.AlmnacMonderActivity;
import com.quarevex.purecalendar.kalendar.activity.CalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The 黄历 tab as a person uses it: stepping a day forward or back (across a month end) shows that
 * day's almanac, and a panel opens its explanation page.
 */
@RunWith(RobolectricTestRunner.class)
public class HuangLiFragmentTest {

    /** Lets the posted loads run until the page shows the given date. */
    private static void waitForDay(HuangLiFragment almanac, int year, int month, int day) {
        String date = year + "年" + month + "月" + day + "日";
        String ganZhi = Solar.fromYmd(year, month, day).getLunar().getDayInGanZhi() + "日";
        // Polls for up to 100 rounds of a 20 ms sleep plus a looper drain, about two seconds. It
        // never fails by itself; a date that was not reached is caught by the assertions that
        // follow.
        for (int i = 0; i < 100 && !(almanac.binding.tvDate.getText().toString().equals(date)
                && almanac.binding.header.tvGanZhi.getText().toString().endsWith(ganZhi)); i++) {
            SystemClock.sleep(20);
            CalendarFragmentTest.idle();
        }
    }

    /** The page shows the day's date, 干支, lunar date and 宜/忌. */
    private static void assertShows(HuangLiFragment almanac, int year, int month, int day) {
        waitForDay(almanac, year, month, day);
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        assertEquals(year + "年" + month + "月" + day + "日", almanac.binding.tvDate.getText().toString());
        // Expected form: the year's 干支 and zodiac animal with 年, a space, the month's 干支 with 月,
        // then the day's 干支 with 日.
        assertEquals(lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年 " + lunar.getMonthInGanZhi() + "月"
                + lunar.getDayInGanZhi() + "日", almanac.binding.header.tvGanZhi.getText().toString());
        assertEquals(String.join(" ", lunar.getDayYi()), almanac.binding.content.yiJiPanel.tvYi.getText().toString());
        assertEquals(String.join(" ", lunar.getDayJi()), almanac.binding.content.yiJiPanel.tvJi.getText().toString());
        String lunarDate = lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        // All four images are compared without a length check. This holds for the dates used here,
        // since 正月初三 and 正月初四 have four characters each.
        ImageView[] chars = {almanac.binding.header.ivLunarMonth1, almanac.binding.header.ivLunarMonth2,
                almanac.binding.header.ivLunarDay1, almanac.binding.header.ivLunarDay2};
        for (int i = 0; i < 4; i++) {
            assertEquals(lunarDate, MyHuangLiUtils.getChinise(lunarDate.substring(i, i + 1)),
                    shadowOf(chars[i].getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void steppingDaysAcrossAMonthEndShowsEachDayAndAPanelOpensItsPage() throws InterruptedException {
        CalendarActivity activity = CalendarFragmentTest.openMainScreen();
        // Tab 1 is the second tab, the same index the calendar test reads from the view pager.
        activity.binding.tabLayout.getChildAt(1).performClick();
        HuangLiFragment almanac = CalendarFragmentTest.tab(activity, HuangLiFragment.class);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Lets the initial load for today settle before the date is changed.
        waitForDay(almanac, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));

        // Pick 2025-01-31 (正月初三) with the date picker.
        almanac.binding.tvDate.performClick();
        CalendarFragmentTest.idle();
        CalendarFragmentTest.pickDate(almanac.datePicker, 2025, 1, 31);
        assertShows(almanac, 2025, 1, 31);

        // Next day crosses into February; a second tap within 500 ms is ignored.
        almanac.binding.header.ivNextDay.performClick();
        // The second click lands within the guard window, so the page moves one day, to February
        // 1st, not two.
        almanac.binding.header.ivNextDay.performClick();
        assertShows(almanac, 2025, 2, 1);

        // The page times its 500 ms guards with the wall clock.
        Thread.sleep(600);
        // Steps back across the month end to January 31st.
        almanac.binding.header.ivPrevDay.performClick();
        assertShows(almanac, 2025, 1, 31);

        // The 胎神 panel opens the explanation page at its position, with the shown day.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        almanac.binding.content.detailPanel.layoutPos3.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlmnacMonderActivity.class.getName(), intent.getComponent().getClassName());
        // The panel's position travels as the pos extra, and the shown day as a serialized
        // HuangLiBean.
        assertEquals(3, intent.getIntExtra("pos", -1));
        HuangLiBean bean = (HuangLiBean) intent.getSerializableExtra("HuangLiBean");
        // The bean's fields are joined unpadded, as 2025-1-31.
        assertEquals("2025-1-31", bean.getYear() + "-" + bean.getMonth() + "-" + bean.getDay());
        // Spaces this click more than 500 ms from the previous one, so the guard does not ignore
        // it.
        Thread.sleep(600);
        almanac.binding.content.godPanel.layoutGods.performClick();
        // The gods panel sends position 1. getNextStartedActivity returns this launch because the
        // previous intent was already consumed.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("pos", -1));
    }
}
