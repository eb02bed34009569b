/*
 * Shows horoscope text for one star sign in four tabbed pages: today, week, month and year. The
 * sign comes from the saved "SP_STAR_NAME", or else StarUtils.findStar, or else the default.
 * loadTodayData reads a cached list for that sign, and showData sends it to setData on the first
 * load, which builds the fragments and tabs. Later loads go to updateData, which refreshes the
 * fragments already built. The popup picker calls changeStar, which saves the sign and reloads.
 * position and isShow track the current page and whether each page is expanded.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.almanac.adapter.BaseRecyclerAdapter;
import adapter.StarSelectAdapter;
import databinding.ActivityConstellationBinding;

import almanac.ui.ConstellationFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.ConstellationPopRecycleBean;
import com.common.huangli.LunarCalendar;
import com.common.util.MyUtil;
import com.common.util.OtherUtils;
import com.common.util.StarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarevex.net.Constellation;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.EmptyUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ConstellationUI extends BaseActivity<ActivityConstellationBinding> {

    /**
     * Entry i of a loaded list goes to page i, and isShow has one slot per title.
     */
    public static final String[] mTitles = {"今日", "本周", "本月", "本年"};
    public SlidingTabLayout tabLayout;
    public AutoHeightViewPager viewPager;

    public PopupWindow mPopupWindowMask;
    public Toolbar toolbar;

    /**
     * Set on each window focus change to whether a sign is saved.
     */
    public boolean isHasStar = false;
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    public String mCurrentStar = "白羊座";
    /**
     * Index of the current page, updated by tab selection and page changes and read by the expand
     * toggle.
     */
    public int position = 0;
    public boolean[] isShow = {false, false, false, false};
    public List<ConstellationPopRecycleBean> mConstellationPopRecycleBeans = new ArrayList<>();

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public ActivityConstellationBinding getLayoutId() {
        return ActivityConstellationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Ui.setTextColorResource(binding.content.toolbarDate.tvDate, R.color.white);
        Ui.setTextColorResource(binding.content.toolbarDate.tvSubDate, R.color.white);

        toolbar = findViewById(R.id.star_toolbar);
        viewPager = findViewById(R.id.vp_constell);
        tabLayout = findViewById(R.id.tab_layout);


        // 有已保存的星座就用它
        String star = SpUtils.getInstance().getString("SP_STAR_NAME");
        if (!StringUtils.isEmpty(star)) {
            mCurrentStar = star;
        } else {
            // 没有则自动查找星座
            String foundStar = StarUtils.findStar();
            if (!StringUtils.isEmpty(foundStar)) {
                mCurrentStar = foundStar;
            }

        }
        setText(binding.content.tvStarName, mCurrentStar);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        setText(binding.content.toolbarDate.tvDate, LunarCalendar.getInstance().getToolbarDate
                (year, month, day));
        setText(binding.content.toolbarDate.tvSubDate, LunarCalendar.getInstance().getToolbarDate2
                (year, month, day));
        // With no cached list, no fragments are made and the tabs stay empty.
        loadTodayData();


        // A limit of 4 with four pages keeps every page alive.
        viewPager.setOffscreenPageLimit(4);

        // 设置点击事件
        binding.content.starPicker.setOnClickListener(v -> showStarPicker(v));
        binding.content.ivBack.setOnClickListener(v -> onBackClicked(v));
        binding.content.tvExpand.setOnClickListener(v -> onExpandToggled(v));

    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onExpandToggled(View v) {
        // Before any data is loaded there are no fragments, so the tap is ignored.
        if (OtherUtils.isEmpty(mFragments)) {
            return;
        }
        // setDisplay returns the new state. It is stored so switching pages restores the matching
        // label.
        isShow[position] = ((ConstellationFragment) mFragments.get(position)).setDisplay();
        setText(binding.content.tvExpand, isShow[position] ? "收起详情" : "查看全部");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        setTranslucentStatusWhiteText();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isHasStar = !TextUtils.isEmpty(SpUtils.getInstance().getString("SP_STAR_NAME"));
    }


    /**
     * 弹出带有遮罩的选择框
     */
    private void showStarPicker(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.star_item_popup_layout, null,
                false);
        mPopupWindowMask = new StarPopup(this, contentView);
        mPopupWindowMask.showAtLocation(v, Gravity.CENTER, 0, 0);


        if (StringUtils.isEmpty(SpUtils.getInstance().getString("SP_STAR_NAME"))) {
            SpUtils.getInstance().put("SP_STAR_NAME", mCurrentStar);
        }
        // Each star_array entry is cut after its third character, the first part becoming the name
        // and the rest the second field. An entry shorter than three characters would make
        // substring throw.
        if (EmptyUtils.isEmpty(mConstellationPopRecycleBeans)) {
            String[] starArray = getResources().getStringArray(R.array.star_array);
            for (int i = 0; i < starArray.length; i++) {
                mConstellationPopRecycleBeans.add(
                        new ConstellationPopRecycleBean
                                (starArray[i].substring(0, 3), starArray[i].substring(3),
                                        starArray[i].substring(0, 3).equals(mCurrentStar)));
            }
        }
        RecyclerView starRecyclerView = findViewById(contentView, R.id.rv_star);
        GridLayoutManager starGridLayoutManager = new GridLayoutManager(this,
                3);
        starRecyclerView.setLayoutManager(starGridLayoutManager);
        StarSelectAdapter adapter = new StarSelectAdapter(R.layout.star_select_item_layout,
                mConstellationPopRecycleBeans);
        adapter.bindRecyclerView(starRecyclerView);
        // A tap on a sign selects it.
        adapter.setItemClickListener((adapter1, view, position) -> onStarItemSelected(adapter1, view, position));
    }

    /**
     * Offline, it only shows a toast and closes the popup. Otherwise it flags the tapped sign
     * alone and hands it to changeStar.
     */
    private void onStarItemSelected(BaseRecyclerAdapter adapter, View view, int position) {
        if (!OtherUtils.isConnected()) {
            ToastUtils.showShort("请检查网络连接是否正常！");
            mPopupWindowMask.dismiss();
            return;
        }
        for (int i = 0; i < mConstellationPopRecycleBeans.size(); i++) {
            mConstellationPopRecycleBeans.get(i).isSelected = false;
        }

        mConstellationPopRecycleBeans.get(position).isSelected = true;
        String star = mConstellationPopRecycleBeans.get(position).starName;
        // starName already holds the first three characters, so this cut returns it unchanged.
        changeStar(star.substring(0, 3));
        mPopupWindowMask.dismiss();
    }

    /**
     * Choosing the sign already shown returns at once, so nothing is saved or reloaded.
     */
    public final void changeStar(String star) {
        if (mCurrentStar.equals(star)) {
            return;
        }
        mCurrentStar = star;
        SpUtils.getInstance().put("SP_STAR_NAME", mCurrentStar);
        setText(binding.content.tvStarName, mCurrentStar);
        loadTodayData();
    }


    /**
     * Stays false until setData builds the pages; after that, every load goes through updateData.
     */
    public boolean isShowDatas = false;

    /**
     * 读取今日缓存的星座数据
     */
    public final void loadTodayData() {
        // The cache key is per sign, e.g. "CONSTELLATION_TODAY白羊座"; the TypeToken lets the stored
        // value be read back as a list.
        List<Constellation> todayConstellation = MyUtil.getTodayData("CONSTELLATION_TODAY" + mCurrentStar, new TypeToken<List<Constellation>>() {
        }.getType());
        if (todayConstellation != null) {
            showData(todayConstellation);
        }
    }

    public final void showData(List<Constellation> mDatas) {
        if (!isShowDatas) {
            setData(mDatas);
        } else {
            updateData(mDatas);
        }
    }

    public final void updateData(List<Constellation> mDatas) {
        // A list shorter than the page count is skipped; extra entries past the last page are
        // ignored.
        if (EmptyUtils.isEmpty(mDatas) || mDatas.size() < mFragments.size()) {
            return;
        }

        // 更新每一页的数据
        for (int i = 0; i < mFragments.size(); i++) {
            ((ConstellationFragment) mFragments.get(i)).updateData(mDatas.get(i));
        }
    }

    public final void setData(List<Constellation> mDatas) {
        // As in updateData, a list with fewer entries than pages is skipped.
        if (EmptyUtils.isEmpty(mDatas) || mDatas.size() < mTitles.length) {
            return;
        }
        // Only the first entry, the today data, is saved as JSON under "SP_STAR_DATA".
        SpUtils.getInstance().put("SP_STAR_DATA", new Gson().toJson(mDatas.get(0)));
        // One fragment per title, entry i on page i.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(ConstellationFragment.newInstance(mDatas.get(i)));
        }

        tabLayout.setViewPager(viewPager, mTitles, this, mFragments);
        // Tab taps and page swipes both update position, so the expand toggle acts on the page in
        // view.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int selectPosition) {
                position = selectPosition;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int p) {
                viewPager.requestLayout();
                position = p;

                // Restores the label from the stored state of the page just shown.
                setText(binding.content.tvExpand, isShow[p] ? "收起详情" : "查看全部");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set last, so the fragments are added once and later loads do not append duplicates.
        isShowDatas = true;
    }
}
