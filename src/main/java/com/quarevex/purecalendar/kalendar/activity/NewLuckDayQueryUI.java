/*
 * Hosts two JiriFragment pages in a ViewPager with a tab strip labeled from tabTitles. initData
 * wires the back icon and calls initViewPager. initViewPager builds the page list, passes it with
 * the titles to FestivalPagerAdapter and binds the tab layout to the pager. onResume switches the
 * status bar to white text.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.LuckQueryBinding;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.common.base.ui.BaseActivity;

import almanac.ui.JiriFragment;

import java.util.ArrayList;
import java.util.Collections;

import ui.adapter.FestivalPagerAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class NewLuckDayQueryUI extends BaseActivity<LuckQueryBinding> {

    /**
     * Raw list handed to the adapter; page index i pairs with tabTitles[i].
     */
    public ArrayList fragments = new ArrayList<JiriFragment>();
    public static final String[] tabTitles = new String[]{"宜", "忌"};

    @Override
    public LuckQueryBinding getLayoutId() {
        return LuckQueryBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.ivBack.setOnClickListener(v -> {
            onBackClick(v);
        });

        initViewPager();
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void initViewPager() {
        // Clearing first means a second call replaces the two pages instead of appending another
        // pair.
        fragments.clear();
        // Order matters: newInstance(true) becomes page 0 under tabTitles[0], and
        // newInstance(false) becomes page 1 under tabTitles[1].
        Collections.addAll(fragments, new JiriFragment[]{
                JiriFragment.newInstance(true),
                JiriFragment.newInstance(false),
        });
        FestivalPagerAdapter adapter = new FestivalPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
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
    }

    @Override
    public void onResume() {
        super.onResume();
        setTranslucentStatusWhiteText();
    }
}
