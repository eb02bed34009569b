/*
 * Loads the rest-day data, then checks single days in several years and that every listed period
 * contains a rest day. LoadData must run first, because days() and the loop read the maps it fills
 * on the shared Huanglidb instance.
 */
package com.common.huangli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.bean.RestDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Statutory rest and shifted work days, including the years the lunar library lacks. */
@RunWith(RobolectricTestRunner.class)
public class HuanglidbTest {

    /**
     * Maps each date string to its rest flag, which the assertions read as 1 for a rest day and 0
     * for a shifted work day. A year with no entry makes get return null and the loop throw.
     */
    private static Map<String, Integer> days(int year) {
        Map<String, Integer> map = new HashMap<>();
        for (RestDay d : Huanglidb.Ins().restHomeDayMap.get(year)) {
            map.put(d.getDate(), d.getRest());
        }
        return map;
    }

    @Test
    public void nationalDayWeekOf2025AndSpringFestival2026() {
        Huanglidb.Ins().LoadData();
        Map<String, Integer> y2025 = days(2025);
        assertEquals(Integer.valueOf(1), y2025.get("2025-10-01"));
        assertEquals(Integer.valueOf(1), y2025.get("2025-10-08"));
        assertEquals(Integer.valueOf(0), y2025.get("2025-09-28"));
        assertEquals(Integer.valueOf(0), days(2026).get("2026-02-14"));
        assertEquals(Integer.valueOf(1), days(2023).get("2023-01-23"));
        // A period made only of work days would leave hasRest false and fail.
        for (List<RestDay> period : Huanglidb.Ins().restDayMap.values()) {
            boolean hasRest = false;
            for (RestDay d : period) hasRest |= d.getRest() == 1;
            assertTrue(hasRest);
        }
    }
}
