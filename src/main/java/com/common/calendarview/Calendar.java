/*
 * A day value used both for the Gregorian day shown in a cell and, through getLunarCalendar, for
 * its lunar date. The lunar date and the solar term are computed from the fields on each call and
 * never stored, so a setter changes them at once. The scheme text and colour are optional extras
 * that only CalendarView's marks use.
 */
package com.common.calendarview;

import com.common.huangli.LunarCalendar2;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.io.Serializable;

/**
 * A day cell of CalendarView: Gregorian y/m/d (month 1..12) and an optional scheme mark ("休"/"班")
 * with its colour. The lunar date and solar term always follow the current y/m/d.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

    public Calendar() {
    }

    /**
     * Package-private, so only code in com.common.calendarview can build a dated instance this
     * way; other code uses the empty constructor and the setters.
     */
    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    /** The solar term on this day ("清明"), or "". */
    public String getSolarTerm() {
        return LunarCalendar2.getSolarTerm(year, month, day);
    }

    /** The lunar date of this day: lunar year, month (1..12, leap months as their number) and day. */
    public Calendar getLunarCalendar() {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        // The lunar library gives a leap month as a negative number, and Math.abs folds it onto
        // its plain number, so the result cannot tell a leap month from the normal one.
        return new Calendar(lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay());
    }

    /** Date key "yyyyMMdd", e.g. "20251006". */
    @Override
    public String toString() {
        // Month and day each take two digits through the multiplication, with no padding needed:
        // 1901*10000 + 1*100 + 5 = 19010105.
        return String.valueOf(year * 10000 + month * 100 + day);
    }
}
