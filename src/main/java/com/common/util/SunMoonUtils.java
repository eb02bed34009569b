/*
 * Looks up almanac values in the lunar library's LunarUtil tables, and each method calls
 * LunarCalendar2.init(null) first. The Chinese texts passed in (ganzhi, month and day names)
 * become table indexes through their position in those tables.
 */
package com.common.util;

import com.common.bean.SunLuEntity;
import com.common.huangli.LunarCalendar2;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.util.Arrays;

/**
 * 空亡, 日禄, 六曜, month names and moon phases (cn.6tail lunar where it knows them).
 */
public class SunMoonUtils {
    /** 空亡 of a ganzhi pillar, e.g. "乙巳" → "寅卯". */
    public static String getEmptyWu(String ganZhi) {
        LunarCalendar2.init(null);
        return LunarUtil.getXunKong(ganZhi);
    }

    /** 日禄 of a day ganzhi: hulu "巳命互禄", jinlu "庚命进禄" (or ""), huluDetail both. */
    public static SunLuEntity getSunLu(String dayGanZhi) {
        LunarCalendar2.init(null);
        // 2000-01-07 is a 甲子 day; the day jiaZi later has the wanted ganzhi.
        String lu = Solar.fromYmd(2000, 1, 7).next(LunarUtil.getJiaZiIndex(dayGanZhi)).getLunar().getDayLu();
        String[] parts = lu.split(" ");
        SunLuEntity entity = new SunLuEntity();
        entity.hulu = parts[0];
        // A one-part 日禄 text leaves jinlu empty.
        entity.jinlu = parts.length > 1 ? parts[1] : "";
        entity.huluDetail = lu;
        return entity;
    }

    /** 六曜 of a lunar month and day text, e.g. ("八月", "十五") → "佛灭". */
    public static String getSixYao(String lunarMonth, String lunarDay) {
        LunarCalendar2.init(null);
        int month = Arrays.asList(LunarUtil.MONTH).indexOf(monthChar(lunarMonth));
        int day = Arrays.asList(LunarUtil.DAY).indexOf(lunarDay);
        // The MONTH and DAY positions count from one here: ("八月", "十五") gives 8 + 15 − 2 = 21, and
        // 21 % 6 = 3 selects entry 3 of LIU_YAO.
        return LunarUtil.LIU_YAO[(month + day - 2) % 6];
    }

    /** Poetic name of a lunar month text (R.array.almanac_moon_names), e.g. "八月" → "桂月". */
    public static String getMoonName(String lunarMonth) {
        LunarCalendar2.init(null);
        // Minus one because the names array starts at the first month. A month text missing from
        // LunarUtil.MONTH gives index −2, and the array read throws.
        return App.getInstance().getResources().getStringArray(R.array.almanac_moon_names)[
                Arrays.asList(LunarUtil.MONTH).indexOf(monthChar(lunarMonth)) - 1];
    }

    /** Moon phase of a lunar day text, e.g. "十五" → "望". */
    public static String getMoonPhaseNames(String lunarDay) {
        LunarCalendar2.init(null);
        return LunarUtil.YUE_XIANG[Arrays.asList(LunarUtil.DAY).indexOf(lunarDay)];
    }

    /** "闰六月" → "六". */
    private static String monthChar(String lunarMonth) {
        // Leap months take their base month's values because 闰 is stripped.
        return lunarMonth.replace("闰", "").replace("月", "");
    }
}
