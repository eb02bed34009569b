/*
 * initData picks a sign and asks InitUtils.getZodiacList for its period objects, with showZodiacs
 * as the callback, which builds one overview page per tab and selects the requested tab.
 * zodiacName and selectedTab must be set before that request because showZodiacs reads both. Back
 * always leaves the calendar open beneath this screen.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.ZodiacUIBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.common.base.ui.BaseActivity;
import com.common.util.InitUtils;
import com.common.util.ViewUtils;
import com.quarevex.net.Zodiac;
import com.quarevex.purecalendar.R;

import almanac.ui.ZodiacOverviewFragment;

import ui.adapter.FestivalPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StringUtils;

/**
 * The fortune of one zodiac sign in four pages (今日, 本周, 本月, 本年), each a ZodiacOverviewFragment whose
 * detail link opens ZodiacUIDetail. The sign is the "type" extra ("name-index", as ZodiacUIDetail
 * reads it), else the saved sign, else the current year's.
 */
public class ZodiacUI extends BaseActivity<ZodiacUIBinding> {

    /**
     * Kept when no source below yields a sign, such as when no zodiac_array entry contains the
     * year's sign.
     */
    public String zodiacName = "子鼠";
    public int selectedTab = 0;
    /**
     * Raw list of the pages handed to FestivalPagerAdapter; it is filled only in showZodiacs.
     */
    public ArrayList fragments = new ArrayList<>();

    @Override
    public ZodiacUIBinding getLayoutId() {
        return ZodiacUIBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        String type = getIntent().getStringExtra("type");
        if (!StringUtils.isEmpty(type)) {
            // "丑牛-2", for example, gives zodiacName "丑牛" and tab 2, which is 本月; with no "-" the
            // whole text is the name and the tab stays 0.
            String[] split = type.split("-");
            zodiacName = split[0];
            if (split.length > 1) {
                // Text after "-" that is not a number throws NumberFormatException here.
                selectedTab = Integer.parseInt(split[1]);
            }
            // A tab number such as 7 is reset to 0, the 今日 tab.
            if (selectedTab < 0 || selectedTab >= ZodiacUIDetail.TAB_TITLES.length) {
                selectedTab = 0;
            }
        } else if (!StringUtils.isEmpty(SpUtils.getInstance().getString("SP_ZODIAC_NAME"))) {
            zodiacName = SpUtils.getInstance().getString("SP_ZODIAC_NAME");
        } else {
            // contains lets the year's sign match a longer array entry, and the first match in
            // array order wins.
            String sign = DateUtils2.getChineseZodiac(Calendar.getInstance().get(Calendar.YEAR));
            for (String name : getResources().getStringArray(R.array.zodiac_array)) {
                if (name.contains(sign)) {
                    zodiacName = name;
                    break;
                }
            }
        }
        setText(binding.titleBar.tvTitle, zodiacName);
        InitUtils.getZodiacList(this::showZodiacs, zodiacName);
    }

    /** Slots follow ZodiacUIDetail.TAB_TITLES; null (no data) leaves the pager empty. */
    public final void showZodiacs(Zodiac[] zodiacs) {
        // A finishing activity skips building pages whose views are going away.
        if (zodiacs == null || isFinishing()) {
            return;
        }
        for (int i = 0; i < ZodiacUIDetail.TAB_TITLES.length; i++) {
            // zodiacs must hold at least as many entries as TAB_TITLES, and entry i becomes page
            // i.
            fragments.add(ZodiacOverviewFragment.newInstance(zodiacs[i], zodiacName, i));
        }
        binding.viewPager.setAdapter(new FestivalPagerAdapter(getSupportFragmentManager(), fragments, ZodiacUIDetail.TAB_TITLES));
        // Keeping every page alive means switching tabs does not rebuild fragments.
        binding.viewPager.setOffscreenPageLimit(ZodiacUIDetail.TAB_TITLES.length);
        binding.tabLayout.setViewPager(binding.viewPager);
        // This is set after the adapter exists, so the chosen index has a page to land on.
        binding.viewPager.setCurrentItem(selectedTab);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * A notification or web page can open this screen alone, so the calendar is started first when
     * it is not open.
     */
    @Override
    public void onBackPressed() {
        // The calendar is started before super finishes this screen, so back lands on the
        // calendar.
        if (!ViewUtils.isExistMainActivity(this, CalendarActivity.class)) {
            ActivityUtils.startActivity(new Intent(this, CalendarActivity.class));
        }
        super.onBackPressed();
    }
}
