/*
 * Builds the list of statutory holiday arrangements from Huanglidb's restDayMap, one row per map
 * entry. For each entry, loadRestDays names the holiday from a lunar date or solar term found in
 * R.array.statutory_holidays. It also sums up the rest period, lists the make-up work days and
 * computes a countdown to the named day. Upcoming and current rows keep map order, past rows
 * follow in reverse order, and the adapter gets the list only when it is non-empty. Loading runs
 * from onLazyLoadFinish, and also from initData when loadDeferred is false.
 */
package app.remind.ui;

import app.ui.binding.RestDayListBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.ui.BaseFragment;
import com.common.bean.RestDay;
import com.common.huangli.Huanglidb;
import com.common.huangli.JieqiManager;
import com.common.huangli.LunarCalendar;
import com.quarevex.purecalendar.R;

import app.remind.adapter.RestDayAdapter;
import app.remind.model.HolidayInfo;
import app.util.CollectionUtils;
import app.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

//法定节假日安排列表
public class RestDayListFragment extends BaseFragment<RestDayListBinding> {

    /**
     * When false, initData loads straight away instead of waiting for onLazyLoadFinish.
     */
    public boolean loadDeferred=true;
    public ArrayList cachedItems=new ArrayList();
    public RestDayAdapter adapter;
    /**
     * The list shared with the adapter; loadRestDays clears and refills it.
     */
    public ArrayList items=new ArrayList();

    public RestDayListFragment() {

    }

    /**
     * Shared by daysBetween and the DateUtils2 calls; parsing with it also accepts unpadded month
     * and day, as countdownDate is built.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static RestDayListFragment newInstance() {
        RestDayListFragment fragment = new RestDayListFragment();
        return fragment;
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    /**
     * 计算两个日期的相隔天数
     *@param mDate:目标日期
     *@param oDate:基准日期
     */
    public  int daysBetween(String mDate, String oDate){
        // An empty target, which is what loadRestDays passes when no day matched a holiday name,
        // counts as 0 days and so reads as today.
        if(TextUtils.isEmpty(mDate)) return 0;
        long days=0;
        try {
            Date _mDate = dateFormat.parse(mDate);
            Date _oDate = dateFormat.parse(oDate);
            long time = _mDate.getTime()-_oDate.getTime();
            // Integer division truncates toward zero, so a target 2 days after the base gives 2,
            // and a parse failure leaves 0.
            days = time/(24*60*60*1000);
        }catch (Exception e){
            e.printStackTrace();
        }


        return (int) days;
    }
    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
        adapter = new RestDayAdapter(getActivity(), R.layout.item_my_things_holidays, items);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindRecyclerView(binding.recyclerView);
        if (!loadDeferred) {
            loadRestDays();
        }
    }

    /**
     * Takes the month and day parts exactly as written, so a month of 05 and a day of 01 give
     * "05月01日".
     */
    public final String formatMonthDay(String date) {
        String[] dayInfo = date.split("-");
        return dayInfo[1] + "月" + dayInfo[2] + "日";
    }

    @Override
    public RestDayListBinding getLayoutId(LayoutInflater inflater) {
        return RestDayListBinding.inflate(getLayoutInflater());
    }

    public final void loadRestDays() {
        items.clear();
        Map<String, List<RestDay>> restDayMap = Huanglidb.Ins().restDayMap;
        List<String> holidayNames = Arrays.asList(this.getResources().getStringArray(R.array.statutory_holidays));
        // Rows for past holidays; addFirst puts the most recently processed one at the front.
        LinkedList dues = new LinkedList();
        LunarCalendar lunarCalendar=LunarCalendar.getInstance();
        for (Map.Entry<String, List<RestDay>> entry : restDayMap.entrySet()) {
            HolidayInfo info = new HolidayInfo();
            List<RestDay> value = entry.getValue();
            ArrayList workDays = new ArrayList();
            ArrayList restDays = new ArrayList();
            String countdownDate="";
            // Every day in the entry is checked, so the last day that matches a name decides
            // info.name, info.date and countdownDate.
            for (RestDay day : value) {
                String[] dayInfo = day.getDate().split("-");
                int year = Integer.parseInt(dayInfo[0]);
                int month = Integer.parseInt(dayInfo[1]);
                int dayOfMonth = Integer.parseInt(dayInfo[2]);
                // The lunar date string is split on "." and only its first part is compared with
                // the holiday names.
                String[] lunarDays = lunarCalendar.getLunarDate(year, month, dayOfMonth,false).split("\\.");
                String lunarDay = lunarDays[0];
                String term = JieqiManager.getTermName(year, month, dayOfMonth);
                if (holidayNames.contains(lunarDay)) {
                    info.name = lunarDay;
                    info.date = month + "月" + dayOfMonth + "日";
                    countdownDate=""+(year)+"-"+(month)+"-"+(dayOfMonth);
                } else if (holidayNames.contains(term)) {
                    // A matching solar term gets 节 appended to make the display name.
                    info.name = term + "节";
                    info.date = month + "月" + dayOfMonth + "日";
                    countdownDate=""+(year)+"-"+(month)+"-"+(dayOfMonth);
                }
                if (day.getRest() == 1) {
                    restDays.add(day);
                } else {
                    workDays.add(day);
                }
            }
            // Each entry needs at least one rest day; the first and last are taken in list order
            // as the period bounds.
            String start = formatMonthDay(((RestDay) restDays.get(0)).getDate());//取第一个元素
            String end = formatMonthDay(((RestDay) restDays.get(restDays.size() - 1)).getDate());//最后一个元素
            // A single rest day shows one date; for example, three days give "start-end  共3天".
            if (!start.equals(end)) {
                start = start + "-" + end;
            }
            int dateSize = restDays.size();
            start = start + "  共" + dateSize + "天";
            info.restPeriod = start;
            if (workDays.isEmpty()) {
                // 无 is shown when the entry has no make-up work days.
                info.workDays = "无";//没有调休上班的日期
            } else {
                StringBuilder builder = new StringBuilder();

                // Each make-up day is listed as month and day, followed by its lunar form in
                // full-width brackets, with two spaces between days.
                for (RestDay workDay : (ArrayList<RestDay>) workDays) {//调休上班的日期
                    String date = workDay.getDate();
                    String[] dayInfo = date.split("-");
                    builder.append(dayInfo[1]).append("月").append(dayInfo[2]).append("日");
                    String lunarDate = DateUtils2.formatLunar(date, dateFormat);
                    builder.append("（").append(lunarDate).append("）").append("  ");
                }
                info.workDays = builder.toString();
            }

            String today = DateUtils2.getToday(dateFormat);//今天
            int daysLeft=daysBetween(countdownDate,today);
            // A negative count marks the row as past and holds it back; a positive count shows
            // "N天后", and 0 shows 今天.
            if(daysLeft<0){//过
                info.countdown="已过";
                dues.addFirst(info);
            }else if(daysLeft>0){
                info.countdown="" +daysLeft+ "天后";
                items.add(info);
            }else{
                info.countdown="今天";
                items.add(info);
            }
        }
        // Past rows go after all upcoming and current ones.
        items.addAll(dues);
        // An empty result leaves the adapter showing whatever it had before.
        if (CollectionUtils.isNotEmpty(items)) {
            adapter.replaceHolidays(items);
        }
    }

    @Override
    public void onLazyLoadFinish() {
        super.onLazyLoadFinish();
        // This is the deferred load that initData skips while loadDeferred is true.
        loadRestDays();
    }
}
