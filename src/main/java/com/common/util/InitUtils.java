/*
 * Builds data the screens read at start-up or on demand. It walks the next 365 days with the lunar
 * library to fill App's holiday lists, and it loads fortunes and star-sign readings from a day
 * cache, the server or bundled assets. Daily values go through MyUtil's today-data store, so
 * anything written today wins over a new fetch or draw. getZodiacList passes its result to a
 * ZodiacCallback instead of returning it, and the holiday builder sets App's fields in one pass at
 * the end.
 */
package com.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.common.bean.Holiday;
import com.common.constant.Constant;
import com.common.notify.NotifyUtil;
import com.quarevex.api.ApiRequest;
import com.quarevex.api.NetCallback;
import com.quarevex.net.Constellation;
import com.quarevex.net.Zodiac;
import com.quarevex.purecalendar.App;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Start-up work and shared data builders: holiday lists, zodiac fortunes, star-sign readings,
 * lucky numbers.
 */
public class InitUtils {

    /** How far ahead the holiday lists look. */
    private static final int HOLIDAY_DAYS = 365;

    /** Festivals that also go to the "热门节日" list. */
    private static final Set<String> HOT_FESTIVALS = new HashSet<>(Arrays.asList(
            "元旦节", "情人节", "妇女节", "劳动节", "儿童节", "国庆节", "圣诞节",
            "除夕", "春节", "元宵节", "端午节", "七夕节", "中秋节", "重阳节"));

    /** Lunar festivals by lunar month and day (除夕, the last day of the 12th month, is added apart). */
    private static final int[][] LUNAR_FESTIVAL_DAYS = {{1, 1}, {1, 15}, {2, 2}, {5, 5}, {7, 7}, {8, 15}, {9, 9}, {12, 8}};
    /**
     * Parallel to LUNAR_FESTIVAL_DAYS: entry j names the festival at month and day j, so {8, 15}
     * pairs with "中秋节". The two arrays must keep the same length and order.
     */
    private static final String[] LUNAR_FESTIVAL_NAMES = {"春节", "元宵节", "龙头节", "端午节", "七夕节", "中秋节", "重阳节", "腊八节"};

    /**
     * The order matters twice: it is the key prefix looked up in zodiac.json, and it is the index
     * order of the array getBundledZodiacs returns.
     */
    private static final String[] ZODIAC_PERIODS = {"今日", "本周", "本月", "本年"};

    private static final String SP_LUCK_NUM = "SP_LUCK_NUM";

    /**
     * Receives the stored notification settings at start-up; none of them needs loading ahead of
     * its screen, so nothing is done with them here.
     */
    public static void loadLocalData(Map<String, Object> localSettings) {
    }

    /**
     * Kept for the dream-explanation database; no screen reads it, so nothing is copied.
     */
    public static void saveExplainDb() {
    }

    /** Recomputes App.installDays. */
    public static void obtainInstallDate() {
        App.getInstance().recordInstallDate();
    }

    /** Starts the resident almanac notification service unless the user switched it off. */
    public static void startAllService(Context context) {
        NotifyUtil.showNextNotifyStay();
    }

