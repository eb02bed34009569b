/*
 * Lists holidays from the shared App.holidays list and, on a tap, opens FestivalActivity with the
 * tapped holiday's name. Before building the list, it may start a background reload of the
 * holidays when AppUtils reports that a refresh is due, recording the day only after a load that
 * leaves the list non-empty. The adapter and the click handler read the same App.holidays list.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.HolidayBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.HolidayAdapter;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.Holiday;
import com.common.util.AppUtils;
import com.common.util.InitUtils;
import com.common.util.UiUtils;
import com.common.util.threadtool.ViThreadPoolManager;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import app.util.CollectionUtils;

public class HolidayItemActivity extends BaseActivity<HolidayBinding> {
    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbarBinding.ivBack.setOnClickListener(this::onBackClick);

        Ui.setText(binding.toolbarBinding.tvTitle, "节日提醒");

        // The reload only starts on a pool thread, so the adapter below is built right away with
        // whatever App.holidays holds at this moment.
        refreshHolidayData();

        if (CollectionUtils.isNotEmpty(App.holidays) || CollectionUtils.isEmpty(App.holidays)) {
            BaseRecyclerAdapter holidayAdapter = new HolidayAdapter(this, R.layout.item_layout_holiday, App.holidays);
            binding.holidayList.setLayoutManager(new LinearLayoutManager(this));
            holidayAdapter.bindRecyclerView(binding.holidayList);
            holidayAdapter.setItemClickListener(this::onHolidayClick);
        }
    }

    @Override
    public HolidayBinding getLayoutId() {
        return HolidayBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onHolidayClick(BaseRecyclerAdapter adapter, View view, int position) {
        // The position indexes App.holidays directly, which matches the adapter because the
        // adapter was given that same list.
        Holiday holiday = (Holiday) App.holidays.get(position);
        startActivity((new Intent(this, FestivalActivity.class)).putExtra("holidayName", holiday.getDayName()));
    }

    public final void refreshHolidayData() {
        // Nothing is reloaded unless AppUtils.isShouldRefresh approves it.
        if (AppUtils.isShouldRefresh()) {
            ViThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on a worker thread, not the main thread.
                    InitUtils.getHolidayList();
                    if (CollectionUtils.isNotEmpty(App.holidays)) {
                        UiUtils.post(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        // The day is saved only after a non-empty load, so an empty result is
                        // tried again the next time the refresh check passes.
                        AppUtils.saveDay();
                    }
                }
            });
        }

    }
}
