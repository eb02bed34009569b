/*
 * Checks lunar date text, stem-branch pillars, festival and solar term names, and 宜/忌 lists for
 * fixed days against known values. LunarCalendar and Huanglimanager are reached through
 * getInstance, and OtherUtils is called statically.
 */
package com.common.huangli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.util.OtherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lunar dates, solar terms, festivals and 宜/忌 for days checked against a printed almanac. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacDatesTest {

    @Test
    public void springFestival2024IsFirstDayOfJiaChenYear() {
        // setupLunarDate stores the converted date in this shared instance, and getYear on the
        // next line reads that stored year, so the two calls must come in this order.
        LunarCalendar lc = LunarCalendar.getInstance();
        assertEquals("正月初一", lc.setupLunarDate(2024, 2, 10));
        assertEquals("甲辰龙", lc.cyclical(lc.getYear()) + lc.animalsYear(lc.getYear()));
        assertEquals("丙寅", lc.cyclica_month(2024, 2, 10));
        // The month pillar turns at the 节 (立春 2026-02-04, 寒露 2026-10-08), not at the lunar month.
        assertEquals("庚寅", lc.cyclica_month(2026, 2, 10));
        assertEquals("戊戌", lc.cyclica_month(2026, 10, 8));
        assertEquals("甲辰", lc.cyclica_day(2024, 2, 10));
    }

    @Test
    public void festivalsAndTermsAsTheMonthCalendarNamesThem() {
        // getHoliday returns one name per day, which is either a solar term such as 清明 or a
        // festival.
        assertEquals("清明", OtherUtils.getHoliday(2025, 4, 4));
        assertEquals("端午节", OtherUtils.getHoliday(2025, 5, 31));
        assertEquals("中秋节", OtherUtils.getHoliday(2025, 10, 6));
        // 腊月 of 甲辰 has 29 days, so 2025-01-28 (廿九) is 除夕; 2026-02-16 likewise.
        assertEquals("除夕", OtherUtils.getHoliday(2025, 1, 28));
        assertEquals("除夕", OtherUtils.getHoliday(2026, 2, 16));
    }

    @Test
    public void yiJiFollowTheSolarMonthNotTheCalendarMonth() {
        // 清明 2025: 宜 嫁娶 出行 …, 忌 词讼 开光 开市.
        assertTrue(Huanglimanager.getInstance().getYiJi(2025, 4, 4).yi_things.contains("嫁娶"));
        assertTrue(Huanglimanager.getInstance().getYiJi(2025, 4, 4).ji_things.contains("开市"));
        // 2025-10-05 is still in the 酉 month (寒露 is on 10-08): a 开 day, 宜 会亲友 入学.
        assertTrue(Huanglimanager.getInstance().getYiJi(2025, 10, 5).yi_things.contains("会亲友"));
    }
}
