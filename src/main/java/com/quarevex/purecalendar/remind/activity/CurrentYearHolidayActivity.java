/*
 * Shows the current year's statutory holidays taken from the rest-day table in Huanglidb. Rest
 * days and shifted work days are grouped by year and month, and each group becomes one HolidayInfo
 * with a name, rest period, make-up work days and countdown, shown in a RecyclerView. Holidays
 * that are today or still ahead come first, in month order, followed by past ones in reverse
 * order. A holiday's name comes from matching either the lunar date or the solar term of a day
 * against the statutory_holidays array.
 */
package com.quarevex.purecalendar.remind.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.remind.model.HolidayInfo;
import databinding.CurrentYearHolidayBinding;
import ui.adapter.HolidayAdapter;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.RestDay;
import com.common.huangli.Huanglidb;
import com.common.huangli.JieqiManager;
import com.common.huangli.LunarCalendar;
import com.quarevex.purecalendar.R;

import app.util.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class CurrentYearHolidayActivity extends BaseActivity<CurrentYearHolidayBinding> {

    /**
     * Shared by daysBetween and the weekday lookup for work days.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public int year;
    public Calendar calendar;

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public CurrentYearHolidayBinding getLayoutId() {
        return CurrentYearHolidayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includedTitle.ivBack.setOnClickListener(v ->  onBackClick(v));
        Ui.setText(binding.includedTitle.tvTitle, Calendar.getInstance().get(Calendar.YEAR) + "全年放假概览");

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);

        // Every rest and shifted work day of the current year (none for a year without data), which
        // the loop below iterates.
        List<RestDay> restDays = Huanglidb.Ins().restHomeDayMap.getOrDefault(year, new ArrayList<>());
        Map<String, List<RestDay>> sort = new TreeMap<>(); //使用TreeMap,根据日期key的字典顺序进行排序
        for (RestDay restDay: restDays) {
            // The key is the year and month fields joined, e.g. "2024-02-10" goes under "202402",
            // so each month forms one group and yields at most one listed holiday.
            String[] days = restDay.getDate().split("-");
            List<RestDay> list = sort.get(days[0] + days[1]);
            if (list == null) {
                list = new ArrayList<>();
                list.add(restDay);

                sort.put(days[0] + days[1], list);
            } else {
                list.add(restDay);
            }
        }

        List<HolidayInfo> currentHolidays = new ArrayList<>();
        LinkedList<HolidayInfo> overHolidays = new LinkedList<>();
        List<String> holidayNames = Arrays.asList(getResources().getStringArray(R.array.statutory_holidays));
        LunarCalendar lunarCalendar = LunarCalendar.getInstance();
        for (Map.Entry<String, List<RestDay>> entry : sort.entrySet()) {
            HolidayInfo holidayInfo = new HolidayInfo();

            List<RestDay> dayList = entry.getValue();
            List<RestDay> daysOff = new ArrayList<>();
            List<RestDay> workDays = new ArrayList<>();
            String holidayDayInfo = "";
            for (RestDay day: dayList) {
                String [] temp = day.getDate().split("-");
                int year = Integer.parseInt(temp[0]);
                int month = Integer.parseInt(temp[1]);
                int dayOfMonth = Integer.parseInt(temp[2]);
                // Only the part before the first '.' of the lunar date string is compared with the
                // holiday names.
                String [] lunarCale = lunarCalendar.getLunarDate(year, month , dayOfMonth, false).split("\\.");
                String lunarTerms = JieqiManager.getTermName(year, month, dayOfMonth);

                // A later matching day in the same month overwrites the name and date;
                // holidayDayInfo keeps the matched day unpadded, e.g. "2024-2-10", for the
                // countdown.
                if (holidayNames.contains(lunarCale[0])) {
                    holidayInfo.name = lunarCale[0];
                    if (year == 2021 && month == 10 && dayOfMonth == 1) {
                        holidayInfo.name = holidayInfo.name + "、国庆节";
                    }

                    holidayInfo.date = month + "月" + dayOfMonth + "日";
                    holidayDayInfo = year + "-" +month +"-"+dayOfMonth;
                } else if (holidayNames.contains(lunarTerms)) {
                    holidayInfo.name = lunarTerms + "节";

                    holidayInfo.date = month + "月" + dayOfMonth + "日";
                    holidayDayInfo = year + "-" +month +"-"+dayOfMonth;
                }

                // A rest value of 1 marks a day off; any other value is a working day listed in
                // workDays. A group of working days only has no rest period and is not listed.
                if (day.getRest() == 1) daysOff.add(day);
                else workDays.add(day);
            }
            if (daysOff.isEmpty()) continue;

            // The period runs from the first to the last day off in stored order; e.g. eight
            // day-off entries from "2024-02-10" to "2024-02-17" give "02月10日-02月17日  共8天", while a
            // single day shows one date only.
            String date1 = formatMonthDay(daysOff.get(0).getDate());
            String date2 = formatMonthDay(daysOff.get(daysOff.size()-1).getDate());
            String date3 = date1;
            if (!date1.equals(date2)) {
                date3 += "-" + date2;
            }

            holidayInfo.restPeriod = date3 + "  共" + daysOff.size() + "天";


            if (workDays.isEmpty()) holidayInfo.workDays = "无";
            else {
                StringBuilder sb = new StringBuilder();
                for (RestDay day: workDays) {
                    String data = day.getDate();
                    String [] temp = data.split("-");

                    sb.append(temp[1])
                            .append("月")
                            .append(temp[2])
                            .append("日");

                    // Each make-up work day is followed by its weekday in full-width brackets and
                    // then two spaces.
                    String b = DateUtils2.getWeekDay(data, dateFormat);
                    sb.append("（"+b+"）").append("  ");
                }

                holidayInfo.workDays = sb.toString();
            }

            // Counts the days from today to the matched day; a month with no matched day leaves
            // holidayDayInfo empty, so daysBetween returns 0 and the group is labelled as today.
            int distance = daysBetween(holidayDayInfo, DateUtils2.getCurrentDate(dateFormat));
            if (distance < 0) {
                holidayInfo.countdown = "已过";

                // addFirst reverses the past holidays, so after addAll the most recent past one
                // comes right after the upcoming ones.
                overHolidays.addFirst(holidayInfo);
            } else if (distance > 0) {
                holidayInfo.countdown = distance + "天后";

                currentHolidays.add(holidayInfo);
            } else {
                holidayInfo.countdown = "今天";

                currentHolidays.add(holidayInfo);
            }
        }

        currentHolidays.addAll(overHolidays);

        BaseRecyclerAdapter adapter = new HolidayAdapter(this, R.layout.item_my_things_holidays, currentHolidays);
        binding.rvHolidays.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindRecyclerView(binding.rvHolidays);
    }

    /**
     * Turns a "yyyy-MM-dd" string into month 月 day 日, keeping the digits exactly as written,
     * leading zeros included.
     */
    public final String formatMonthDay(String date) {
        String [] dates = date.split("-");
        return dates[1] + "月" + dates[2] + "日";
    }

    public int daysBetween(String data1, String data2) { // 计算天数差
        int elapsedDays = 0;
        // An empty first date gives 0 without any parsing.
        if (TextUtils.isEmpty(data1)) return elapsedDays;

        try {
            Date d1 = dateFormat.parse(data1);
            Date d2 = dateFormat.parse(data2);
            // Positive when data1 is later than data2, with integer division truncating toward
            // zero; e.g. "2024-10-1" against "2024-09-28" gives 3. A parse failure is logged and 0
            // is returned.
            elapsedDays = (int) ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elapsedDays;
    }

    private void onBackClick(View view) {
        finish();
    }
}
