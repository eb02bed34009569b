/*
 * Shows Chinese almanac (黄历) data for one selected day and lets the user move between days.
 * initData records today's date and the selected date, wires message-bus observers and click
 * listeners, then calls setSelectedDate. That posts applyDate, which sets the shared calendar and
 * asks MyHuangLiUtils.getHuangLiData for a HuangLiBean through a HuangLiCallback; the callback
 * stores the bean and calls showHuangLi, which posts bindHuangLi to fill the header, gods, detail
 * and hour sections. Every later date change, from the picker, the previous/next buttons or the
 * "update_today" event, also ends in setSelectedDate, after postDateUpdate on the host activity
 * when it is known. Section taps open detail screens only after a bean has been bound, behind a
 * 500 ms debounce.
 */
package almanac.ui;

import app.ui.binding.AlmanacBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseFragment;
import com.common.bean.HuangLiBean;
import com.common.bean.SunLuEntity;
import com.common.bean.ThirdpartyEntity;
import com.common.huangli.Huanglimanager;
import com.common.huangli.LunarCalendar;
import com.common.huangli.MyHuangLiUtils;
import com.common.umeng.UmengUtils;
import com.common.util.AppUtils;
import com.common.util.BaseNotify;
import com.common.util.MyUtil;
import com.common.util.OtherUtils;
import com.common.util.SunMoonUtils;
import com.common.util.TimeUtils;
import com.quarevex.net.HourData;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.AlmanacActivity;
import com.quarevex.purecalendar.kalendar.activity.AlmnacMonderActivity;
import com.quarevex.purecalendar.kalendar.activity.HourJiXiongActivity;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.HourAdapter;
import app.event.MessageBus;

import app.ui.dialog.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.StatusBarUtils;
import app.util.DateUtils2;
import app.util.EmptyUtils;

/**
 * Must be hosted by AlmanacActivity, because initData casts getActivity() to it. Most rendering is
 * deferred with getView().post, so nothing is loaded while the view does not exist.
 */
public class AlmanacFragment extends BaseFragment<AlmanacBinding> {
    /**
     * Keys are the digits of the "九宫" int array joined with no separator, as built in bindHuangLi,
     * and values are drawable ids. It is filled by initNineGridAndZodiacMaps, which initData calls
     * before the first load.
     */
    private Map nineGridMap;
    /**
     * Keyed by single-character zodiac names, with drawable ids as values.
     */
    private Map zodiacIconMap;

    /** 时辰吉凶列表数据源 */
    private List<String> hourLabels = new ArrayList<>();
    private List itemList = new ArrayList<>();
    /** 吉凶时辰适配器 */
    private HourAdapter hourAdapter;
    /** 当前时辰在列表中的索引(0-11) */
    private int selectedHourIndex = 0;
    /**
     * Starts as an empty string so tvShenMen shows nothing when the eight-character string cannot
     * be split into at least two parts.
     */
    private String shenMen = "";
    private String xiu;
    private String twelveGod;
    private String clashText;
    private String zodiac;
    private String age;
    private String naYinFirst;
    private String naYinSecond;
    private String[] tianGan;
    private String[] diZhi;
    private String heiHuangDao;
    private String heiHuangDaoDetail;
    /**
     * Cached from getActivity() in initData; stays null if the fragment had no activity at that
     * moment, so callers check it before postDateUpdate.
     */
    private AlmanacActivity almanacActivity;
    /**
     * Today's date, captured once in initData with a 1-based month; the "update_today" event and
     * the picker's today button jump back to these values without rereading the clock.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;
    /**
     * The Calendar given to newInstance is stored by reference, so nextDay, prevDay, applyDate and
     * the picker callback all mutate the caller's object in place.
     */
    private Calendar calendar;
    /**
     * Measured after layout in initData; stickyHeight is handed to the host activity through
     * setHeightLimit.
     */
    private int headerHeight, stickyHeight;
    private DatePickerDialog2 datePickerDialog;
    private HuangLiBean huangLiBean;
    private boolean firstLoad = true;
    /**
     * Set to true by the first bindHuangLi and kept true for later dates, so taps after that point
     * use whatever huangLiBean currently holds.
     */
    private boolean dataLoaded; // 数据是否已加载，防止空数据点击进入子页面
    /**
     * Two-character pillars cut out of the eight-character string in bindHuangLi; they feed the 空亡
     * text and getSunLu.
     */
    private String yearGz, monthGz, dayGz, hourGz;
    private SunLuEntity sunLu;
    private String sixYao,moonName,moonPhase;
    private ThirdpartyEntity thirdpartyEntity;
    /**
     * Refreshed by updateHoliday from a posted runnable, so it reflects calendar only after the
     * view's queue has run.
     */
    private boolean holiday;

    /**
     * Selected date with a 1-based month. It is kept equal to calendar after each navigation step
     * and passed to detail screens as year/month/day extras.
     */
    private int selectedYear,selectedMonth,selectedDay;

