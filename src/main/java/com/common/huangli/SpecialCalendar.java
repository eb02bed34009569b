/*
 * Stateless singleton that formats weekdays through the lunar library's Solar.getWeekInChinese,
 * adding the prefix 星期 or 周; Calendar and y-m-d inputs both go through the same Solar conversion.
 */
package com.common.huangli;

import com.nlf.calendar.Solar;

import java.util.Calendar;

/**
 * Chinese weekday names, e.g. "星期六".
 */
public class SpecialCalendar {
    private static final SpecialCalendar INSTANCE = new SpecialCalendar();

    public static SpecialCalendar getInstance() {
        return INSTANCE;
    }

    /** Weekday of y-m-d (month 1..12). */
    public String getWeekdayOfDate(int year, int month, int day) {
        // Solar.fromYmd takes a 1-based month, so a value read from Calendar.MONTH must be
        // incremented first.
        return "星期" + Solar.fromYmd(year, month, day).getWeekInChinese();
    }

    public String getWeekdayOfDate(Calendar calendar) {
        return "星期" + Solar.fromCalendar(calendar).getWeekInChinese();
    }

    /** Short form, e.g. "周六". */
    public String getWeekdayOfDateByStr(Calendar calendar) {
        return "周" + Solar.fromCalendar(calendar).getWeekInChinese();
    }
}
