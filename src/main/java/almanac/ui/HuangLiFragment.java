/*
 * Shows the almanac for one selected day and lets the user step between days, pick a date and open
 * detail screens. initData records today and the selected date, builds the drawable lookup maps,
 * wires every click handler and starts the first load. Each date change goes through
 * setDateAndRefresh, which posts loadHuangLiData. That method sets the shared calendar and
 * requests data with a HuangLiCallback, whose result reaches updateHuangLiUi through postHuangLiUi
 * on the view's message queue. updateHuangLiUi fills the panels, sets isDataLoaded and rebuilds
 * the hour row; until then the detail handlers do nothing, and they share one 500 ms tap debounce.
 */
package almanac.ui;

import app.ui.binding.FragmentHuangliBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.common.base.ui.BaseFragment;
import com.common.base.ui.Ui;
import com.common.bean.HuangLiBean;
import com.common.bean.SunLuEntity;
import com.common.bean.ThirdpartyEntity;
import com.common.huangli.Huanglimanager;
import com.common.huangli.LunarCalendar;
import com.common.huangli.MyHuangLiUtils;
import com.common.util.AppUtils;
import com.common.util.MyUtil;
import com.common.util.OtherUtils;
import com.common.util.SunMoonUtils;
import com.common.util.TimeUtils;
import com.common.util.UiUtils;
import com.quarevex.net.HourData;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.AlmnacMonderActivity;
import com.quarevex.purecalendar.kalendar.activity.HourJiXiongActivity;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.HourAdapter;

import app.ui.dialog.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util.DateUtils2;
import app.util.EmptyUtils;
import app.util.StatusBarUtils;

public class HuangLiFragment extends BaseFragment<FragmentHuangliBinding> {

    public List hourList = new ArrayList();
    /**
     * Backs the hour adapter; refreshHourAdapter refills it with twelve strings, each a shichen
     * name followed by a one-character luck mark.
     */
    public List hourLuckList = new ArrayList();
    /**
     * Set only when the eight-characters text has a second tab-separated block, so a later day
     * without that block keeps showing the previous value.
     */
    public String shengMen = "";
    /**
     * Latest loaded data; HuangLiCallback sets it, the detail handlers pass it on, and
     * onSaveInstanceState stores it.
     */
    public HuangLiBean huangLiBean;
    //数据是否已加载
    public boolean isDataLoaded=false;
    /**
     * All filled in updateHuangLiUi; the four pillars are two-character slices of the
     * eight-characters text.
     */
    public String yearPillar, monthPillar, dayPillar, hourPillar, sixYao, moonPhaseName, moonName;
    public SunLuEntity sunLu;

    public boolean isFirstLoad = false;
    public boolean isLoading = false;


    /**
     * Captured once in initData, so "today" does not roll over while the fragment lives.
     */
    public int todayYear;  // 今日年份
    public int todayMonth; // 今日月份
    public int todayDay;    // 今日日期

    public DatePickerDialog2 datePicker;// 日期选择器

    /**
     * Month is 1-based, unlike Calendar.MONTH; showDatePicker treats any zero here as not yet
     * initialized.
     */
    public int selectedYear;   // 当前选中的年份
    public int selectedMonth; // 当前选中的月份
    public int selectedDay;    // 当前选中的日期
    public boolean isSelectedToday = false;
    /**
     * Shared by every detail handler and updated on every tap, including ignored ones, so a rapid
     * tap on any item also blocks the next item.
     */
    public long lastClickTime;
    public long currentClickTime;
    /**
     * Position of the current shichen in the twelve-entry hour list, after its first source entry
     * is dropped; also used as the scroll target of the hour row.
     */
    public int currentHourIndex = 0; // 当前显示的小时索引
    /**
     * Debounce timestamp for prevDay and nextDay, kept separate from the tap debounce.
     */
    public long lastSwitchTime = 0;
    //对冲
    public String clash;
    //黄道黑道
    public String yellowDao;
    public String blackDao;
    //生肖
    public String zodiac;
    //十二神
    public String twelveGod;
    //纳音
    public String naYinPrefix;
    public String naYinSuffix;
    //天干
    public String[] heavenlyStems;
    //地支
    public String[] earthlyBranches;
    //岁数
    public String age;
    //星宿
    public String lunarMansion;
    /**
     * Key is the nine grid digits joined in array order; value is the drawable id shown for that
     * layout.
     */
    public Map nineGridMap;

    public Map zodiacIcons;
    /**
     * Holds the selected date; prevDay and nextDay step it, and loadHuangLiData resets it from the
     * year, month and day it is given.
     */
    public Calendar calendar;

