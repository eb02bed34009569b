package com.common.huangli;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the almanac screens.
 */
public class DateUtils {

    public static int getHour(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MINUTE);
    }

    /** Milliseconds of local midnight of the day the given instant falls on. */
    public static long longToLong(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Whole days between two dates (months 1..12), never negative. */
    public static int getDiffer(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        return Math.abs(Solar.fromYmd(endYear, endMonth, endDay).subtract(Solar.fromYmd(startYear, startMonth, startDay)));
    }

    /** Full lunar date, e.g. "农历乙巳年八月十五". */
    public static String getLunarDay(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return "农历" + lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /**
     * Lunar month and day, e.g. "八月十五". A day past the month's end counts on into the next month
     * (Jan 32 is Feb 1).
     */
    public static String getLunarDate(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, 1).next(day - 1).getLunar();
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /** Today without padding, "" + y + m + d (2025-10-06 → "2025106"). */
    public static String getTodays() {
        Calendar c = Calendar.getInstance();
        return "" + c.get(Calendar.YEAR) + (c.get(Calendar.MONTH) + 1) + c.get(Calendar.DAY_OF_MONTH);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return transferLongToDate("yyyy-MM-dd", System.currentTimeMillis());
    }

    /** Calendar days from the day of from to the day of to (negative when to is earlier). */
    public static int HowlongDay2Day(Date from, Date to) {
        return (int) Math.round((longToLong(to.getTime()) - longToLong(from.getTime())) / 86400000.0);
    }

    /** The local time y-m-d h:min (month 1..12). */
    public static Date getDate(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute);
        return c.getTime();
    }

    public static String transferLongToDate(String format, long millis) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }
}
