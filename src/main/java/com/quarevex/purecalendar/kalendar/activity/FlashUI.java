/*
 * Runs the launch splash. On a first start it opens a privacy dialog for a result, unless the ad
 * SDK skips it, and the rest waits for that result. Otherwise it starts auto-login when needed,
 * asks for permissions and then loads one splash ad. Leaving the splash goes through jumpToNext,
 * which needs canJump (set when login ends or isn't needed) and runs once because of jumped. A
 * login that ends only jumps if the ad already failed or closed (adFailed); otherwise the ad's
 * failure or close does. The jump routes by the notification op in notifyBean and then finishes
 * the splash.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.SplashBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import ad.AdInitCallback;
import ad.AdManagerHolder;
import app.util.ScreenUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.NotifyBean;
import com.common.umeng.UmengUtils;
import com.common.util.AdSdk;
import com.common.util.AppUtils;
import com.common.util.DialogUtils;
import com.common.util.ExPlainUtils;
import com.common.util.InitUtils;
import com.quarevex.api.LoginApi;
import com.quarevex.api.LoginListener;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.push.GoodBadActivity;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Set;

import analytics.EventReporter;

import app.util.SpUtils;
import app.util.StringUtils;

/**
 * 闪屏页
 */
public class FlashUI extends BaseActivity<SplashBinding> {
    private final String tag = "FlashUI";
    /**
     * Read from the IS_FIRST_IN preference, default true; with the SDK check it decides whether
     * the privacy dialog is shown before anything else.
     */
    private boolean isFirstIn = true;
    /**
     * Static, so the static FlashSplashListener reads the bean of the latest FlashUI.
     */
    private static NotifyBean notifyBean;
    private long createTime = 0;
    /**
     * Gate for jumpToNext: true once login has ended, when no login is needed, or after the page
     * was stopped and resumed.
     */
    private boolean canJump = false;
    private boolean adRequested = false;   // 防重复请求
    /**
     * Set when the ad fails to load or render, when ad initialisation fails, or when the ad
     * closes, so the login callbacks know they may jump.
     */
    private boolean adFailed = false;
    /**
     * Makes jumpToNext one-shot, as login, ad and lifecycle callbacks can each call it.
     */
    private boolean jumped = false;
    /**
     * Request code of the privacy dialog; its result 777 continues the launch and 888 asks whether
     * to quit.
     */
    private int requestCode = 999;
    private TTAdNative adNative;
    private CSJSplashAd splashAd;
    /**
     * Set in onStop and read in onResume, so coming back to a stopped splash leaves it at once.
     */
    private boolean stopped;

    public void startSplashAd() {
        loadSplashOnce(); // 只触发一次
    }

    /**
     * Both outcomes act the same: the app goes on whether login worked or not, and only jumps here
     * if the ad is already over.
     */
    private LoginListener loginCallback = new LoginListener() {
        @Override
        public void onSuccess(String msg) {
            canJump = true;
            if (adFailed) {
                jumpToNext();
            }
        }

        @Override
        public void onFailure(String msg) {
            canJump = true;
            if (adFailed) {
                jumpToNext();
            }
        }
    };

    protected void initData(Bundle savedInstanceState) {
        // Stores the channel name only while none is saved, so the first saved value is kept on
        // later starts.
        if (StringUtils.isEmpty(SpUtils.getInstance().getString("USER_CHANNEL"))) {
            SpUtils.getInstance().putString("USER_CHANNEL", AppUtils.getChannelName());
        }
        App.dynamicParameter.getKv(1);
        // Read-then-clear: App gets the stored value (default true) and the preference is set to
        // false right after.
        App.needShowTip = App.isShowTip = SpUtils.getInstance().getBoolean("show_tip", true);
        SpUtils.getInstance().putBoolean("show_tip", false);
        ExPlainUtils.handlerTagIndex();
        if (AppUtils.isPoint()) {
            App.pointEnabled = true;
        } else {
            App.pointEnabled = false;
        }
        // Filled from each splash's own intent, so a shortcut or notification opened while the
        // process lives routes its own extras, not those of the first start.
        notifyBean = new NotifyBean();
        Intent cacheIntent = getIntent();
        notifyBean.getDataFromIntent(cacheIntent);
        // Reset for each new splash page, so a restarted page can jump again.
        jumped = false;
        if (notifyBean.isFromPushNews()) {
            UmengUtils.onEvent("2052", "从新闻推送进闪屏");
        }

        if (notifyBean.getNotifyType() == 8 || notifyBean.getNotifyType() == 13) {
            App.openedFromNotify = true;
        }
        String notifyDotClick = getIntent().getStringExtra("notify_dot_click");
        if (!StringUtils.isEmpty(notifyDotClick)) {
            UmengUtils.onEventAndDot(notifyDotClick, "");
        }
        Ui.setVisibility(binding.sloganLayout, View.GONE);
        InitUtils.obtainInstallDate();
        InitUtils.startAllService(this);
        isFirstIn = SpUtils.getInstance().getBoolean("IS_FIRST_IN", true);
        // Both branches end by letting jumpToNext pass; in this branch that happens only after the
        // dialog result reaches onActivityResult.
        if (isFirstIn && !AdSdk.isSkipPrivacyPolicyDialog() ) {
            Intent intent = new Intent(FlashUI.this,PrivacyPolicyDialog.class);
            startActivityForResult(intent, requestCode);
        } else {
            if (AppUtils.isNoLogin()) {
                LoginApi.autoLogin(loginCallback);
            } else {
                canJump = true;
            }

            checkPermissionAndLoad();
        }
        prepareJump();
    }
    /**
     * The ad is requested only from the helper's callback, so the helper decides when loading may
     * start; loadSplashOnce stops a second request.
     */
    private void checkPermissionAndLoad() {
        new PermissionHelper(this).request(this::startSplashAd);
    }