    /**
     * Time of the last accepted or ignored section tap; all the openSection methods and
     * openHourJiXiong share it, so tapping one tile blocks any other tile for 500 ms.
     */
    protected long lastViewClickTime;
    /**
     * Debounce time for the previous/next day buttons only; it is kept separate from section taps
     * so navigating does not block opening a tile.
     */
    protected long lastNavClickTime;
    /**
     * Time of the latest section tap, compared against lastViewClickTime before it is copied
     * there.
     */
    protected long viewClickTime;

    /**
     * calendar may be null; initData then falls back to the current date. Nothing is put in a
     * Bundle, so a system-recreated instance also starts from today.
     */
    public static AlmanacFragment newInstance(Calendar calendar){
        AlmanacFragment almanacFragment = new AlmanacFragment();
        almanacFragment.calendar = calendar;
        return almanacFragment;
    }
    /**
     * Rebuilds both maps from scratch on each call. It must run before any bindHuangLi, which
     * unboxes a value looked up in nineGridMap.
     */
    public final void initNineGridAndZodiacMaps() {
        nineGridMap = new HashMap();
        nineGridMap.put("624579138", R.drawable.home_huangli_jiugong_6);
        nineGridMap.put("735681249", R.drawable.home_huangli_jiugong_7);
        nineGridMap.put("846792351", R.drawable.home_huangli_jiugong_8);
        nineGridMap.put("957813462", R.drawable.home_huangli_jiugong_9);
        nineGridMap.put("168924573", R.drawable.home_huangli_jiugong_1);
        nineGridMap.put("279135684", R.drawable.home_huangli_jiugong_2);
        nineGridMap.put("381246795", R.drawable.home_huangli_jiugong_3);
        nineGridMap.put("492357816", R.drawable.home_huangli_jiugong_4);
        nineGridMap.put("513468927", R.drawable.home_huangli_jiugong_5);
        zodiacIconMap = new HashMap();
        zodiacIconMap.put("马", R.drawable.icon_ma);
        zodiacIconMap.put("猪", R.drawable.icon_zhu);
        zodiacIconMap.put("羊", R.drawable.icon_yang);
        zodiacIconMap.put("猴", R.drawable.icon_hou);
        zodiacIconMap.put("牛", R.drawable.icon_niu);
        zodiacIconMap.put("鸡", R.drawable.icon_ji);
        zodiacIconMap.put("鼠", R.drawable.icon_shu);
        zodiacIconMap.put("龙", R.drawable.icon_long);
        zodiacIconMap.put("兔", R.drawable.icon_tu);
        zodiacIconMap.put("虎", R.drawable.icon_hu);
        zodiacIconMap.put("狗", R.drawable.icon_gou);
        zodiacIconMap.put("蛇", R.drawable.icon_she);
    }
    @Override
    public AlmanacBinding getLayoutId(LayoutInflater inflater) {
        return AlmanacBinding.inflate(inflater);
    }

