/*
 * Shows one web page in a container driven by WebViewManager, set up from the extras of the
 * launching Intent. initData reads those extras and, when url is non-empty, runs setupWebView and
 * then setupToolbar. The manager's callbacks switch between the loading view and the web
 * container, and they open detail links as new instances of this activity. The system back key and
 * the toolbar back button both go through handleBack, which either steps the WebView back or calls
 * goBackToMain. goBackToMain picks a destination and an analytics event from op, then finishes.
 * onNewIntent replaces url and op and loads the new address in the same instance.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.WebView2Binding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.common.base.ui.BaseActivity;
import com.common.manager.WebViewManager;
import com.common.umeng.UmengUtils;
import com.common.util.OtherUtils;
import com.common.util.ViewUtils;
import com.just.agentweb.AgentWeb;
import com.quarevex.purecalendar.R;

import java.util.Random;

import app.util.EmptyUtils;
import app.util.IntentUtils;
import app.util.SpUtils;

/**
 * 通用WebView容器。
 * */
public class WebView2Activity extends BaseActivity<WebView2Binding> {

    /**
     * Each instance's own start address, set by its initData or onNewIntent; reload and back
     * compare against it.
     */
    public String url;
    /**
     * Defaults to true and is set again from the "is_show_ad" extra in initData.
     */
    public boolean isShowAd = true;
    public String op;
    public String id;
    public String title;
    public String btn;
    public String type;
    /**
     * Read from "lk_type" with a default of 0; any value above 100 makes handleBack set RESULT_OK
     * before leaving.
     */
    public int linkType;
    public boolean changeTextSize;
    /**
     * Both default to true when the launching Intent lacks the extras.
     */
    public boolean hasInAd, hasOutAd;
    public boolean hasVideoAd;
    /**
     * Each instance has its own manager; it holds the WebView and AgentWeb that handleBack reads,
     * and onDestroy tears them down.
     */
    public WebViewManager webViewManager = new WebViewManager();
    /**
     * 退出之后，有可能是要退出到闪屏
     */
    public boolean isPush = false;

