package com.common.huangli;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.util.Arrays;
import java.util.List;

/**
 * Lunar dates and ganzhi of Gregorian days (computed by cn.6tail lunar). The conversions keep no
 * state except the lunar year/month of the last date converted, which getYear/getMonth/getLunarMonth
 * report.
 */
public class LunarCalendar {
    /** Year ganzhi last shown by the month calendar, e.g. "乙巳". */
    public static String tianGanYear = "";

    private static final LunarCalendar INSTANCE = new LunarCalendar();

    private volatile int lastYear;
    private volatile int lastMonth;
    private volatile String lastMonthText = "";

    public static LunarCalendar getInstance() {
        return INSTANCE;
    }

    public void init() {
        I18n.init();
        Lunar today = Solar.fromCalendar(java.util.Calendar.getInstance()).getLunar();
        remember(today);
    }

    private Lunar convert(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        remember(lunar);
        return lunar;
    }

    private void remember(Lunar lunar) {
        lastYear = lunar.getYear();
        lastMonth = Math.abs(lunar.getMonth());
        lastMonthText = lunar.getMonthInChinese() + "月";
    }

    /** Lunar month and day, e.g. "八月十五", "正月初一"; a leap month gives 5 characters ("闰六月初一"). */
    public String setupLunarDate(int year, int month, int day) {
        Lunar lunar = convert(year, month, day);
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /** Lunar year of the last converted date. */
    public int getYear() {
        return lastYear;
    }

    /** Lunar month (1..12) of the last converted date. */
    public int getMonth() {
        return lastMonth;
    }

    /** Month text of the last converted date, e.g. "八月". */
    public String getLunarMonth() {
        return lastMonthText;
    }

    /**
     * "day.month.yearGanZhi", e.g. "十五.八月.乙巳". With festival true part 0 is always the lunar day
     * text; with festival false it is the statutory festival of the day ("元旦", "春节", "劳动节",
     * "端午节", "中秋节", "国庆节") when there is one.
     */
    public String getLunarDate(int year, int month, int day, boolean dayOnly) {
        Lunar lunar = convert(year, month, day);
        String first = lunar.getDayInChinese();
        if (!dayOnly) {
            List<String> festivals = lunar.getFestivals();
            if (!festivals.isEmpty()) {
                first = festivals.get(0);
            }
            String solar = LunarCalendar2.greAllgorianFestival(month, day);
            if ("元旦节".equals(solar)) {
                first = "元旦";
            } else if ("劳动节".equals(solar) || "国庆节".equals(solar)) {
                first = solar;
            }
        }
        return first + "." + lunar.getMonthInChinese() + "月." + lunar.getYearInGanZhi();
    }

    /** Ganzhi of a lunar year, e.g. 2025 → "乙巳". */
    public String cyclical(int lunarYear) {
        return Lunar.fromYmd(lunarYear, 1, 1).getYearInGanZhi();
    }

    /** Animal of a lunar year, e.g. 2025 → "蛇". */
    public String animalsYear(int lunarYear) {
        return Lunar.fromYmd(lunarYear, 1, 1).getYearShengXiao();
    }

    /** Month ganzhi of a day, counted from the 节 solar terms, e.g. 2025-10-06 → "乙酉". */
    public String cyclica_month(int year, int month, int day) {
        return Solar.fromYmd(year, month, day).getLunar().getMonthInGanZhi();
    }

    /** Ganzhi of a day, e.g. "戊申". */
    public String cyclica_day(int year, int month, int day) {
        return Solar.fromYmd(year, month, day).getLunar().getDayInGanZhi();
    }

    /** Position of the day in the 60-day cycle, counted from 1 (甲子 = 1 … 癸亥 = 60). */
    public int cyclica_day_index(int year, int month, int day) {
        return LunarUtil.getJiaZiIndex(cyclica_day(year, month, day)) + 1;
    }

    /** Branch of the 时辰 an hour (0..23) falls in: 23 and 0 → "子", 1 and 2 → "丑" … */
    public String getNameOfHour(int hour) {
        return LunarUtil.ZHI[(hour + 1) / 2 % 12 + 1];
    }

    /** Gregorian header line, e.g. "2025年10月6日 星期一". */
    public String getToolbarDate(int year, int month, int day) {
        return year + "年" + month + "月" + day + "日 星期" + Solar.fromYmd(year, month, day).getWeekInChinese();
    }

    /** Lunar header line, e.g. "农历八月十五 乙巳蛇年". */
    public String getToolbarDate2(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + " "
                + lunar.getYearInGanZhi() + lunar.getYearShengXiao() + "年";
    }

    /** Key "y-m-d" of a day that has a minor traditional festival (寒食节, 中元节 …), else "". */
    public String getSpecialTime(String date) {
        return getSpecialLunar(date).isEmpty() ? "" : date;
    }

    /** The minor traditional festival of a "y-m-d" key, or "". */
    public String getSpecialLunar(String date) {
        String[] p = date.split("-");
        List<String> others = Solar.fromYmd(Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()),
                Integer.parseInt(p[2].trim())).getLunar().getOtherFestivals();
        return others.isEmpty() ? "" : others.get(0);
    }

    /** Whether the notification counts down to the holiday (R.array.almanac_major_holidays). */
    public boolean getContainsKey(String holidayName) {
        return Arrays.asList(App.getInstance().getResources().getStringArray(R.array.almanac_major_holidays))
                .contains(holidayName);
    }
}
