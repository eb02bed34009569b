package com.common.huangli;

import com.common.bean.Huanglidata;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.quarevex.net.ShengXiao;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Day lookups of the almanac: 宜/忌, 冲煞 and the gods' directions (cn.6tail lunar), 生门
 * (R.array.almanac_sheng_men), and the animal profiles bundled in assets/shengxiao.json.
 */
public class Huanglimanager {
    private static final Huanglimanager INSTANCE = new Huanglimanager();
    private Map<String, ShengXiao> shengXiaos;

    public static Huanglimanager getInstance() {
        return INSTANCE;
    }

    /** 宜/忌 of y-m-d; the month may be given as 13/14 for January/February. */
    public Huanglidata getYiJi(int year, int month, int day) {
        return yiJi(Solar.fromYmd(year, month > 12 ? month - 12 : month, day).getLunar());
    }

    static Huanglidata yiJi(Lunar lunar) {
        return new Huanglidata(MyHuangLiUtils.join(lunar.getDayYi()), MyHuangLiUtils.join(lunar.getDayJi()));
    }

    /** A day with the given place in the 60-day cycle (0 = 甲子): 2000-01-07 is 甲子. */
    private static Lunar dayOf(int dayIndex) {
        LunarCalendar2.init(null);
        return Solar.fromYmd(2000, 1, 7).next(dayIndex).getLunar();
    }

    /** e.g. "冲虎(壬寅)煞南". */
    public String chongsha2(int dayIndex) {
        Lunar lunar = dayOf(dayIndex);
        return "冲" + lunar.getDayChongShengXiao() + lunar.getDayChongDesc().replace(lunar.getDayChongShengXiao(), "")
                + "煞" + lunar.getDaySha();
    }

    /** Direction of 生门 for the day's 旬首 ("甲辰"), or "" when unknown. */
    public String getShengmen(String xunShou) {
        for (String row : App.getInstance().getResources().getStringArray(R.array.almanac_sheng_men)) {
            if (row.startsWith(xunShou + "|")) {
                return row.substring(xunShou.length() + 1);
            }
        }
        return "";
    }

    public String getXishen(int dayIndex) {
        return dayOf(dayIndex).getDayPositionXiDesc();
    }

    public String getFushen(int dayIndex) {
        return dayOf(dayIndex).getDayPositionFuDesc();
    }

    public String getCaishen(int dayIndex) {
        return dayOf(dayIndex).getDayPositionCaiDesc();
    }

    public String getYanggui(int dayIndex) {
        return dayOf(dayIndex).getDayPositionYangGuiDesc();
    }

    public String getYingui(int dayIndex) {
        return dayOf(dayIndex).getDayPositionYinGuiDesc();
    }

    /** Profile of an animal sign by its name in R.array.zodiac_array, e.g. "子鼠". */
    public synchronized ShengXiao getShengxiaoDetal(String name) {
        if (shengXiaos == null) {
            Map<String, ShengXiao> map = new HashMap<>();
            try (Reader reader = new InputStreamReader(App.getInstance().getAssets().open("shengxiao.json"),
                    StandardCharsets.UTF_8)) {
                List<ShengXiao> list = new Gson().fromJson(reader, new TypeToken<List<ShengXiao>>() {
                }.getType());
                for (ShengXiao s : list) {
                    map.put(s.getName(), s);
                }
            } catch (Exception e) {
                throw new IllegalStateException("assets/shengxiao.json unreadable", e);
            }
            shengXiaos = map;
        }
        return shengXiaos.get(name);
    }
}
