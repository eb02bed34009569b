/*
 * Keeps the ad placement configuration for the app's current install day and decides which ad a
 * placement shows next. saveVidVo stores the server UidVo and rebuilds adPosConfigMap through
 * parseAdConfigTaday, which keeps one install-day group per placement, sorted by showIndex. getAd
 * walks that list from a rotation index and returns the first ad whose interval and frequency
 * limits allow it. Show state comes from a per-day record for limitType 1 placements and a
 * per-launch record otherwise, and onAdShowSucc advances it. chooseOwnAd separately rotates
 * through code lists per ad type.
 */
package com.common.util;

import android.util.Log;

import com.common.bean.AdControllEntity;
import com.quarevex.net.AdDaysVo;
import com.quarevex.net.AdSubstitute;
import com.quarevex.net.ConfigurationVo;
import com.quarevex.net.UidVo;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.util.StringUtils;

public class AdConfigManager {
    public static final int MY_AD_VIEW_MARGIN_PADDING = 13;

    public static final String PLATFORM_TT = "头条穿山甲";
    public static final String PLATFORM_GDT = "广点通";
    public static final String PLATFORM_KS = "快手";
    public static final String PLATFORM_BD = "百度";
    /**
     * Indexed by the platform number in the config, so 1 gives PLATFORM_TT and 0 an empty name; a
     * number above 4 throws during parsing.
     */
    public static String[] PLATFORM_MAPPING = {"", PLATFORM_TT, PLATFORM_GDT, PLATFORM_KS, PLATFORM_BD};
    private static AdConfigManager instance;
    /**
     * Holds the last UidVo given to saveVidVo, and getAdGuid reads its guid.
     */
    UidVo all_config;//缓存
    private String TAG = "AdConfigManager";
    HashMap<String, Integer> bgMap = new HashMap<>();
    HashMap<String, List<AdControllEntity>> adPosConfigMap = new HashMap<>();
    private IAdStateRecord adStateRecordLaunch = new AdStateRecordByLaunch();
    private IAdStateRecord adStateRecordDay = new AdStateRecordByDay();
    /**
     * Holds the placements whose config has limitType 1. Each parse rebuilds it, and getRecord
     * uses it to choose the per-day record.
     */
    private List<String> dayLimitAdPosList = new ArrayList<>();
    private long gdtAdDataCacheTime;
    private final long GDT_AD_CACHE_EXPIRE_DURATION = 2640000L;


    private void onAdShowSucc(String adPos, String adCode) {
        // Advances the index, count and last show time in whichever record getRecord picks for the
        // placement.
        getRecord(adPos).updateLastTime_Index_CountOfAdShow(adPos, adCode);
    }


    public void onAdShowSucc(int ad_type, String ad_code) {
        // AppUtils.getAdTypeName turns ad_type into the placement name, which must match the key
        // used in the config.
        onAdShowSucc(AppUtils.getAdTypeName(ad_type), ad_code);
    }


    private AdConfigManager() {
    }

