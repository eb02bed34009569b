package com.common.huangli;

import com.common.bean.BirthSearchDayEntity;
import com.common.bean.HuangLiBean;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.quarevex.net.HourData;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The daily almanac (黄历) of a date, built from cn.6tail lunar, plus the resources that go with it.
 */
public class MyHuangLiUtils {

    public interface HuangliListener<T> {
        void getData(T t);

        void onError(Throwable e);
    }

    /** The hours of a day: [0] a leading entry callers drop, then 子 … 亥. */
    public static class HourDatas {
        private final List<HourData> hourData;

        HourDatas(List<HourData> hourData) {
            this.hourData = hourData;
        }

        public List<HourData> getHourData() {
            return hourData;
        }
    }

    /** Branch → {time span, 出行吉利方向, traditional name and animal of the hour} (R.array.almanac_hours). */
    private static Map<String, String[]> hourInfo;
    /** Branch of the day → the other two branches of its 三合 (R.array.almanac_san_he). */
    private static Map<String, String> sanHe;
    /** Offsets of the nine palaces {中, 坎, 震, 巽, 乾, 艮, 离, 坤, 兑} from the centre star. */
    private static final int[] NINE_PALACE_OFFSET = {0, 5, 7, 8, 1, 3, 4, 6, 2};
    private static final Map<String, Integer> CHINESE_DIGITS = new HashMap<>();
    private static final Map<String, Integer> ZODIAC_ICONS = new HashMap<>();

    private static synchronized void loadTables() {
        if (hourInfo != null) return;
        Map<String, String[]> hours = new HashMap<>();
        for (String h : App.getInstance().getResources().getStringArray(R.array.almanac_hours)) {
            String[] f = h.split("\\|");
            hours.put(f[0], new String[]{f[1], f[2], f[3]});
        }
        Map<String, String> groups = new HashMap<>();
        for (String g : App.getInstance().getResources().getStringArray(R.array.almanac_san_he)) {
            for (int i = 0; i < 3; i++) {
                groups.put(g.substring(i, i + 1), g.replace(g.substring(i, i + 1), ""));
            }
        }
        sanHe = groups;
        hourInfo = hours;
    }

