/*
 * Shows today's almanac entry: initData sets up the title bar and asks MyHuangLiUtils for the data
 * of the current moment, and the listener hands the bean to showHuangLi, which fills the date,
 * lunar date, 值神, 宜 and 忌 views. A failed lookup is only logged, so the views keep what the layout
 * gives them. Back, from the title bar or the system, runs through onBackPressed.
 */
package com.quarevex.purecalendar.kalendar.activity.push;

import app.ui.binding.GoodBadBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.common.base.ui.BaseActivity;
import com.common.bean.HuangLiBean;
import com.common.huangli.LunarCalendar;
import com.common.huangli.MyHuangLiUtils;
import com.common.util.ViewUtils;
import com.quarevex.purecalendar.kalendar.activity.CalendarActivity;

import java.util.Calendar;

/**
 * Today's 宜 and 忌 with the day's 值神 (黄道 or 黑道), opened from the "good_bad" notification.
 */
public class GoodBadActivity extends BaseActivity<GoodBadBinding> {

    @Override
    public GoodBadBinding getLayoutId() {
        return GoodBadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        setText(binding.titleBar.tvTitle, "今日宜忌");
        // Calendar.getInstance() is the current date and time, so the page shows today whenever it
        // is opened.
        MyHuangLiUtils.getHuangLiData(Calendar.getInstance(), new MyHuangLiUtils.HuangliListener<HuangLiBean>() {
            @Override
            public void getData(HuangLiBean bean) {
                showHuangLi(bean);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
            }
        });
    }

    public final void showHuangLi(HuangLiBean bean) {
        LunarCalendar lunarCalendar = LunarCalendar.getInstance();
        setText(binding.tvDate, lunarCalendar.getToolbarDate(bean.getYear(), bean.getMonth(), bean.getDay()));
        setText(binding.tvLunar, lunarCalendar.getToolbarDate2(bean.getYear(), bean.getMonth(), bean.getDay()));
        // "黑黄道" holds the 值神 and its kind, e.g. "青龙:黄道".
        String[] god = String.valueOf(bean.getHuangLiMap().get("黑黄道")).split(":");
        // With "青龙:黄道" the split gives two parts and the line reads 值神：青龙（黄道日）; with no colon only
        // the first part is shown.
        setText(binding.tvGod, "值神：" + god[0] + (god.length > 1 ? "（" + god[1] + "日）" : ""));
        setText(binding.tvYi, bean.getYiThings());
        setText(binding.tvJi, bean.getJiThings());
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Opened from a notification, so the calendar is started first when it is not open.
     */
    @Override
    public void onBackPressed() {
        // Starting the calendar comes before super.onBackPressed, which finishes this page.
        if (!ViewUtils.isExistMainActivity(this, CalendarActivity.class)) {
            ActivityUtils.startActivity(new Intent(this, CalendarActivity.class));
        }
        super.onBackPressed();
    }
}