    @Override
    public void initData(View root, Bundle savedInstanceState) {
        if (getActivity() != null) {
            StatusBarUtils.setStatusBarColor(
                    getActivity().getWindow(),
                    App.getInstance().getResources().getColor(R.color.white));
        }
        // Throws ClassCastException if the host is any other activity type; a null activity simply
        // leaves the field null.
        almanacActivity = (AlmanacActivity) getActivity();
        // 保存今日日期
        Calendar today = Calendar.getInstance();
        todayYear = today.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so one is added; every month field in this class is 1..12 and
        // is converted back with month - 1 before Calendar.set.
        todayMonth = today.get(Calendar.MONTH) + 1;
        todayDay = today.get(Calendar.DAY_OF_MONTH);

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // For example, a calendar set to 2024-03-05 yields selectedYear 2024, selectedMonth 3 and
        // selectedDay 5.
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        // 初始化九宫与生肖图标映射
        initNineGridAndZodiacMaps();
        // Does nothing if the view is not yet attached; applyDate repeats the check once the
        // posted load runs.
        scheduleHolidayCheck();
        setSelectedDate(selectedYear, selectedMonth, selectedDay);
        // The restored bean is not drawn here; the posted load for the selected date replaces it
        // when its callback delivers data.
        if (savedInstanceState != null) {
            huangLiBean = (HuangLiBean) savedInstanceState.getSerializable("huangli");
        }
        binding.scrollContent.setNestedScrollingEnabled(false);

        // Posting defers the measurement until layoutTop has gone through a layout pass, so the
        // height read is the laid-out one.
        binding.content.layoutTop.post(
                new Runnable() {
                    @Override
                    public void run() {
                        headerHeight = getHeight(binding.content.layoutTop);
                        stickyHeight = headerHeight;
                        getAlmanacActivity(AlmanacFragment.this).setHeightLimit(stickyHeight);
                    }
                });
        // The "click_time" event opens the date picker; its payload is only checked for null and
        // carries no date.
        MessageBus.with("click_time", BaseNotify.class).observe(
                        this,
                        new Observer() {

                            @Override
                            public void onChanged(Object o) {
                                handleNotify((BaseNotify) o);
                            }

                            public void handleNotify(BaseNotify notifyMsg) {
                                if (notifyMsg != null) {
                                    showDatePicker(AlmanacFragment.this);
                                }
                            }
                        });

        // The "update_today" event returns to the date captured at initData time and tells the
        // host activity about it before reloading.
        MessageBus.with("update_today", BaseNotify.class).observe(
                        this,
                        new Observer() {
                            @Override
                            public void onChanged(Object o) {
                                handleNotify((BaseNotify) o);
                            }

                            public void handleNotify(BaseNotify notifyMsg) {
                                if (notifyMsg != null) {
                                    if (getAlmanacActivity(AlmanacFragment.this) != null) {
                                        // 更新选中日
                                        getAlmanacActivity(AlmanacFragment.this)
                                                .postDateUpdate(todayYear, todayMonth, todayDay);
                                    }
                                    setSelectedDate(todayYear, todayMonth, todayDay);
                                }
                            }
                        });

        // 初始化吉凶时辰 RecyclerView（横向）
        LinearLayoutManager hourLayoutManager = new LinearLayoutManager(getActivity());
        hourLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.content.hourSection.hourList.rvHour.setLayoutManager(hourLayoutManager);
        binding.content.hourSection.hourList.rvHour.setNestedScrollingEnabled(false);
        // The adapter receives the same hourLabels list instance that updateHourAdapter clears and
        // refills, so the list is never replaced.
        hourAdapter = new HourAdapter(getActivity(), R.layout.item_hour_ji_xiong, hourLabels);
        hourAdapter.bindRecyclerView(binding.content.hourSection.hourList.rvHour);
        hourAdapter.setItemClickListener(
                (adapter, clickedView, position) -> onHourItemClick(adapter, clickedView, position));

        binding.header.layoutPickDate.setOnClickListener(
                v -> onShowDatePicker(v));


        binding.header.btnPrevDay.setOnClickListener(
                v -> onPrevDayClick(v));


        binding.header.btnNextDay.setOnClickListener(
                v -> onNextDayClick(v));
        // Each detail tile opens AlmnacMonderActivity with a fixed "pos" extra. The two *Detail
        // tiles reuse pos 0 and pos 12, and ivJiuGong opens pos 9.
        binding.content.detailSection.layoutSection2.setOnClickListener(
                v -> openSection2(
                        v));
        binding.content.detailSection.layoutSection6.setOnClickListener(
                v -> openSection6(
                        v));
        binding.content.detailSection.layoutSection4.setOnClickListener(
                v -> openSection4(
                        v));
        binding.content.yiJiSection.layoutSection0.setOnClickListener(
                v -> openSection0(
                        v));
        binding.content.detailSection.layoutSection0Detail.setOnClickListener(
                v -> openSection0Detail(
                        v));
        binding.content.detailSection.layoutSection3.setOnClickListener(
                v -> openSection3(
                        v));

        binding.content.godsSection.layoutSection1.setOnClickListener(
                v -> openSection1(
                        v));
        binding.content.detailSection.layoutSection8.setOnClickListener(
                v -> openSection8(
                        v));
        binding.content.detailSection.ivJiuGong.setOnClickListener(
                v -> openSection9(
                        v));
        binding.content.detailSection.layoutSection10.setOnClickListener(
                v -> openSection10(
                        v));
        binding.content.godsSection.layoutSection11.setOnClickListener(
                v -> openSection11(
                        v));
        binding.content.detailSection.layoutSection5.setOnClickListener(
                v -> openSection5(
                        v));
        binding.content.detailSection.layoutSection7.setOnClickListener(
                v -> openSection7(
                        v));
        binding.content.detailSection.layoutSection12.setOnClickListener(
                v -> openSection12(
                        v));
        binding.content.detailSection.layoutSection12Detail.setOnClickListener(
                v -> openSection12Detail(
                        v));
        binding.content.hourSection.currentHour.layoutHourJiXiong.setOnClickListener(
                v -> openHourJiXiong(
                        v));
    }
    /**
     * Static accessor used from anonymous classes; it returns null until initData has run with an
     * attached activity.
     */
    private static AlmanacActivity getAlmanacActivity(AlmanacFragment almanacFragment) {
        return almanacFragment.almanacActivity;
    }
    private static void showDatePicker(AlmanacFragment almanacFragment) {
        almanacFragment.openDatePicker();
    }
    /**
     * 打开黄历详情页（pos 1），防重复点击
     */
    private void openSection1(View v) {
        // Ignores taps until a bean has been bound. A tap opens the screen only if more than 500
        // ms passed since the previous tap, and lastViewClickTime is updated even for ignored
        // taps. With taps at 0, 400 and 800 ms, only the first opens, because each gap is 400 ms.
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 1));
        }
        // Written after the check whether or not a screen opened, so a steady stream of quick taps
        // keeps suppressing further opens.
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 8），防重复点击
     */
    private void openSection8(View v) {
        // Same gate and debounce as openSection1; only the "pos" extra differs.
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 8));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 9），防重复点击
     */
    private void openSection9(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 9));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 10），防重复点击
     */
    private void openSection10(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 10));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 11），防重复点击
     */
    private void openSection11(View v) {
        // Same gate and debounce as openSection1, with pos 11.
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 11));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 5），防重复点击
     */
    private void openSection5(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 5));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 7），防重复点击
     */
    private void openSection7(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 7));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 12），防重复点击
     */
    private void openSection12(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 12));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 另一入口打开黄历详情页（pos 12），防重复点击
     */
    private void openSection12Detail(View v) {
        // Shares pos 12 and the debounce timestamp with openSection12, so tapping both within 500
        // ms opens one screen.
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 12));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 吉凶时辰点击：跳转至 HourJiXiongActivity，防重复点击
     */
    private void openHourJiXiong(View v) {
        // Passes selectedHourIndex, the index of the current time period found by updateHourList,
        // together with the 1-based selected date.
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), HourJiXiongActivity.class)
                            .putExtra("pos", selectedHourIndex)
                            .putExtra("year", selectedYear)
                            .putExtra("month", selectedMonth)
                            .putExtra("day", selectedDay));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 日期选择按钮点击：打开日期选择对话框
     */
    private void onShowDatePicker(View v) {
        openDatePicker();
    }

    /**
     * 前一天按钮点击：切换到上一天
     */
    private void onPrevDayClick(View v) {
        prevDay();
    }

    /**
     * 后一天按钮点击：切换到下一天
     */
    private void onNextDayClick(View v) {
        nextDay();
    }

    /**
     * 吉凶时辰项点击：跳转至 HourJiXiongActivity
     */
    private void onHourItemClick(BaseRecyclerAdapter adapter, View clickedView, int position) {
        // Unlike the section tiles, this path has no dataLoaded check and no debounce. position is
        // the adapter index 0..11, which lines up with the list built by updateHourList after its
        // first entry was dropped.
        ActivityUtils.startActivity(new Intent(getActivity(), HourJiXiongActivity.class)
                .putExtra("pos", position)
                .putExtra("year", selectedYear)
                .putExtra("month", selectedMonth)
                .putExtra("day", selectedDay));
    }

    /**
     * 打开黄历详情页（pos 2），防重复点击
     */
    private void openSection2(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 2));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 6），防重复点击
     */
    private void openSection6(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 6));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 4），防重复点击
     */
    private void openSection4(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 4));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 0），防重复点击
     */
    private void openSection0(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 0));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 另一入口打开黄历详情页（pos 0），防重复点击
     */
    private void openSection0Detail(View v) {
        // Shares pos 0 and the debounce timestamp with openSection0.
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 0));
        }
        lastViewClickTime = viewClickTime;
    }

    /**
     * 打开黄历详情页（pos 3），防重复点击
     */
    private void openSection3(View v) {
        if (!dataLoaded) return;
        viewClickTime = System.currentTimeMillis();
        if (viewClickTime - lastViewClickTime > 500) {
            ActivityUtils.startActivity(
                    new Intent(getActivity(), AlmnacMonderActivity.class)
                            .putExtra("HuangLiBean", huangLiBean)
                            .putExtra("pos", 3));
        }
        lastViewClickTime = viewClickTime;
    }

    public final void openDatePicker() {
        // Skips the dialog while any part of the selected date is still zero, which is the case
        // before initData runs.
        if (selectedYear != 0 && selectedMonth != 0 && selectedDay != 0) {
            // Month and day are not zero-padded, for example "2024-3-5"; SimpleDateFormat's
            // numeric parsing accepts one-digit values for the MM and dd fields.
            String dateOfType = selectedYear + "-" + selectedMonth + "-" + selectedDay;
            datePickerDialog =
                    new DatePickerDialog2(
                            getActivity(),
                            TimeUtils.string2Date(dateOfType, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())),
                            2,
                            false,
                            new DatePickerDialog2.DatePickerCallback() {
                                @Override
                                public void onDateSelected(Map result) {
                                    LogUtils.i("AlmanacFragment", "result=" + result.toString());
                                    // The picker reports each value as a String. In Gregorian mode
                                    // the date comes from "year"/"month"/"day"; otherwise it comes
                                    // from the "yearAverage"/"monthAverage"/"dayAverage" keys.
                                    if (((String) result.get("isLunar")).contentEquals("false")) {
                                        selectedYear = MyUtil.parseInt((String) result.get("year"));
                                        selectedMonth = MyUtil.parseInt((String) result.get("month"));
                                        selectedDay = MyUtil.parseInt((String) result.get("day"));
                                    } else {
                                        selectedYear = MyUtil.parseInt((String) result.get("yearAverage"));
                                        selectedMonth = MyUtil.parseInt((String) result.get("monthAverage"));
                                        selectedDay = MyUtil.parseInt((String) result.get("dayAverage"));
                                    }

                                    // Updates calendar at once so the holiday check and later
                                    // prev/next steps start from the picked day; applyDate sets it
                                    // again when it runs.
                                    calendar.set(selectedYear, selectedMonth - 1, selectedDay);
                                    scheduleHolidayCheck();
                                    if (getAlmanacActivity(AlmanacFragment.this) != null) {
                                        getAlmanacActivity(AlmanacFragment.this)
                                                .postDateUpdate(selectedYear, selectedMonth, selectedDay);
                                    }
                                    setSelectedDate(selectedYear, selectedMonth, selectedDay);
                                }

                                @Override
                                public void onTodaySelected() {
                                    // 回到今日
                                    if (getAlmanacActivity(AlmanacFragment.this) != null) {
                                        getAlmanacActivity(AlmanacFragment.this)
                                                .postDateUpdate(todayYear, todayMonth, todayDay);
                                    }
                                    // Leaves calendar unchanged here; the posted applyDate sets it
                                    // to today before loading.
                                    setSelectedDate(todayYear, todayMonth, todayDay);
                                }
                            });
            // Anchors the dialog on the first child of the activity's content view.
            datePickerDialog.show(((ViewGroup) findViewById(getActivity(), android.R.id.content)).getChildAt(0));
            datePickerDialog.setCanceledOnTouchOutside(true);
            datePickerDialog.setTodayVisible(true);
            UmengUtils.onEvent("1001", "");
        }
    }


    /**
     * Posting lets the check read calendar after pending updates on the view's queue. Without a
     * view nothing is scheduled and holiday keeps its old value.
     */
    public void scheduleHolidayCheck() {
        if (getView() != null) {
            getView().post(() -> updateHoliday());
        }
    }

    /**
     * 更新节假日状态
     */
    private void updateHoliday() {
        holiday = DateUtils2.isHoliday(calendar.getTime());
    }


    /**
     * Draws one image per character and needs exactly four characters, for example "ABCD" becomes
     * A, B, C and D in four image views. Any other length leaves the previous images, and a failed
     * lookup is printed and swallowed.
     */
    public void setGanZhiImages(String ganzhi) {
        if (!TextUtils.isEmpty(ganzhi) && ganzhi.length() == 4) {
            try {
                this.setImageResource(binding.header.ivLunarMonthFirst, MyHuangLiUtils.getChinise(ganzhi.substring(0, 1)));
                this.setImageResource(binding.header.ivLunarMonthSecond, MyHuangLiUtils.getChinise(ganzhi.substring(1, 2)));
                this.setImageResource(binding.header.ivLunarDayFirst, MyHuangLiUtils.getChinise(ganzhi.substring(2, 3)));
                this.setImageResource(binding.header.ivLunarDaySecond, MyHuangLiUtils.getChinise(ganzhi.substring(3)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 去掉换行后按 0、3、1、4、2、5 的顺序重排前六个字符，不足六个时返回空串
     */
    public final String reorderGanZhi(String ganZhi) {
        // For example, "ABC\nDEF" becomes "ABCDEF" and then "ADBECF"; characters past the sixth
        // are dropped.
        StringBuilder sb = new StringBuilder();
        char[] chars = ganZhi.replace("\n", "").toCharArray();
        if (chars.length < 6) {
            return "";
        }
        sb.append(chars[0]).append(chars[3]).append(chars[1]).append(chars[4]).append(chars[2]).append(chars[5]);
        return sb.toString();
    }

    /**
     * 更新选中日期并刷新黄历数据
     */
    public void setSelectedDate(int year, int month, int day) {
        // The fields change immediately so the picker and the detail screens see the new date even
        // before the posted load runs.
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        if (getView() != null) {
            // When there is no view, only the fields are stored and no data is loaded.
            getView().post(() -> applyDate(year, month, day));
        }
    }

    /**
     * Sets the shared calendar from the 1-based date, rechecks holidays and starts an almanac load
     * whose result arrives through a new HuangLiCallback.
     */
    private void applyDate(int year, int month, int day) {
        calendar.set(year, month - 1, day);
        scheduleHolidayCheck();
        MyHuangLiUtils.getHuangLiData(calendar, new HuangLiCallback(this));
    }

    /**
     * Static nested listener holding the fragment, so it reaches the fragment's private fields
     * directly.
     */
    static class HuangLiCallback implements MyHuangLiUtils.HuangliListener {
        private final AlmanacFragment fragment;

        HuangLiCallback(AlmanacFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void getData(Object object) {
            onHuangLiLoaded((HuangLiBean) object);
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.i("AlmanacFragment", "onError=" + e);
            // Load failures show a short toast; huangLiBean and the views keep their previous
            // values.
            ToastUtils.showShort("数据异常，请重启应用");
        }

        public void onHuangLiLoaded(HuangLiBean huangLiBean) {
            // Stored before the emptiness check, so an empty result still replaces the previous
            // bean even though nothing is redrawn.
            fragment.huangLiBean = huangLiBean;
            // 数据为空时直接返回
            if (EmptyUtils.isEmptyObject(fragment.huangLiBean)) {
                return;
            }
            try {
                fragment.showHuangLi(fragment.huangLiBean);
            } catch (Exception e) {
                LogUtils.e("AlmanacFragment", "updateHuangLiUi error===" + e);
            }
        }
    }

    /**
     * A null bean is ignored. Binding is posted to the view's queue, so it does nothing once the
     * view is gone.
     */
    public void showHuangLi(HuangLiBean huangLiBean) {
        if (huangLiBean == null) {
            return;
        }
        if (this.getView() != null) {
            this.getView().post(() -> bindHuangLi(huangLiBean));
        }
    }

    private void bindHuangLi(HuangLiBean huangLiBean) {
        // Set before any parsing, so tiles become tappable even if a later step throws partway
        // through.
        dataLoaded = true;
        String eightZi = huangLiBean.getEightZi();
        // Parts are separated by three tabs. The second line of part 1, characters 2 and 3, is the
        // key for getShengmen; for example, a part "x\nabMMc" gives "MM".
        String[] eightZiParts = eightZi.split("\t\t\t");
        if (EmptyUtils.isNotEmptyObject(eightZiParts) && eightZiParts.length > 1) {
            Huanglimanager huanglimanager = Huanglimanager.getInstance();
            String month = eightZiParts[1].split("\n")[1].substring(2, 4);
            shenMen = huanglimanager.getShengmen(month);
        }
        // Needs at least four characters and takes only the third; a shorter or empty zodiac
        // string gives "".
        String shengXiao = TextUtils.isEmpty(huangLiBean.getZodiac()) || huangLiBean.getZodiac().length() < 4
                ? ""
                : huangLiBean.getZodiac().substring(2, 3);
        String yearGanZhi = TextUtils.isEmpty(huangLiBean.getYearGz()) || huangLiBean.getYearGz().length() < 2
                ? ""
                : huangLiBean.getYearGz().substring(0, 2);
        String lunarMonthDay = huangLiBean.getLunarMonth() + huangLiBean.getLunarDay();
        setGanZhiImages(lunarMonthDay);
        // Header reads year stem-branch, zodiac character, "年 ", then the month and day
        // stem-branches.
        setText(binding.header.tvGanZhi, yearGanZhi + shengXiao + "年 " + huangLiBean.getMonthGz() + huangLiBean.getDayGz());

        // Tabs and spaces are removed so the year/month/day/hour pillars can be found by marker
        // character further down.
        String plainEightZi = eightZi.replace("\t\t\t", "").replace(" ", "");

        // 神煞 - 从 huangLiBean 直接获取
        setText(binding.content.godsSection.tvShenMen, shenMen);
        setText(binding.content.godsSection.tvXiGod, huangLiBean.getXiGod());
        setText(binding.content.godsSection.tvFuGod, huangLiBean.getFuGod());
        setText(binding.content.godsSection.tvCaiGod, huangLiBean.getCaiGod());
        setText(binding.content.godsSection.tvYangGod, huangLiBean.getYangGod());
        setText(binding.content.godsSection.tvYinGod, huangLiBean.getYingGod());

        // Commas in the 彭祖 text are shown as spaces.
        setText(binding.content.detailSection.tvPengZu, huangLiBean.getPengZu().replace(",", " "));
        setText(binding.content.detailSection.tvTaiShen, reorderGanZhi(huangLiBean.getTaiShen()));
        // The second argument is true only when thirdpartyEntity is non-empty.
        setText(binding.content.yiJiSection.tvYi, AppUtils.getHandeString(huangLiBean.getYiThings(), OtherUtils.isNotEmpty(thirdpartyEntity)));
        setText(binding.content.yiJiSection.tvJi, AppUtils.getHandeString(huangLiBean.getJiThings(), OtherUtils.isNotEmpty(thirdpartyEntity)));

        Map huangliData = huangLiBean.getHuangLiMap();
        // With an empty map the method stops here, so the 三合, 黄道, 九宫, hour strip, 空亡, 禄 and moon
        // views keep the previous day's values.
        if (EmptyUtils.isEmptyMap(huangliData)) {
            return;
        }

        LogUtils.i("AlmanacFragment","huangliData="+huangliData.toString());
        setText(binding.content.detailSection.tvSanHe, ""+huangliData.get("三合"));

        // The value is expected to have the form "label:detail"; part 0 is shown as the label and
        // part 1 as the detail.
        String huangDao = huangliData.get("黑黄道").toString();
        String[] huangDaoParts = huangDao.split(":");
        setText(binding.content.detailSection.tvHuangDao, huangDaoParts[0]);
        setText(binding.content.detailSection.tvHuangDaoDetail, huangDaoParts[1]);
        heiHuangDao = huangDaoParts[0];
        heiHuangDaoDetail = huangDaoParts[1];

        String tianGan = huangliData.get("天干").toString();
        this.tianGan = tianGan.split(":");

        String diZhi = huangliData.get("地支").toString();
        this.diZhi = diZhi.split(":");
        // The first two characters and the rest are stored separately and joined again for
        // tvNaYin.
        naYinFirst = huangliData.get("纳音").toString().substring(0, 2);
        naYinSecond = huangliData.get("纳音").toString().substring(2);
        xiu = huangliData.get("星宿").toString();
        twelveGod = huangliData.get("十二神").toString();
        clashText = huangliData.get("对冲").toString();
        zodiac = huangliData.get("生肖").toString();
        age = huangliData.get("岁数").toString();

        setText(binding.content.detailSection.tvChong, zodiac + "日冲" + clashText);

        // 九宫图标
        int[] jiuGong  = (int[])  huangliData.get("九宫");
        if(EmptyUtils.isNotEmptyObject(jiuGong)){
            StringBuilder builder= new StringBuilder();
            for(int i=0;i<jiuGong.length;i++){
                builder.append(""+jiuGong[i]);
            }
            int res = (int) nineGridMap.get(builder.toString());
            setImageResource(binding.content.detailSection.ivJiuGong,res);
        }
        // updateHourList runs first because it sets selectedHourIndex, which updateHourAdapter
        // passes on for highlighting.
        updateHourAdapter(updateHourList());
        LogUtils.i("AlmanacFragment","huangli update data time="+(viewClickTime-lastViewClickTime));
        // Each pillar is the two characters after its marker 年, 月, 日 or 时; for example "...年XY..."
        // gives "XY".
        yearGz = plainEightZi.substring(plainEightZi.indexOf("年") + 1, plainEightZi.indexOf("年") + 3);
        monthGz = plainEightZi.substring(plainEightZi.indexOf("月") + 1, plainEightZi.indexOf("月") + 3);
        dayGz = plainEightZi.substring(plainEightZi.indexOf("日") + 1, plainEightZi.indexOf("日") + 3);
        hourGz = plainEightZi.substring(plainEightZi.indexOf("时") + 1, plainEightZi.indexOf("时") + 3);

        // 空亡 is shown for the year, month, day and hour pillars, separated by spaces.
        setText(
                binding.content.godsSection.tvEmptyWu,
                SunMoonUtils.getEmptyWu(yearGz)
                        + " "
                        + SunMoonUtils.getEmptyWu(monthGz)
                        + " "
                        + SunMoonUtils.getEmptyWu(dayGz)
                        + " "
                        + SunMoonUtils.getEmptyWu(hourGz));

        // 禄 text: a non-empty hulu shows huluDetail and an empty hulu shows "". "无" replaces it
        // only when jinlu is empty as well, so an empty hulu with a non-empty jinlu leaves the
        // view blank.
        sunLu = SunMoonUtils.getSunLu(dayGz);
        if (EmptyUtils.isNotEmpty(sunLu.hulu)) {
            setText(binding.content.detailSection.tvLu, sunLu.huluDetail);
        }
        if (EmptyUtils.isEmpty(sunLu.hulu)) {
            setText(binding.content.detailSection.tvLu, "");
        }
        if (EmptyUtils.isEmpty(sunLu.jinlu) && EmptyUtils.isEmpty(sunLu.hulu)) {
            setText(binding.content.detailSection.tvLu, "无");
        }
        sixYao = SunMoonUtils.getSixYao(huangLiBean.getLunarMonth(), huangLiBean.getLunarDay());
        moonName = SunMoonUtils.getMoonName(huangLiBean.getLunarMonth());
        moonPhase = SunMoonUtils.getMoonPhaseNames(huangLiBean.getLunarDay());

        setText(binding.content.detailSection.tvSixYao,sixYao);

        setText(binding.content.detailSection.tvMoonName,moonName);
        // Phase names longer than two characters are cut to two plus "..", for example "ABCD"
        // becomes "AB..".
        setText(binding.content.detailSection.tvMoonPhase,moonPhase.length() > 2 ? moonPhase.substring(0,2)+".." : moonPhase);
        setText(binding.content.detailSection.tvNaYin,naYinFirst+naYinSecond);

    }

    /** 取选中日期的时辰数据（去掉首项），并显示当前时辰的吉凶信息 */
    public final List<HourData> updateHourList() {
        // 当前小时(0-23)
        final int currentHour  = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // The time period comes from the device clock, not from the selected date, so the strip
        // highlights the current hour on any day shown.
        String currentShiChen = LunarCalendar.getInstance().getNameOfHour(currentHour);
        // The list is copied before its first entry is removed. The loop below reads twelve
        // entries, so the source needs at least thirteen or get(i) throws.
        List<HourData> hourList = MyHuangLiUtils.getHourDatas(selectedYear, selectedMonth, selectedDay).getHourData();
        List<HourData> hourCatchList = new ArrayList<>();
        hourCatchList.addAll(hourList);
        hourCatchList.remove(0);

        // 出行吉利方向 - 根据当前时辰显示对应的值
        setText(binding.content.hourSection.currentHour.tvDirection, "出行吉利方向-" + MyHuangLiUtils.handleHourToTime(currentHour)[1]);
        setText(binding.content.hourSection.currentHour.tvDirectionDetail, MyHuangLiUtils.handleHourToTime(currentHour)[2]);
        for(int i=0;i<12;i++){
            // 更新时辰信息：星神、地支、吉凶、时间
            HourData hourData = hourCatchList.get(i);
            // Only the first entry whose time-period name matches is used. If none matches,
            // selectedHourIndex and the current-hour views keep their previous values.
            if(hourData.getShiChen().equals(currentShiChen)){
                selectedHourIndex = i;
                setText(binding.content.hourSection.currentHour.tvShiChen, hourData.getShiChen1() + "时");
                setText(binding.content.hourSection.currentHour.tvTime, hourData.getTime());

                // Only the first character of the luck text is used, and an empty value counts as
                // "吉"; "凶" picks the bad-luck icon and anything else picks the good-luck icon.
                String luck = TextUtils.isEmpty(hourData.getLuck()) ? "吉" : hourData.getLuck().substring(0, 1);
                boolean isBad = "凶".equals(luck);
                if (isBad) {
                    setImageResource(binding.content.hourSection.currentHour.ivLuck, R.drawable.icon_huangli_xiong);
                } else {
                    setImageResource(binding.content.hourSection.currentHour.ivLuck, R.drawable.icon_huangli_ji);
                }
                setText(binding.content.hourSection.currentHour.tvStarGod, "星神-" + hourData.getStarGod());
                break;
            }
        }
        return hourCatchList;

    }

    /** 刷新时辰吉凶 RecyclerView */
    public final void updateHourAdapter(List<HourData> hourCatchList) {
        // Clears and refills the list the adapter already holds. Each label is the time-period
        // name plus the first luck character, for example "A" with luck "凶X" gives "A凶".
        hourLabels.clear();
        for (int i = 0; i < 12; i++) {
            HourData hourData = hourCatchList.get(i);
            String shiChen = hourData.getShiChen();
            String luck = hourData.getLuck();
            String label = shiChen + (TextUtils.isEmpty(luck) ? "吉" : luck.substring(0, 1));
            hourLabels.add(label);
        }
        // Passes selectedHourIndex so the adapter can mark the current time period.
        hourAdapter.updateData(hourLabels, selectedHourIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (EmptyUtils.isNotEmptyObject(huangLiBean)) {
            outState.putSerializable("huangli", huangLiBean);
        }
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    /**
     * 切换到下一天
     */
    public final void nextDay() {
        // Uses its own 500 ms debounce. The upper limit blocks stepping past 31 December 2099, and
        // the blocked case returns before lastNavClickTime is updated.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastNavClickTime > 500) {
            if(selectedYear >= 2099 && selectedMonth == 12 && selectedDay == 31){
                ToastUtils.showShort("不能再往后滑了");
                return;
            }
            // calendar.add rolls over month and year, for example 2023-12-31 plus one day gives
            // 2024-01-01, and the selected fields are reread from it.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

            LogUtils.i("date下一天="+selectedYear+"-"+selectedMonth+"-"+selectedDay);

            scheduleHolidayCheck();
            if (almanacActivity != null) {
                almanacActivity.postDateUpdate(selectedYear, selectedMonth, selectedDay);
            }
            setSelectedDate(selectedYear, selectedMonth, selectedDay);

            lastNavClickTime = currentTimeMillis;
        }
    }

    /**
     * 切换到前一天
     */
    public final void prevDay() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastNavClickTime > 500) {
            // Because month and day are never below one, this matches only 1 January of 1901 or an
            // earlier year, for example 1901-01-01.
            if(selectedYear <= 1901 && selectedMonth <= 1 && selectedDay <= 1){
                ToastUtils.showShort("不能再往前滑了");
                return;
            }
            // Steps calendar back one day with rollover, for example 2024-03-01 gives 2024-02-29,
            // and then rereads the selected fields.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            LogUtils.i("date上一天="+selectedYear+"-"+selectedMonth+"-"+selectedDay);

            scheduleHolidayCheck();
            if (almanacActivity != null) {
                almanacActivity.postDateUpdate(selectedYear, selectedMonth, selectedDay);
            }
            setSelectedDate(selectedYear, selectedMonth, selectedDay);
            lastNavClickTime = currentTimeMillis;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtils.i("AlmanacFragment","onHiddenChanged");
        }
    }
}
