/*
 * Routes in-app navigation from a link string or a feature name to the matching screen. goThirdWeb
 * is the hub: after logging event 1051 it looks at the form of the link. It then either downloads
 * and installs an APK, opens an app-store link, switches to a feature of the main calendar screen,
 * or shows the link in WebView2Activity with ad flags. The overloads and goWeb helpers fill in
 * default ad options, and the remaining methods each start a single screen, with goAlmanacUI
 * falling back to today's date.
 */
package com.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.common.manager.PermissionManager;
import com.common.umeng.UmengUtils;
import com.quarevex.purecalendar.kalendar.activity.AlmanacActivity;
import com.quarevex.purecalendar.kalendar.activity.CalendarActivity;
import com.quarevex.purecalendar.kalendar.activity.ConstellationUI;
import com.quarevex.purecalendar.kalendar.activity.GuaUI;
import com.quarevex.purecalendar.kalendar.activity.HolidayItemActivity;
import com.quarevex.purecalendar.kalendar.activity.MonthGoodDayActivity;
import com.quarevex.purecalendar.kalendar.activity.NewLuckDayQueryUI;
import com.quarevex.purecalendar.kalendar.activity.WebView2Activity;
import com.quarevex.purecalendar.kalendar.activity.ZodiacUI;
import com.quarevex.purecalendar.kalendar.activity.ZodiacUIDetail;

import java.util.Calendar;

import permission.PermissionUtils;

public class ActivityControl {
    /**
     * Defaults are lk_type 0 and has_video_ad false.
     */
    public static void goThirdWeb(FragmentActivity activity, String h5, boolean show_in_ad, boolean show_out_ad) {
        goThirdWeb(activity, h5, show_in_ad, show_out_ad, 0, false);
    }

    public static void goThirdWeb(FragmentActivity activity, String h5, boolean show_in_ad, boolean show_out_ad, int lk_type) {
        goThirdWeb(activity, h5, show_in_ad, show_out_ad, lk_type, false);
    }

    public static void goThirdWeb(FragmentActivity activity, String h5, boolean show_in_ad, boolean show_out_ad, int lk_type, boolean has_video_ad) {
        goThirdWeb(activity, h5, show_in_ad, show_out_ad, lk_type, has_video_ad, -1);
    }

    public static void goThirdWeb(final FragmentActivity activity, final String h5, boolean show_in_ad, boolean show_out_ad, int lk_type, boolean has_video_ad, int just_record_jump_src_type) {
        UmengUtils.onEvent("1051", "\t\t第三方链接页面\t点击\t\t");

        // If OtherUtils.isNotEmpty rejects the link, only the click event above is logged.
        if (OtherUtils.isNotEmpty(h5)) {
            if (h5.endsWith("apk")) {
                // With both storage permissions already granted, the download starts at once.
                // Otherwise it starts only from the permission callback, and a denial leaves
                // nothing to do.
                if (PermissionUtils.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    OtherUtils.downLoadInsatllApk(activity, h5);
                } else {
                    PermissionManager.requestPermissionSTORAGE(activity, new PermissionManager.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            OtherUtils.downLoadInsatllApk(activity, h5);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                }
            } else if (h5.startsWith("market://")) { // 打开应用商店
                try {
                    // If no activity handles the market link, the exception is printed and nothing
                    // opens.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(h5)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (h5.startsWith("lddapp://")) { // 跳转app指定tab
                // Feature links act only while CalendarActivity.instance is set, and they start
                // from that activity rather than from the caller.
                if (CalendarActivity.instance != null) {
                    switch (h5.substring("lddapp://".length())) {
                        case "luckday":
                        case "find": // 吉日查询
                            goLuckDayUI(CalendarActivity.instance);
                            break;
                        case "star":
                            goStarUI(CalendarActivity.instance);
                            break;
                        case "zodiac":
                            goZodiacUI(CalendarActivity.instance);
                            break;
                        case "divination":
                            goGuaUI(CalendarActivity.instance);
                            break;
                        case "festival":
                            ActivityUtils.startActivity(new Intent(CalendarActivity.instance, HolidayItemActivity.class));
                            break;
                        case "almanac":
                            // The almanac opens as a tab inside the main screen instead of as a
                            // new activity.
                            CalendarActivity.instance.openAlmanacTab();
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Every other accepted link is shown in the web screen, with op always set to ad
                // and the ad flags sent as extras.
                activity.startActivity(new Intent(activity, WebView2Activity.class)
                        .putExtra("url", h5)
                        .putExtra("op", "ad")
                        .putExtra("lk_type", lk_type)
                        .putExtra("hasInAd", show_in_ad)
                        .putExtra("hasOutAd", show_out_ad)
                        .putExtra("has_video_ad", has_video_ad));
            }
        }
    }

    public static void goWeb(FragmentActivity activity, String h5) {
        goThirdWeb(activity, h5, false, false, 0, false);
    }

    /**
     * Passes has_video_ad through, with both other ad flags false and lk_type 0.
     */
    public static void goWebNoVideoAd(FragmentActivity activity, String h5, boolean has_video_ad) {
        goThirdWeb(activity, h5, false, false, 0, has_video_ad);
    }

    public static void goStarUI(FragmentActivity activity) {
        ActivityUtils.startActivity(new Intent(activity, ConstellationUI.class));

    }

    public static void goZodiacUI(FragmentActivity activity) {
        ActivityUtils.startActivity(new Intent(activity, ZodiacUI.class));

    }

    public static void goZodiacUIDetail(FragmentActivity activity) {
        ActivityUtils.startActivity(new Intent(activity, ZodiacUIDetail.class));

    }

    public static void goGuaUI(FragmentActivity activity) {
        ActivityUtils.startActivity(new Intent(activity, GuaUI.class));
    }

    public static void goLuckDayUI(Activity activity) {
        ActivityUtils.startActivity(new Intent(activity, NewLuckDayQueryUI.class));
    }

    public static void goHotDayUI(FragmentActivity activity) {
        ActivityUtils.startActivity(new Intent(activity, MonthGoodDayActivity.class));
    }


    /**
     * Only year is tested, so a year of 0 also replaces month and day, whatever was passed.
     */
    public static void goAlmanacUI(FragmentActivity activity, int year, int month, int day) { // year 传入0: 使用今天的日期
        if (year == 0) {
            final Calendar instance = Calendar.getInstance();
            year = instance.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 gives a 1-based month; for example, March
            // becomes 3.
            month = instance.get(Calendar.MONTH) + 1;
            day = instance.get(Calendar.DATE);
        }

        ActivityUtils.startActivity(new Intent(activity, AlmanacActivity.class)
                .putExtra("year", year)
                .putExtra("month", month)
                .putExtra("day", day));
    }

}