    /**
     * Builds the App holiday lists for the coming year from today on, nearest first: festivals
     * (solar and lunar) and the 24 solar terms. Each entry holds its name and the days until it.
     * Lunar dates come from the lunar months' first days, so no Lunar is built per day.
     */
    public static void getHolidayList() {
        // Every offset below is a whole-day count from this Solar, so an entry with num 0 is
        // today.
        Solar today = Solar.fromCalendar(java.util.Calendar.getInstance());
        List<Holiday> all = new ArrayList<>();
        List<Holiday> festivals = new ArrayList<>();
        List<Holiday> terms = new ArrayList<>();
        List<Holiday> traditional = new ArrayList<>();
        List<Holiday> hot = new ArrayList<>();
        // Solar festivals come from each day's own festival list; lunar festivals are placed
        // separately below from month boundaries.
        for (int i = 0; i < HOLIDAY_DAYS; i++) {
            for (String name : today.next(i).getFestivals()) {
                Holiday holiday = new Holiday(name, i);
                festivals.add(holiday);
                if (HOT_FESTIVALS.contains(name)) {
                    hot.add(holiday);
                }
            }
        }
        // Three lunar years are scanned because a 365-day window can reach into both neighbours:
        // in January, 除夕 may belong to the previous lunar year, and late in the year the next 春节
        // belongs to the following one. addLunarFestival drops dates outside the window.
        for (int year = today.getYear() - 1; year <= today.getYear() + 1; year++) {
            for (LunarMonth month : LunarYear.fromYear(year).getMonthsInYear()) {
                // A leap month repeats a month number, so skipping leap months prevents a second
                // 端午节 or 中秋节 in such a year.
                if (month.isLeap()) {
                    continue;
                }
                for (int j = 0; j < LUNAR_FESTIVAL_DAYS.length; j++) {
                    if (LUNAR_FESTIVAL_DAYS[j][0] == month.getMonth()) {
                        // Day d of a month is the first Julian day plus d − 1, so the 15th is the
                        // first day + 14.
                        addLunarFestival(today, month.getFirstJulianDay() + LUNAR_FESTIVAL_DAYS[j][1] - 1,
                                LUNAR_FESTIVAL_NAMES[j], festivals, traditional, hot);
                    }
                }
                if (month.getMonth() == 12) {
                    // 除夕 is the last day of the 12th month, which has 29 or 30 days, hence the
                    // first day + dayCount − 1.
                    addLunarFestival(today, month.getFirstJulianDay() + month.getDayCount() - 1, "除夕",
                            festivals, traditional, hot);
                }
            }
        }
        // The two tables cover the window from today into next year. Each is read from June 1, a
        // date that always falls in the lunar year beginning in that solar year.
        for (int year = today.getYear(); year <= today.getYear() + 1; year++) {
            for (Map.Entry<String, Solar> entry : Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable().entrySet()) {
                // The table also holds the neighbouring years' terms under Latin keys.
                int days = entry.getValue().subtract(today);
                // A first character above 0x7f keeps only the Chinese-named entries; the same
                // 0..364 window then applies.
                if (entry.getKey().charAt(0) > 0x7f && days >= 0 && days < HOLIDAY_DAYS) {
                    terms.add(new Holiday(entry.getKey(), days));
                }
            }
        }
        Comparator<Holiday> nearestFirst = (a, b) -> Integer.compare(a.getNum(), b.getNum());
        festivals.sort(nearestFirst);
        traditional.sort(nearestFirst);
        hot.sort(nearestFirst);
        terms.sort(nearestFirst);
        // all merges the sorted lists and is sorted again. List.sort is stable, so on a day that
        // has both, festivals stay ahead of terms.
        all.addAll(festivals);
        all.addAll(terms);
        all.sort(nearestFirst);
        // holidays and holidayList get the same list object, as do solarTermList and solarTerms.
        // The Holiday objects are also shared between festivals, traditional and hot.
        App.holidays = all;
        App.holidayList = all;
        App.festivalList = festivals;
        App.solarTermList = terms;
        App.solarTerms = terms;
        App.traditionalHolidays = traditional;
        App.hotHolidays = hot;
    }

    private static void addLunarFestival(Solar today, double julianDay, String name, List<Holiday> festivals,
                                         List<Holiday> traditional, List<Holiday> hot) {
        // Converts the Julian day to a date and counts days from today; a negative count, or one
        // of 365 or more, is outside the window.
        int days = Solar.fromJulianDay(julianDay).subtract(today);
        if (days < 0 || days >= HOLIDAY_DAYS) {
            return;
        }
        Holiday holiday = new Holiday(name, days);
        festivals.add(holiday);
        traditional.add(holiday);
        if (HOT_FESTIVALS.contains(name)) {
            hot.add(holiday);
        }
    }

