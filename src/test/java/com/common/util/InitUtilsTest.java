package com.common.util;

import static org.junit.Assert.assertTrue;

import com.common.bean.Holiday;
import com.quarevex.purecalendar.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The holiday lists cover the coming year, nearest first, with the 24 solar terms in their own list. */
@RunWith(RobolectricTestRunner.class)
public class InitUtilsTest {

    @Test
    public void holidayListsAreNearestFirstAndSplitByKind() {
        InitUtils.getHolidayList();

        // The home card shows the first three.
        assertTrue(App.holidays.size() >= 3);
        List<Holiday> all = App.holidayList;
        for (int i = 1; i < all.size(); i++) {
            assertTrue(all.get(i - 1).getNum() <= all.get(i).getNum());
        }
        assertTrue(App.solarTermList.size() >= 24);
        for (Object term : App.solarTermList) {
            assertTrue(all.contains(term));
        }
        boolean springFestival = false;
        for (Object h : App.traditionalHolidays) {
            springFestival |= "春节".equals(((Holiday) h).getDayName());
        }
        assertTrue(springFestival);
    }
}