    /**
     * Hook called from onDestroy after destroyWeb and before super.onDestroy; empty here and
     * overridable.
     */
    public void onWebDestroy(){

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before any extra is read, so every initData advances the shared counter whatever op
        // or url is.
        updateNotifyCount();
        Intent intent = getIntent();
        url = intent.getStringExtra("url");

        op = intent.getStringExtra("op");
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        btn = intent.getStringExtra("btn");
        type = intent.getStringExtra("type");
        linkType = intent.getIntExtra("lk_type", 0);
        changeTextSize = intent.getBooleanExtra("change_textsize", false);
        hasInAd = getIntent().getBooleanExtra("hasInAd", true);
        hasOutAd = getIntent().getBooleanExtra("hasOutAd", true);
        hasVideoAd = getIntent().getBooleanExtra("has_video_ad", false);
        LogUtils.i("WebView2Activity","initData url="+url+",op="+op);

        // Only op "push" sets this; push entries hide the action layout, and handleBack then
        // leaves without consulting web history.
        isPush = EmptyUtils.isNotEmpty(op) && "push".equals(op);
        if (isPush){
            setVisibility(binding.toolbar.actionLayout, View.GONE);
            UmengUtils.onEvent("2050","打开新闻推送");
        }

        isShowAd = getIntent().getBooleanExtra("is_show_ad", true);

        // Returning here skips the WebView, the toolbar setup and every click listener below, so
        // the reload, browser and back buttons get no handlers; only the system back key still
        // reaches handleBack.
        if (EmptyUtils.isEmpty(url)){//url为空直接退出
            return;
        }

        //配置WebView相关的参数，设置监听
        setupWebView();

        setupToolbar();

        // The jump button shows only for "good_day" and "zodiac", labelled with the "btn" extra.
        if ("good_day".equals(op) || "zodiac".equals(op)) {
            binding.jumpButton.setVisibility(View.VISIBLE);
            binding.jumpButton.setText(btn);
            binding.jumpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // op is read at click time through getOp, so a value replaced by onNewIntent
                    // is the one used.
                    if ("good_day".equals(getOp(WebView2Activity.this))) {
                        UmengUtils.onEvent("2058","从黄历择吉日详情进入择吉日");
                        startActivity(new Intent(WebView2Activity.this, LuckDayQueryDetailActivity.class)
                                .putExtra("title", getType(WebView2Activity.this))
                                .putExtra("is_yi", true));
                    } else if ("zodiac".equals(getOp(WebView2Activity.this))) {
                        UmengUtils.onEvent("2061","从生肖推送详情进入每日运势");
                        startActivity(new Intent(WebView2Activity.this, ZodiacUI.class)
                                .putExtra("type", getType(WebView2Activity.this)));
                    }
                    // Finishes after starting the target, so this page is not left behind it.
                    finish();
                }
            });
        } else {
            binding.jumpButton.setVisibility(View.GONE);
        }

        binding.toolbar.browserButton.setOnClickListener(this::openInBrowser);
        binding.reloadButton.setOnClickListener(this::reloadWithRandomParam);
        binding.toolbar.backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * 点击关闭按钮，退出
     * */
    private void onBackClick(View view){
        handleBack();
    }

    /**
     * 重新加载WebView
     * */
    private void reloadWithRandomParam(View view){
        // nextInt(10000) gives 0 to 9999, e.g. "...?a=1&chk=4821", so each reload asks for a
        // distinct address. The "&" joins onto an existing query string and "?" starts one, and
        // the start url is reloaded, not the current page.
        webViewManager.loadUrl(url+(url.contains("?") ? "&" : "?")+"chk="+new Random().nextInt(10000));
    }

    /**
     * 在浏览器中打开
     * */
    private void openInBrowser(View view){
        // Uses the manager's current address, which can differ from url after in-page navigation;
        // nothing happens when it is empty.
        if (EmptyUtils.isEmpty(webViewManager.getCurrUrl())) return;
        startActivity(IntentUtils.createBrowserIntent(webViewManager.getCurrUrl()));
    }

    public static String getOp(WebView2Activity activity){
        return activity.op;
    }

    public static String getType(WebView2Activity activity){
        return activity.type;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Static wrappers that the anonymous callback in setupWebView calls to reach the instance
     * methods.
     */
    public static void callRefreshState(WebView2Activity activity){
        activity.refreshState();
    }
    /**
     * Empty here; called on each title received and on every onResume.
     */
    public final void refreshState() {
    }
    public static void callOpenNewsDetail(WebView2Activity activity,String newUrl){
        activity.openNewsDetail(newUrl);
    }
    //打开新的新闻详情页面
    public final void openNewsDetail(String newUrl) {
        if (EmptyUtils.isEmpty(newUrl)) return;
        // Opens a new instance rather than loading here; its initData sets its own url.
        ActivityUtils.startActivity(new Intent(this, WebView2Activity.class)
                .putExtra("url", newUrl).putExtra("op", "news"));
    }

    /**
     * Hides the web content first so the loading view shows until the manager calls showWebView.
     */
    public final void setupWebView() {
        //核心逻辑，配置WebView相关的参数，设置监听
        hideWebContent();
        webViewManager.setupWebViewWithActivity(url, this, binding.webContainer,
                -1, -1, 30, new WebViewManager.WebCallbackEx() {
                    @Override
                    public void onReceivedTitle(String title, String newUrl) {
                        callRefreshState(WebView2Activity.this);
                    }

                    @Override
                    public void onGoWebDetail(String newUrl) {
                        callOpenNewsDetail(WebView2Activity.this,newUrl);
                    }

                    @Override
                    public void showWebView() {
                        callShowWebView(WebView2Activity.this);
                    }

                    @Override
                    public void hideWebView() {
                        callHideWebView(WebView2Activity.this);
                    }
                });
        // The error view is handed over after setup, so setupWebViewWithActivity runs before it is
        // set.
        webViewManager.setErrorView(binding.errorLayout.errorView);
        // Settings are changed only when the manager has created a WebView with settings.
        if (webViewManager.getWebView()!=null && webViewManager.getWebView().getSettings()!=null){
            webViewManager.getWebView().getSettings().setUseWideViewPort(true);
            webViewManager.getWebView().getSettings().setLoadWithOverviewMode(true);
            // JavaScript is switched off only when the manager flags the start url; otherwise the
            // manager's own setting stays.
            if (webViewManager.isDisableJavascript(url)){
                webViewManager.getWebView().getSettings().setJavaScriptEnabled(false);
            }
            if (changeTextSize) {
                // 110 makes text 10 percent larger than the default zoom of 100.
                webViewManager.getWebView().getSettings().setTextZoom(110);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the hook and before super.onDestroy.
        webViewManager.destroyWeb();
        onWebDestroy();
        super.onDestroy();
    }

    public static void callShowWebView(WebView2Activity activity){
        activity.showWebContent();
    }
    /**
     * INVISIBLE rather than GONE keeps the hidden view's layout space while the two swap.
     */
    public final void showWebContent() {
        setVisibility(binding.webContainer, View.VISIBLE);
        setVisibility(binding.loadingLayout.loadingView, View.INVISIBLE);
    }

    public static void callHideWebView(WebView2Activity activity){
        activity.hideWebContent();
    }
    public final void hideWebContent(){
        LogUtils.i("WebView2Activity","httpweb 隐藏网页布局");
        setVisibility(binding.webContainer, View.INVISIBLE);
        setVisibility(binding.loadingLayout.loadingView, View.VISIBLE);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i("WebView2Activity","onNewIntent intent="+intent);
        if (intent != null) {
            // Only url and op are replaced; title, type, isPush, linkType and the toolbar keep
            // their earlier values, and the notify counter is not advanced.
            url = intent.getStringExtra("url");
            op = intent.getStringExtra("op");
            LogUtils.i("WebView2Activity","onNewIntent url="+url);
            webViewManager.loadUrl(url);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtils.i("WebView2Activity","webonResume");
        // refreshState runs before super.onResume, and the light status mode is set after it.
        refreshState();
        super.onResume();
        setLightStateMode();
    }

    public final void setupToolbar() {
        // op gives a default title, and a non-empty "title" extra then overrides it; op "video"
        // hides the title view at the end.
        if ("ring_tones".equals(op)) {
            setText(binding.toolbar.titleView, "最热铃声");
        }else if ("ping_duo".equals(op)) {
            setText(binding.toolbar.titleView, "领取红包");
        }

        if (EmptyUtils.isNotEmpty(title)) {
            setText(binding.toolbar.titleView, title);
        }
        ((FrameLayout.LayoutParams)binding.webContainer.getLayoutParams()).topMargin=binding.toolbar.toolbarLayout.getLayoutParams().height;
        setBackgroundColor(binding.toolbar.toolbarLayout, getResources().getColor(R.color.white));
        setImageResource(binding.toolbar.backButton, R.drawable.btn_returnarrow_hei);
        setVisibility(binding.toolbar.titleView, View.VISIBLE);
        setVisibility(binding.toolbar.actionLayout, View.VISIBLE);
        setVisibility(findViewById(R.id.toolbar_line), View.VISIBLE);
        if("video".equals(op)){
            setVisibility(binding.toolbar.titleView, View.GONE);

        }
    }

    @Override
    public void setContentViewBefore() {
        // Runs before the content view is set, so the translucent status bar applies from the
        // start.
        setTranslucentStatus();
    }

    //推送新闻进入该页面的计数，在[0,1,2]之间循环
    public final void updateNotifyCount() {
        // Trace: stored 0 becomes 1, 1 becomes 2, and 2 wraps to 0, then the new value is saved
        // back.
        int count = SpUtils.getInstance().getInt("notify_count", 0);//[0,1,2]
        if (count == 2) {
            count = 0;
        } else {
            count++;
        }
        SpUtils.getInstance().putInt("notify_count", count);
    }

    @Override
    public WebView2Binding getLayoutId() {
        return WebView2Binding.inflate(getLayoutInflater());
    }



    /**
     * 返回按钮的处理
     * 没网或者是推送进入的，直接退出页面
     * 网页能后退的，就后退，否则退出页面
     */
    public void handleBack() {
        // The result is set before any exit path, so it holds whichever branch finishes the page.
        if (linkType > 100) {
            setResult(RESULT_OK);
        }
        if(!OtherUtils.isConnected()){
            goBackToMain();
            return;
        }
        if(isPush){
            goBackToMain();
            return;
        }
        AgentWeb agentWeb = webViewManager.getAgentWeb();
        if(agentWeb==null){
            finish();
            return;
        }
        WebView webView = agentWeb.getWebCreator().getWebView();
        // Goes back only when there is history and the current address is not the start url; on
        // the start page, back leaves through goBackToMain.
        if (webView.canGoBack()&&!webView.getUrl().equals(url)) {
            webView.goBack();
        } else {
            goBackToMain();
        }
    }

    /**
     * 退出页面了之后，回到主页或者进入闪屏
     * 返回按钮的点击上报这里写
     */
    public final void goBackToMain(){
        Class targetClz =  CalendarActivity.class;

        LogUtils.i("WebView2Activity","goBackToMainOrFlash op="+op);
        // With an empty op nothing is started and the page only finishes.
        if (EmptyUtils.isNotEmpty(op)) {
            if ("push".equals(op)) {
                // A push with no existing CalendarActivity goes through FlashUI; otherwise
                // CalendarActivity opens on the "MainNews" fragment.
                if (!ViewUtils.isExistMainActivity(this, targetClz)) {
                    ActivityUtils.startActivity(new Intent(this, FlashUI.class).putExtra("is_from_push_news", true));
                } else {
                    ActivityUtils.startActivity(new Intent(this, CalendarActivity.class)
                            .putExtra("is_from_push_news", true)
                            .putExtra("TargetFragment", "MainNews"));
                }
                UmengUtils.onEvent("1070","推送的新闻消息“返回”按钮\t点击");

            } else if ("ad".equals(op)) {
                // For "ad" only the event is sent; no activity starts, so finishing returns to
                // whatever lies below.
                UmengUtils.onEvent("1050","第三方链接返回\t点击");
            } else if ("weather".equals(op)) {
                ActivityUtils.startActivity(new Intent(this, targetClz)
                        .putExtra("TargetFragment", "weather"));
                // The extra event fires only when the id extra is "97".
                if ("97".equals(id)) {
                    UmengUtils.onEvent("2083","从极端天气详情返回应用");
                }
            } else {
                if ("good_day".equals(op)) {
                    UmengUtils.onEvent("2057","从黄历择吉日详情返回应用");
                } else if ("zodiac".equals(op)) {
                    UmengUtils.onEvent("2060","从生肖推送详情返回应用");
                } else if ("big_ad".equals(op)) {
                    UmengUtils.onEvent("2063","从节日/电商推送详情返回应用");
                }
                // Every other op, including unlisted ones, starts CalendarActivity with no extras.
                ActivityUtils.startActivity(new Intent(this, targetClz));
            }
        }
        // Every path through this method ends by finishing the page.
        finish();
    }
}
