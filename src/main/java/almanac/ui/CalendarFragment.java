/*
 * Drives a home screen that keeps a month calendar view and a week calendar view on the same
 * selected day, and renders that day's almanac text, lunar date images, zodiac fortune, upcoming
 * holidays and luck-day shortcuts. A selection on either view writes selectedYear, selectedMonth
 * and selectedDay, moves the other view under a one-shot suppress flag, and then calls updateDate,
 * which refreshes the toolbar, the stem-branch text and the yi/ji lists. A month change on either
 * view calls updateSchemeDates to rebuild the rest-day and work-day markers. A scroll listener
 * keeps a short scroll history, snaps the page with a ValueAnimator, and collapses or expands the
 * header through applyHeaderState, which also tells CalendarActivity whether to show its bottom
 * bar. initData wires all of this up, and onLazyLoadFinish makes the first jump to the header
 * offset once layout has run.
 */
package almanac.ui;

import app.ui.binding.CalendarFragmentBinding;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseFragment;
import com.common.base.ui.Ui;
import com.common.bean.GridItemBean;
import com.common.bean.Holiday;
import com.common.bean.RestDay;
import com.common.bean.ThirdpartyEntity;
import com.common.calendarview.Calendar;
import com.common.calendarview.CalendarView;
import com.common.huangli.DateUtils;
import com.common.huangli.Huanglidb;
import com.common.huangli.Huanglimanager;
import com.common.huangli.LunarCalendar;
import com.common.huangli.MyHuangLiUtils;
import com.common.manager.LitePal;
import com.common.umeng.UmengUtils;
import com.common.util.ActivityControl;
import com.common.util.AppUtils;
import com.common.util.DialogUtils;
import com.common.util.InitUtils;
import com.common.util.MyUtil;
import com.common.util.NotifyRedUtils;
import com.common.util.OtherUtils;
import com.common.util.StarUtils;
import com.common.util.TimeUtils;
import com.common.util.UiUtils;
import com.common.util.ZodiacCallback;
import com.common.util.threadtool.ViThreadPoolManager;
import com.quarevex.net.Zodiac;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.CalendarActivity;
import com.quarevex.purecalendar.kalendar.activity.FestivalActivity;
import com.quarevex.purecalendar.kalendar.activity.GoldWaveActivity;
import com.quarevex.purecalendar.kalendar.activity.LuckDayQueryDetailActivity;
import com.quarevex.purecalendar.kalendar.view.StickyScrollView;
import com.quarevex.purecalendar.remind.activity.FestivalQiActivity;
import com.quarevex.purecalendar.remind.activity.RemindActivity;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.GridAdapter;
import app.almanac.adapter.HomeHolidayAdapter;
import app.almanac.adapter.JiriAdapter;

import analytics.EventReporter;

import app.ui.dialog.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.util.CollectionUtils;
import app.util.DensityUtils;
import app.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.DateUtils2;

/**
 * Tied through its generic type to CalendarFragmentBinding, which getLayoutId inflates; every
 * method below reaches its views through binding, so they need the view to exist.
 */
public class CalendarFragment extends BaseFragment<CalendarFragmentBinding> {


    @Override
    public String getPageName() {
        return "日历";
    }

