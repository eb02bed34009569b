/*
 * Runs the app's main screen: a bottom tab bar kept in step with a ViewPager of fragments, plus
 * routing of notification and launch intents to tabs or other screens. On a fresh start, initData
 * builds the tab map through initTabs and addTab, turns it into pages in initViewPager, and then
 * passes the intent's NotifyBean to handleNotify. When the activity is recreated, initData
 * relaunches the splash screen and finishes instead. The insertion order of tabMap decides every
 * tab's position: the tab entities, fragments and tabKeys are all copied from it, and getTabIndex
 * maps names back to positions. A static instance exposes the live activity between onCreate and
 * onDestroy.
 */
package com.quarevex.purecalendar.kalendar.activity;

import databinding.ActivityCalendarBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.MyTabEntity;
import com.common.bean.NotifyBean;
import com.common.bean.ThirdpartyEntity;
import com.common.manager.LitePal;
import com.common.notify.NotifyUtil;
import com.common.umeng.UmengUtils;
import com.common.util.ActivityControl;
import com.common.util.AppUtils;
import com.common.util.NotifyRedUtils;
import com.common.util.OtherUtils;
import com.common.util.UiUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.MyCommonTabLayout;
import com.umeng.analytics.MobclickAgent;

import app.almanac.adapter.AlmanacPagerAdapter;

import almanac.ui.HuangLiFragment;
import almanac.ui.MineFragment;
import almanac.ui.CalendarFragment;
import almanac.ui.PlaceholderFragment;

import analytics.EventReporter;
import core.ThemeConfig;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.util.DensityUtils;
import app.util.EmptyUtils;
import app.util.SpUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.util.StringUtils;

public class CalendarActivity extends BaseActivity<ActivityCalendarBinding> {
   /**
    * Static flag. exitApp sets it just before finishing on the delayed exit path, and each
    * initData and onNewIntent clears it.
    */
   public static boolean isExiting;
   /**
    * Assigned in onCreate before super.onCreate and cleared in onDestroy after super.onDestroy;
    * showNextNotify checks it for null.
    */
   public static CalendarActivity instance;
   /**
    * Wall-clock time of the last onResume that passed the 2000 ms throttle; starting at 0 makes
    * the first resume always pass.
    */
   public long lastResumeTime;
   /**
    * Set only by addTab for the "万年历" entry; initTabs throws when it stays null.
    */
   public CalendarFragment calendarFragment;
   /**
    * Keyed by tab name; iteration follows insertion order, which fixes each tab's page position.
    */
   public LinkedHashMap<String, CalendarActivity.TabInfo> tabMap;
   /**
    * Copy of tabMap's keys made in initViewPager, so it is null until then, and index i names the
    * tab at page i.
    */
   public List<String> tabKeys;
   public AlmanacPagerAdapter pagerAdapter;
   public String logTag;
   /**
    * Read from the "exitTypeNum" preference in initData, with the current value as default.
    * onResume sets it to 1 when the calendar fragment reports that it is not shown.
    */
   public int exitType;
   /**
    * Set in initData; isLaunchExpired measures elapsed time from it.
    */
   public long startTime;
   /**
    * Loaded in initData by a LitePal query for ThirdpartyEntity rows whose location is "退出框".
    */
   public List exitAds;
   public ViewPager.OnPageChangeListener pageListener;
   public boolean pendingFlag;
   /**
    * Reset to 0 and stored as "msg_num" when the "小视频" tab is tapped.
    */
   public int msgNum;
   /**
    * When non-null, startActivity detaches it from its parent and applyPendingTransition turns off
    * the transition animation.
    */
   public View splashView;

   public CalendarActivity() {
      this.tabMap = null;
      this.logTag = "CalendarActivity";
      this.exitType = 0;
      this.lastResumeTime = 0L;
      this.tabKeys = null;
      // Makes the tab bar follow swipes: each page selection moves the tab highlight, then
      // re-evaluates fragment type, status bar style and red-packet tracking for the new position.
      this.pageListener = new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         }

         @Override
         public void onPageSelected(int position) {
            if (CalendarActivity.this.binding.tabLayout != null) {
               CalendarActivity.this.binding.tabLayout.setCurrentTab(position);
            }

            CalendarActivity.this.checkFragmentType(position);
            CalendarActivity.this.applyStatusBarStyle(position);
            CalendarActivity.this.trackRedPacketTab(position);
         }

