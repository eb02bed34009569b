package com.common.huangli;

import com.nlf.calendar.Solar;

import java.util.Map;

/**
 * Almanac items of a day for the lucky-day lists.
 */
public class MyHuangLiUtil {

    /**
     * Text items ("十二神", "黑黄道" as "天神:黄道|黑道", "生肖", "对冲", …) of the day dateStr "y-m-d"
     * (month 1..12). The solar-term and 彭祖 arrays are not needed: the library knows both.
     */
    public static Map<String, String> huangli2(String dateStr, String[] terms, String[] pengZu) {
        String[] p = dateStr.split("-");
        LunarCalendar2.init(null);
        return MyHuangLiUtils.dayMap(Solar.fromYmd(Integer.parseInt(p[0]), Integer.parseInt(p[1]),
                Integer.parseInt(p[2])).getLunar());
    }
}
