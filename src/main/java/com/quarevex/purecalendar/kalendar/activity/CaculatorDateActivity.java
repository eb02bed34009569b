/*
 * Hosts a two-tab date calculator: a ViewPager filled with a DateDiffFragment and a
 * DatePickerFragment through FestivalPagerAdapter, with a tab strip bound to the pager.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.CaculatorDateBinding;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.BaseFragment;
import com.quarevex.purecalendar.R;

import almanac.ui.DatePickerFragment;
import almanac.ui.DateDiffFragment;

import ui.adapter.FestivalPagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Collections;

public class CaculatorDateActivity extends BaseActivity<CaculatorDateBinding> {
    /**
     * Holds the pages in the same order as tabTitles, since the adapter pairs them by index.
     */
    public ArrayList fragments = new ArrayList<BaseFragment>();

    /**
     * Index 0 titles the DateDiffFragment page and index 1 the DatePickerFragment page.
     */
    public static final String[] tabTitles = new String[]{
            "日期间隔", "日期加减"
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        binding.ivBack.setOnClickListener(v -> onBackClick(v));
        setText(binding.tvTitle,  "日期计算器");
        // Clearing first keeps a repeated initData on this instance from appending a second pair
        // of pages.
        fragments.clear();
        Collections.addAll(fragments,new BaseFragment[]{DateDiffFragment.newInstance(),DatePickerFragment.newInstance()});
        final FestivalPagerAdapter pagerAdapter = new FestivalPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        // Binding after the pager has its adapter lets the tab layout build one tab per page and
        // keep tab and page selection in step.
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

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public CaculatorDateBinding getLayoutId() {

        return CaculatorDateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies this screen's status bar colour on every resume, including returns from other
        // screens.
        setLightStateMode(R.color.color_D11A2D);
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }
}
