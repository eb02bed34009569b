/*
 * Builds a list of birth-year entries from MyHuangLiUtils.getBirthDayData for the years 1900
 * through 2100 and shows it scrolled to the current year. scheduleQuery posts to the RecyclerView,
 * which hands off to ViThreadPoolManager, and queryBirthYears then fetches one year at a time,
 * starting the next year only from the previous year's callback. Results accumulate in yearList;
 * once the year passes 2100 the adapter gets the whole list on the UI thread and the loading
 * spinner is hidden.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.BirthSearchBinding;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.BirthSearchDayEntity;
import com.common.huangli.MyHuangLiUtils;
import com.common.util.UiUtils;
import com.common.util.threadtool.ViThreadPoolManager;
import com.quarevex.purecalendar.R;

import app.almanac.adapter.BirthSearchAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.EmptyUtils;

public class BirthYearSearchActivity extends BaseActivity<BirthSearchBinding> {
    public Animation loadingAnimation;
    /**
     * Filled from the query callbacks and given to the adapter only when the whole run ends, so
     * the list stays empty until then.
     */
    public List yearList = new ArrayList();
    public BirthSearchAdapter yearAdapter;
    public int currentYear;

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeTitle.ivBack.setOnClickListener(v -> onBackClick(v));
        Ui.setText(binding.includeTitle.tvTitle, "出生年份生肖查询");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        yearAdapter = new BirthSearchAdapter(this, R.layout.item_year_seach, yearList);
        binding.recyclerView.setAdapter(yearAdapter);
        // 显示加载动画
        showLoading();

        scheduleQuery();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLightStateMode(R.color.white);
    }

    @Override
    public BirthSearchBinding getLayoutId() {
        return BirthSearchBinding.inflate(getLayoutInflater());
    }

    public final void scheduleQuery() {
        Calendar calendar = Calendar.getInstance();
        // 获取当前年份
        currentYear = calendar.get(Calendar.YEAR);
        // Month index 6 is July, so each year is queried at July 1; the same Calendar object is
        // moved forward year by year.
        calendar.set(1900, 6, 1);
        if (binding.recyclerView != null) {
            binding.recyclerView.post(() -> queryInBackground(calendar));
        }
    }

    private void queryInBackground(Calendar calendar) {
        ViThreadPoolManager.getInstance().execute(() -> startQuery(calendar));
    }

    private void startQuery(Calendar calendar) {
        queryBirthYears(calendar, 1900);
    }

    public final void queryBirthYears(Calendar calendar, int year) {
        // 2100 is the last year queried, so a full run makes 201 requests, one per year from 1900.
        if (year > 2100) {
            // 查询完成
            UiUtils.post(() -> onQueryFinished());
            return;
        }
        // A one-element array lets the anonymous listener advance the year, since captured locals
        // must be effectively final.
        final int[] yearVal = {year};
        MyHuangLiUtils.getBirthDayData(calendar, new MyHuangLiUtils.HuangliListener<BirthSearchDayEntity>() {
            @Override
            public void getData(BirthSearchDayEntity birthSearchDayEntity) {
                yearVal[0]++;
                // 只添加有数据的记录
                if (!EmptyUtils.isEmpty(birthSearchDayEntity)) {
                    yearList.add(birthSearchDayEntity);
                }
                calendar.set(yearVal[0], 6, 1);
                continueQuery(calendar, yearVal[0]);
            }

            @Override
            public void onError(Throwable error) {
                // A failed year is skipped the same way, so one error does not stop the chain.
                yearVal[0]++;
                calendar.set(yearVal[0], 6, 1);
                continueQuery(calendar, yearVal[0]);
            }
        });
    }

    private void continueQuery(Calendar calendar, int year) {
        queryBirthYears(calendar, year);
    }

    private void onQueryFinished() {

        // 所有数据查询完成后更新UI
        if (yearAdapter != null) {
            yearAdapter.replaceData(yearList);
        }

        // 滚动到当前年份
        if (binding.recyclerView != null) {
            // 计算当前年份在列表中的位置
            int position = currentYear - 1900;
            binding.recyclerView.scrollToPosition(position);
        }

        hideLoading();
    }


    public final void showLoading() {
        setVisibility(binding.ivLoading, View.VISIBLE);
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_rotate);
        Ui.startAnimation(binding.ivLoading, loadingAnimation);
    }

    public final void hideLoading() {
        setVisibility(binding.ivLoading, View.GONE);
        Ui.clearAnimation(binding.ivLoading);
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    private void onBackClick(View v) {
        finish();
    }
}
