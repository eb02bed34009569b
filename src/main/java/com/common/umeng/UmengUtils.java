/*
 * Wraps the Umeng analytics SDK in static calls. preInit passes the app key and channel from
 * AppUtils. init then does the full setup once per process: it adds the message secret, turns on
 * multi-process event collection and manual page tracking, and sets SDK logging. Event calls send
 * the id to MobclickAgent with the App instance, and onEvent and onEventAndDot also hand it to
 * EventReporter. Page and lifecycle calls pass straight through.
 */
package com.common.umeng;

import android.content.Context;

import com.common.util.AppUtils;
import com.quarevex.purecalendar.App;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import analytics.EventFilter;
import analytics.EventReporter;

public class UmengUtils {
    private static final String TAG = "UmengUtils";
    private static boolean isInited;

    public static void init(Context context, boolean isDebug) {
        // The flag is set before setup runs, so every later call returns here and only the first
        // call's isDebug reaches setLogEnabled.
        if (isInited) return;
        isInited = true;

        setupCommon(context);
        UMConfigure.setLogEnabled(isDebug);
    }

    public static void onEvent(String operId, String jsonData) {
        MobclickAgent.onEvent(App.getInstance(), operId);
        EventReporter.report(operId);
    }

    public static void onEventAndDot(String operId, String jsonData) {
        MobclickAgent.onEvent(App.getInstance(), operId);
        EventReporter.reportWithDot(operId);
    }

    public static void onEventJustUmeng(String operId, String jsonData) {
        // Goes to Umeng alone, and only while EventFilter.isFiltered() is false.
        if (!EventFilter.isFiltered()) {
            MobclickAgent.onEvent(App.getInstance(), operId);
        }
    }

    public static void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);

    }

    public static void onPageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void preInit(Context context) {
        UMConfigure.preInit(context, AppUtils.getPackageUmengAppKey(context), AppUtils.getPackageChannelName(context));
    }

    private static void setupCommon(Context context) {
        UMConfigure.init(context, AppUtils.getPackageUmengAppKey(context), AppUtils.getPackageChannelName(context), UMConfigure.DEVICE_TYPE_PHONE, AppUtils.getPackageUmengMsgSecret(context));

        UMConfigure.setProcessEvent(true);  //支持多进程打点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL); //手动统计页面("主动"调用)
    }


}
