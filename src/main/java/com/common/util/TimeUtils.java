/*
 * Static helpers for formatting, parsing and same-day checks on java.util dates.
 */
package com.common.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Small time helpers.
 */
public class TimeUtils {

    /** Zero-pads to two digits: 5 → "05". */
    public static String one2Two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** Parses text with the format; null when it does not parse. */
    public static Date string2Date(String time, DateFormat format) {
        try {
            // A parse failure becomes null, which callers must check for.
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static boolean isToday(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Year and day of year are compared in the device's default time zone, so the day ends at
        // local midnight.
        return now.get(Calendar.YEAR) == c.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }
}