    /**
     * Only whether it is empty is read, as the flag passed to AppUtils.getHandeString for the yi
     * and ji text.
     */
    public ThirdpartyEntity thirdpartyEntity;
    public HourAdapter hourAdapter;



    public static HuangLiFragment newInstance() {
        return new HuangLiFragment();
    }

    @Override
    public FragmentHuangliBinding getLayoutId(LayoutInflater inflater) {
        return FragmentHuangliBinding.inflate(inflater);
    }

    /**
     * Both maps are rebuilt on each call; updateHuangLiUi reads nineGridMap, so initMaps must run
     * before the first data arrives.
     */
    public final void initMaps() {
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

        // Maps each zodiac animal character to its icon.
        zodiacIcons = new HashMap();
        zodiacIcons.put("马", R.drawable.icon_ma);
        zodiacIcons.put("猪", R.drawable.icon_zhu);
        zodiacIcons.put("羊", R.drawable.icon_yang);
        zodiacIcons.put("猴", R.drawable.icon_hou);
        zodiacIcons.put("牛", R.drawable.icon_niu);
        zodiacIcons.put("鸡", R.drawable.icon_ji);
        zodiacIcons.put("鼠", R.drawable.icon_shu);
        zodiacIcons.put("龙", R.drawable.icon_long);
        zodiacIcons.put("兔", R.drawable.icon_tu);
        zodiacIcons.put("虎", R.drawable.icon_hu);
        zodiacIcons.put("狗", R.drawable.icon_gou);
        zodiacIcons.put("蛇", R.drawable.icon_she);
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public String getPageName() {
        return "黄历";
    }

    /**
     * The order matters: today and the selected date must be set before setDateAndRefresh compares
     * them, and the maps must exist before a load can complete.
     */
    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
        if (getActivity() != null) {
            StatusBarUtils.setStatusBarColor(getActivity().getWindow(), App.get().getResources().getColor(R.color.white));
        }
        Ui.setBackgroundResource(binding.topBar, R.color.color_fed106);
        Ui.setBackgroundResource(binding.titleBar, R.color.color_fed106);
        Ui.setTextColorResource(binding.tvDate, R.color.color_10100e);

        //今日日期
        Calendar today = Calendar.getInstance();
        todayYear = today.get(Calendar.YEAR);
        todayMonth = today.get(Calendar.MONTH) + 1;
        todayDay = today.get(Calendar.DAY_OF_MONTH);


        // Starts at now; loadHuangLiData later changes only year, month and day, so the time of
        // day stays from this moment.
        calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        initMaps();
        postShowDate();
        // Only posts the load, so it runs after the rest of this method, including the adapter
        // setup below.
        setDateAndRefresh(selectedYear, selectedMonth, selectedDay);
        // Assigned synchronously, before the posted load runs; the callback from that load then
        // replaces it.
        if (savedInstanceState != null) {
            huangLiBean = (HuangLiBean) savedInstanceState.getSerializable("huangli");
        }
        binding.scrollView.setNestedScrollingEnabled(false);

        LinearLayoutManager hourLayoutManager = new LinearLayoutManager(getActivity());
        hourLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.content.hourPanel.hourRow.recyclerView.setLayoutManager(hourLayoutManager);
        binding.content.hourPanel.hourRow.recyclerView.setNestedScrollingEnabled(false);

        // hourLuckList is shared by reference with the adapter, and refreshHourAdapter also passes
        // it to setData.
        hourAdapter = new HourAdapter(getActivity(), R.layout.item_hour_ji_xiong, hourLuckList);
        hourAdapter.bindRecyclerView(binding.content.hourPanel.hourRow.recyclerView);
        // Unlike the detail handlers, hour taps are not gated by isDataLoaded or the debounce.
        hourAdapter.setItemClickListener((adapter, view, position) -> onHourItemClick(adapter, view, position));

        binding.content.detailPanel.layoutPos2.setOnClickListener(v -> openAlmanacPos2(v));

        binding.content.detailPanel.layoutPos6.setOnClickListener(v -> openAlmanacPos6(v));

        binding.content.detailPanel.layoutPos4.setOnClickListener(v -> openAlmanacPos4(v));

        // The yi/ji panel and layoutPos0 both open detail position 0.
        binding.content.yiJiPanel.layoutYiJi.setOnClickListener(v -> openAlmanacPos0(v));

        binding.content.detailPanel.layoutPos0.setOnClickListener(v -> openAlmanacPos0Detail(v));

        binding.content.detailPanel.layoutPos3.setOnClickListener(v -> openAlmanacPos3(v));

        binding.content.godPanel.layoutGods.setOnClickListener(v -> openAlmanacPos1(v));

        binding.content.detailPanel.layoutPos8.setOnClickListener(v -> openAlmanacPos8(v));

        binding.content.detailPanel.ivNineGrid.setOnClickListener(v -> openAlmanacPos9(v));

        binding.content.detailPanel.layoutPos10.setOnClickListener(v -> openAlmanacPos10(v));

        binding.content.godPanel.layoutEmptyWu.setOnClickListener(v -> openAlmanacPos11(v));

        binding.content.detailPanel.layoutPos5.setOnClickListener(v -> openAlmanacPos5(v));

        binding.content.detailPanel.layoutPos7.setOnClickListener(v -> openAlmanacPos7(v));

        binding.content.detailPanel.layoutPos12.setOnClickListener(v -> openAlmanacPos12(v));

        // Opens the same detail position, 12, as layoutPos12.
        binding.content.detailPanel.layoutPos12Detail.setOnClickListener(v -> openAlmanacPos12Detail(v));

        // Opens the hour screen at currentHourIndex, the shichen that updateHourList matched to
        // the current clock.
        binding.content.hourPanel.currentHour.layoutHourDetail.setOnClickListener(v -> openHourDetail(v));

        binding.header.layoutDate.setOnClickListener(v -> onDateTitleClick(v));

        binding.tvDate.setOnClickListener(v -> onDateLabelClick(v));

        // Goes through setDateAndRefresh, whose posted load also moves the calendar back to today.
        binding.tvBackToday.setOnClickListener(v -> resetToToday(v));

        binding.header.ivPrevDay.setOnClickListener(v -> onPrevDayClick(v));

        binding.header.ivNextDay.setOnClickListener(v -> onNextDayClick(v));
    }



