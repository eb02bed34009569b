/*
 * Builds LuckDayDaoEntity records for a list of dates. getLuckDayDetailEntity loops over the
 * dates, and getLuckDayDetailByCalendar splits each one into year, month and day.
 * createHuangLiData then fills a HuangLiBean from the lunar calendar, yi/ji, chongsha and
 * solar-term helpers. The entity copies fields from that bean and from its string map, which is
 * keyed by Chinese labels. A date whose bean has an empty map is retried once and then dropped.
 */
package com.common.util;

import com.blankj.utilcode.util.LogUtils;
import com.common.bean.HuangLiBean;
import com.common.bean.Huanglidata;
import com.common.bean.LuckDayDaoEntity;
import com.common.huangli.Huanglimanager;
import com.common.huangli.JieqiManager;
import com.common.huangli.LunarCalendar;
import com.common.huangli.LunarCalendar2;
import com.common.huangli.MyHuangLiUtil;
import com.common.huangli.SolarTermUtil;
import com.common.huangli.SpecialCalendar;
import com.quarevex.purecalendar.App;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.EmptyUtils;

public class LuckDayUtil {
    private static final String TAG = "LuckDayUtil";

    /**
     * Calendar.MONTH is zero-based, so every helper below receives month + 1. Any exception is
     * logged, and a freshly constructed HuangLiBean is returned in place of the partly filled one.
     */
    private static HuangLiBean createHuangLiData(Calendar centerCalendar) {
        try {

            int year = centerCalendar.get(Calendar.YEAR);
            int month = centerCalendar.get(Calendar.MONTH);
            int day = centerCalendar.get(Calendar.DAY_OF_MONTH);

            HuangLiBean bean = new HuangLiBean();
            bean.setYear(year);
            bean.setMonth(month + 1);
            bean.setDay(day);
            // Initialised on every call, before getLunarMonth and getLunarDay use it.
            LunarCalendar2.init(App.getInstance());

            String lunarMonth = LunarCalendar2.getLunarMonth(year, month + 1, day);
            String lunarDay = LunarCalendar2.getLunarDay(year, month + 1, day);
            // Taken from the shared LunarCalendar instance, not computed here from year, month and
            // day.
            int lunarYear = LunarCalendar.getInstance().getYear();

            bean.setLunarDay(lunarDay);
            bean.setLunarYear(lunarYear);
            bean.setLunarMonth(lunarMonth);
            bean.setWeekOfDay(SpecialCalendar.getInstance().getWeekdayOfDateByStr(centerCalendar));
            bean.setWeekDay(SpecialCalendar.getInstance().getWeekdayOfDate(centerCalendar) + " ");

            // The index is shifted down by one, and a 0 wraps to 59 instead of becoming -1; for
            // example 1 becomes 0 and 0 becomes 59.
            int lp_mydate = LunarCalendar.getInstance().cyclica_day_index(year, month + 1, day);
            lp_mydate = lp_mydate - 1;
            if (lp_mydate == -1) {
                lp_mydate = 59;
            }
            // January and February are passed as months 13 and 14
            int m = month + 1;
            if (m == 1 || m == 2) {
                m = m + 12;
            }

            Huanglidata huanglidata = Huanglimanager.getInstance().getYiJi(year, m, day);

            String sha_str = Huanglimanager.getInstance().chongsha2(lp_mydate);

            String yi_things = huanglidata.yi_things;
            String ji_things = huanglidata.ji_things;

            bean.setChongSha(sha_str);
            bean.setYiThings(yi_things);
            bean.setJiThings(ji_things);
            bean.setHuanglidata(huanglidata);


            // Terms are copied in the fixed order of JieqiManager.TERM_PUB, so Term2StringList
            // lines up index by index with that table; a term missing from the map leaves a null
            // slot.
            Map<String, String> solarTerm2String = SolarTermUtil.getSolarTerms(year);
            String[] Term2StringList = new String[JieqiManager.TERM_PUB.length];   //节气
            for (int count = 0; count < JieqiManager.TERM_PUB.length; count++) {
                Term2StringList[count] = solarTerm2String.get(JieqiManager.TERM_PUB[count]);
            }
            // Only sized from TERM_PUB2; its entries are still null when the array is passed to
            // huangli2.
            String[] PengZuBaiJiList = new String[JieqiManager.TERM_PUB2.length];

            // Built without zero padding, so month 3 and day 5 give "-3-5", not "-03-05".
            String dateStr = year + "-" + (month + 1) + "-" + day;
            Map<String, String> mymap = MyHuangLiUtil.huangli2(dateStr, Term2StringList, PengZuBaiJiList);
            bean.setHuangLiMap(mymap);
            return bean;
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return new HuangLiBean();
    }

    /**
     * Returns null when the bean's HuangLi map is empty, and getLuckDayDetailEntity treats that as
     * a failed lookup.
     */
    private static LuckDayDaoEntity getLuckDayDetailByCalendar(Date myDate) {
        LuckDayDaoEntity luckDayDetail = new LuckDayDaoEntity();
        Calendar c = Calendar.getInstance();
        c.setTime(myDate);
        int year = c.get(Calendar.YEAR); //获取年份
        int month = c.get(Calendar.MONTH) + 1;  //获取月份
        int day = c.get(Calendar.DATE);   //获取日

        // Stored as "year.month" with a one-based month.
        luckDayDetail.setYearmonth(year + "." + month);
        luckDayDetail.setDay("" + day);
        luckDayDetail.setDate(c.getTime());  //设置完整日期
        luckDayDetail.setLDate(c.getTime().getTime());
        HuangLiBean huangLiData = createHuangLiData(c);
        luckDayDetail.setNongli(huangLiData.getLunarMonth() + huangLiData.getLunarDay());
        luckDayDetail.setWeek(huangLiData.getWeekDay());
        luckDayDetail.setYi(huangLiData.getYiThings());
        luckDayDetail.setJi(huangLiData.getJiThings());
        Map mymap = huangLiData.getHuangLiMap();
        if (EmptyUtils.isNotEmpty(mymap)) {
            luckDayDetail.setShiershen(mymap.get("十二神").toString());
            // Each label must be present in the map, and the 黑黄道 value must contain a colon: the
            // text before the colon goes to heidao and the text after it to huangdao.
            luckDayDetail.setHeidao(mymap.get("黑黄道").toString().split(":")[0]);
            luckDayDetail.setHuangdao(mymap.get("黑黄道").toString().split(":")[1]);
            luckDayDetail.setShengxiao(mymap.get("生肖").toString());
            luckDayDetail.setDuichong(mymap.get("对冲").toString());
        } else {
            return null;
        }
        return luckDayDetail;
    }

    /**
     * Keeps input order. A date whose first lookup returns null is computed once more, and it is
     * left out only if that second result is also null.
     */
    public static List<LuckDayDaoEntity> getLuckDayDetailEntity(List<Date> list) {
        List<LuckDayDaoEntity> result = new ArrayList<>();
        for (Date d : list) {
            LuckDayDaoEntity res;
            res = getLuckDayDetailByCalendar(d);
            if (EmptyUtils.isNotNull(res)) {
                result.add(res);
            } else if ((res = getLuckDayDetailByCalendar(d)) != null) {
                result.add(res);
            }
        }
        return result;
    }
}
