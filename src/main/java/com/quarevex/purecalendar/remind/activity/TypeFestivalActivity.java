/*
 * Lists the holidays of one category named by the "title" extra, which is also shown as the page
 * title. "热门节日", "传统节日" and "二十四节气" fill festivals from App.hotHolidays, App.traditionalHolidays
 * and App.solarTerms. A tap on a row opens FestivalActivity with that holiday's day name in the
 * holidayName extra.
 */
package com.quarevex.purecalendar.remind.activity;

import databinding.TypeFestivalBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.Holiday;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.FestivalActivity;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.HolidayAdapter;

import java.util.ArrayList;

import app.util.CollectionUtils;

public class TypeFestivalActivity extends BaseActivity<TypeFestivalBinding> {

    /**
     * Filled from the App lists in initData, and it is also the adapter's data, so row index i is
     * festivals.get(i).
     */
    public ArrayList<Holiday> festivals = new ArrayList<>();

    @Override
    public void initData(Bundle bundle) {
        String title = getIntent().getStringExtra("title");
        Ui.setText(binding.titleBar.tvTitle,title);
        // Cleared first, so a repeat initData does not append a second copy.
        festivals.clear();
        // Any other title leaves festivals empty, and then no adapter is set up.
        if ("热门节日".equals(title)) {
            if (CollectionUtils.isNotEmpty(App.hotHolidays) || CollectionUtils.isNull(App.hotHolidays)) {
                festivals.addAll(App.hotHolidays);
            }
        } else if ("传统节日".equals(title)) {
            if (CollectionUtils.isNotEmpty(App.traditionalHolidays) || CollectionUtils.isNull(App.traditionalHolidays)) {
                festivals.addAll(App.traditionalHolidays);
            }
        } else if ("二十四节气".equals(title)) {
            if (CollectionUtils.isNotEmpty(App.traditionalHolidays) || CollectionUtils.isNull(App.traditionalHolidays)) {
                festivals.addAll(App.solarTerms);
            }
        }
        if (CollectionUtils.isNotEmpty(festivals) || CollectionUtils.isNull(festivals)) {
            BaseRecyclerAdapter adapter = new HolidayAdapter(this, R.layout.item_layout_holiday, festivals);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter.bindRecyclerView(binding.recyclerView);
            adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseRecyclerAdapter adapter, View view, int i) {
                    // Passes the clicked row's getDayName as the holidayName extra.
                    startActivity(new Intent(TypeFestivalActivity.this, FestivalActivity.class).putExtra("holidayName", festivals.get(i).getDayName()));
                }
            });
        }

        bindClicks();
    }

    @Override
    public TypeFestivalBinding getLayoutId() {
        return TypeFestivalBinding.inflate(getLayoutInflater());
    }

    public void bindClicks() {
        binding.titleBar.btnBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }


    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }
}