    /**
     * 处理小时项点击
     * @param adapter
     * @param view
     * @param position
     */
    private void onHourItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // The position indexes the list with its first source entry removed, the same indexing as
        // currentHourIndex; the month passed is 1-based.
        Intent intent = new Intent(getActivity(), HourJiXiongActivity.class)
                .putExtra("pos", position)
                .putExtra("year", selectedYear)
                .putExtra("month", selectedMonth)
                .putExtra("day", selectedDay);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 打开黄历详情Pos2
     * @param v
     */
    private void openAlmanacPos2(View v){
        // Ignored until the first update has run, because the bean is handed to the detail screen.
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        // Compared against the previous tap, not the previous opened screen: taps at 0, 300 and
        // 900 ms open at 0 (if nothing came before), skip at 300 and open at 900, since 900 − 300
        // = 600 > 500.
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos",  2);
            ActivityUtils.startActivity(intent);

        }
        // Updated even when the tap was skipped, so steady taps under 500 ms apart keep being
        // ignored.
        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos10
     * @param v
     */
    private void openAlmanacPos10(View v){
        // Same gate and shared debounce as the other detail handlers; opens detail position 10.
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 10);
            ActivityUtils.startActivity(intent);

        }
        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos11
     * @param v
     */
    private void openAlmanacPos11(View v){
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        // Shares lastClickTime with every other handler, so a tap on a different item within 500
        // ms is also skipped.
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 11);
            ActivityUtils.startActivity(intent);
        }

        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos5
     * @param v
     */
    private void openAlmanacPos5(View v){
        if (!isDataLoaded){
            return;

        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 5);
            ActivityUtils.startActivity(intent);
        }

        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos7
     * @param v
     */
    private void openAlmanacPos7(View v){
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 7);
            ActivityUtils.startActivity(intent);

        }
        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos12
     * @param v
     */
    private void openAlmanacPos12(View v){
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 12);
            ActivityUtils.startActivity(intent);

        }
        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos12
     * @param v
     */
    private void openAlmanacPos12Detail(View v){
        // Identical to openAlmanacPos12, including the position it passes.
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 12);
            ActivityUtils.startActivity(intent);

        }
        lastClickTime = currentClickTime;
    }

    /**
     * 打开小时详情
     * @param v
     */
    private void openHourDetail(View v){
        // Gated and debounced like the detail handlers, unlike the direct hour-row tap.
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            // currentHourIndex keeps its last value if updateHourList found no matching shichen.
            Intent intent = new Intent(getActivity(), HourJiXiongActivity.class)
                    .putExtra("pos", currentHourIndex)
                    .putExtra("year", selectedYear)
                    .putExtra("month", selectedMonth)
                    .putExtra("day", selectedDay);
            ActivityUtils.startActivity(intent);
        }
        lastClickTime = currentClickTime;
    }

    /**
     * 处理日期标题点击
     * @param v
     */
    private void onDateTitleClick(View v) {
        showDatePicker();
    }

    /**
     * 处理日期标签点击
     * @param v
     */
    private void onDateLabelClick(View v) {
        showDatePicker();
    }

    /**
     * 恢复选择今天日期
     * @param v
     */
    private void resetToToday(View v) {
        // Does not reuse the selection; today's fields were fixed in initData.
        setDateAndRefresh(todayYear, todayMonth, todayDay);
    }

    /**
     * 打开黄历详情Pos6
     * @param v
     */
    private void openAlmanacPos6(View v){
        // Same gate and shared debounce as the other detail handlers; opens detail position 6.
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 6);
            ActivityUtils.startActivity(intent);
        }

        lastClickTime = currentClickTime;
    }

    /**
     * 处理前一天点击
     * @param v
     */
    private void onPrevDayClick(View v) {
        // Debounced inside prevDay, not here.
        prevDay();
    }

    /**
     * 处理后一天点击
     * @param v
     */
    private void onNextDayClick(View v) {
        nextDay();
    }

    /**
     * 打开黄历详情Pos4
     * @param v
     */
    private void openAlmanacPos4(View v){
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 4);
            ActivityUtils.startActivity(intent);
        }

        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos0
     * @param v
     */
    private void openAlmanacPos0(View v){
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 0);
            ActivityUtils.startActivity(intent);
        }

        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos0
     * @param v
     */
    private void openAlmanacPos0Detail(View v){
        // Same destination as openAlmanacPos0, reached from a different panel.
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 0);
            ActivityUtils.startActivity(intent);
        }
        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos3
     * @param v
     */
    private void openAlmanacPos3(View v){
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 3);
            ActivityUtils.startActivity(intent);
        }

        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos1
     * @param v
     */
    private void openAlmanacPos1(View v){
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 1);
            ActivityUtils.startActivity(intent);
        }

        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos8
     * @param v
     */
    private void openAlmanacPos8(View v){
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 8);
            ActivityUtils.startActivity(intent);
        }
        lastClickTime = currentClickTime;
    }

    /**
     * 打开黄历详情Pos9
     * @param v
     */
    private void openAlmanacPos9(View v){
        // Reached by tapping the nine-grid image itself rather than a layout.
        if (!isDataLoaded){
            return;
        }
        currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime > 500) {
            Intent intent = new Intent(getActivity(), AlmnacMonderActivity.class)
                    .putExtra("HuangLiBean", huangLiBean)
                    .putExtra("pos", 9);
            ActivityUtils.startActivity(intent);
        }

        lastClickTime = currentClickTime;
    }

    private void loadHuangLiData(int year, int month, int day) {
        // 设置日历的年月日
        calendar.set(year, month - 1, day);

        // Posted, so the date text is drawn after the calendar change above.
        postShowDate();

        // A new callback per load; its result arrives through HuangLiCallback.onHuangLiLoaded.
        MyHuangLiUtils.getHuangLiData(calendar, new HuangLiCallback(this));
    }


    /**
     * 显示文本，每次换一天显示当前日期
     */
    private void showDateText() {
        // Reads the calendar and the selected fields when the posted call runs, so both must
        // already describe the same day.
        isSelectedToday = DateUtils2.isToday(calendar.getTime());
        String dateStr = selectedYear + "年" + selectedMonth + "月" + selectedDay + "日";
        setText(binding.tvDate, dateStr);
    }

    /**
     * Returns the twelve hour entries for the selected day and, as a side effect, fills the
     * current-hour header and sets currentHourIndex.
     */
    public final List updateHourList() {
        // This local Calendar holds the current clock and shadows the field that holds the
        // selected date, so the highlighted shichen follows the wall clock even on other days.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        LunarCalendar lunarCalendar = LunarCalendar.getInstance();
        String currentShiChen = lunarCalendar.getNameOfHour(hour);
        List<HourData> hourData = MyHuangLiUtils.getHourDatas(selectedYear, selectedMonth, selectedDay).getHourData();
        List hours = new ArrayList();
        hours.addAll(hourData);
        // Drops the first entry; the loop reads entries 0 to 11 of the rest, so the source list
        // needs at least 13 entries.
        hours.remove(0);
        // handleHourToTime is called twice with the same hour; element 1 is the direction and
        // element 2 its detail text.
        String direction = MyHuangLiUtils.handleHourToTime(hour)[1];
        setText(binding.content.hourPanel.currentHour.tvDirection, "出行吉利方向-" + direction);
        setText(binding.content.hourPanel.currentHour.tvDirectionDetail, MyHuangLiUtils.handleHourToTime(hour)[2]);
        for (int i = 0; i < 12; i++) {
            HourData data = (HourData) hours.get(i);
            String shiChen = data.getShiChen();
            // If no entry matches, the header keeps its old text and currentHourIndex its old
            // value.
            if (shiChen.equals(currentShiChen)) {
                currentHourIndex = i;
                setText(binding.content.hourPanel.currentHour.tvShiChen, data.getShiChen1() + "时");
                setText(binding.content.hourPanel.currentHour.tvTime, data.getTime());
                String luck = "吉";
                // Only the first character of the luck text counts; an empty value counts as "吉",
                // and only "凶" selects the bad-luck icon.
                if (!TextUtils.isEmpty(data.getLuck())) {
                    luck = data.getLuck().substring(0, 1);
                }
                if ("凶".equals(luck)) {

                    setImageResource(binding.content.hourPanel.currentHour.ivLuck, R.drawable.icon_huangli_xiong);
                } else {

                    setImageResource(binding.content.hourPanel.currentHour.ivLuck, R.drawable.icon_huangli_ji);
                }
                setText(binding.content.hourPanel.currentHour.tvStarGod, "星神-" + data.getStarGod());
                break;
            }
        }
        return hours;
    }

    /**
     * Expects at least twelve entries, as returned by updateHourList, and must run after it so
     * that currentHourIndex is current.
     */
    public final void refreshHourAdapter(List hour) {
        hourLuckList.clear();
        for (int i = 0; i < 12; i++) {
            //判断吉凶
            HourData data = (HourData) hour.get(i);
            String shiChen = data.getShiChen();
            // Same rule as the header: "吉" unless the luck text starts with another character.
            String luck = "吉";
            if (!TextUtils.isEmpty(data.getLuck())) {
                luck = data.getLuck().substring(0, 1);
            }
            hourLuckList.add(shiChen + luck);
        }
        if (hourAdapter != null){
            hourAdapter.setData(hourLuckList, currentHourIndex);

            // Reads currentHourIndex when the delayed task runs, 500 ms later, not when it is
            // posted.
            UiUtils.post(new Runnable() {
                @Override
                public void run() {
                    binding.content.hourPanel.hourRow.recyclerView.scrollToPosition(currentHourIndex);
                }
            }, 500);
        }
    }

    /**
     * 显示图标 黄历
     */
    public void postHuangLiUi(final HuangLiBean huangliData) {
        // Posting onto the view runs the update on the view's thread; without a view the data is
        // dropped and isDataLoaded stays as it was.
        if (huangliData == null) {
            return;
        }
        if (getView() != null) {
            getView().post(() -> updateHuangLiUi(huangliData));
        }

    }

    /**
     * Set before any parsing, so the detail handlers are enabled even if a later step returns
     * early or throws.
     */
    private void updateHuangLiUi(final HuangLiBean huangliData) {
        //标记信息加载完毕
        isDataLoaded=true;
        //八字
        String[] eightZiSplit = huangliData.getEightZi().split("\t\t\t");
        //神煞
        String shengMenMonth = "";
        if(EmptyUtils.isNotEmpty(eightZiSplit)){
            int count = eightZiSplit.length;
            if(count>1){
                String shensha = eightZiSplit[1];
                String shenShaLine = shensha.split("\n")[1];
                // Takes characters 2 and 3 of that line as the key passed to
                // Huanglimanager.getShengmen.
                shengMenMonth = shenShaLine.substring(2, 4);
                Huanglimanager instance = Huanglimanager.getInstance();
                shengMen = instance.getShengmen( shengMenMonth);
            }
        }
        //生肖
        String shengXiao = "";
        if(!TextUtils.isEmpty(huangliData.getZodiac())){
            // Needs at least four characters; character index 2 is taken as the zodiac animal.
            if(huangliData.getZodiac().length()>=4){
                shengXiao = huangliData.getZodiac().substring(2, 3);
            }
        }
        //年
        String year="";
        if(!TextUtils.isEmpty(huangliData.getYearGz())){
            if(huangliData.getYearGz().length()>=2){
                year=huangliData.getYearGz().substring(0,2);
            }
        }
        //农历
        setLunarImages(huangliData.getLunarMonth()+huangliData.getLunarDay());
        // Year stem-branch (two characters) + animal + "年 " + month and day stem-branches; a
        // missing part becomes an empty string.
        String ganZhiText = year + shengXiao + "年 " + huangliData.getMonthGz() + huangliData.getDayGz();
        setText(binding.header.tvGanZhi,ganZhiText);
        // Tabs and spaces are removed so that each pillar marker is followed directly by its two
        // characters.
        String plainEightZi = huangliData.getEightZi();
        plainEightZi=plainEightZi.replace("\t\t\t","");
        plainEightZi=plainEightZi.replace(" ","");

        setText(binding.content.godPanel.tvShengMen, shengMen);
        setText(binding.content.godPanel.tvXiGod, huangliData.getXiGod());
        setText(binding.content.godPanel.tvFuGod, huangliData.getFuGod());
        setText(binding.content.godPanel.tvCaiGod, huangliData.getCaiGod());
        setText(binding.content.godPanel.tvYangGod, huangliData.getYangGod());
        setText(binding.content.godPanel.tvYingGod, huangliData.getYingGod());

        setText(binding.content.detailPanel.tvPengZu, huangliData.getPengZu().replace(",", " "));
        String taiShen = huangliData.getTaiShen();
        setText(binding.content.detailPanel.tvTaiShen, formatTaiShen(taiShen));
        // The thirdpartyEntity flag is passed unchanged to both yi and ji formatting.
        setText(binding.content.yiJiPanel.tvYi, AppUtils.getHandeString(huangliData.getYiThings(), OtherUtils.isNotEmpty(thirdpartyEntity)));
        setText(binding.content.yiJiPanel.tvJi, AppUtils.getHandeString(huangliData.getJiThings(), OtherUtils.isNotEmpty(thirdpartyEntity)));

        Map map = huangliData.getHuangLiMap();
        // An empty map ends the update here, so the hour row, pillars, sun-lu, six yao and moon
        // fields keep the previous day's values.
        if(EmptyUtils.isEmptyMap(map)){
            return;
        }
        LogUtils.d("AlmanacFragment", "huangliData=" + map.toString());

        // Concatenation turns a missing value into the text "null"; the later keys are
        // dereferenced directly and must be present.
        String sanhe=""+map.get("三合");
        setText(binding.content.detailPanel.tvSanHe,sanhe);
        String huangDao = map.get("黑黄道").toString();
        // Needs a colon: the part before it is the black-path text and the part after it is the
        // yellow-path text.
        String[] strings = huangDao.split(":");
        setText(binding.content.detailPanel.tvBlackDao,strings[0]);
        setText(binding.content.detailPanel.tvYellowDao,strings[1]);
        blackDao=strings[0];
        yellowDao=strings[1];
        heavenlyStems = map.get("天干").toString().split(":");
        earthlyBranches = map.get("地支").toString().split(":");
        // First two characters become the prefix and the rest the suffix; they are joined again
        // for display below.
        naYinPrefix = map.get("纳音").toString().substring(0,2);
        naYinSuffix = map.get("纳音").toString().substring(2);
        lunarMansion = map.get("星宿").toString();
        twelveGod = map.get("十二神").toString();
        clash = map.get("对冲").toString();
        zodiac=map.get("生肖").toString();
        age=map.get("岁数").toString();
        setText(binding.content.detailPanel.tvClash,zodiac+"日冲"+clash);
        // Digits are joined in array order, so {6,2,4,5,7,9,1,3,8} gives "624579138" and selects
        // home_huangli_jiugong_6.
        int[] jiugong = (int[])map.get("九宫");
        if(EmptyUtils.isNotEmpty(jiugong)){
            StringBuilder jiugongBuilder=new StringBuilder();
            for (int i = 0; i < jiugong.length; i++) {
                jiugongBuilder.append("" + jiugong[i]);
            }
            setImageResource(binding.content.detailPanel.ivNineGrid,(int)nineGridMap.get(jiugongBuilder.toString()));
        }

        // Runs only after the map checks, so the hour row is rebuilt just for days whose map is
        // present.
        refreshHourAdapter(updateHourList());

        LogUtils.d("AlmanacFragment", "huangli update data time=" + (currentClickTime - lastClickTime));
        // Each pillar is the two characters after its marker in plainEightZi, so "年AB月CD" gives
        // yearPillar "AB". A missing marker makes indexOf return -1, and the substring becomes the
        // first two characters.
        yearPillar = plainEightZi.substring(plainEightZi.indexOf("年") + 1, plainEightZi.indexOf("年") + 3);//年柱
        monthPillar = plainEightZi.substring(plainEightZi.indexOf("月") + 1, plainEightZi.indexOf("月") + 3);//月柱
        dayPillar = plainEightZi.substring(plainEightZi.indexOf("日") + 1, plainEightZi.indexOf("日") + 3);
        hourPillar = plainEightZi.substring(plainEightZi.indexOf("时") + 1, plainEightZi.indexOf("时") + 3);//时柱
        // Empty-wu values of the year, month, day and hour pillars, in that order, separated by
        // single spaces.
        setText(binding.content.godPanel.tvEmptyWu,SunMoonUtils.getEmptyWu(yearPillar)+" "+ SunMoonUtils.getEmptyWu(monthPillar) +" " +SunMoonUtils.getEmptyWu(dayPillar)+" "+SunMoonUtils.getEmptyWu(hourPillar));
       sunLu = SunMoonUtils.getSunLu(dayPillar);

        // Hulu non-blank shows its detail; hulu blank shows empty text; hulu and jinlu both blank
        // show "无". A day with only jinlu therefore shows empty text.
        if (EmptyUtils.isNotBlank( sunLu.hulu)) {
            setText(binding.content.detailPanel.tvSunLu,sunLu.huluDetail);
        }
        if (EmptyUtils.isBlank( sunLu.hulu)){
            setText(binding.content.detailPanel.tvSunLu,"");

        }
        if (EmptyUtils.isBlank( sunLu.jinlu) && EmptyUtils.isBlank( sunLu.hulu)){

            setText(binding.content.detailPanel.tvSunLu,"无");
        }
        // Both six yao and the moon fields derive from the lunar month and day text, not from the
        // calendar.
        sixYao = SunMoonUtils.getSixYao(huangliData.getLunarMonth(), huangliData.getLunarDay());
        moonName = SunMoonUtils.getMoonName(huangliData.getLunarMonth());
        moonPhaseName = SunMoonUtils.getMoonPhaseNames(huangliData.getLunarDay());
        setText(binding.content.detailPanel.tvSixYao,sixYao);//六爻
        setText(binding.content.detailPanel.tvMoonName,moonName);//农历月
        // Names longer than two characters are cut to two plus "..", so a four-character name
        // shows its first two followed by "..".
        setText(binding.content.detailPanel.tvMoonPhase,(moonPhaseName.length()>2)?moonPhaseName.substring(0,2)+"..":moonPhaseName);//月相
        String totalNaYin=naYinPrefix+naYinSuffix;
        setText(binding.content.detailPanel.tvNaYin,totalNaYin);//纳音

    }

    /**
     * 设置农历图标
     * @param str
     */
    public void setLunarImages(String str) {
        // One image per character: month characters at 0 and 1, day characters at 2 and 3.
        if (TextUtils.isEmpty(str) || str.length() != 4) {
            return;
        }
        // A failed lookup skips the remaining images, leaving them as they were.
        try {
            setImageResource(binding.header.ivLunarMonth1,MyHuangLiUtils.getChinise(str.substring(0, 1)));
            setImageResource(binding.header.ivLunarMonth2,MyHuangLiUtils.getChinise(str.substring(1, 2)));
            setImageResource(binding.header.ivLunarDay1,MyHuangLiUtils.getChinise(str.substring(2, 3)));
            setImageResource(binding.header.ivLunarDay2,MyHuangLiUtils.getChinise(str.substring(3)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the lines, then interleaves the first six characters column by column: "ABC\nDEF"
     * gives "ADBECF"; characters past the sixth are dropped, and fewer than six give an empty
     * string.
     */
    public final String formatTaiShen(String taiShengStr) {
        StringBuilder taiShengBuilder = new StringBuilder();
        String singleLine = taiShengStr.replace("\n", "");
        char[] charArray = singleLine.toCharArray();
        if (charArray.length < 6) {
            return "";
        }
        return taiShengBuilder.append(charArray[0])
                .append(charArray[3])
                .append(charArray[1])
                .append(charArray[4])
                .append(charArray[2])
                .append(charArray[5]).toString();
    }

    /**
     * Without a view the text is not updated; the next load posts it again.
     */
    public void postShowDate() {
        if (getView() != null) {
            getView().post(() -> showDateText());
        }
    }


    // 前一天逻辑
    public final void prevDay() {
        // Switches less than 500 ms after the last accepted one are ignored.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastSwitchTime > 500) {
            // Only stops on the first of January; all three parts must be at or below the limit.
            if (selectedYear <= 1901 && selectedMonth <= 1 && selectedDay <= 1) {
                ToastUtils.showShort("不能再往前滑了");
                return;
            }
            // 计算前一天
            calendar.add(Calendar.DAY_OF_MONTH, -1);  // 减少一天

            int newYear = calendar.get(Calendar.YEAR);
            int newMonth = calendar.get(Calendar.MONTH) + 1;
            int newDay = calendar.get(Calendar.DAY_OF_MONTH);

            // 更新日期并刷新界面
            setDate(newYear, newMonth, newDay);
            LogUtils.d("date上一天=" + selectedYear + "-" + selectedMonth + "-" + selectedDay);
            // Not reached when the limit toast returns early, so the timestamp only moves on real
            // switches.
            lastSwitchTime = currentTimeMillis;  // 更新上一次切换的时间

        }
    }

    public final void nextDay() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastSwitchTime > 500) {
            // Blocks only the last day of 2099, the upper end of the range.
            if (selectedYear >= 2099 && selectedMonth == 12 && selectedDay == 31) {
                ToastUtils.showShort("不能再往后滑了");
                return;
            }
            // 计算后一天
            calendar.add(Calendar.DAY_OF_MONTH, 1);  // 增加一天

            int newYear = calendar.get(Calendar.YEAR);
            int newMonth = calendar.get(Calendar.MONTH) + 1;
            int newDay = calendar.get(Calendar.DAY_OF_MONTH);

            // 更新日期并刷新界面
            setDate(newYear, newMonth, newDay);
            LogUtils.d("date下一天=" + selectedYear + "-" + selectedMonth + "-" + selectedDay);
            lastSwitchTime = currentTimeMillis;  // 更新上一次切换的时间
        }
    }

    /**
     * 显示日期选择器
     */
    public void showDatePicker() {
        // Zero means initData has not yet set the date, so no picker is shown.
        if (selectedYear==0 || selectedMonth==0 || selectedDay==0){
            return;
        }
        String dateStr = selectedYear + "-" + selectedMonth + "-" + selectedDay;

        Date showDate = TimeUtils.string2Date(dateStr, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // The picker starts on the selected date; its result is either a Gregorian date or a lunar
        // pick carrying Gregorian values under the "...Average" keys.
        datePicker = new DatePickerDialog2(getActivity(), showDate, 2, false, new DatePickerDialog2.DatePickerCallback() {
            @Override
            public void onDateSelected(Map result) {
                LogUtils.d("AlmanacFragment", "result=" + result.toString());
                // Only the exact text "false" selects the plain year, month and day keys; any
                // other value uses the "...Average" keys.
                if (((String) result.get("isLunar")).contentEquals("false")) {
                    selectedYear = MyUtil.parseInt((String) result.get("year"));
                    selectedMonth = MyUtil.parseInt((String) result.get("month"));
                    selectedDay = MyUtil.parseInt((String) result.get("day"));
                } else {
                    selectedYear = MyUtil.parseInt((String) result.get("yearAverage"));
                    selectedMonth = MyUtil.parseInt((String) result.get("monthAverage"));
                    selectedDay = MyUtil.parseInt((String) result.get("dayAverage"));
                }
                // Month is converted back to 0-based for Calendar; the posted load sets the same
                // date again.
                HuangLiFragment.this.calendar.set(selectedYear, selectedMonth - 1, selectedDay);
                postShowDate();
                setDateAndRefresh(selectedYear, selectedMonth, selectedDay);
            }

            @Override
            public void onCancel() {
                // 点击取消,日期切换成当前日期
                setDateAndRefresh(todayYear, todayMonth, todayDay);
            }
        });
        // Anchors the picker on the first child of the activity's content view.
        datePicker.show(((ViewGroup) findViewById(getActivity(), android.R.id.content)).getChildAt(0));
        datePicker.setCancelable(true);
        datePicker.setCanceledOnTouchOutside(true);
    }

    /**
     * Sets the selection, posts the date text, then delegates the reload; setDateAndRefresh stores
     * the same values again.
     */
    public void setDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        postShowDate();
        setDateAndRefresh(year, month, day);
    }

    /**
     * Updates the selection and the back-to-today button at once; the data load waits for the
     * view's queue.
     */
    public void setDateAndRefresh(int year, int month, int day) {
        // 设置日期信息
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        // 检查是否为今日日期
        if (year == todayYear && month == todayMonth && day == todayDay) {
            setVisibility(binding.tvBackToday, View.GONE); // 隐藏回到今日选项
        } else {
            setVisibility(binding.tvBackToday, View.VISIBLE);  // 显示回到今日选项
        }
        // 在View上post加载数据
        if (getView() != null) {
            getView().post(() -> {

                loadHuangLiData(year, month, day);

            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when a bean exists; initData reads it back under the same "huangli" key.
        if (EmptyUtils.isNotEmpty(huangLiBean)) {
            outState.putSerializable("huangli", huangLiBean);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only the current-hour header and currentHourIndex; the returned list is not
        // passed to the adapter. A pager opened straight on this tab calls it before the view
        // exists; the first load refreshes the header then.
        if (isVisibleToUser && getView() != null) {
            updateHourList();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

}