    public static AdConfigManager getIns() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }


    private final HashMap<Integer, Integer> ownAdIndex = new HashMap<>();

    /**
     * Returns the current counter for ad_type and stores the next value, so the first call gives
     * 0, the next 1, and so on.
     */
    private int getOwnAdIndexAndIncreaseIndex(int ad_type) {
        final int cur;
        if (ownAdIndex.containsKey(ad_type)) {
            cur = ownAdIndex.get(ad_type);
            ownAdIndex.put(ad_type, cur + 1);
        } else {
            ownAdIndex.put(ad_type, 1);
            cur = 0;
        }

        return cur;
    }


    private IAdStateRecord getRecord(String adPos) {
        return dayLimitAdPosList.contains(adPos) ? adStateRecordDay : adStateRecordLaunch;
    }

    private HashMap<String, List<AdControllEntity>> parseAdConfigTaday(UidVo uid) {
        HashMap<String, HashMap<Integer, List<AdControllEntity>>> allDayList = new HashMap<>();//key=adpos
        HashMap<String, List<AdControllEntity>> realDayList = new HashMap<>();//key=adpos
        if (uid != null) {
            if (uid.getConfigurationVos() != null) {
                // The day-limit list is reset only when configuration entries exist; with a null
                // list the previous one is kept and an empty map is returned.
                dayLimitAdPosList = new ArrayList<>();
                for (ConfigurationVo dailyDate : uid.getConfigurationVos()) {
                    if ("关闭".equals(dailyDate.getState())) {
                        continue;
                    }
                    HashMap<Integer, List<AdControllEntity>> dayMap;
                    if (allDayList.containsKey(dailyDate.getAdPos())) {
                        dayMap = allDayList.get(dailyDate.getAdPos());
                    } else {
                        dayMap = new HashMap<>();
                        allDayList.put(dailyDate.getAdPos(), dayMap);
                    }

                    String adCode2 = null;
                    String adPlatform2 = null;
                    String adForm2 = null;
                    String adStyle2 = null;
                    String render2 = null;

                    String adCode3 = null;
                    String adPlatform3 = null;
                    String adForm3 = null;
                    String adStyle3 = null;
                    String render3 = null;

                    AdSubstitute adSubstitute = dailyDate.getAdSubstitute();
                    AdSubstitute adSubstitute2 = dailyDate.getAdSubstitute2();
                    AdDaysVo daysVo = dailyDate.getAdDaysVo();

                    // adCount sets how many ads the entry holds. The other daysVo lists are read
                    // with the same index x, so each needs at least that many items.
                    int adNum = daysVo.getAdCount().size();
                    for (int x = 0; x < adNum; x++) {
                        AdControllEntity ad = new AdControllEntity();
                        ad.setAdvertisingType(dailyDate.getAdvertisingType());
                        ad.setAdPosName(dailyDate.getAdPos());
                        ad.setState(dailyDate.getState());
                        // Both substitute sets are copied unchanged into every ad built from this
                        // entry.
                        if (adSubstitute != null) {
                            adCode2 = adSubstitute.getAdCode();
                            adPlatform2 = PLATFORM_MAPPING[adSubstitute.getPlatform()];
                            adForm2 = adSubstitute.getAdForm();
                            adStyle2 = adSubstitute.getAdStyle();
                            render2 = adSubstitute.getRendeForm();

                            ad.setAdCode2(adCode2);
                            ad.setAdPlatform2(adPlatform2);
                            ad.setAdForm2(adForm2);
                            ad.setAdStyle2(adStyle2);
                            ad.setRender2(render2);
                        }
                        if (adSubstitute2 != null) {
                            adCode3 = adSubstitute2.getAdCode();
                            adPlatform3 = PLATFORM_MAPPING[adSubstitute2.getPlatform()];
                            adForm3 = adSubstitute2.getAdForm();
                            adStyle3 = adSubstitute2.getAdStyle();
                            render3 = adSubstitute2.getRendeForm();

                            ad.setAdCode3(adCode3);
                            ad.setAdPlatform3(adPlatform3);
                            ad.setAdForm3(adForm3);
                            ad.setAdStyle3(adStyle3);
                            ad.setRender3(render3);
                        }
                        ad.setOwnAdType(dailyDate.getOwnAdType());
                        ad.setAdCode(daysVo.getAdCode().get(x));
                        ad.setAdPlatform(PLATFORM_MAPPING[daysVo.getPlatform().get(x)]);
                        ad.setRender(daysVo.getRendeForm().get(x));
                        ad.setFrequency(daysVo.getFrequency().get(x));
                        ad.setInterval(daysVo.getIntervals().get(x));
                        // The placement is added once per ad, so the list can hold repeats, but
                        // getRecord only asks contains, so repeats change nothing.
                        if (1 == dailyDate.getLimitType()) {
                            dayLimitAdPosList.add(dailyDate.getAdPos());
                        }

                        ad.setAdStyle(daysVo.getAdStyle().get(x));
                        ad.setAdForm(daysVo.getAdForm().get(x));
                        ad.setShowIndex(daysVo.getAdCount().get(x));
                        List<AdControllEntity> dayList;
                        int key = daysVo.getAdDays().get(x);

                        if (dayMap.containsKey(key)) {
                            dayList = dayMap.get(key);
                        } else {
                            dayList = new ArrayList<>();
                            dayMap.put(key, dayList);
                        }
                        dayList.add(ad);
                    }
                }
                for (String adPos : allDayList.keySet()) {
                    HashMap<Integer, List<AdControllEntity>> dateMap = allDayList.get(adPos);
                    // Picks the group for App.installDays: an exact day wins, else the largest day
                    // below it, else the first key the HashMap yields. With days 1, 3 and 7,
                    // installDays 5 picks 3, installDays 7 picks 7, and installDays 0 picks
                    // whichever key iterates first.
                    int firstDay = -1;
                    int curDay = -1;
                    for (Integer day : dateMap.keySet()) {
                        if (firstDay < 0) {
                            firstDay = day;
                        }
                        // 找出安装天数对应的广告组，则直接终止，得不到则继续遍历，取较大值
                        if (day == App.installDays) {
                            curDay = day;
                            break;
                        } else if (day < App.installDays) {
                            if (curDay < day) {
                                curDay = day;
                            }
                        }
                    }
                    if (curDay == -1) {
                        curDay = firstDay;
                    }
                    // Insertion sort by showIndex, ascending and stable: each ad moves before the
                    // earlier ads with a larger showIndex. For showIndex 3, 1, 2, the 1 moves to
                    // the front, then the 2 goes between 1 and 3.
                    List<AdControllEntity> dayList = dateMap.get(curDay);
                    if (dayList != null) {
                        int num = dayList.size();
                        for (int i = 1; i < num; i++) {
                            int j = i - 1;
                            int pre = i;
                            while (j >= 0) {
                                if (dayList.get(i).getShowIndex() >= dayList.get(j).getShowIndex()) {
                                    break;
                                }
                                pre = j;
                                --j;
                            }
                            j = pre;
                            if (i != j) {
                                AdControllEntity ad = dayList.remove(i);
                                dayList.add(j, ad);
                            }
                        }
                        realDayList.put(adPos, dayList);
                    } else {
                        // Reached when the day map is empty, which happens when every entry for
                        // the placement had an empty adCount; firstDay then stays -1 and get finds
                        // no group.
                        Log.e(TAG, "adPos=" + adPos + " 广告配置错误");
                    }
                }
            }
        }

        return realDayList;
    }


    // 多个以逗号或</br>分隔的广告代码，按广告类型轮流取一个
    public String chooseOwnAd(int ad_type, String ad_codes) {
        // Empty input gives null without touching the counter.
        if (StringUtils.isEmpty(ad_codes)) {
            return null;
        }
        String ad_code_real;
        // Separators written as </br> count as commas. For a</br>b,,c the codes are a, b and c,
        // and the fourth call for that ad type (counter 3) returns a, since 3 % 3 is 0.
        ad_code_real = ad_codes.replace("</br>", ",");
        if (ad_code_real.contains(",")) {
            String[] s = ad_code_real.split(",");
            List<String> tar = new ArrayList<>();
            for (String s1 : s) {
                if (!StringUtils.isEmpty(s1)) {
                    tar.add(s1);
                }
            }

            if (tar.size() > 0) {
                int index = getOwnAdIndexAndIncreaseIndex(ad_type);
                int size = tar.size();
                return tar.get(index % size);
            }

            // Input made only of separators, such as a single comma, gives null and leaves the
            // counter unchanged.
            return null;
        } else {
            // A single code is returned as is and does not advance the rotation.
            return ad_code_real;
        }
    }

    public void cleanLaunchRecord() {
        // Only the per-launch state is reset, so per-day placements keep today's counts.
        adStateRecordLaunch.clean();
    }

    public AdControllEntity getAd(String adPos) {

        // Each ad in the list is tried at most once, starting at the stored index and wrapping;
        // for example, index 5 over 3 ads tries positions 2, 0, 1.
        final IAdStateRecord adStateRecord = getRecord(adPos);
        int index = adStateRecord.getIndexOfAdShow(adPos);
        List<AdControllEntity> ads = adPosConfigMap.get(adPos);

        if (ads != null) {
            for (int i = index; i < index + ads.size(); i++) {
                AdControllEntity ad = ads.get(i % ads.size());
                // The last show time is kept per placement, not per ad, so the elapsed seconds are
                // the same for every candidate. With a stored time of 0 the gap is huge and any
                // interval passes.
                long lastTimeOfAdShow = adStateRecord.getLastTimeOfAdShow(adPos);
                int interval = (int) ((new Date().getTime() - lastTimeOfAdShow) / 1000);

                //开发者可配置触发广告展示的时间间隔：单位为秒
                if (interval >= ad.getInterval()) {
                    int count = adStateRecord.getCountOfAdShow(adPos, ad.getAdCode());
                    // A frequency of 0 means no count limit; otherwise the count from the record
                    // must stay below it.
                    if (ad.getFrequency() == 0||count < ad.getFrequency()) {
                        return ad;
                    }

                }
            }
        }
        // Null when the placement has no config or no ad passes both limits.
        return null;
    }

    public String getAdGuid() {
        if (all_config != null) {
            return all_config.getGuid();
        } else {
            return "";
        }
    }

    public boolean isDataReady() {
        return adPosConfigMap != null && adPosConfigMap.size() > 0;
    }

    /**
     * 缓存广告用户配置 防止空配置清空配置 （覆盖缓存配置）
     * 解析配置转为所需要的数据结构 （覆盖缓存解析后的配置）
     */
    public void saveVidVo(UidVo uidVo) {
        if (uidVo != null) {
            // A null argument is ignored, so the cached config survives. If parsing throws,
            // all_config already holds the new object while adPosConfigMap keeps the previous
            // result.
            try {
                all_config = uidVo;
                adPosConfigMap = parseAdConfigTaday(uidVo);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 获取广告布局样式
     */
    public int getAdStyle(String pos) {
        if (bgMap.containsKey(pos)) {
            return bgMap.get(pos);
        } else {
            return R.layout.item_24_temp;
        }
    }
}
