/*
 * Shows what is suitable (宜) and unsuitable (忌) during one hour of a date, with a side list of
 * hours to switch between. initData rebuilds the same hour list as the list page, again dropping
 * its first entry. loadYiJi renders the entry at pos, and setupTitles builds the side list and
 * highlights pos. Tapping a side title calls loadYiJi with that position, which builds a fresh
 * YiJiAdapter each time, and moves the highlight.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.HourYijiBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.TitleSelectAdapter;
import app.almanac.adapter.YiJiAdapter;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.TodayYiJiEntity;
import com.common.huangli.MyHuangLiUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.quarevex.net.HourData;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class HourYiJiActivity extends BaseActivity<HourYijiBinding> {
    /**
     * One short label per entry of hourDataList, in the same order; filled by setupTitles and
     * handed to the title adapter.
     */
    public List titles = new ArrayList<String>();
    public List hourDataList = new ArrayList<HourData>();
    public int pos;
    public TitleSelectAdapter titleAdapter;
    public int year;
    public int month;
    public int day;

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public HourYijiBinding getLayoutId() {
        return HourYijiBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle bundle) {
        binding.toolbarBinding.backButton.setOnClickListener(view -> onBackClick(view));
        Ui.setText(binding.toolbarBinding.titleView, "时辰吉凶");
        pos = getIntent().getIntExtra("pos", 0);
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        day = getIntent().getIntExtra("day", 0);
        hourDataList.clear();
        List<HourData> hourData = MyHuangLiUtils.getHourDatas(year, month, day).getHourData();
        hourDataList.addAll(hourData);
        // Drops the first entry just as the list page does, so the pos extra indexes the same hour
        // here.
        hourDataList.remove(0);
        loadYiJi(pos);
        setupTitles();
    }

    private void onBackClick(View v) {
        finish();
    }

    // 条目类型: 1 宜标题, 2 忌标题, 0 内容
    public final void loadYiJi(int pos) {
        // Rows are built in display order: a 宜 header (type 1), its items, then a 忌 header (type
        // 2), its items; the finished list replaces the adapter on rvYj.
        List<TodayYiJiEntity> entities = new ArrayList<>();

        HourData hourData = (HourData) hourDataList.get(pos);
        String[] yis = hourData.getShiyi().split(" ");
        // String.split removes trailing empty strings, so only text made entirely of spaces gives
        // an empty array and returns here with rvYj unchanged; an empty string splits to one empty
        // token and reaches the 无 row below.
        if (ObjectUtils.isEmpty(yis)) {
            return;
        }
        entities.add(new TodayYiJiEntity(1));
        if (TextUtils.isEmpty(hourData.getShiyi())) {
            TodayYiJiEntity todayYiJiEntity = new TodayYiJiEntity(0);
            todayYiJiEntity.setTitle("无");
            todayYiJiEntity.setYi(true);
            entities.add(todayYiJiEntity);
        } else if (hourData.getShiyi().contains("百无禁忌") || hourData.getShiyi().contains("诸事不宜")) {
            // Text holding 百无禁忌 or 诸事不宜 is kept whole as a single row instead of being split into
            // words.
            TodayYiJiEntity todayYiJiEntity = new TodayYiJiEntity(0);
            todayYiJiEntity.setTitle(hourData.getShiyi());
            // showYiAndJi gives a string resource id for the explanation, or -1, which leaves the
            // explanation blank.
            int id = MyHuangLiUtils.showYiAndJi(hourData.getShiyi());
            todayYiJiEntity.setContant(id == -1 ? "" : getString(id));
            todayYiJiEntity.setYi(true);
            entities.add(todayYiJiEntity);
        } else {
            // Otherwise each space-separated word becomes its own row; for example "嫁娶 出行" gives
            // two rows, each with its own explanation lookup.
            for (int i = 0; i < yis.length; i++) {
                TodayYiJiEntity todayYiJiEntity = new TodayYiJiEntity(0);
                todayYiJiEntity.setTitle(yis[i]);
                int id = MyHuangLiUtils.showYiAndJi(yis[i]);
                todayYiJiEntity.setContant(id == -1 ? "" : getString(id));
                todayYiJiEntity.setYi(true);
                entities.add(todayYiJiEntity);
            }
        }
        // The 忌 half mirrors the 宜 half; text made only of spaces returns here after the 宜 rows
        // are built but before any adapter is set, so the view keeps its old rows.
        String[] jis = hourData.getShiji().split(" ");
        if (ObjectUtils.isEmpty(jis)) {
            return;
        }
        entities.add(new TodayYiJiEntity(2));

        if (TextUtils.isEmpty(hourData.getShiji())) {
            TodayYiJiEntity todayYiJiEntity = new TodayYiJiEntity(0);
            todayYiJiEntity.setTitle("无");
            // setYi(false) is the only difference from the 宜 rows and marks these as 忌 items.
            todayYiJiEntity.setYi(false);
            entities.add(todayYiJiEntity);
        } else if (hourData.getShiji().contains("百无禁忌") || hourData.getShiji().contains("诸事不宜")) {
            TodayYiJiEntity todayYiJiEntity = new TodayYiJiEntity(0);
            todayYiJiEntity.setTitle(hourData.getShiji());
            int id = MyHuangLiUtils.showYiAndJi(hourData.getShiji());
            todayYiJiEntity.setContant(id == -1 ? "" : getString(id));
            todayYiJiEntity.setYi(false);
            entities.add(todayYiJiEntity);
        } else {
            for (int i = 0; i < jis.length; i++) {
                TodayYiJiEntity todayYiJiEntity = new TodayYiJiEntity(0);
                todayYiJiEntity.setTitle(jis[i]);
                int id = MyHuangLiUtils.showYiAndJi(jis[i]);
                todayYiJiEntity.setContant(id == -1 ? "" : getString(id));
                todayYiJiEntity.setYi(false);
                entities.add(todayYiJiEntity);
            }
        }
        // A new adapter and layout manager are set on every call, so switching hours replaces the
        // whole list instead of updating it.
        YiJiAdapter yiJiAdapter = new YiJiAdapter(entities);
        binding.rvYj.setLayoutManager(new LinearLayoutManager(this));
        binding.rvYj.setNestedScrollingEnabled(false);
        binding.rvYj.setItemAnimator(new DefaultItemAnimator());
        binding.rvYj.setHasFixedSize(true);
        binding.rvYj.setAdapter(yiJiAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTranslucentStatusWhiteText();
    }

    public final void setupTitles() {
        binding.rvListItem.setNestedScrollingEnabled(false);
        binding.rvListItem.setLayoutManager(new LinearLayoutManager(this));
        titleAdapter = new TitleSelectAdapter(this, R.layout.item_title_select, titles);
        binding.rvListItem.setAdapter(titleAdapter);
        // Click positions line up with hourDataList because titles is built from it in the same
        // order.
        titleAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // 切换数据
                loadYiJi(position);
                // The highlight follows the newly loaded position.
                titleAdapter.setSelectedPosition(position);
            }
        });
        titles.clear();
        for (int i = 0; i < hourDataList.size(); i++) {
            // The label is the first character of getShiChen plus the first character of getLuck,
            // or 吉 when luck is empty; for example, shiChen 子时 with luck 凶 gives 子凶.
            titles.add(((HourData) hourDataList.get(i)).getShiChen().substring(0, 1) + (TextUtils.isEmpty(((HourData) hourDataList.get(i)).getLuck()) ? "吉" : ((HourData) hourDataList.get(i)).getLuck().substring(0, 1)));
        }
        // The adapter was built over this same titles list while it was still empty; replaceData
        // is called once it is filled.
        titleAdapter.replaceData(titles);
        // Highlights the hour that loadYiJi already rendered in initData.
        titleAdapter.setSelectedPosition(pos);
    }
}