    /**
     * Delivers the four fortunes (今日, 本周, 本月, 本年) of a sign such as "子鼠" on the main
     * thread: today's cached server list if there is one, otherwise the server's, otherwise the
     * bundled texts.
     */
    public static void getZodiacList(ZodiacCallback callback, String zodiacName) {
        // The cached list holds every sign, so zodiacName is unused when it is present; only the
        // bundled fallback is limited to that sign's four periods.
        Zodiac[] cached = MyUtil.getTodayData("ZODIAC_TODAY", Zodiac[].class);
        if (cached != null && cached.length > 0) {
            // Posting keeps the cached case asynchronous and on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(cached));
            return;
        }
        ApiRequest.getZodiac("all", new NetCallback<List<Zodiac>>() {
            @Override
            public void onSucc(List<Zodiac> data) {
                if (data != null && !data.isEmpty()) {
                    MyUtil.saveTodayData("ZODIAC_TODAY", data);
                    callback.callback(data.toArray(new Zodiac[0]));
                } else {
                    callback.callback(getBundledZodiacs(zodiacName));
                }
            }

            @Override
            public void onError(String err) {
                callback.callback(getBundledZodiacs(zodiacName));
            }
        });
    }

    /**
     * Returns null as soon as any period is missing from the asset, so the callback can receive
     * null instead of a partial array.
     */
    private static Zodiac[] getBundledZodiacs(String zodiacName) {
        Zodiac[] zodiacs = new Zodiac[ZODIAC_PERIODS.length];
        for (int i = 0; i < ZODIAC_PERIODS.length; i++) {
            zodiacs[i] = OtherUtils.jsonToBean(AppUtils.getZodiac(ZODIAC_PERIODS[i] + "-" + zodiacName), Zodiac.class);
            if (zodiacs[i] == null) {
                return null;
            }
        }
        return zodiacs;
    }

    /**
     * Caches today's bundled readings of each star sign (今日, 本周, 本月, 本年, in the star page's
     * tab order) under CONSTELLATION_TODAY + sign, e.g. "天秤座", where today's are missing.
     */
    public static void getConstellationList() {
        // The asset maps each sign name to its four readings. Saving only where today's entry is
        // absent keeps any data already stored today.
        Map<String, List<Constellation>> signs = MyGson.fromJson(FileUtils.getFromAssets("constellation.json"),
                new TypeToken<Map<String, List<Constellation>>>() {
                }.getType());
        for (Map.Entry<String, List<Constellation>> sign : signs.entrySet()) {
            if (MyUtil.getTodayData(Constant.CONSTELLATION_TODAY + sign.getKey(), Constellation[].class) == null) {
                MyUtil.saveTodayData(Constant.CONSTELLATION_TODAY + sign.getKey(), sign.getValue());
            }
        }
    }

    /**
     * Lucky number 1..99: today's (drawn once a day) when today is true, otherwise a fresh draw
     * that becomes today's.
     */
    public static int getLuckNum(boolean today) {
        Integer saved = MyUtil.getTodayData(SP_LUCK_NUM, Integer.class);
        if (today && saved != null) {
            return saved;
        }
        // nextInt(99) yields 0..98, so the number is 1..99. A draw made with today false also
        // replaces today's saved number.
        int num = new Random().nextInt(99) + 1;
        MyUtil.saveTodayData(SP_LUCK_NUM, num);
        return num;
    }

    /** The activities offered on the home "吉日" grid; each opens the luck-day search for it. */
    public static List<String> gethuangliyijiList() {
        return new ArrayList<>(Arrays.asList("结婚", "入宅", "开业", "出行", "会亲友", "祭祀"));
    }

    /** Logs which luck-day activity was opened. */
    public static void eventId(String title) {
        LogUtils.d("InitUtils", "luck day opened: " + title);
    }
}
