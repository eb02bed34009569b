package com.common.huangli;

/**
 * The 24 solar terms.
 */
public class JieqiManager {
    /** The terms in calendar-year order. */
    public static final String[] TERM_PUB = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    /** One slot per 彭祖百忌 line (10 stems + 12 branches). */
    public static final String[] TERM_PUB2 = new String[22];

    /** The term that falls on y-m-d (month 1..12), or "". */
    public static String getTermName(int year, int month, int day) {
        return LunarCalendar2.getSolarTerm(year, month, day);
    }
}