    /**
     * Static, so every instance shares it; initData overwrites it with the current year, and
     * refreshCurrentMonthScheme uses it as the key into the rest-day map.
     */
    public static int baseYear = 2022;
    public String logTag = "CalendarFragment";
    public List pendingList = new ArrayList<GridItemBean>();
    public ArrayList<Holiday> holidayList = new ArrayList<Holiday>();
    public HomeHolidayAdapter holidayAdapter;
    public GridAdapter luckAdapter;
    public DatePickerDialog2 datePickerDialog;
    /**
     * onResume shows its toast only while hasTips is true and tipShown is false.
     */
    public boolean tipShown = false;
    public boolean hasTips = false;
    /**
     * Months are 1-based here; updateDate subtracts 1 before handing the month to
     * java.util.Calendar.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public String selectedDate;
    /**
     * The small-video grid item sets this to 0 and stores it under "msg_num".
     */
    public int msgCount;
    public boolean isHoliday;
    public String holidayName;
    /**
     * holidayAd only decides whether updateDate sets isHoliday to true; thirdpartyAd holds the
     * last row found for the date-tap location and keeps its old value when a query returns
     * nothing.
     */
    public ThirdpartyEntity holidayAd, thirdpartyAd;

    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * 设置selectCalendar的时候强制进行联动，这一步导致了设置了两次年月日
     */
    public boolean suppressWeekSelect = false;
    /**
     * Mirror of suppressWeekSelect: the week listener sets it just before it moves the month view,
     * and the month listener clears it on the next callback it receives and skips that callback.
     * If no callback arrives, the flag stays set until the month view next reports a selection.
     */
    public boolean suppressMonthSelect = false;
    /**
     * Assigned in initData; updateYiJi dereferences it, so updateDate must not run before
     * initData.
     */
    public LunarCalendar lunarCalendar = null;
    public boolean lunarMode = true;
    /**
     * Last zodiac name rendered; loadZodiacInfo returns early when the stored name matches it,
     * which keeps onResume from redrawing the zodiac card.
     */
    public String zodiacName = "";
    public String pendingTitle = null;
    /**
     * Picks the action by the item's title text, so titles must match these case strings exactly.
     * Any other title opens the item's H5 page. A null title makes the String switch throw
     * NullPointerException.
     */
    public BaseRecyclerAdapter.OnItemClickListener gridItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
            GridItemBean gridItemBean = ((GridAdapter)adapter).getData().get(position);
            String title = gridItemBean.getTitle();
            switch (title) {
                case "看星座":
                    UmengUtils.onEvent("1023", "看星座");
                    ActivityControl.goStarUI(getActivity());
                    break;

                case "看生肖":
                    UmengUtils.onEvent("1024", "看生肖");
                    ActivityControl.goZodiacUI(getActivity());
                    break;

                case "查吉日":
                    UmengUtils.onEvent("1033", "查吉日");
                    ActivityControl.goLuckDayUI(getActivity());
                    break;

                case "看卦象":
                    UmengUtils.onEvent("1022", "看卦象");
                    ActivityControl.goGuaUI(getActivity());
                    break;

                case "热门好日子":
                    ActivityControl.goHotDayUI(getActivity());
                    break;
                case "小视频":
                    // The badge count is cleared in three places, the field, the stored "msg_num"
                    // value and the launcher badge, before the grid badge is updated and the page
                    // opens.
                    msgCount = 0;
                    SpUtils.getInstance().putInt("msg_num", msgCount);
                    NotifyRedUtils.getInstance().resetBadgeCount(getActivity(), R.mipmap.ic_launcher);
                    if (luckAdapter != null) {
                        luckAdapter.setBadge("小视频", -1);
                    }
                    ActivityControl.goThirdWeb(getActivity(), gridItemBean.getH5(), gridItemBean.isHasInAd(), gridItemBean.isHasOutAd());
                    break;

                default:
                    ActivityControl.goThirdWeb(getActivity(), gridItemBean.getH5(), gridItemBean.isHasInAd(), gridItemBean.isHasOutAd());
                    break;
            }
        }
    };
    /**
     * Timestamp of the last onResume that did its work; a resume less than 2000 ms later returns
     * early.
     */
    public long lastResumeTime = 0;
    public boolean isScrollLocked = false;

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    /**
     * Casts the host, so it throws ClassCastException when the fragment sits in any other
     * activity.
     */
    public CalendarActivity getCalendarActivity() {
        return (CalendarActivity)getActivity();
    }

    /**
     * Primary is the month view and secondary is the week view; initData sets them up to show only
     * their month and week pagers.
     */
    public CalendarView getPrimaryCalendar() {
        return binding.monthCalendarView;
    }

    public CalendarView getSecondaryCalendar() {
        return binding.weekCalendarView;
    }

    /**
     * Only the month view's selection counts as the selected calendar; updateDate writes year,
     * month and day into this object.
     */
    public Calendar getSelectedCalendar() {
        return binding.monthCalendarView.getSelectedCalendar();
    }

    /**
     * 禁用后代焦点
     */
    public void blockDescendantFocus() {
        if (binding.llScrollRoot != null) {
            binding.llScrollRoot.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
    }

    private void onLuckDayIconClick(View v) {
        ActivityControl.goLuckDayUI(getActivity());
    }

    /**
     * Nothing happens until initData has set selectedDate. The dialog gets the current selection
     * as its start date, and DatePickerCallbackImpl writes the picked date back into this
     * fragment.
     */
    private void onDatePickClick(View view) {
        if (OtherUtils.isEmpty(selectedDate)) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // selectedDate is written without zero padding, for example "2024-3-5", and is parsed here
        // against the "yyyy-MM-dd" pattern.
        datePickerDialog = new DatePickerDialog2(getActivity(), TimeUtils.string2Date(selectedDate, sdf), 2, false,
            new DatePickerCallbackImpl(CalendarFragment.this));
        // The dialog is anchored to the first child of the activity's content view.
        datePickerDialog.show(((ViewGroup)findViewById(getActivity(), android.R.id.content)).getChildAt(0));
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setCancelable(true);
    }

    private void onFestivalQiClick(View v) {
        startActivity(new Intent(getActivity(), FestivalQiActivity.class));
    }

    private void onFestivalQiTabClick(View v) {
        startActivity(new Intent(getActivity(), FestivalQiActivity.class));
    }

    /**
     * The toolbar icon does two jobs that updateDate switches between: on a day other than today
     * it jumps both views back to today, and on today it opens the reminder screen at position 0.
     */
    private void onTodayButtonClick(View v) {
        if (isNotToday) {
            UmengUtils.onEvent("1038", "");
            // 不是今日点击回到今日
            blockDescendantFocus();

            // Both views are moved on purpose; their select listeners then update the date fields
            // and toggle the suppress flags.
            getPrimaryCalendar().scrollToCurrent(true);
            getSecondaryCalendar().scrollToCurrent(true);

        }
        else {
            UmengUtils.onEventAndDot("4931", "右上角提醒入口");
            startActivity(new Intent(getActivity(), RemindActivity.class).putExtra("REMIND_POSITION", 0));
        }
    }

    /**
     * Ends with restoreScrollPosition, so binding listeners also expands the header and queues a
     * scroll to the header offset.
     */
    public void bindClickListeners() {
        binding.almanacCard.animWave.setOnClickListener(v -> CalendarFragment.this.onGoldWaveClick(v));
        binding.almanacCard.animLucky.setOnClickListener(v -> CalendarFragment.this.onLuckNumClick(v));
        binding.toolbar.expandButton.setOnClickListener(v -> CalendarFragment.this.onShowHeaderClick(v));
        binding.tipsBar.ivClose.setOnClickListener(v -> CalendarFragment.this.onDismissClick(v));
        binding.zodiacCard.zodiacLayout.setOnClickListener(v -> CalendarFragment.this.onZodiacClick(v));
        binding.almanacCard.jrIcon.setOnClickListener(v -> CalendarFragment.this.onAlmanacIconClick(v));
        binding.almanacCard.flipperAlmanac.setOnClickListener(v -> CalendarFragment.this.onAlmanacTextClick(v));
        binding.toolbar.tvDate.setOnClickListener(v -> CalendarFragment.this.onDatePickClick(v));
        // The holiday card's header and its "more" button lead to the same screen.
        binding.holidayCard.header.setOnClickListener(v -> CalendarFragment.this.onFestivalQiClick(v));
        binding.holidayCard.more.setOnClickListener(v -> CalendarFragment.this.onFestivalQiTabClick(v));
        binding.luckDayCard.jiriToggle.setOnClickListener(v -> CalendarFragment.this.onLuckDayTabClick(v));
        binding.luckDayCard.jiriGoMore.setOnClickListener(v -> CalendarFragment.this.onLuckDayIconClick(v));
        binding.luckDayCard.cJiriButton.setOnClickListener(v -> CalendarFragment.this.onLuckDayButtonClick(v));
        binding.toolbar.ivToday.setOnClickListener(v -> CalendarFragment.this.onTodayButtonClick(v));
        restoreScrollPosition();
    }

    private void onLuckDayTabClick(View v) {
        ActivityControl.goLuckDayUI(getActivity());
    }

    private void onLuckDayButtonClick(View v) {
        ActivityControl.goLuckDayUI(getActivity());
    }

    /**
     * Opens the dialog with getLuckNum(true); the dialog's first button draws again with
     * getLuckNum(false).
     */
    private void onLuckNumClick(View v) {
        showLuckDialog(InitUtils.getLuckNum(true));
    }

    /**
     * Only makes the month layout visible; unlike setHeaderExpanded(true) it leaves the toolbar,
     * sticky header and bottom bar as they are.
     */
    private void onShowHeaderClick(View v) {
        binding.monthCalendarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tips bar and stores the dismiss time under "currTime".
     */
    private void onDismissClick(View v) {
        setVisibility(binding.tipsBar.tipsLayout, View.GONE);
        SpUtils.getInstance().putLong("currTime", System.currentTimeMillis());
    }

    private void onZodiacClick(View v) {
        ActivityControl.goZodiacUI(getActivity());
    }

    private void onAlmanacIconClick(View v) {
        openAlmanac();
    }

    private void onAlmanacTextClick(View v) {
        openAlmanac();
    }

    private void onGoldWaveClick(View v) {
        startActivity(new Intent(requireActivity(), GoldWaveActivity.class));
    }

    /**
     * Looks up baseYear, not the selected year, and pairs it with selectedMonth.
     */
    public final void refreshCurrentMonthScheme() {
        if (Huanglidb.Ins().restHomeDayMap.containsKey(baseYear)) {
            updateSchemeDates(baseYear, selectedMonth);
        }
    }

    /**
     * Reloads only when AppUtils asks for a refresh or the shared App.holidays list is empty, so
     * later calls with a filled cache do nothing.
     */
    public final void loadHolidayData() {
        if (AppUtils.isShouldRefresh() || CollectionUtils.isEmpty(App.holidays)) {
            // InitUtils.getHolidayList runs on a pool thread, and App.holidays is checked after it
            // returns.
            ViThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    InitUtils.getHolidayList();
                    // AppUtils.saveDay is called only when the list is non-empty, so an empty load
                    // leaves the refresh condition true and the next call tries again.
                    if (CollectionUtils.isNotEmpty(App.holidays)) {
                        UiUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                holidayList.clear();
                                // At most the first three holidays. Runs on the UI thread because
                                // holidayAdapter is bound to holidayList.
                                holidayList.addAll(App.holidays.subList(0, Math.min(3, App.holidays.size())));
                                holidayAdapter.setData(holidayList);
                            }
                        });
                        // Runs on the pool thread right after the UI update is posted, not after
                        // it has run.
                        AppUtils.saveDay();
                    }
                }
            });
        }
    }

    // 当前选中的是否不是今天
    public boolean isNotToday = true;

    /**
     * Throttled to one full pass per 2000 ms. Each pass re-renders the stored selection, so the
     * toolbar icon follows a change of day while the fragment was away, and reloads the zodiac
     * card if the stored zodiac changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (System.currentTimeMillis() - lastResumeTime < 2000) {
            return;
        }
        lastResumeTime = System.currentTimeMillis();

        if (hasTips && !tipShown) {
            ToastUtils.showShort("为您精心挑选了8条内容");
        }
        // Uses the last selected date, not today, so a resume keeps the user's selection.
        updateDate(selectedYear, selectedMonth, selectedDay);
        blockDescendantFocus();
        // 显示星座运势

        loadZodiacInfo();
    }

    /**
     * Each time the fragment becomes visible it may refresh holidays and snaps the page back to
     * the header position.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadHolidayData();
            // 当前 Fragment 已被用户看到
            restoreScrollPosition();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void destroyAdOnDestroyView() {
    }

    /**
     * <pre>
     *   尝试将 scrollview 滑动到指定高度
     * </pre>
     */
    public void restoreScrollPosition() {
        // Returns before the view exists or after binding is gone.
        if (binding == null || binding.contentLayout == null) {
            return;
        }
        // Expands the header first; the offset is read on the next line and the scroll is posted
        // so it runs after the current message.
        setHeaderExpanded(true);
        final int startHeight = getHeaderScrollOffsetValue();
        if (binding.scrollView != null) {
            Log.d(logTag, "startHeight=" + startHeight);
            UiUtils.post(() -> CalendarFragment.this.scrollToPosition(startHeight));
        }
    }

    /**
     * Builds the marker map for one year: every RestDay becomes a "休" marker (rest == 1) or a "班"
     * marker (anything else), keyed by the Calendar's toString, and the same map replaces the
     * markers on both views. Entries are placed only relative to the month passed in: with month
     * 5, "2024-06-01" becomes June 1, while "2024-08-01" gets month 0 and day 1. Every entry uses
     * the year passed in.
     */
    public final void updateSchemeDates(int year, int month) {
        Map<String, Calendar> map = new HashMap<>();
        {
            List<RestDay> restDays = Huanglidb.Ins().restHomeDayMap.get(year);
            if (EmptyUtils.isEmptyList(restDays)) {
                return;
            }
            for (RestDay restDay : restDays) {

                String date = restDay.getDate();
                // Expects "yyyy-MM-dd"; parts 1 and 2 are trimmed and parsed as month and day, and
                // both stay 0 when the split gives a single part or a part is empty.
                String[] s = date.split("-");
                int schemeMonth = 0;
                int schemeDay = 0;
                if (s != null && s.length > 1) {
                    if (OtherUtils.isNotEmpty(s[1]) && OtherUtils.isNotEmpty(s[2])) {
                        schemeMonth = MyUtil.parseInt(s[1].trim());
                        schemeDay = MyUtil.parseInt(s[2].trim());
                    }
                }
                // Only the displayed month and its two neighbours keep their month number; any
                // other month is left at 0.
                int schemeMonthV = 0;

                if (schemeMonth == month) {
                    schemeMonthV = month;
                }
                else if (schemeMonth == (month + 1)) {
                    schemeMonthV = month + 1;
                }
                else if (schemeMonth == (month - 1)) {
                    schemeMonthV = month - 1;
                }
                // A rest value of 1 means a rest day; every other value is marked as a workday.
                if (restDay.getRest() == 1) {
                    Calendar schemeCalendar = createSchemeCalendar(year, schemeMonthV, schemeDay, getResources().getColor(R.color.color_24A538), "休");
                    map.put(schemeCalendar.toString(), schemeCalendar);
                }
                else {
                    Calendar schemeCalendar = createSchemeCalendar(year, schemeMonthV, schemeDay, getResources().getColor(R.color.color_D11A2D), "班");
                    map.put(schemeCalendar.toString(), schemeCalendar);
                }
            }
        }
        // Both views get the same map so their markers agree.
        if (binding.monthCalendarView != null) {
            binding.monthCalendarView.setSchemeDate(map);
        }
        if (binding.weekCalendarView != null) {
            binding.weekCalendarView.setSchemeDate(map);
        }
    }

    public final Calendar createSchemeCalendar(int year, int month, int day, int color, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    /**
     * The adapter is built on the holidayList field itself, so loadHolidayData refills that same
     * list before calling setData.
     */
    public final void initHolidayList() {
        holidayAdapter = new HomeHolidayAdapter(getActivity(), R.layout.item_layout_holiday_home, holidayList);
        binding.holidayCard.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.holidayCard.recyclerView.setNestedScrollingEnabled(false);
        holidayAdapter.bindRecyclerView(binding.holidayCard.recyclerView);
        holidayAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // Guards against a tap on a row whose backing list has since been cleared or
                // shortened.
                if (OtherUtils.isEmpty(holidayList) || position >= holidayList.size()) {
                    return;
                }
                UmengUtils.onEventJustUmeng("008", "节日提醒");
                startActivity(
                    new Intent(getActivity(), FestivalActivity.class).putExtra("holidayName", holidayList.get(position).getDayName()));
            }
        });
    }

    /**
     * Always builds four fixed items, so the size check is always true. Both branches hide the
     * grid and its title, so the grid is bound and clickable through gridItemClickListener but is
     * not shown.
     */
    public final void initLuckGrid() {
        List pendingList = new ArrayList<GridItemBean>();

        pendingList.add(new GridItemBean(R.drawable.find_icon_divinefortune, "", "看卦象", "", true, false, "", false, false));

        pendingList.add(new GridItemBean(R.drawable.find_icon_constellation, "", "看星座", "", true, false, "", false, false));

        pendingList.add(new GridItemBean(R.drawable.find_icon_rat, "", "看生肖", "", true, false, "", false, false));

        pendingList.add(new GridItemBean(R.drawable.find_icon_auspiciousday2, "", "查吉日", "", true, false, "", false, false));
        if (pendingList.size() > 0) {
            setVisibility(binding.luckGrid.recyclerView, View.GONE);
            setVisibility(binding.luckGrid.titleLayout, View.GONE);
            // Four columns, matching the four items.
            binding.luckGrid.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            BaseRecyclerAdapter adapter = new GridAdapter(getActivity(), R.layout.home_luck_item, pendingList);
            adapter.bindRecyclerView(binding.luckGrid.recyclerView);
            adapter.setItemClickListener(gridItemClickListener);
        }
        else {
            setVisibility(binding.luckGrid.recyclerView, View.GONE);
            setVisibility(binding.luckGrid.titleLayout, View.GONE);
        }
    }

    @Override
    public CalendarFragmentBinding getLayoutId(LayoutInflater inflater) {
        return CalendarFragmentBinding.inflate(inflater);
    }

    /**
     * The order matters: the holiday adapter must exist before a posted holiday load calls
     * setData, and bindClickListeners already triggers restoreScrollPosition. lunarCalendar is
     * assigned before any selection callback can call updateYiJi. The selection fields are seeded
     * from the month view's current date near the end.
     */
    @Override
    public void initData(View v, Bundle savedInstanceState) {
        initLuckSection();
        // Started before initHolidayList creates holidayAdapter; the result reaches the adapter
        // only through the posted runnable.
        loadHolidayData();
        // 初始化列表
        initHolidayList();

        initJiriGrid();
        loadZodiacInfo();
        lunarCalendar = LunarCalendar.getInstance();
        bindClickListeners();
        getPrimaryCalendar().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getSecondaryCalendar().setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Month-view selection. A programmatic move triggered by the week listener is skipped once
        // by way of suppressMonthSelect; a real selection updates the fields, moves the week view
        // and re-renders the day.
        binding.monthCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Runs only when this callback was not caused by the week listener moving the
                // month view.
                if (!suppressMonthSelect) {

                    // Date keys are built by plain concatenation without separators, for example
                    // 2024, 3 and 5 give "202435".
                    String oldday = "" + selectedYear + selectedMonth + selectedDay;
                    selectedYear = calendar.getYear();
                    selectedMonth = calendar.getMonth();
                    selectedDay = calendar.getDay();
                    String nowday = "" + selectedYear + selectedMonth + selectedDay;
                    // True only for a click on the day that was already selected when that day
                    // equals DateUtils.getTodays(), so it needs getTodays to return the same
                    // unseparated form.
                    if (isClick && oldday.equals(nowday) && DateUtils.getTodays().equals(nowday)) {
                        // Takes the first stored third-party row for this location; if there is
                        // none, the previous thirdpartyAd, possibly null, is passed on.
                        List<ThirdpartyEntity> arrayList = LitePal.where("location = ?", "首页日期测吉凶").find(ThirdpartyEntity.class);
                        if (OtherUtils.isNotEmpty(arrayList)) {
                            thirdpartyAd = arrayList.get(0);
                        }
                        OtherUtils.clickThird(getActivity(), thirdpartyAd, 0);
                        EventReporter.report("11001");
                    }
                    if (binding.weekCalendarView != null) {
                        // Set before scrolling so the week listener skips the callback this scroll
                        // causes.
                        suppressWeekSelect = true;
                        binding.weekCalendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay);
                    }
                    updateDate(selectedYear, selectedMonth, selectedDay);

                }
                else {
                    // Consumes the one-shot flag set by the week listener.
                    suppressMonthSelect = false;
                }
            }
        });
        binding.weekCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (!suppressWeekSelect) { // 这个标志位是限制selectedCalendar导致的同步进行从而导致重复选择
                    String oldday = "" + selectedYear + selectedMonth + selectedDay;
                    selectedYear = calendar.getYear();
                    selectedMonth = calendar.getMonth();
                    selectedDay = calendar.getDay();
                    String nowday = "" + selectedYear + selectedMonth + selectedDay;
                    if (isClick && oldday.equals(nowday) && DateUtils.getTodays().equals(nowday)) {
                        List<ThirdpartyEntity> arrayList = LitePal.where("location = ?", "首页日期测吉凶").find(ThirdpartyEntity.class);
                        if (OtherUtils.isNotEmpty(arrayList)) {
                            thirdpartyAd = arrayList.get(0);
                        }
                        OtherUtils.clickThird(getActivity(), thirdpartyAd, 0);
                        EventReporter.report("11001");
                    }
                    if (binding.monthCalendarView != null) {
                        suppressMonthSelect = true;
                        binding.monthCalendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay);
                    }
                    updateDate(selectedYear, selectedMonth, selectedDay);
                    // Only a week-view selection also animates the page back to the header offset.
                    scrollToHeader();
                }
                else {
                    suppressWeekSelect = false;
                }
            }
        });

        // Either view's month change rebuilds the markers for the month it now shows.
        binding.monthCalendarView.setOnMonthChangeListener((year, month) -> CalendarFragment.this.updateSchemeDates(year, month));
        binding.weekCalendarView.setOnMonthChangeListener((year, month) -> CalendarFragment.this.updateSchemeDates(year, month));

        // The month view shows only its month pager and the week view only its week pager, so the
        // two stacked views act as a month grid and a week strip.
        binding.monthCalendarView.getMonthViewPager().setVisibility(View.VISIBLE);
        binding.monthCalendarView.getWeekViewPager().setVisibility(View.GONE);
        binding.weekCalendarView.getWeekViewPager().setVisibility(View.VISIBLE);
        binding.weekCalendarView.getMonthViewPager().setVisibility(View.GONE);
        // 初始化日历
        if (ScreenUtils.getScreenHeight() > 1280) {
            // Screens taller than 1280 px get 55 dp calendar cells.
            getPrimaryCalendar().setCalendarItemHeight(DensityUtils.dp2px(55.0F));
            getSecondaryCalendar().setCalendarItemHeight(DensityUtils.dp2px(55.0F));
        }
        // baseYear and selectedYear both become the current year shown by the month view.
        baseYear = selectedYear = getPrimaryCalendar().getCurYear();
        selectedMonth = getPrimaryCalendar().getCurMonth();
        selectedDay = getPrimaryCalendar().getCurDay();

        // Unpadded, for example 2024-3-5.
        selectedDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
        setText(binding.toolbar.tvDate, selectedYear + "年" + selectedMonth + "月");
        // Needs baseYear from the line above.
        refreshCurrentMonthScheme();
        bindScrollListener();
        // Looks up the default gyroscope; nothing here registers a listener for it.
        sensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Ui.setTextColorResource(binding.toolbar.tvDate, R.color.color_10100e);
    }

    /**
     * 滑动停止时吸附到日历顶部或回到页面顶部
     */
    public final void bindScrollListener() {
        // Snaps the page when scrolling stops, moves the sticky header as the page scrolls, and
        // collapses the header once the page has scrolled past the month layout.
        binding.scrollView.setScrollViewListener(new StickyScrollView.ScrollViewListener() {
            @Override
            public boolean onInterceptTouch(MotionEvent event) {
                // The listener answers with the inverse of isTopViewVisible, true while the month
                // layout is hidden.
                boolean result = !isTopViewVisible();
                // A finger going down cancels a running snap animation so the user takes over the
                // scroll, flinging included.
                if (event.getAction() == MotionEvent.ACTION_DOWN && scrollAnimator != null) {
                    scrollAnimator.cancel();
                    scrollAnimator = null;
                    binding.scrollView.setFlingEnable(true);
                }
                return result;
            }

            @Override
            public void onScrollStop() {
                // scrollHistory is filled before scrollPosition is updated, so peekScrollHistory
                // returns the position from two scroll events back.
                int offset = getHeaderScrollOffsetValue();
                int last = peekScrollHistory();
                // Downward stop: with offset 800 and last 700, a stop at 720 moved 20 px (< 30)
                // and still sits above the offset, so it animates 720 to 800. A stop at 760 with
                // last 700 moved 60 px and stays where it is.
                if (scrollPosition > last) {
                    if (scrollPosition < offset && scrollPosition - last < 30) {
                        animateScrollFrom(scrollPosition, offset, 500, false);
                    }
                }
                else if (last > scrollPosition && scrollPosition < ScreenUtils.getScreenHeight()) {
                    // Upward stop within one screen height animates back to 0; for example last
                    // 700 and current 600 on a 1920 px screen scrolls to the top.
                    animateScrollFrom(scrollPosition, 0, 500, false);
                }
                // Reset so the next gesture starts with empty history; an animation started above
                // refills it through onScrollChanged.
                scrollPosition = 0;
                scrollHistory.clear();
            }

            @Override
            public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Stores the previous position before overwriting it.
                addScrollHistory(scrollPosition);
                scrollPosition = y;
                // Called on every scroll event, including the frames of a snap animation.
                moveHeader(y);
                // Only downward movement past 50 px counts. The one-time scroll report is guarded
                // by App.reportScroll and needs y > 100, and the header collapses once y reaches
                // the month layout's measured height.
                if (y - oldY > 0 && y > 50) {
                    if (y > 100) {
                        if (App.reportScroll) {
                            UmengUtils.onEvent("2087", "首页下滑用户数");
                            App.reportScroll = false;
                            AppUtils.savePoint();
                        }
                    }
                    if (binding.monthCalendarLayout.getMeasuredHeight() <= y) {
                        resetHeaderLayout();
                    }
                }
            }
        });
    }

    /**
     * Returns 0 when no history exists, so the first stop compares against 0.
     */
    public final int peekScrollHistory() {
        if (scrollHistory.size() > 0) {
            return (Integer)scrollHistory.get(0);
        }
        return 0;
    }

    /**
     * Holds at most two entries, oldest first; addScrollHistory trims it.
     */
    public final List scrollHistory = new LinkedList<Integer>();
    public int scrollPosition = 0;

    /**
     * Appends and then drops the oldest entry beyond two.
     */
    public final void addScrollHistory(int scrollY) {
        scrollHistory.add(scrollY);
        if (scrollHistory.size() > 2) {
            scrollHistory.remove(0);
        }
    }

    /**
     * Non-null only while a snap animation runs; a touch down cancels it and a final frame clears
     * it.
     */
    public ValueAnimator scrollAnimator = null;

    public final void animateScrollFrom(final int fromY, final int toY, int duration, final boolean sync) {
        // Nested scrolls and any fling are stopped and flinging is disabled so leftover momentum
        // cannot fight the animation; flinging is turned back on when an animation frame lands on
        // toY or a touch cancels the animation.
        binding.scrollView.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        binding.scrollView.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        binding.scrollView.fling(0);
        binding.scrollView.setFlingEnable(false);
        // Jumps to fromY so the first animation frame starts from the exact position.
        binding.scrollView.scrollTo(0, fromY);
        binding.scrollView.smoothScrollTo(0, fromY);
        // Every caller in this class passes sync as false, so the header is never collapsed at the
        // end of these animations.
        scrollAnimator = ValueAnimator.ofInt(fromY, toY);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator
            .addUpdateListener(animator -> CalendarFragment.this.onScrollAnimate(toY, sync, animator));
        scrollAnimator.start();
    }

    /**
     * Slides the sticky header from hidden to shown while the page scrolls toward the content,
     * then moves it up with the page. With header height 100 and content top 900, headerDisplay is
     * 800: scrollY 400 gives p = 0.5 and margin -50, and scrollY 1000 gives margin -200.
     */
    public final void moveHeader(int scrollY) {
        int headerHeight = binding.stickyHeader.getMeasuredHeight();
        int headerDisplay = binding.contentLayout.getTop() - headerHeight;
        // Float division, so a zero headerDisplay before layout does not throw: 0/0 gives NaN,
        // which fails p <= 1 and leads to margin -(0 - 0) = 0.
        float p = (float)scrollY / (float)headerDisplay;
        int tMargin = 0;
        // At p = 0 the margin is -headerHeight, placing the header just above its slot.
        if (p <= 1) {
            tMargin = -headerHeight + (int)(headerHeight * p); // 线性变化
        }
        else {
            tMargin = -(scrollY - headerDisplay); // 保持固定相对位置
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)binding.stickyHeader.getLayoutParams();
        params.topMargin = tMargin;
        binding.stickyHeader.setLayoutParams(params);
    }

    /**
     * Applies each animated value as a smooth scroll; the final frame restores flinging and clears
     * scrollAnimator.
     */
    private void onScrollAnimate(int toY, boolean sync, ValueAnimator animation) {
        int animateValue = (Integer)animation.getAnimatedValue();
        binding.scrollView.smoothScrollTo(0, animateValue);
        // ValueAnimator.ofInt delivers exactly toY on its last frame, so this branch runs once at
        // the end.
        if (animateValue == toY) {
            if (sync) {
                setHeaderExpanded(false);
            }
            binding.scrollView.fling(0);
            binding.scrollView.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            binding.scrollView.setFlingEnable(true);
            scrollAnimator = null;
        }
    }

    /**
     * Expanded and collapsed states are told apart only by the month layout's visibility.
     */
    public boolean isTopViewVisible() {
        return binding.monthCalendarLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Picks the zodiac from preferences or, if none is stored, from the current year, renders the
     * icon and title, then asks InitUtils for the fortune text asynchronously.
     */
    public final void loadZodiacInfo() {
        // 显示星座运势
        String zodiacName = SpUtils.getInstance().getString("SP_ZODIAC_NAME");
        // Skips all work, including the network request, when the stored name is non-empty and
        // already rendered.
        if (!TextUtils.isEmpty(zodiacName) && this.zodiacName.equals(zodiacName)) {
            return;
        }
        String[] zodiacArray = getResources().getStringArray(R.array.zodiac_array);
        // The first array entry that contains the year's zodiac is chosen and stored under
        // "SP_ZODIAC_NAME"; if no entry matches, the name stays empty.
        if (EmptyUtils.isEmptyText(zodiacName)) {
            String zodiac = DateUtils2.getChineseZodiac(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
            com.blankj.utilcode.util.LogUtils.d(logTag, "zodiac=====" + zodiac);
            for (String zodiac1 : zodiacArray) {
                if (zodiac1.contains(zodiac)) {
                    zodiacName = zodiac1;
                    SpUtils.getInstance().putString("SP_ZODIAC_NAME", zodiacName);
                    break;
                }
            }
        }

        // The field is updated only for a non-empty name; the title drops the entry's first
        // character.
        if (!TextUtils.isEmpty(zodiacName)) {
            this.zodiacName = zodiacName;
            Ui.setImageResource(binding.zodiacCard.ivZodiac, MyHuangLiUtils.getZodiacShengXiao(zodiacName));
            Ui.setText(binding.zodiacCard.tvZodiacTitle, "属" + zodiacName.substring(1) + "运势：");
        }
        // The animal is the name without its first character, and it stands in for the stored
        // "replaceAnimal" text in the fortune.
        String animal = zodiacName.substring(1);
        String realZodiacName = zodiacName;
        // The callback uses copies taken before the request, so a later change of the field does
        // not alter what this response shows.
        InitUtils.getZodiacList(new ZodiacCallback() {
            @Override
            public void callback(Zodiac[] zodiacList) {
                if (zodiacList != null && zodiacList.length > 0) {
                    // Only the first result is used, and nothing changes when the array is null or
                    // empty.
                    binding.zodiacCard.starView.setStar(StarUtils.getZodiacNum(zodiacList[0].getComposite()));
                    String replaceAnimal = SpUtils.getInstance().getString("replaceAnimal");
                    // replaceAll treats replaceAnimal as a regular expression.
                    Ui.setText(binding.zodiacCard.tvFortune, zodiacList[0].getLoveReading().replaceAll(replaceAnimal, animal));
                    Ui.setText(binding.zodiacCard.tvZodiacName, realZodiacName);
                }
            }
        }, zodiacName);
    }

    /**
     * Kept as a separate step in initData; it only builds the luck grid.
     */
    public final void initLuckSection() {
        initLuckGrid();
    }

    public final void initJiriGrid() {
        binding.luckDayCard.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Three columns; the label callback opens the luck-day detail for the tapped title.
        JiriAdapter adapter =
            new JiriAdapter(getActivity(), R.layout.item_home_jiri, InitUtils.gethuangliyijiList(), 1);
        adapter.bindRecyclerView(binding.luckDayCard.recyclerView);
        adapter.setOnLabelClickListener((title, position) -> CalendarFragment.this.openLuckDayDetail(title, position));
    }

    /**
     * When the tab list contains the almanac tab, the host switches to it with the month view's
     * selection; the date is not used when the Shafa channel is active or the host has no such
     * tab. Without that tab, the almanac screen opens for the selection, or for today if the month
     * view is missing.
     */
    public final void openAlmanac() {
        UmengUtils.onEvent("1005", "首页黄历按钮");
        // In the tab branch nothing opens at all when the channel check or the getTab lookup
        // fails.
        if (App.tabConfig.getTabList().contains("黄历")) {
            if (!AppUtils.IsShafaChannel() && getCalendarActivity().getTab("黄历") != null) {
                if (binding.monthCalendarView != null) {
                    selectedYear = binding.monthCalendarView.getSelectedCalendar().getYear();
                    selectedMonth = binding.monthCalendarView.getSelectedCalendar().getMonth();
                    selectedDay = binding.monthCalendarView.getSelectedCalendar().getDay();
                    getCalendarActivity().openAlmanacWithDate(selectedYear, selectedMonth, selectedDay);
                }
                else {
                    getCalendarActivity().openAlmanacTab();
                }
            }
        }
        else {
            // Today's date with the month converted to 1-based, used only when the month view is
            // null.
            java.util.Calendar c = java.util.Calendar.getInstance();
            int y = c.get(java.util.Calendar.YEAR);
            int m = c.get(java.util.Calendar.MONTH) + 1;
            int d = c.get(java.util.Calendar.DAY_OF_MONTH);
            if (binding.monthCalendarView != null) {
                selectedYear = binding.monthCalendarView.getSelectedCalendar().getYear();
                selectedMonth = binding.monthCalendarView.getSelectedCalendar().getMonth();
                selectedDay = binding.monthCalendarView.getSelectedCalendar().getDay();
                ActivityControl.goAlmanacUI(getActivity(), selectedYear, selectedMonth, selectedDay);
            }
            else {
                ActivityControl.goAlmanacUI(getActivity(), y, m, d);
            }
        }
    }

    /**
     * Each press of the first button opens a new dialog with a fresh number from
     * getLuckNum(false); the other two buttons do nothing here.
     */
    public final void showLuckDialog(int luckNum) {
        DialogUtils.showLuck(getActivity(), luckNum, new DialogUtils.BtnClickListener() {
            @Override
            public void clickBtn1() {
                showLuckDialog(InitUtils.getLuckNum(false));
            }

            @Override
            public void clickBtn2() {

            }

            @Override
            public void clickBtn3() {

            }
        });
    }

    /**
     * Jumps straight to the offset measured earlier, then animates from the current scroll
     * position to a freshly read offset, which closes any gap if layout changed in between.
     */
    private void scrollToPosition(int startHeight) {
        binding.scrollView.scrollTo(0, startHeight);
        scrollToHeader();
    }

    /**
     * Used after week selections and scroll restores to put the week strip at the top of the
     * visible area.
     */
    public final void scrollToHeader() {
        final int toY = getHeaderScrollOffsetValue();
        // Animation starts from where the page is; scrollPosition is reset to 0 by onScrollStop.
        animateScrollFrom(binding.scrollView.getScrollY(), toY, 500, false);
    }

    /**
     * The position argument is not passed on; the intent carries the title and is_yi = true.
     */
    private void openLuckDayDetail(String title, String position) {
        UmengUtils.onEventJustUmeng("005", "吉日查询-新");
        startActivity(new Intent(getActivity(), LuckDayQueryDetailActivity.class).putExtra("title", title).putExtra("is_yi", true));
        InitUtils.eventId(title);
    }

    /**
     * Scroll position at which the week view sits just above contentLayout: a content top of 900
     * and a week height of 120 give 780. It reads live layout values, so it is only meaningful
     * after layout.
     */
    public final int getHeaderScrollOffsetValue() {
        return binding.contentLayout.getTop() - binding.weekCalendarView.getMeasuredHeight();
    }

    /**
     * Undoes blockDescendantFocus; resetHeaderLayout calls it when the header collapses.
     */
    public void releaseDescendantFocus() {
        if (binding.llScrollRoot != null) {
            com.blankj.utilcode.util.LogUtils.d(logTag, "llScrollRoot====释放焦点");
            binding.llScrollRoot.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }

    /**
     * Moves both views directly; the select listeners and suppress flags handle the follow-up
     * updates.
     */
    public void scrollCalendarsTo(int year, int month, int date) {
        getPrimaryCalendar().scrollToCalendar(year, month, date);
        getSecondaryCalendar().scrollToCalendar(year, month, date);
    }

    // 把显示状态交给 CalendarActivity
    public void notifyActivityHeader(boolean show) {
        // Goes through the static CalendarActivity.instance, and does nothing when it is null.
        final CalendarActivity ac = CalendarActivity.instance;
        if (ac != null) {
            ac.setBottomBarVisible(show);
        }
    }

    /**
     * Collapses the header, then recomputes the sticky header margin as if at scroll 0, which
     * hides it above its slot once layout is known.
     */
    public void resetHeaderLayout() {
        setHeaderExpanded(false);
        if (binding.scrollView != null) {
            // Skipped when the scroll view is missing.
            moveHeader(0);
        }
        releaseDescendantFocus();
    }

    /**
     * Always passes fromUi as true, so only a null month layout stops the change.
     */
    public final void setHeaderExpanded(boolean value) {
        applyHeaderState(value, true);
    }

    /**
     * Mirrors the state last applied by applyHeaderState.
     */
    public boolean isHeaderVisible = true;

    /**
     * Expanded and collapsed are exact opposites for each view touched: scrolling on, month layout
     * and sticky header shown, toolbar background color_fed106, date, today icon and arrow shown,
     * expand button and collapsed icon and title hidden, and the bottom bar hidden.
     */
    public final void applyHeaderState(boolean value, boolean fromUi) {
        if (!fromUi || binding.monthCalendarLayout == null) {
            return;
        }
        // The bottom bar is hidden while the header is expanded and shown while it is collapsed.
        if (value) {
            isHeaderVisible = true;
            Ui.setScollo(binding.scrollView, true);
            Ui.setVisibility(binding.monthCalendarLayout, View.VISIBLE);
            Ui.setVisibility(binding.stickyHeader, View.VISIBLE);
            Ui.setBackgroundResource(binding.toolbar.toolbarLayout, R.color.color_fed106);
            Ui.setVisibility(binding.toolbar.expandButton, View.GONE);
            Ui.setVisibility(binding.toolbar.collapsedIcon, View.GONE);
            Ui.setVisibility(binding.toolbar.collapsedTitle, View.GONE);
            Ui.setVisibility(binding.toolbar.tvDate, View.VISIBLE);
            Ui.setVisibility(binding.toolbar.ivToday, View.VISIBLE);
            Ui.setVisibility(binding.toolbar.dateArrow, View.VISIBLE);
            notifyActivityHeader(false);
        }
        else {
            // Collapsed state: scrolling is turned off through Ui.setScollo and the toolbar
            // background becomes white.
            isHeaderVisible = false;
            Ui.setScollo(binding.scrollView, false);
            Ui.setVisibility(binding.monthCalendarLayout, View.GONE);
            Ui.setVisibility(binding.stickyHeader, View.GONE);
            Ui.setBackgroundResource(binding.toolbar.toolbarLayout, R.color.white);
            Ui.setVisibility(binding.toolbar.expandButton, View.VISIBLE);
            Ui.setVisibility(binding.toolbar.collapsedIcon, View.VISIBLE);
            Ui.setVisibility(binding.toolbar.collapsedTitle, View.VISIBLE);
            Ui.setVisibility(binding.toolbar.tvDate, View.GONE);
            Ui.setVisibility(binding.toolbar.ivToday, View.GONE);
            Ui.setVisibility(binding.toolbar.dateArrow, View.GONE);
            notifyActivityHeader(true);
        }
    }

    /**
     * Re-renders everything that depends on the selected day; for example updateDate(2024, 3, 5)
     * stores "2024-3-5" and sets java.util.Calendar to (2024, 2, 5).
     */
    public final void updateDate(int year, int month, int day) {
        {
            // Kept in sync so the date picker opens on this day.
            selectedDate = year + "-" + month + "-" + day;

            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.set(year, month - 1, day);// 月份是从0开始，所以要-1
            // The today icon is shown only while the month layout is visible; otherwise the icon
            // keeps its current image.
            if (TimeUtils.isToday(calendar.getTime())) {
                isNotToday = false;
                setImageResource(binding.toolbar.ivToday, R.drawable.icon_alarm);
            }
            else {

                isNotToday = true;
                // isNotToday is still set to true here, so the toolbar button scrolls back to
                // today whatever image it shows.
                if (binding.monthCalendarLayout != null && isTopViewVisible()) {
                    setImageResource(binding.toolbar.ivToday, R.drawable.icon_home_today);
                }
            }
            // Only a lunar string of exactly 4 characters is drawn, one image per character; any
            // other length leaves the previous images in place.
            String lunar = getLunarDate(year, month, day);
            // An exception from the image lookup is caught so the rest of the update still runs.
            if (!TextUtils.isEmpty(lunar) && (lunar.length() == 4)) {
                try {
                    setImageResource(binding.almanacCard.dataOne, MyHuangLiUtils.getChinise(lunar.substring(0, 1)));
                    setImageResource(binding.almanacCard.dataTwo, MyHuangLiUtils.getChinise(lunar.substring(1, 2)));
                    setImageResource(binding.almanacCard.dataThree, MyHuangLiUtils.getChinise(lunar.substring(2, 3)));
                    setImageResource(binding.almanacCard.dataFour, MyHuangLiUtils.getChinise(lunar.substring(3)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The toolbar shows year and month only.
        setText(binding.toolbar.tvDate, year + "年" + month + "月");
        // Writes the new date into the Calendar returned by getSelectedCalendar before holiday
        // lookup uses it with its lunar calendar.
        Calendar calendar = getSelectedCalendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        // Uses both the solar and lunar date to find a holiday name.
        holidayName = OtherUtils.getHoliday(calendar, calendar.getLunarCalendar());
        // isHoliday becomes false without a holiday name, and true only when there is a name and
        // holidayAd is set; otherwise it keeps its previous value.
        if (!StringUtils.isNotEmpty(holidayName)) {
            isHoliday = false;
        }
        else if (OtherUtils.isNotEmpty(holidayAd)) {
            isHoliday = true;
        }

        // Year stem-branch text comes from the LunarCalendar instance's own year; the month and
        // day text use the passed date.
        int lunarYear = LunarCalendar.getInstance().getYear();
        // tianGanYear is a static field on LunarCalendar, so this assignment is visible to every
        // user of that class.
        LunarCalendar.tianGanYear = LunarCalendar.getInstance().cyclical(lunarYear);
        String animalsYear = LunarCalendar.getInstance().animalsYear(lunarYear);
        String yearText = LunarCalendar.tianGanYear + animalsYear + "年 ";

        // Month and day stem-branch text come from the passed date.
        String monthText = LunarCalendar.getInstance().cyclica_month(year, month, day) + "月 ";

        String dayText = LunarCalendar.getInstance().cyclica_day(year, month, day) + "日 ";

        // A tab separates the year part from the month and day parts.
        String ganZhiText = yearText + "\t" + monthText + dayText;

        setText(binding.almanacCard.huangliDate, ganZhiText);

        // Runs last and stores the day's data in App.huangliData.
        updateYiJi(year, month, day);
    }

    /**
     * Delegates to the shared LunarCalendar instance.
     */
    public final String getLunarDate(int year, int month, int day) {
        return LunarCalendar.getInstance().setupLunarDate(year, month, day);
    }

    /**
     * Looks up the yi/ji data for the day, stores it in App.huangliData, and shows "无" for any
     * empty list.
     */
    public final void updateYiJi(int year, int month, int day) {
        int day_index = lunarCalendar.cyclica_day_index(year, month, day) - 1;// 获得的索引是从1开始的需要-1
        day_index = day_index == -1 ? 59 : day_index;// 最后一天（不应该有这种情况）
        // January and February are passed on as 13 and 14, so updateYiJi(2024, 2, 10) asks for
        // (2024, 14, 10).
        month = (month == 1 || month == 2) ? (month + 12) : month;// 换算成1与2月
        //通过日期获得当天宜忌的全局保存类
        App.huangliData = Huanglimanager.getInstance().getYiJi(year, month, day);
        // Both texts fall back to "无" when empty.
        setText(binding.almanacCard.yiThings, OtherUtils.isEmpty(App.huangliData.yi_things) ? "无" : App.huangliData.yi_things);
        setText(binding.almanacCard.jiThings, !OtherUtils.isEmpty(App.huangliData.ji_things) ? App.huangliData.ji_things : "无");
    }

    /**
     * Waits for the first global layout so contentLayout has a real top, then jumps to the header
     * offset once.
     */
    @Override
    public void onLazyLoadFinish() {
        super.onLazyLoadFinish();
        binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so later layouts do not force the page back to the header.
                binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.scrollView.scrollTo(0, getHeaderScrollOffsetValue());
            }
        });
    }

    /**
     * Static nested class holding the fragment in a field; it writes the picked date into the
     * fragment's fields and moves both calendars.
     */
    public static class DatePickerCallbackImpl implements DatePickerDialog2.DatePickerCallback {

        public final CalendarFragment outer;

        public DatePickerCallbackImpl(CalendarFragment fragment) {
            outer = fragment;
        }

        /**
         * A failure while reading or parsing is caught partway: if the month fails to parse, the
         * year has already been updated and the day keeps its old value. The toolbar and calendars
         * then move to whatever values the fields hold.
         */
        @Override
        public void onDateSelected(Map result) {
            try {
                String year, month, day;
                // Exactly "false" selects the solar keys; any other value selects the keys ending
                // in "Average". A null value throws inside the try and is caught.
                String isLunar = (String)result.get("isLunar");
                if (isLunar.contentEquals("false")) {
                    year = (String)result.get("year");
                    month = (String)result.get("month");
                    day = (String)result.get("day");
                }
                else {
                    year = (String)result.get("yearAverage");
                    month = (String)result.get("monthAverage");
                    day = (String)result.get("dayAverage");
                }
                // Integer.parseInt throws on null or non-numeric strings, and the catch below
                // absorbs it.
                outer.selectedYear = Integer.parseInt(year);
                outer.selectedMonth = Integer.parseInt(month);
                outer.selectedDay = Integer.parseInt(day);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even after a parse failure, so it logs and shows the fields as they ended up.
            com.blankj.utilcode.util.LogUtils.d(outer.logTag, outer.selectedYear + "-" + outer.selectedMonth + "-" + outer.selectedDay);
            outer.setText(outer.binding.toolbar.tvDate, outer.selectedYear + "年" + outer.selectedMonth + "月");
            outer.scrollCalendarsTo(outer.selectedYear, outer.selectedMonth, outer.selectedDay);
        }

        /**
         * Same path as the toolbar's back-to-today action.
         */
        @Override
        public void onTodaySelected() {
            outer.blockDescendantFocus();
            outer.getPrimaryCalendar().scrollToCurrent(true);
            outer.getSecondaryCalendar().scrollToCurrent(true);
        }

    }

    public boolean isLunarMode() {
        return lunarMode;
    }
}
