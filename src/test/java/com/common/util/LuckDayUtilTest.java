/*
 * Asks LuckDayUtil for the entries of a one-day list and checks the fields of the single entry
 * against that day's almanac.
 */
package com.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.bean.LuckDayDaoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** A lucky-day entry describes the date asked for (month 1..12), not the day a month earlier. */
@RunWith(RobolectricTestRunner.class)
public class LuckDayUtilTest {

    @Test
    public void entryOfMidAutumn2025() {
        // GregorianCalendar months are zero-based: 9 is October, so yearmonth reads 2025.10, and
        // an entry a month early would show the ninth month instead.
        Date day = new GregorianCalendar(2025, 9, 6).getTime();
        List<LuckDayDaoEntity> list = LuckDayUtil.getLuckDayDetailEntity(Arrays.asList(day));
        // One date in gives exactly one entry out.
        assertEquals(1, list.size());
        LuckDayDaoEntity e = list.get(0);
        assertEquals("2025.10", e.getYearmonth());
        assertEquals("八月十五", e.getNongli());
        // 戊申 day in the 酉 month: 闭, 白虎 (黑道), 猴日冲虎; 2025-09-06 would be 破.
        assertEquals("闭", e.getShiershen());
        assertEquals("黑道", e.getHuangdao());
        assertEquals("猴", e.getShengxiao());
        assertEquals("虎", e.getDuichong());
        assertTrue(e.getYi().contains("出行"));
    }
}
