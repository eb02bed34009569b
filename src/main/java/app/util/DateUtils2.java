/*
 * Mostly thin static wrappers over the utility library's TimeUtils and the lunar calendar library.
 * Two checks are computed here: whether a date lies before today's midnight, and whether it is a
 * statutory day off. Dates arrive either as Date objects or as text together with the
 * SimpleDateFormat that parses them.
 */
package app.util;

import com.blankj.utilcode.util.TimeUtils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.HolidayUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers for the reminder, holiday and almanac screens.
 */
public final class DateUtils2 {

    private DateUtils2() {
    }

    /**
     * Time left until date, in days/hours/minutes down to the precision unit (1 = days,
     * 2 = hours, 3 = minutes), e.g. "1天2小时". "" when the date has passed or less than one
     * precision unit is left.
     */
    public static String formatTimeUntil(Date date, int precision) {
        long now = System.currentTimeMillis();
        // A date at or before now returns early, so the span passed on is always positive.
        if (date.getTime() <= now) return "";
        return TimeUtils.getFitTimeSpan(date.getTime(), now, precision);
    }

    /**
     * Lunar month and day of a date written in format, e.g. "八月十五". "" when the text does not
     * parse.
     */
    public static String formatLunar(String date, SimpleDateFormat format) {
        Date d = TimeUtils.string2Date(date, format);
        // The parsed day goes to the lunar library through a Calendar. Only the month and day in
        // Chinese are joined, with 月 between them.
        if (d == null) return "";
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(d);
        Lunar lunar = com.nlf.calendar.Solar.fromCalendar(calendar).getLunar();
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    public static String getToday(SimpleDateFormat format) {
        return TimeUtils.getNowString(format);
    }

    public static String getCurrentDate(SimpleDateFormat format) {
        // Same result as getToday: the current time written in format.
        return getToday(format);
    }

    /**
     * Weekday of a date written in format, e.g. "星期一".
     */
    public static String getWeekDay(String date, SimpleDateFormat format) {
        return TimeUtils.getChineseWeek(date, format);
    }

    public static boolean isToday(Date date) {
        return TimeUtils.isToday(date);
    }

    /**
     * True when date falls on a day before today.
     */
    public static boolean isPastDate(Date date) {
        Calendar today = Calendar.getInstance();
        // Cut back to today's 00:00:00.000, so only times before that midnight count as past.
        // Yesterday 23:59 gives true; today 00:01 gives false.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return date.before(today.getTime());
    }

    /**
     * (date1 - date2) in units of unitMillis; positive when date1 is later.
     */
    public static long getTimeSpan(Date date1, Date date2, int unitMillis) {
        return TimeUtils.getTimeSpan(date1, date2, unitMillis);
    }

    /**
     * True on a statutory day off (not on a make-up working day).
     */
    public static boolean isHoliday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        com.nlf.calendar.Holiday holiday = HolidayUtil.getHoliday(
                c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // A day with no holiday entry gets null and counts as ordinary. An entry marked as work is
        // a make-up working day and also gives false.
        return holiday != null && !holiday.isWork();
    }

    /**
     * The zodiac animal of a Gregorian year, one character such as "龙".
     */
    public static String getChineseZodiac(int year) {
        return TimeUtils.getChineseZodiac(year);
    }
}
