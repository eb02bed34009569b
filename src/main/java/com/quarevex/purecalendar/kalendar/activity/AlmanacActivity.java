/*
 * Displays the almanac for one date, taken from the launching intent or defaulting to today, in a
 * single AlmanacFragment hosted in ll_container. The date is kept as year, a 1-based month and day
 * plus a Calendar built from them; initData and onNewIntent set these and call postDateUpdate,
 * which refreshes the toolbar texts, the selected-date text and the back-to-today button. Clicks
 * on the date text and the back-to-today button are not handled here but broadcast as BaseNotify
 * messages through MessageBus.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.ActivityAlmanacBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.constant.TimeConstants;
import com.common.base.ui.BaseActivity;
import com.common.huangli.LunarCalendar;
import com.common.umeng.UmengUtils;
import com.common.util.BaseNotify;
import com.quarevex.purecalendar.R;

import app.event.MessageBus;

import almanac.ui.AlmanacFragment;

import java.util.Calendar;

import app.util.DateUtils2;
import app.util.DensityUtils;

public class AlmanacActivity extends BaseActivity<ActivityAlmanacBinding> {
    public Calendar calendar;
    public boolean noAd = false;
    public AlmanacFragment calendarFragment;
    public int day;
    public int month;
    public int year;
    public int currentDay;
    public int currentYear;
    public int currentMonth;
    public boolean isPastDate;

    public void setHeightLimit(int heightLimit) {
        this.heightLimit = heightLimit;
    }

    /**
     * Time of the last fragment switch, used by showCalendarFragment to drop switches closer than
     * 500 ms apart.
     */
    public long lastSwitchTime = 0;
    @Override
    public void initData(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        year = getIntent().getIntExtra("year", today.get(Calendar.YEAR));
        // The month extra is 1-based, so today's Calendar.MONTH gets 1 added as the default and 1
        // is subtracted again when building the Calendar.
        month = getIntent().getIntExtra("month", today.get(Calendar.MONTH) + 1);
        day = getIntent().getIntExtra("day", today.get(Calendar.DATE));
        noAd = getIntent().getBooleanExtra("no_ad", false);

        calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);

        calendarFragment = AlmanacFragment.newInstance(calendar);
        // On first launch the fragment is not yet added, so switchFragment adds it to
        // ll_container.
        switchFragment(calendarFragment, true);
        postDateUpdate(year, month, day);

        LunarCalendar lunarCalendar = LunarCalendar.getInstance();
        setText(binding.toolbar.tvSubtitle, lunarCalendar.getToolbarDate(year, month, day));
        setText(binding.toolbar.tvTitle, lunarCalendar.getToolbarDate2(year, month, day));
        binding.tvBackToday.setOnClickListener(this::onUpdateTodayClick);
        binding.tvSelectedDate.setOnClickListener(v -> onTimeClick(v));
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    private void onUpdateTodayClick(View v) {
        setVisibility(binding.tvBackToday, View.GONE);
        // Only the button is hidden here; moving to today is left to whatever listens for
        // update_today on MessageBus.
        BaseNotify baseNotify = new BaseNotify(2, "update_today");
        MessageBus.with("update_today", BaseNotify.class).post(baseNotify);
    }

    /**
     * Static because it touches no activity state; it only posts a click_time message.
     */
    public static void onTimeClick(View view) {
        BaseNotify baseNotify = new BaseNotify(1, "click_time");
        MessageBus.with("click_time", BaseNotify.class).post(baseNotify);
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void showCalendarFragment(boolean forward) {
        long currentTimeMillis = System.currentTimeMillis();
        // A call 300 ms after the previous switch is ignored; one 600 ms after goes ahead and
        // resets lastSwitchTime.
        if (currentTimeMillis - lastSwitchTime > 500) {
            if (calendarFragment == null) {
                calendarFragment = new AlmanacFragment();
            }
            switchFragment(calendarFragment, forward);
            lastSwitchTime = currentTimeMillis;
        }
    }

    public int heightLimit = DensityUtils.dpToPx(2100.0F);

    // Fragment切换
    public void switchFragment(Fragment pageFragment, boolean forward) {
        // Whatever the direction, a fragment not yet added is added to ll_container and an added
        // one is hidden and shown again in one committed transaction; null does nothing.
        if (pageFragment == null) return;

        // 获取事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (forward) {
            if (!pageFragment.isAdded()) {
                ft.add(R.id.ll_container, pageFragment).commit();
            } else {
                ft.hide(pageFragment).show(pageFragment).commit();
            }
        } else {
            if (!pageFragment.isAdded()) {
                ft.add(R.id.ll_container, pageFragment).commit();
            } else {
                ft.hide(pageFragment).show(pageFragment).commit();
            }
        }
    }


    @Override
    public void onBackPressed() {
        UmengUtils.onEvent("1063", "黄历返回\t点击");
        super.onBackPressed();
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }


    @Override
    public ActivityAlmanacBinding getLayoutId() {

        return ActivityAlmanacBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // While the held date is in the past, every new intent is ignored and the page keeps that
        // date.
        if (DateUtils2.isPastDate(calendar.getTime())) {
            return;
        }

        if (intent != null) {
            Calendar oldCalendar = calendar; // 保存旧的日历对象
            // Missing extras fall back to fixed constants rather than to today.
            year = intent.getIntExtra("year", 2020);
            month = intent.getIntExtra("month", 1);
            day = intent.getIntExtra("day", 1);
            calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day);
            // The shown fragment, the titles and the selected-date text follow the new date.
            calendarFragment.setSelectedDate(year, month, day);
            postDateUpdate(year, month, day);

            // 比较新旧日期，决定切换方向
            long diff = DateUtils2.getTimeSpan(calendar.getTime(), oldCalendar.getTime(), TimeConstants.DAY);
            // A positive span picks the forward switch, zero or negative the backward one; either
            // way the 500 ms throttle can skip it.
            if (diff > 0) {
                showCalendarFragment(true);
            } else {
                showCalendarFragment(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLightStateMode(R.color.huangli_bg);
    }

    // 延迟更新日期显示
    public void postDateUpdate(int year, int month, int day) {
        if (binding.tvSelectedDate != null) {
            // Posting defers the refresh to the view's message queue on the main thread instead of
            // running it inside initData or onNewIntent.
            binding.tvSelectedDate.post(() -> {
                updateDateDisplay(year, month, day);
            });
        }
    }

    // 实际的日期更新方法
    private void updateDateDisplay(int year, int month, int day) {
        // Taken from the calendar field, not the parameters, so both must describe the same date.
        isPastDate = DateUtils2.isPastDate(calendar.getTime());

        // 获取当前日期
        Calendar today = Calendar.getInstance();
        currentYear = today.get(Calendar.YEAR);
        currentMonth = today.get(Calendar.MONTH) + 1;
        currentDay = today.get(Calendar.DAY_OF_MONTH);

        // 判断是否需要显示"回到今天"按钮
        if (year == currentYear && month == currentMonth && day == currentDay) {
            // 当前日期，隐藏"回到今天"按钮
            setVisibility(binding.tvBackToday, View.GONE);
        } else {
            // 显示"回到今天"按钮
            setVisibility(binding.tvBackToday, View.VISIBLE);
        }

        if (binding.tvSelectedDate != null) {
            setText(binding.tvSelectedDate, year + "年" + month + "月" + day + "日");
        }
        setText(binding.toolbar.tvSubtitle, LunarCalendar.getInstance().getToolbarDate(year, month, day));
        setText(binding.toolbar.tvTitle, LunarCalendar.getInstance().getToolbarDate2(year, month, day));
    }
}
