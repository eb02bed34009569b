/*
 * Shows a countdown and the dates for one named festival. initData sets the title from the extra
 * and findHoliday looks the name up in App.holidays. When an entry is found, its day offset from
 * getNum is added to today, and LunarCalendar formats that date twice.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.FestivalBinding;

import android.os.Bundle;
import android.view.View;

import com.common.base.ui.BaseActivity;
import com.common.bean.Holiday;
import com.common.huangli.LunarCalendar;
import com.quarevex.purecalendar.App;

import java.util.Calendar;

/**
 * One festival or solar term, named by the "holidayName" extra: how many days until it and its
 * date. A name App.holidays does not hold shows only as the title.
 */
public class FestivalActivity extends BaseActivity<FestivalBinding> {

    public String holidayName;

    @Override
    public FestivalBinding getLayoutId() {
        return FestivalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        holidayName = getIntent().getStringExtra("holidayName");
        setText(binding.titleBar.tvTitle, holidayName);
        // A null name never equals a day name, so it also ends with the date block hidden.
        Holiday holiday = findHoliday(holidayName);
        if (holiday == null) {
            setVisibility(binding.llDate, View.GONE);
            return;
        }
        // An offset of 0 reads as today; getNum 5, for example, shows "还有5天".
        setText(binding.tvCountdown, holiday.getNum() == 0 ? "就是今天" : "还有" + holiday.getNum() + "天");
        // getNum counts days from today, so the festival falls that many days on.
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over months and years, so 30 December plus 5 gives 4 January of the
        // next year.
        calendar.add(Calendar.DAY_OF_MONTH, holiday.getNum());
        int year = calendar.get(Calendar.YEAR);
        // Adding 1 turns Calendar's 0-based month into 1-12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        setText(binding.tvDate, LunarCalendar.getInstance().getToolbarDate(year, month, day));
        setText(binding.tvLunar, LunarCalendar.getInstance().getToolbarDate2(year, month, day));
    }

    /** The nearest coming entry of that name, or null. */
    public static Holiday findHoliday(String name) {
        // Scans in list order and returns the first matching name, so the earlier of two entries
        // with the same name wins; an entry whose getDayName is null throws here.
        for (Object o : App.holidays) {
            Holiday holiday = (Holiday) o;
            if (holiday.getDayName().equals(name)) {
                return holiday;
            }
        }
        return null;
    }

    private void onBackClick(View v) {
        finish();
    }
}