    private void prepareJump() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 777 continues like a normal launch, but the ad SDK is initialised first; if
        // initialisation fails, it counts as a failed ad, so a pending login jumps when it ends.
        if (requestCode == this.requestCode && resultCode == 777) {
            if (AppUtils.isNoLogin()) {
                LoginApi.autoLogin(loginCallback);
            } else {
                canJump = true;
            }
            // 初始化广告
            AdManagerHolder.init(this, new AdInitCallback() {
                @Override
                public void onFail() {
                    // 初始化失败直接跳转
                    adFailed = true;
                    jumpToNext();
                }

                @Override
                public void onSuccess() {
                    // 权限检查 + 广告加载
                    checkPermissionAndLoad();
                }
            });
        } else if (requestCode == this.requestCode && resultCode == 888) {
            //不同意协议 退出程序
            DialogUtils.showAllowDialog(this, new DialogUtils.AlertDialogBtnClickListener() {
                @Override
                public void clickPositive() {
                    finish();
                }

                @Override
                public void clickNegative() {
                    Intent intent = new Intent(FlashUI.this,PrivacyPolicyDialog.class);
                    startActivityForResult(intent, FlashUI.this.requestCode);
                }
            });
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        reportLaunchSource();
        super.onCreate(savedInstanceState);
        createTime = new Date().getTime();
    }