    static {
        String[] chars = {"正", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊", "月", "初", "廿", "闰"};
        int[] res = {R.drawable.lunar_char_zheng, R.drawable.lunar_char_yi, R.drawable.lunar_char_er,
                R.drawable.lunar_char_san, R.drawable.lunar_char_si, R.drawable.lunar_char_wu,
                R.drawable.lunar_char_liu, R.drawable.lunar_char_qi, R.drawable.lunar_char_ba,
                R.drawable.lunar_char_jiu, R.drawable.lunar_char_shi, R.drawable.lunar_char_dong,
                R.drawable.lunar_char_la, R.drawable.lunar_char_yue, R.drawable.lunar_char_chu,
                R.drawable.lunar_char_nian, R.drawable.lunar_char_run};
        for (int i = 0; i < chars.length; i++) {
            CHINESE_DIGITS.put(chars[i], res[i]);
        }
        String animals = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
        int[] icons = {R.drawable.icon_shu, R.drawable.icon_niu, R.drawable.icon_hu, R.drawable.icon_tu,
                R.drawable.icon_long, R.drawable.icon_she, R.drawable.icon_ma, R.drawable.icon_yang,
                R.drawable.icon_hou, R.drawable.icon_ji, R.drawable.icon_gou, R.drawable.icon_zhu};
        for (int i = 0; i < icons.length; i++) {
            ZODIAC_ICONS.put(animals.substring(i, i + 1), icons[i]);
        }
    }

    /** The almanac of the calendar's day (its hour picks the hour pillar); reported on this thread. */
    public static void getHuangLiData(Calendar calendar, HuangliListener<HuangLiBean> listener) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        HuangLiBean bean;
        try {
            bean = createHuangLiBean(year, month, day, hour);
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.getData(bean);
    }

    static HuangLiBean createHuangLiBean(int year, int month, int day, int hour) {
        LunarCalendar2.init(null);
        Lunar lunar = Solar.fromYmdHms(year, month, day, hour, 0, 0).getLunar();
        HuangLiBean bean = new HuangLiBean();
        bean.setYear(year);
        bean.setMonth(month);
        bean.setDay(day);
        bean.setLunarYear(lunar.getYear());
        bean.setLunarMonth(lunar.getMonthInChinese() + "月");
        bean.setLunarDay(lunar.getDayInChinese());
        bean.setWeekDay("星期" + lunar.getSolar().getWeekInChinese());
        bean.setYearGz(lunar.getYearInGanZhi());
        bean.setZodiac("年(" + lunar.getYearShengXiao() + ")");
        bean.setMonthGz(lunar.getMonthInGanZhi() + "月");
        bean.setDayGz(lunar.getDayInGanZhi() + "日");
        EightChar eight = lunar.getEightChar();
        bean.setEightZi("年" + eight.getYear() + " 月" + eight.getMonth() + " 日" + eight.getDay() + " 时" + eight.getTime()
                + "\t\t\t旬空" + lunar.getDayXunKong() + "\n旬首" + lunar.getDayXun());
        bean.setXiGod(lunar.getDayPositionXiDesc());
        bean.setFuGod(lunar.getDayPositionFuDesc());
        bean.setCaiGod(lunar.getDayPositionCaiDesc());
        bean.setYangGod(lunar.getDayPositionYangGuiDesc());
        bean.setYingGod(lunar.getDayPositionYinGuiDesc());
        bean.setPengZu(lunar.getPengZuGan() + "," + lunar.getPengZuZhi());
        bean.setTaiShen(taiShen(lunar.getDayPositionTai()));
        bean.setChongSha("冲" + lunar.getDayChongShengXiao() + lunar.getDayChongDesc().replace(lunar.getDayChongShengXiao(), "") + "煞" + lunar.getDaySha());
        bean.setYiThings(join(lunar.getDayYi()));
        bean.setJiThings(join(lunar.getDayJi()));
        bean.setHuanglidata(Huanglimanager.yiJi(lunar));
        bean.setDizhiHour(lunar.getTimeInGanZhi() + "时");
        List<LunarTime> times = lunar.getTimes();
        String[] jiXiong = new String[12];
        int[] jiXiongIndex = new int[12];
        for (int i = 0; i < 12; i++) {
            LunarTime t = times.get(i);
            jiXiong[i] = t.getZhi() + t.getTianShen();
            jiXiongIndex[i] = "吉".equals(t.getTianShenLuck()) ? 1 : 0;
        }
        bean.setJiXiong(jiXiong);
        bean.setJiXiongIndex(jiXiongIndex);
        HashMap<String, Object> map = new HashMap<>(dayMap(lunar));
        int centre = lunar.getDayNineStar().getIndex() + 1;
        int[] nine = new int[9];
        for (int k = 0; k < 9; k++) {
            nine[k] = (centre - 1 + NINE_PALACE_OFFSET[k]) % 9 + 1;
        }
        map.put("九宫", nine);
        bean.setHuangLiMap(map);
        return bean;
    }

    /** The text items of the almanac map (all but "九宫"). */
    static Map<String, String> dayMap(Lunar lunar) {
        Map<String, String> map = new HashMap<>();
        String gan = lunar.getDayGan();
        String zhi = lunar.getDayZhi();
        loadTables();
        map.put("三合", sanHe.get(zhi) + " 六合" + LunarUtil.HE_ZHI_6[LunarUtil.getJiaZiIndex(lunar.getDayInGanZhi()) % 12]);
        map.put("黑黄道", lunar.getDayTianShen() + ":" + lunar.getDayTianShenType());
        map.put("天干", gan + ":" + LunarUtil.WU_XING_GAN.get(gan));
        map.put("地支", zhi + ":" + LunarUtil.WU_XING_ZHI.get(zhi));
        map.put("纳音", lunar.getDayNaYin());
        map.put("星宿", lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + "(" + lunar.getXiuLuck() + ")");
        map.put("十二神", lunar.getZhiXing());
        map.put("生肖", lunar.getDayShengXiao());
        map.put("对冲", lunar.getDayChongShengXiao());
        map.put("岁数", clashAge(lunar));
        return map;
    }

    /** "(壬寅) 24岁": the clashed ganzhi and the age (虚岁) of those born in its latest year; 对冲 names the animal. */
    private static String clashAge(Lunar lunar) {
        int index = LunarUtil.getJiaZiIndex(lunar.getDayChongGan() + lunar.getDayChong());
        int year = lunar.getYear();
        int born = year - (((year - 4 - index) % 60) + 60) % 60;
        return "(" + lunar.getDayChongGan() + lunar.getDayChong() + ") " + (year - born + 1) + "岁";
    }

    /** 胎神 text laid out so that reading characters 0,3,1,4,2,5 gives it back. */
    private static String taiShen(String tai) {
        String d = tai.replace(" ", "");
        if (d.length() != 6) {
            return d;
        }
        return "" + d.charAt(0) + d.charAt(2) + d.charAt(4) + "\n" + d.charAt(1) + d.charAt(3) + d.charAt(5);
    }

    static String join(List<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String s : items) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(s);
        }
        return sb.toString();
    }

    /** The 12 时辰 of a day (month 1..12), after a leading entry callers drop. */
    public static HourDatas getHourDatas(int year, int month, int day) {
        LunarCalendar2.init(null);
        List<LunarTime> times = Solar.fromYmd(year, month, day).getLunar().getTimes();
        List<HourData> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            LunarTime t = times.get(i);
            String span = i == 0 ? handleHourToTime("子")[0] : t.getMinHm() + "-" + t.getMaxHm();
            HourData data = new HourData(t.getZhi(), t.getGanZhi(), span, t.getTianShenLuck(), t.getTianShen(),
                    "冲" + t.getChongShengXiao() + "煞" + t.getSha(), items(t.getYi()), items(t.getJi()));
            if (i == 0) {
                list.add(data);
            }
            list.add(data);
        }
        return new HourDatas(list);
    }

    private static String items(List<String> list) {
        return list.size() == 1 && "无".equals(list.get(0)) ? "" : join(list);
    }

    /** String resource explaining a 宜/忌 term, or -1 when there is none. */
    public static int showYiAndJi(String term) {
        Integer res = YiJiTerms.get(term);
        return res == null ? -1 : res;
    }

    /** Drawable of one character of a lunar date ("正", "初", "十", "廿" …). */
    public static int getChinise(String oneChar) {
        return CHINESE_DIGITS.get(oneChar);
    }

    /** {time span, 出行吉利方向, name and animal} of the 时辰 an hour (0..23) falls in. */
    public static String[] handleHourToTime(int hour) {
        return handleHourToTime(LunarCalendar.getInstance().getNameOfHour(hour));
    }

    /** The same for a 时辰 given by its branch ("子" or a text starting with it). */
    public static String[] handleHourToTime(String shiChen) {
        loadTables();
        String[] info = hourInfo.get(shiChen.substring(0, 1));
        return info == null ? new String[]{"", "", ""} : info;
    }

    /** Drawable of a zodiac animal, found by the animal in the name ("子鼠", "鼠"). */
    public static int getZodiacShengXiao(String name) {
        for (Map.Entry<String, Integer> e : ZODIAC_ICONS.entrySet()) {
            if (name.contains(e.getKey())) {
                return e.getValue();
            }
        }
        return R.drawable.icon_shu;
    }

    /** String resource of the 纳音 of a year ganzhi, e.g. "甲子" → "海中金". */
    public static int getNaYinWuXing(String ganZhi) {
        LunarCalendar2.init(null);
        return NaYinNames.RES[LunarUtil.getJiaZiIndex(ganZhi) / 2];
    }

    /** Background of a fortune-stick temple (index into R.array.gold_name). */
    public static int getPicRes(int type) {
        int[] pics = {R.drawable.gold_pic_guanyin, R.drawable.gold_pic_yuelao, R.drawable.gold_pic_guandi,
                R.drawable.gold_pic_huangdaxian, R.drawable.gold_pic_lvzu};
        return pics[type];
    }

    /** 吉 (1) or 凶 (0) of the 12 时辰 子 … 亥 on a day with the given branch. */
    public static int[] getJiXiongIndex(String dayZhi) {
        int zhiIndex = 0;
        for (int i = 1; i < LunarUtil.ZHI.length; i++) {
            if (LunarUtil.ZHI[i].equals(dayZhi)) {
                zhiIndex = i - 1;
            }
        }
        // 2000-01-07 is a 甲子 day; the day zhiIndex later has the wanted branch.
        List<LunarTime> times = Solar.fromYmd(2000, 1, 7).next(zhiIndex).getLunar().getTimes();
        int[] index = new int[12];
        for (int i = 0; i < 12; i++) {
            index[i] = "吉".equals(times.get(i).getTianShenLuck()) ? 1 : 0;
        }
        return index;
    }

    /** Birth year entry for the year of the calendar: year, animal and the year's ganzhi. */
    public static void getBirthDayData(Calendar calendar, HuangliListener<BirthSearchDayEntity> listener) {
        try {
            Lunar lunar = Solar.fromCalendar(calendar).getLunar();
            BirthSearchDayEntity entity = new BirthSearchDayEntity(calendar.get(Calendar.YEAR),
                    lunar.getYearShengXiao(), lunar.getYearInGanZhi());
            listener.getData(entity);
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}
