package com.common.calendarview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * scrollToCalendar selects the day and reports it exactly once (CalendarFragment's suppress flags
 * count on that), announcing the month change first.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void scrollToCalendarReportsTheDayOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarView view = new CalendarView(activity);
        List<String> events = new ArrayList<>();
        view.setOnMonthChangeListener((year, month) -> events.add("month " + year + "-" + month));
        view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                events.add("select " + calendar + " " + isClick);
            }
        });

        view.scrollToCalendar(1999, 12, 31);
        view.scrollToCalendar(1999, 12, 31);

        assertEquals("[month 1999-12, select 19991231 false, select 19991231 false]", events.toString());
        assertEquals("19991231", view.getSelectedCalendar().toString());
        assertEquals(11, view.getSelectedCalendar().getLunarCalendar().getMonth());
    }
}
