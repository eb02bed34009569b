package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    @Test
    public void formatTimeUntilCountsDownToThePrecisionUnit() {
        long now = System.currentTimeMillis();
        // A reminder 1 day, 2 hours and 30 seconds ahead: days only, then down to minutes.
        Date ahead = new Date(now + DAY + 2 * HOUR + 30_000L + 5_000L);
        assertEquals("1天", DateUtils2.formatTimeUntil(ahead, 1));
        assertEquals("1天2小时", DateUtils2.formatTimeUntil(ahead, 3));
    }

    @Test
    public void formatTimeUntilIsEmptyForPastTimesAndBelowOneUnit() {
        long now = System.currentTimeMillis();
        assertEquals("", DateUtils2.formatTimeUntil(new Date(now - HOUR), 3));
        // Under a day left with day precision gives "", so the caller keeps its old text.
        assertEquals("", DateUtils2.formatTimeUntil(new Date(now + 3 * HOUR), 1));
    }
}
