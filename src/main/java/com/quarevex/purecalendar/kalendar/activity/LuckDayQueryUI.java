/*
 * Hosts the tabbed day-lookup screen. It has six category tabs, each a LuckDayListFragment built
 * from the tab name and the is_yi flag, and a four-column grid of external links read from
 * LitePal. initData sets the title bar for 宜 or 忌 mode, loads three months of days, builds the
 * fragments in tab order, connects the pager to the tab strip, and then loads the links. The 忌
 * action in 宜 mode opens another instance in 忌 mode. Tapping a grid cell opens that cell's link
 * through ActivityControl.goThirdWeb.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.LuckDayQueryUIBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.GridAdapter;
import app.almanac.adapter.TabFragmentAdapter;

import almanac.ui.LuckDayListFragment;

import com.common.base.ui.BaseActivity;
import com.common.bean.GridItemBean;
import com.common.bean.LuckDayDaoEntity;
import com.common.bean.ThirdpartyEntity;
import com.common.huangli.Huanglidb;
import com.common.manager.LitePal;
import com.common.umeng.UmengUtils;
import com.common.util.ActivityControl;
import com.common.util.OtherUtils;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class LuckDayQueryUI extends BaseActivity<LuckDayQueryUIBinding> {
    /**
     * The index of each name pairs it with the fragment built from it and with its tab title.
     */
    public String[] tabNames = new String[]{"热门", "婚姻", "生活", "工商", "建筑", "祭祀"};
    /**
     * Cleared in initData once the three-month data is loaded.
     */
    public boolean firstLoad = true;
    public List<LuckDayDaoEntity> luckDays = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public List<GridItemBean> thirdLinks = new ArrayList<>();

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.back.setOnClickListener(this::onBackClick);
        binding.titleBar.action.setOnClickListener(this::onSwitchClick);
        // Defaults to 宜 mode when the intent carries no flag.
        boolean isYi = getIntent().getBooleanExtra("is_yi", true);
        if (isYi) { // 查询：宜
            setText(binding.titleBar.title, "吉日查询");
            setText(binding.titleBar.action, "忌");
            setVisibility(binding.titleBar.action, View.VISIBLE);
        } else { // 查询：忌
            setText(binding.titleBar.title, "忌");
            // The switch action is hidden in 忌 mode, so switching only goes from 宜 to 忌.
            setVisibility(binding.titleBar.action, View.GONE);
        }

        luckDays = new ArrayList<>();
        // Fetches the same fixed three-month range that the detail screen uses by default.
        List<LuckDayDaoEntity> threeMonthDays = Huanglidb.getLuckDaysFor3Month();
        luckDays.addAll(threeMonthDays);
        firstLoad = false;
        for (int i = 0; i < tabNames.length; i++) {
            LuckDayListFragment fragment = LuckDayListFragment.newInstance(tabNames[i], isYi);
            fragments.add(fragment);
        }
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager, tabNames);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        loadThirdLinks();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSwitchClick(View view) {
        // Starts a new screen on top without finishing this one, so going back returns to the 宜
        // screen.
        Intent intent = new Intent(this, LuckDayQueryUI.class);
        intent.putExtra("is_yi", false);
        startActivity(intent);
    }

    @Override
    public LuckDayQueryUIBinding getLayoutId() {
        return LuckDayQueryUIBinding.inflate(getLayoutInflater());
    }

    public final void loadThirdLinks() {
        // Only rows whose location is 查吉日 are shown here.
        List<ThirdpartyEntity> items = LitePal.where("location = ?", "查吉日").find(ThirdpartyEntity.class);
        if (OtherUtils.isNotEmpty(items)) {
            for (ThirdpartyEntity item : items) {
                if (OtherUtils.isEmpty(item)) continue;
                List<String> icons = item.getIcon();
                List<String> links = item.getLink();
                // Only the first icon and the first link are used; an empty list gives an empty
                // string.
                String iconUrl = OtherUtils.isEmpty(icons) ? "" : icons.get(0);
                String linkUrl = OtherUtils.isEmpty(links) ? "" : links.get(0);
                // Entries in the 关闭 state are dropped only when App.hideClosedEntries is set.
                if (item.getState().equals("关闭") && App.hideClosedEntries) continue;
                // The bean's flag for showing a tag is true exactly when the tag is non-empty.
                thirdLinks.add(new GridItemBean(
                        0,
                        iconUrl,
                        item.getTitle(),
                        item.getTag(),
                        true,
                        OtherUtils.isNotEmpty(item.getTag()),
                        linkUrl,
                        item.hasInAd(),
                        item.hasOutAd()));
            }
            // When nothing survives the filters, the grid gets no layout manager or adapter and
            // stays empty.
            if (OtherUtils.isEmpty(thirdLinks)) return;
            binding.rvThirdLinks.setLayoutManager(new GridLayoutManager(this, 4));
            BaseRecyclerAdapter gridAdapter = new GridAdapter(this, R.layout.item_rv_third_link, thirdLinks);
            gridAdapter.bindRecyclerView(binding.rvThirdLinks);
            gridAdapter.setItemClickListener(this::onLinkClick);
        }
    }

    private void onLinkClick(BaseRecyclerAdapter adapter, View view, int position) {
        // The position indexes thirdLinks directly, the same list that was given to GridAdapter,
        // so the two stay aligned.
        GridItemBean bean = thirdLinks.get(position);
        ActivityControl.goThirdWeb(this, bean.getH5(), bean.isHasInAd(), bean.isHasOutAd());
    }

    @Override
    public void onBackPressed() {
        // Logs the analytics event before the default back handling closes the screen.
        UmengUtils.onEvent("1056", "查吉日返回按钮\t点击");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLightStateMode(R.color.huangli_bg);
    }
}
