/*
 * Shows whether each two-hour period (时辰) of one date is auspicious or not, and opens the detail
 * page for the period the user taps. initData reads the pos, year, month and day extras and loads
 * the hour entries from MyHuangLiUtils. It drops the first entry and binds the rest to
 * HourDetailAdapter, then after a short delay scrolls the outer scroll view to the row at pos. A
 * tap sends the tapped position and the same date to HourYiJiActivity, which rebuilds the list the
 * same way so the indices match.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.ActivityHourJixiongBinding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.HourDetailAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.huangli.MyHuangLiUtils;
import com.common.util.UiUtils;
import com.quarevex.net.HourData;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class HourJiXiongActivity extends BaseActivity<ActivityHourJixiongBinding> {

    /**
     * Raw list shared with the adapter; it is cleared and refilled in place rather than replaced.
     */
    public List hourDataList = new ArrayList<HourData>();
    public int pos;
    public HourDetailAdapter adapter;
    public int year;
    public int month;
    public int day;

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public ActivityHourJixiongBinding getLayoutId() {
        return ActivityHourJixiongBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle bundle) {
        binding.includedHour.backButton.setOnClickListener(view -> onBackClick(view));
        Ui.setText(binding.includedHour.titleView, "时辰吉凶");
        // Missing extras default to 0, so pos 0 selects the first entry left after the removal
        // below.
        pos = getIntent().getIntExtra("pos", 0);
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        day = getIntent().getIntExtra("day", 0);
        hourDataList.clear();
        List<HourData> hourData = MyHuangLiUtils.getHourDatas(year, month, day).getHourData();
        hourDataList.addAll(hourData);
        // Drops the first entry returned; pos and all click positions index this shortened list.
        hourDataList.remove(0);
        adapter = new HourDetailAdapter(this, R.layout.item_hour_yiji, hourDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.jiXiongList.setLayoutManager(layoutManager);
        // With nested scrolling off, scrollView rather than the RecyclerView moves when scrolled
        // to the chosen row.
        binding.jiXiongList.setNestedScrollingEnabled(false);
        binding.jiXiongList.setAdapter(adapter);
        adapter.setItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // 列表布局完成后滚动到传入的时辰
        UiUtils.post(new Runnable() {
            @Override
            public void run() {
                // The 200 ms delay gives the list time to lay out; getChildAt counts attached
                // child views, and the child's top is the offset handed to scrollTo.
                View childAt = layoutManager.getChildAt(pos);
                Log.e("hourlog", "run: " + childAt.getTop());
                binding.scrollView.scrollTo(0, childAt.getTop());
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTranslucentStatusWhiteText();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // HourYiJiActivity drops the same first entry, so position 3 here opens the fourth
        // remaining hour there too.
        ActivityUtils.startActivity(new Intent(this, HourYiJiActivity.class)
                .putExtra("pos", position)
                .putExtra("year", year)
                .putExtra("month", month)
                .putExtra("day", day));
    }
}