         @Override
         public void onPageScrollStateChanged(int state) {
         }
      };
      this.pendingFlag = false;
      this.msgNum = 0;
   }

   /**
    * Does nothing while no activity instance is alive, so the next notification is shown only
    * while the main screen exists.
    */
   public static void showNextNotify() {
      if (instance != null) {
         NotifyUtil.showNextNotifyStay();
      }
   }

   public static void doNothing(int state) {
   }

   @Override
   public ActivityCalendarBinding getLayoutId() {
      return ActivityCalendarBinding.inflate(this.getLayoutInflater());
   }

   /**
    * Counts entries until one's title matches; next() runs inside the loop condition, so i stops
    * at the match. With tabs 万年历, 黄历, 关于, the name "黄历" fails on 万年历 (i=1), then matches, and 1 is
    * returned. An absent name walks all three and leaves i=3, equal to the size, so it is logged
    * and 0 is returned; a result of 0 means either the first tab or no such tab.
    */
   public int getTabIndex(String tabName) {
      int i = 0;

      for(Iterator iterator = this.tabMap.values().iterator(); iterator.hasNext() && !((CalendarActivity.TabInfo)iterator.next()).title.equals(tabName); ++i) {
      }

      if (i >= this.tabMap.size()) {
         com.blankj.utilcode.util.LogUtils.e(this.logTag, "不存在的tab名称:" + tabName);
         i = 0;
      }

      return i;
   }

   /**
    * Looks up by key rather than by title; for each entry that addTab creates, the key and the
    * title are the same string.
    */
   public CalendarActivity.TabInfo getTab(String tabName) {
      return this.tabMap.get(tabName);
   }

   /**
    * Walks tabMap in insertion order and returns null when the index is negative or not below the
    * tab count, e.g. index 3 with three tabs.
    */
   public CalendarActivity.TabInfo getTabByIndex(int index) {
      int i = 0;
      Iterator iterator = this.tabMap.values().iterator();

      while(iterator.hasNext()) {
         CalendarActivity.TabInfo tab = (CalendarActivity.TabInfo)iterator.next();
         if (i == index) {
            return tab;
         }

         ++i;
      }

      return null;
   }

   // Passing true hides the bottom bar.
   public void setBottomBarVisible(boolean visible) {
      Ui.setVisibility(this.binding.bottomBar, visible ? View.GONE : View.VISIBLE);
   }

   /**
    * Builds the fragment and icons for one known name and stores them; a name with no case, such
    * as "天气", adds nothing. The "课程" name is stored under "祈福", and selected is not read here.
    */
   public final void addTab(LinkedHashMap<String, CalendarActivity.TabInfo> tabMap, String name, boolean selected) {
      switch (name) {
         case "关于":
            MineFragment mineFragment = MineFragment.newInstance();
            tabMap.put("关于", new CalendarActivity.TabInfo("关于", R.drawable.tab_find, R.drawable.tab_find_sel, mineFragment));
            break;
         case "课程":
            // The course entry is shown as the prayer tab
            PlaceholderFragment placeholderFragment = PlaceholderFragment.newInstance();
            tabMap.put("祈福", new CalendarActivity.TabInfo("祈福", R.drawable.tab_pray, R.drawable.tab_pray_sel, placeholderFragment));
            break;
         case "黄历":
            HuangLiFragment huangLiFragment = HuangLiFragment.newInstance();
            tabMap.put("黄历", new CalendarActivity.TabInfo("黄历", R.drawable.tab_remind, R.drawable.tab_remind_sel, huangLiFragment));
            break;
         case "万年历":
            this.calendarFragment = CalendarFragment.newInstance();
            tabMap.put("万年历", new CalendarActivity.TabInfo("万年历", R.drawable.tab_homepage, R.drawable.tab_homepage_sel, this.calendarFragment));
            break;
         default:
            break;
      }
   }

   public final void initTabs() {
      // Candidate tabs in display order; addTab decides for each one whether a tab is actually
      // created.
      List<String> tabList = Arrays.asList("万年历", "黄历", "天气", "关于");
      this.tabMap = new LinkedHashMap();
      int index = 0;
      Iterator iterator = tabList.iterator();

      while(iterator.hasNext()) {
         String tab = (String)iterator.next();
         // Skips "祈福" only when an audit command exists and asks to hide it.
         if (App.auditCmd == null || !App.auditCmd.isHideQiFu() || !"祈福".equals(tab)) {
            this.addTab(this.tabMap, tab, index == 0);
            ++index;
         }
      }

      // The "万年历" tab is mandatory: without it, initialization stops with an exception before any
      // page is built.
      if (this.calendarFragment == null) {
         throw new RuntimeException("日历功能没有开启！需确认是否正常");
      } else {
         // These removals run before initViewPager, so removed tabs never get a page or a tab-bar
         // entry.
         if (App.pageState == 0) {
            this.tabMap.remove("小视频");
         }

         if (AppUtils.IsShafaChannel()) {
            this.tabMap.remove("黄历");
         }

         // initViewPager has to come after every removal because it copies tabMap into pages and
         // tab entries.
         this.initViewPager();
         this.setScrollEnabled(true);
      }
   }

   /**
    * Returns false when the tab layout is missing.
    */
   public boolean isFirstTabSelected() {
      return this.binding.tabLayout != null && this.binding.tabLayout.getCurrentTab() == 0;
   }

   /**
    * Decides from the notification type alone. The listed types give false, type 6 gives false
    * only for the stay-news operation, and every other type, including unlisted ones, gives true.
    */
   public final boolean shouldShowNotify(NotifyBean notifyBean) {
      boolean result = true;
      switch (notifyBean.getNotifyType()) {
         case 1:
         case 2:
         case 3:
         case 5:
         case 7:
         case 8:
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
         case 20:
         case 21:
            result = false;
            break;
         case 4:
         case 16:
         case 17:
         case 18:
         case 19:
         default:
            result = true;
            break;
         case 6:
            result = !"OP_OPEN_STAY_NEWS_NOTIFY".equals(notifyBean.getNotifyOp());
            break;
      }

      return result;
   }

   /**
    * Routes a notification or shortcut intent by type: some types select a tab, some open another
    * screen or web page, some only record analytics, and unlisted types do nothing. The
    * tab-selecting branches read tabMap, so this must run after initTabs.
    */
   public final void handleNotify(NotifyBean notifyBean) {
      switch (notifyBean.getNotifyType()) {
         case 1:
         case 2:
         case 3:
            UmengUtils.onEvent("9001", "\t");
            this.openAlmanacTab();
            break;
         case 4:
         case 16:
         case 17:
         case 18:
         case 19:
         case 23:
         case 24:
         case 25:
         case 26:
         case 27:
         case 28:
         case 29:
         case 30:
         case 31:
         case 32:
         case 33:
         default:
            break;
         case 5:
            UmengUtils.onEvent("4990", "点击天气快捷方式的次数");
            // Clicking the stay notification of this type stores false, while type 8 stores true
            // under the same key.
            if ("OP_OPEN_STAY_NOTIFY".equals(notifyBean.getNotifyOp())) {
               SpUtils.getInstance().putBoolean("click_stay_notify_link", false);
            }
            break;
         case 6:
            if ("OP_OPEN_STAY_NEWS_NOTIFY".equals(notifyBean.getNotifyOp())) {
               ActivityControl.goWeb(this, notifyBean.getUrl());
               this.onMainNewsShown();
            } else {
               this.selectHomeTab();
            }
            break;
         case 7:
         case 11:
         case 12:
            break;
         case 8:
            // Default page. It is replaced by the stored "notify_link" preference for the stay
            // operation, or otherwise by the notification's own URL when that is non-empty.
            String stayNotifyUrl = "https://links.example/sc/qudao30/free/ziweimingp/";
            if ("OP_OPEN_STAY_NOTIFY".equals(notifyBean.getNotifyOp())) {
               SpUtils.getInstance().putBoolean("click_stay_notify_link", true);
               UmengUtils.onEvent("912", "\t通知栏-第三方链接");
               stayNotifyUrl = SpUtils.getInstance().getString("notify_link");
            } else if (!StringUtils.isEmpty(notifyBean.getUrl())) {
               stayNotifyUrl = notifyBean.getUrl();
            }
            ActivityControl.goWebNoVideoAd(this, stayNotifyUrl, true);
            break;
         case 9:
            UmengUtils.onEvent("3923", "\t通知栏3黄历\t921\t\t\t");
            this.openAlmanacTab();
            break;
         case 10:
            this.selectVideoTab();
            break;
         case 13:
            ActivityControl.goWeb(this, notifyBean.getUrl());
            break;
         case 14:
            com.blankj.utilcode.util.ActivityUtils.startActivity(ZodiacUI.class);
            break;
         case 15:
            // The notification's operation string is used as the holiday name.
            this.startActivity((new Intent(this, FestivalActivity.class)).putExtra("holidayName", notifyBean.getNotifyOp()));
            break;
         case 20:
            // With no operation, the general lucky-day screen opens; otherwise the operation
            // becomes the detail screen's title and is_yi is set.
            if (TextUtils.isEmpty(notifyBean.getNotifyOp())) {
               ActivityControl.goLuckDayUI(this);
            } else {
               this.startActivity(new Intent(this, LuckDayQueryDetailActivity.class)
                       .putExtra("title", notifyBean.getNotifyOp())
                       .putExtra("is_yi", true));
            }
            break;
         case 21:
            this.selectFortuneTab();
            break;
         case 22:
            UmengUtils.onEvent("4992", "点击新闻快捷方式的次数");
            // have_red_hour stores the day of month followed by the hour, e.g. day 5 at 14:00
            // gives "514".
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            SpUtils.getInstance().putBoolean("have_red", false);
            SpUtils.getInstance().putString("have_red_hour", "" + day + hour);
            // onMainNewsShown runs 2000 ms later on the UI handler rather than at once.
            UiUtils.post(new Runnable() {
               @Override
               public void run() {
                  CalendarActivity.this.onMainNewsShown();
               }
            }, 2000L);
            break;
         case 34:
            this.onMainNewsShown();
            break;
      }

   }

   // Passing true disables swiping between pages.
   public void setScrollEnabled(boolean enabled) {
      if (this.binding.viewPager != null) {
         this.binding.viewPager.setNoScroll(enabled);
      }
   }

   public void openAlmanacTab() {
      // Requires both views and at least one tab; otherwise nothing is selected.
      if (this.binding.tabLayout != null && this.binding.viewPager != null && this.tabMap.size() > 0) {
         // When the dynamic tab list lacks "黄历", a separate almanac screen opens for today's date.
         // Calendar.MONTH is zero-based, so March (2) is passed as 3.
         if (!App.dynamicParameter.getTabList().contains("黄历")) {
            Calendar calendar = Calendar.getInstance();
            ActivityControl.goAlmanacUI(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
         } else {
            // The tab bar and the pager are both set, without animation, so the two stay aligned.
            int almanacIndex = this.getTabIndex("黄历");
            this.binding.tabLayout.setCurrentTab(almanacIndex);
            this.binding.viewPager.setCurrentItem(almanacIndex, false);
            UmengUtils.onEvent("1052", "黄历页面\t显示");
         }

      }
   }

   public void openAlmanacWithDate(int year, int month, int day) {
      if (this.binding.tabLayout != null && this.binding.viewPager != null && this.tabMap.size() > 0) {
         // If the "黄历" tab was removed, getTabIndex gives 0 and the home tab is shown; the null
         // lookup below then skips setting the date.
         int almanacIndex = this.getTabIndex("黄历");
         this.binding.tabLayout.setCurrentTab(almanacIndex);
         this.binding.viewPager.setCurrentItem(almanacIndex, false);
         UmengUtils.onEvent("1052", "\t\t黄历页面\t显示\t\t");
         CalendarActivity.TabInfo almanacTab = this.tabMap.get("黄历");
         if (almanacTab != null) {
            Fragment fragment = almanacTab.fragment;
            // Only a HuangLiFragment receives the date, and the month is passed through as given.
            if (fragment instanceof HuangLiFragment) {
               ((HuangLiFragment)fragment).setDate(year, month, day);
            }
         }

      }
   }

   /**
    * From any tab other than the first, back returns to the home tab; on the first tab it shows
    * the exit prompt. The weather event fires only when a weather tab exists, because an absent
    * name maps to 0 and position 0 never reaches that check.
    */
   public final void handleBackNavigation(boolean immediate) {
      int currentTab = this.binding.viewPager.getCurrentItem();
      if(currentTab != 0) {
         if(currentTab == this.getTabIndex("天气")) {
            UmengUtils.onEvent("1062", "天气返回\t点击");
         }

         this.selectHomeTab();
      } else if(!immediate) {
         this.showExitPrompt();
      } else {
         this.showExitPrompt();
      }

   }

   /**
    * Shows the exit image at once. If the "退出再见页" function is open, the activity finishes 1000 ms
    * later through exitApp, which also sets isExiting; otherwise it finishes immediately without
    * setting the flag.
    */
   public final void showExitPrompt() {
      this.binding.exitLayout.setVisibility(View.VISIBLE);
      this.binding.exitImage.setImageResource(R.drawable.home_exit_interface);
      if(OtherUtils.isFunOpen("退出再见页")) {
         UiUtils.post(() -> {
            CalendarActivity.this.exitApp();
         }, 1000L);
      } else {
         this.finish();
      }

   }

   private void exitApp() {
      isExiting = true;
      this.finish();
   }

   public void onMainNewsShown() {
   }

   /**
    * Index 0 is the first tab in tabMap order, which initTabs requires to be "万年历".
    */
   public void selectHomeTab() {
      this.binding.tabLayout.setCurrentTab(0);
      this.binding.viewPager.setCurrentItem(0, false);
   }

   public void selectFortuneTab() {
      // Because an absent "祈福" maps to 0, this then selects the home tab.
      if (this.binding.tabLayout != null && this.binding.viewPager != null && this.tabMap.size() > 0) {
         int fortuneIndex = this.getTabIndex("祈福");
         this.binding.tabLayout.setCurrentTab(fortuneIndex);
         this.binding.viewPager.setCurrentItem(fortuneIndex, false);
      }

   }

   public void selectVideoTab() {
      if (this.binding.tabLayout != null && this.binding.viewPager != null) {
         // A result of 0 means the first tab or no "小视频" tab, so "快手视频" is tried next. If neither
         // exists, the home tab is selected and its badge is hidden.
         int videoIndex = this.getTabIndex("小视频");
         if (videoIndex == 0) {
            videoIndex = this.getTabIndex("快手视频");
         }

         this.binding.tabLayout.setCurrentTab(videoIndex);
         this.binding.viewPager.setCurrentItem(videoIndex, false);
         this.binding.tabLayout.hideMsg(videoIndex);
      }
   }

   public final void trackRedPacketTab(int position) {
      // Bounds-checked against tabKeys, which is null until initViewPager runs.
      if (this.tabKeys != null && this.tabKeys.size() > position && "红包".equals(this.tabKeys.get(position))) {
         UmengUtils.onEvent("906", "点击导航栏红包模块次数");
      }

   }

   public final void applyPendingTransition() {
      if (this.splashView != null) {
         this.overridePendingTransition(0, 0);
      }

   }

   public final void checkFragmentType(int position) {
      if (!EmptyUtils.isEmpty(this.pagerAdapter)) {
         Fragment fragment = this.pagerAdapter.getFragment(position);
         if (!(fragment instanceof CalendarFragment)) {
            boolean isHuangLi = fragment instanceof HuangLiFragment;
         }
      }
   }

   /**
    * A negative position is clamped to 0, e.g. -1 becomes 0. With an adapter, the style follows
    * the page's fragment: calendar and almanac pages get white status text, and other pages keep
    * the current style. Without an adapter, it falls back to the theme flag, as
    * setContentViewBefore does.
    */
   public final void applyStatusBarStyle(int position) {
      if (position < 0) {
         position = 0;
      }

      if (!EmptyUtils.isEmpty(this.pagerAdapter)) {
         Fragment fragment = this.pagerAdapter.getFragment(position);
         if (fragment instanceof CalendarFragment) {
            if (ThemeConfig.darkStatusBar) {
               this.setTranslucentStatusWhiteText();
            } else {
               this.setTranslucentStatusWhiteText();
            }
         } else if (fragment instanceof HuangLiFragment) {
            this.setTranslucentStatusWhiteText();
         }

      } else {
         if (ThemeConfig.darkStatusBar) {
            this.setTranslucentStatusWhiteText();
         } else {
            this.setTranslucentStatus();
         }

      }
   }

   @Override
   public void initData(Bundle savedInstanceState) {
      UmengUtils.onEventJustUmeng("012", "万年历");
      isExiting = false;
      this.startTime = (new Date()).getTime();
      Intent intent = this.getIntent();
      // Filled from the launch intent's extras; it drives the zodiac shortcut below and
      // handleNotify later.
      NotifyBean notifyBean = new NotifyBean();
      notifyBean.getDataFromIntent(intent);
      if ("zodiac".equals(notifyBean.getOp())) {
         this.startActivity((new Intent(this, ZodiacUI.class)).putExtra("type", notifyBean.getType()));
      }

      if (intent.getBooleanExtra("is_from_flash_page", false)) {
         EventReporter.report(999);
      }

      String targetFragment = intent.getStringExtra("TargetFragment");
      boolean isFromPushNews = intent.getBooleanExtra("is_from_push_news", false);
      // A push-news launch overrides any TargetFragment extra.
      if (isFromPushNews) {
         targetFragment = "MainNews";
      }

      com.blankj.utilcode.util.LogUtils.d(this.logTag, "TargetFragment=" + targetFragment + " is_from_push_news=" + isFromPushNews);
      // A non-null saved state means the activity is being recreated. Instead of rebuilding tabs,
      // it relaunches FlashUI in a new task excluded from recents, forwards the two routing
      // extras, and finishes.
      if (savedInstanceState != null) {
         com.blankj.utilcode.util.LogUtils.d(this.logTag, "back flashui and back CalendarActivity");
         this.startActivity((new Intent(this, FlashUI.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                 .putExtra("is_from_push_news", isFromPushNews)
                 .putExtra("TargetFragment", targetFragment));

         this.finish();
      } else {
         this.exitType = SpUtils.getInstance().getInt("exitTypeNum", this.exitType);
         // initTabs must come before handleNotify and the tab selections below, which read tabMap
         // and the bound pager.
         this.initTabs();
         this.handleNotify(notifyBean);
         this.exitAds = LitePal.where("location = ?", "退出框").find(ThirdpartyEntity.class);
         if (!StringUtils.isEmpty(targetFragment)) {
            if (targetFragment.equals("MainNews")) {
               this.onMainNewsShown();
            } else if (targetFragment.equals("LitterVideo")) {
               this.selectVideoTab();
            }
         }

         // First-entry routing runs after notification handling, so it can change the tab that a
         // notification chose.
         this.handleFirstInLaunch(App.getCurrentTag());
         if (this.tabMap != null && this.tabMap.size() > 0 && this.isFirstTabSelected() && this.shouldShowNotify(notifyBean)) {
            Fragment fragment = this.getCurrentFragment();
            if (fragment != null) {
               boolean isCalendar = fragment instanceof CalendarFragment;
            }
         }

         this.applyPendingTransition();
         // The interval from getGapTime, in milliseconds, is stored on App; it is set only on a
         // fresh creation.
         App.refreshIntervalMs = this.getGapTime();
      }
   }

   public final void initViewPager() {
      // Both lists and tabKeys are filled from the same tabMap iteration, so index i refers to the
      // same tab in all three.
      ArrayList<MyCommonTabLayout.TabEntity> tabEntities = new ArrayList();
      final List<Fragment> fragments = new ArrayList();
      Iterator iterator = this.tabMap.values().iterator();

      while(iterator.hasNext()) {
         CalendarActivity.TabInfo tabInfo = (CalendarActivity.TabInfo)iterator.next();
         tabEntities.add(tabInfo.tabEntity);
         fragments.add(tabInfo.fragment);
      }

      // Splits the screen width evenly between tabs, e.g. 1080 px over 3 tabs gives 360 px, then
      // converts the result to dp.
      this.binding.tabLayout.setTabWidth(DensityUtils.px2dp(ScreenUtils.getScreenWidth() / tabEntities.size()));
      this.binding.tabLayout.setTabTxtVisOrGone(true);
      this.binding.tabLayout.setTabData(tabEntities);
      this.tabKeys = new ArrayList(this.tabMap.keySet());
      this.pagerAdapter = new AlmanacPagerAdapter(this.getSupportFragmentManager(), fragments);
      this.binding.viewPager.setAdapter(this.pagerAdapter);
      this.binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
         @Override
         public void onTabSelect(int position) {
            // A tab tap moves the pager without animation; the pager listener then syncs the tab
            // and the status bar again.
            CalendarActivity.this.binding.viewPager.setCurrentItem(position, false);
            if (fragments.get(position) instanceof HuangLiFragment) {
               UmengUtils.onEventJustUmeng("013", "黄历-新");
            }

            // The tapped tab's own key is compared, since getTabIndex gives 0 for an absent name.
            String tab = CalendarActivity.this.tabKeys.get(position);
            if ("小视频".equals(tab)) {
               // Clears the stored message count and the launcher badge before hiding the tab's
               // dot.
               CalendarActivity.this.msgNum = 0;
               SpUtils.getInstance().putInt("msg_num", CalendarActivity.this.msgNum);
               NotifyRedUtils.getInstance().resetBadgeCount(CalendarActivity.this, R.mipmap.ic_launcher);
               CalendarActivity.this.binding.tabLayout.hideMsg(CalendarActivity.this.getTabIndex("小视频"));
            } else if ("天气".equals(tab)) {
               UmengUtils.onEventJustUmeng("014", "天气");
            } else if ("发现".equals(tab)) {
               UmengUtils.onEventJustUmeng("015", "发现");
            } else if ("红包".equals(tab)) {
               // The red packet tab is tracked on page selection instead
            } else if ("祈福".equals(tab)) {
               UmengUtils.onEvent("4938", "祈福按钮");
            } else if ("万年历".equals(tab)) {
               UmengUtils.onEventJustUmeng("012", "万年历");
            } else if ("40日".equals(tab)) {
               UmengUtils.onEvent("4994", "40日按钮");
            }

         }

         @Override
         public void onTabReselect(int position) {
            // Reselecting the current tab fires no page change, so the status bar style is
            // reapplied here.
            CalendarActivity.this.checkFragmentType(position);
            CalendarActivity.this.applyStatusBarStyle(position);
         }
      });
      this.binding.viewPager.addOnPageChangeListener(this.pageListener);
      // The limit equals the page count, so every fragment stays alive while the user switches
      // tabs.
      this.binding.viewPager.setOffscreenPageLimit(fragments.size());
   }

   @Override
   public void onBackPressed() {
      // Back does nothing when the pager is missing or no tabs exist.
      if (this.binding.viewPager != null && !EmptyUtils.isMapEmpty(this.tabMap)) {
         if (this.binding.viewPager.getCurrentItem() == this.getTabIndex("小视频")) {
            this.handleBackNavigation(false);
         } else {
            this.handleBackNavigation(false);
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Set before super.onCreate so that code reached during the base class's creation already
      // sees this instance.
      instance = this;
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
      com.blankj.utilcode.util.LogUtils.d(this.logTag, "onDestroy");
      // The analytics session is closed before the base teardown; instance is cleared only after
      // that teardown.
      MobclickAgent.onKillProcess(this.getApplicationContext());
      super.onDestroy();
      instance = null;
   }

   @Override
   public void onNewIntent(Intent intent) {
      // Unlike initData, a new intent also accepts "Main" to return to the home tab, and the
      // notification is handled before the target tab is applied.
      super.onNewIntent(intent);
      isExiting = false;
      NotifyBean notifyBean = new NotifyBean();
      notifyBean.getDataFromIntent(intent);
      this.handleNotify(notifyBean);
      String targetFragment = intent.getStringExtra("TargetFragment");
      boolean isFromPushNews = intent.getBooleanExtra("is_from_push_news", false);
      if (isFromPushNews) {
         UmengUtils.onEvent("2053", "从新闻推送进闪屏后进主页");
         targetFragment = "MainNews";
      }

      if (!StringUtils.isEmpty(targetFragment)) {
         switch(targetFragment) {
         case "Main":
            this.selectHomeTab();
            break;
         case "MainNews":
            this.onMainNewsShown();
            break;
         case "LitterVideo":
            this.selectVideoTab();
            break;
         default:
            break;
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      UmengUtils.onEvent("1010", "\t首页展示一次算一次");
      // The status bar is refreshed on every resume, before the throttle check.
      if (this.binding.tabLayout != null) {
         this.applyStatusBarStyle(this.binding.tabLayout.getCurrentTab());
      }

      // A resume within 2000 ms of the last counted one skips the calendar check below.
      if (System.currentTimeMillis() - this.lastResumeTime < 2000L) {
         return;
      }

      this.lastResumeTime = System.currentTimeMillis();
      if (EmptyUtils.isMapNotEmpty(this.tabMap)) {
         CalendarActivity.TabInfo calendarTab = this.tabMap.get("万年历");
         if (calendarTab != null) {
            Fragment fragment = calendarTab.fragment;
            if (fragment instanceof CalendarFragment) {
               boolean isShow = ((CalendarFragment)fragment).isShown();
               if (!isShow) {
                  this.exitType = 1;
               }
            }
         }
      }

   }

   @Override
   public void onStop() {
      super.onStop();
   }

   /**
    * Reads the gap in seconds, using "gap_time_2" once more than one install day has passed, with
    * "1800" as default: 1800 s becomes 1,800,000 ms. An empty stored value also yields 1,800,000
    * ms, while non-numeric text makes parseLong throw NumberFormatException.
    */
   public long getGapTime() {
      String gapTimeSec = SpUtils.getInstance().getString("gap_time", "1800");
      if (App.installDays > 1) {
         gapTimeSec = SpUtils.getInstance().getString("gap_time_2", "1800");
      }

      return !TextUtils.isEmpty(gapTimeSec) ? Long.parseLong(gapTimeSec) * 1000L : 1800000L;
   }

   /**
    * True once more than 5000 ms have passed since initData recorded startTime.
    */
   public boolean isLaunchExpired() {
      return (new Date()).getTime() - this.startTime > 5000L;
   }

   @Override
   public void setContentViewBefore() {
      if (ThemeConfig.darkStatusBar) {
         this.setTranslucentStatusWhiteText();
      } else {
         this.setTranslucentStatus();
      }

   }

   @Override
   public void startActivity(Intent intent) {
      // Any splash view is removed before every launch, and nulling the field stops
      // applyPendingTransition from disabling transitions afterwards.
      View splashView = this.splashView;
      if (splashView != null) {
         Ui.removeFromParent(splashView);
         this.splashView = null;
      }

      super.startActivity(intent);
   }

   /**
    * The first-entry flag is cleared before dispatch, so any non-empty tag uses it up even when no
    * branch matches. Values starting with http open a web page, and "news", "jiri" and "huangli"
    * route inside the app.
    */
   public void handleFirstInLaunch(String jumpUrl) {
      if (SpUtils.getInstance().getBoolean("IS_FIRST_IN_CALENDAR_ACTIVITY", true) && !StringUtils.isEmpty(jumpUrl)) {
         SpUtils.getInstance().putBoolean("IS_FIRST_IN_CALENDAR_ACTIVITY", false);
         if (jumpUrl.startsWith("http")) {
            ActivityControl.goThirdWeb(this, jumpUrl, false, false);
         } else if (jumpUrl.equals("news")) {
            this.onMainNewsShown();
         } else if (jumpUrl.equals("jiri")) {
            ActivityControl.goLuckDayUI(this);
         } else if (jumpUrl.equals("huangli")) {
            this.openAlmanacTab();
         }
      }

   }

   /**
    * Maps the tab bar's current position back through tabMap order; returns null when the tab
    * layout or the tab is missing.
    */
   public Fragment getCurrentFragment() {
      if (this.binding.tabLayout != null) {
         CalendarActivity.TabInfo tab = this.getTabByIndex(this.binding.tabLayout.getCurrentTab());
         if (tab != null) {
            return tab.fragment;
         }
      }

      return null;
   }

   /**
    * Holds one tab's title, icons, page fragment and tab-bar entry.
    */
   public static class TabInfo {
      public String title;
      public int iconRes;
      public int selectedIconRes;
      public Fragment fragment;
      public MyCommonTabLayout.TabEntity tabEntity;

      public TabInfo(String title, int iconRes, int selectedIconRes, Fragment fragment) {
         this.title = title;
         this.iconRes = iconRes;
         this.selectedIconRes = selectedIconRes;
         this.fragment = fragment;
         // The tab-bar entry is built once here, with the selected icon passed before the normal
         // one; initViewPager reuses it.
         this.tabEntity = new MyTabEntity(title, selectedIconRes, iconRes, null, null);
      }
   }
}
