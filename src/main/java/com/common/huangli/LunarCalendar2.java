package com.common.huangli;

import android.content.Context;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;

import java.util.List;

/**
 * Lunar texts and festival names of a day, all computed by cn.6tail lunar.
 */
public class LunarCalendar2 {
    private static volatile boolean ready;

    /** The lunar library's name tables hold keys until its I18n is set up; done once. */
    public static void init(Context context) {
        if (!ready) {
            I18n.init();
            ready = true;
        }
    }

    /** Month text, 2 characters: "正月" … "冬月", "腊月" (a leap month gives "闰六月"). */
    public static String getLunarMonth(int year, int month, int day) {
        return lunar(year, month, day).getMonthInChinese() + "月";
    }

    /** Day text, 2 characters: "初一" … "廿九", "三十". */
    public static String getLunarDay(int year, int month, int day) {
        return lunar(year, month, day).getDayInChinese();
    }

    /** The fixed-date Gregorian festival of month/day ("元旦节", "国庆节" …), or "". */
    public static String greAllgorianFestival(int month, int day) {
        init(null);
        String name = SolarUtil.FESTIVAL.get(month + "-" + day);
        return name == null ? "" : name;
    }

    /** The traditional festival of a lunar date ("春节", "端午节", "除夕" …), or "". */
    public static String getTraditionFestival(int lunarYear, int lunarMonth, int lunarDay) {
        List<String> festivals = Lunar.fromYmd(lunarYear, lunarMonth, lunarDay).getFestivals();
        return festivals.isEmpty() ? "" : festivals.get(0);
    }

    /** Festivals fixed by weekday (母亲节, 父亲节, 感恩节), or "". */
    public static String getSpecialFestival(int year, int month, int day) {
        String fixed = greAllgorianFestival(month, day);
        for (String name : Solar.fromYmd(year, month, day).getFestivals()) {
            if (!name.equals(fixed)) {
                return name;
            }
        }
        return "";
    }

    /** The solar term that falls on the day ("清明"), or "". */
    public static String getSolarTerm(int year, int month, int day) {
        return lunar(year, month, day).getJieQi();
    }

    static Lunar lunar(int year, int month, int day) {
        return Solar.fromYmd(year, month, day).getLunar();
    }
}