    /**
     * Reports 201 when the intent has the launcher category and 202 otherwise; an intent with no
     * categories, such as one from a notification, gives 202.
     */
    private void reportLaunchSource() {
        Intent intent = getIntent();
        Set<String> categories = intent.getCategories();
        boolean isFromLauncher = false;
        if (categories != null) {
            for (String s : categories) {
                if (s.equals(Intent.CATEGORY_LAUNCHER)) isFromLauncher = true;
            }
        }
        if (isFromLauncher) {
            EventReporter.report(201);
        } else {
            EventReporter.report(202);
        }

    }

    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Date endTime = new Date();
        // A new intent more than one minute (60,000 ms) after onCreate restarts the splash without
        // animation; earlier ones are ignored. The restarted page is handed the loaded notifyBean.
        if (endTime.getTime() - createTime > 1 * 60 * 1000) {
            Intent restartIntent = new Intent(this, FlashUI.class);
            notifyBean.putDataToIntent(restartIntent);
            startActivity(restartIntent);
            overridePendingTransition(0, 0);
            finish();
        }
    }


    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // After a stop the splash leaves on resume even if login has not ended, because canJump is
        // forced to true first.
        if (stopped) {
            canJump = true;
            jumpToNext();
        }
        super.onResume();
        setLightStateMode(R.color.black);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    /**
     * adRequested is set before loading, so a repeated permission callback cannot start a second
     * ad request.
     */
    private void loadSplashOnce() {
        if (adRequested) return;
        adRequested = true;
        loadSplashAd();
    }

    @Override
    protected void setContentViewBefore() {
        setTranslucentStatus();
    }

    protected void startTargetActivity(android.content.Intent intent) {
        CalendarActivity.doNothing(10);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected SplashBinding getLayoutId() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    /**
     * Returns at once unless canJump is set and no jump has happened. The calendar intent carries
     * the notification data and the flags NEW_TASK and CLEAR_TASK, so the calendar replaces this
     * task; the web intent has no flags.
     */
    private void jumpToNext() {
        if (jumped || !canJump) return;
        prepareJump();
        // Set before any screen is started, so a callback that arrives during the jump returns at
        // once.
        jumped = true;
        Intent i = new Intent(getApplicationContext(), CalendarActivity.class);
        notifyBean.putDataToIntent(i);
        i.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("is_from_flash_page", true);
        Intent webIntent = new Intent();
        webIntent.setClass(FlashUI.this, WebView2Activity.class);
        notifyBean.putDataToIntent(webIntent);
        // A null op is read as the empty string and falls to the default case, which opens the
        // calendar.
        switch (notifyBean.getOp() == null ? "" : notifyBean.getOp()) {
            case "zodiac":
                UmengUtils.onEvent("2059", "生肖推送打开数");
                if (notifyBean.getType() != null) {
                    // For a zodiac push, a type ending in "-0" (for example "x-0") opens the web
                    // page, and any other type opens the calendar.
                    if (notifyBean.getType().endsWith("-0")) {
                        startTargetActivity(webIntent);
                    } else {
                        notifyBean.putDataToIntent(i);
                        startTargetActivity(i);
                    }
                }
                break;
            case "big_ad":
                UmengUtils.onEvent("2062", "节日/电商推送打开数");
                startTargetActivity(webIntent);
                break;
            case "good_bad":
                startTargetActivity(new Intent(FlashUI.this, GoodBadActivity.class));
                UmengUtils.onEvent("2054", "黄历黄黑道推送打开数");
                break;
            case "weather":
                // Weather ids "99" and "98" open the calendar on its weather fragment, and "97"
                // opens the web page.
                if ("99".equals(notifyBean.getId()) || "98".equals(notifyBean.getId())) {
                    i.putExtra("TargetFragment", "weather");
                    startTargetActivity(i);
                } else if ("97".equals(notifyBean.getId())) {
                    startTargetActivity(webIntent);
                }
                break;
            case "good_day":
                UmengUtils.onEvent("2056", "黄历择吉日推送打开数");
                startTargetActivity(webIntent);
                break;
            default:
                startTargetActivity(i);
                break;
        }

        // Ad views are removed from the container before finishing, so the ad view no longer sits
        // in this page's layout.
        if (binding.splashContainer != null) {
            binding.splashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Screen sizes go to the ad slot twice: the express size in dp (width from ScreenUtils, height
     * converted from pixels) and the image size in pixels. The 4000 passed last is the SDK's load
     * timeout in milliseconds.
     */
    private void loadSplashAd() {
        adNative = AdManagerHolder.get().createAdNative(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float expressViewWidth = ScreenUtils.getScreenWidthDp(this);
        int imageWidth = ScreenUtils.getScreenWidthPx(this);
        int imageHeight = ScreenUtils.getScreenHeightPx(this);
        float expressViewHeight = ScreenUtils.pxToDp(this, imageHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("888592653")
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        CSJSplashAd.SplashAdListener listener = new FlashSplashListener(this, false);
        adNative.loadSplashAd(adSlot,new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadFail(CSJAdError error) {
                        Log.e("zhong", "onSplashLoadFail: " + error.getMsg());
                        jumpToNext();
                        adFailed = true;
                    }
                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd ad) {
                        if (ad == null) {
                            return;
                        }
                        splashAd = ad;
                        // The ad draws into splashContainer; from here, leaving the splash waits
                        // for the render callback or the ad's close.
                        splashAd.showSplashView(binding.splashContainer);
                    }
                    @Override
                    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                        jumpToNext();
                        adFailed = true;
                    }
                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd ad) {
                        // The close listener is attached only after a successful render; its
                        // jumpToCalendar goes on through jumpToNext, as after a failed ad.
                        splashAd.setSplashAdListener(listener);
                        int interactionType = ad.getInteractionType();
                        if (interactionType == 4) {
                            AppDownloadStateListener appDownloadStateListener = new AppDownloadStateListener();
                            splashAd.setDownloadListener(appDownloadStateListener);
                        }
                    }
                }
                , 4000);
    }


    /**
     * Only onDownloadActive has a body; it latches downloadActive to true on the first progress
     * report.
     */
    private static class AppDownloadStateListener implements TTAppDownloadListener {
        private boolean downloadActive = false;

        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!downloadActive) {
                downloadActive = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }
    }

    /**
     * Holds the splash through a WeakReference, so the ad SDK keeping this listener does not keep
     * the activity reachable by it; showFlag is stored as given (false here).
     */
    private static class FlashSplashListener implements CSJSplashAd.SplashAdListener {
        private WeakReference activityRef;
        private boolean showFlag;

        private FlashSplashListener(Activity act, boolean flag) {
            activityRef = new WeakReference(act);
            showFlag = flag;
        }

        /**
         * The ad is over, so the splash goes on as after a failed ad: through the op routing,
         * once login has ended, and only once.
         */
        private void jumpToCalendar() {
            FlashUI flash = (FlashUI) activityRef.get();
            flash.adFailed = true;
            flash.jumpToNext();
        }
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
        }
        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Any close type ends the ad the same way, by handing over to the splash's jump.
            jumpToCalendar();
        }
    }
}
