/*
 * Turns score text into a star count and reads today's star sign from the lunar library.
 */
package com.common.util;

import com.nlf.calendar.Solar;


/**
 * Fortune scores as star counts, and today's star sign.
 */
public class StarUtils {

    /** A star sign score as 0..5 stars: a number up to 5 is taken as stars, a larger one as a percentage. */
    public static int getStarNum(String score) {
        return toStars(score);
    }

    /** An animal sign index as 0..5 stars, read like getStarNum. */
    public static int getZodiacNum(String score) {
        return toStars(score);
    }

    private static int toStars(String score) {
        if (score == null) return 0;
        // Keeps only digits and dots: "80%" becomes "80", which exceeds 5 and becomes 80 / 20 = 4
        // stars; "4.6" stays as it is and rounds to 5.
        String digits = score.replaceAll("[^0-9.]", "");
        if (digits.isEmpty()) return 0;
        double value = Double.parseDouble(digits);
        if (value > 5) value = value / 20;
        return (int) Math.round(Math.min(value, 5));
    }

    /** Today's star sign, e.g. "天秤座". */
    public static String findStar() {
        return Solar.fromCalendar(java.util.Calendar.getInstance()).getXingZuo() + "座";
    }
}
