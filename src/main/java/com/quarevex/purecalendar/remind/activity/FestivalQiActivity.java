/*
 * Shows the festivals and solar terms page: a header for the first entry of App.holidayList with
 * an image and a day count, and a ViewPager of three tabs (two FestivalHolidayFragment lists and a
 * RestDayListFragment) linked to a tab strip. The header image is picked on a pool thread by
 * matching the holiday name against festivalKeywords, and the result is posted back to the UI
 * thread. The detail button opens FestivalActivity with the last holiday name shown.
 */
package com.quarevex.purecalendar.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.remind.ui.FestivalHolidayFragment;
import app.remind.ui.RestDayListFragment;
import databinding.FestivalQiBinding;
import ui.adapter.FestivalPagerAdapter;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.Holiday;
import com.common.util.ImageLoader;
import com.common.util.UiUtils;
import com.common.util.threadtool.ViThreadPoolManager;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.kalendar.activity.FestivalActivity;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class FestivalQiActivity extends BaseActivity<FestivalQiBinding> {

    /**
     * Pager pages in tab order, cleared and refilled by initViewPager.
     */
    public ArrayList fragments = new ArrayList<>();
    /**
     * Page titles, index-aligned with fragments.
     */
    public static final String [] tabTitles = {"节日", "节气", "节假日"};

    /**
     * Index-aligned with festivalImageNames: the first keyword found in the holiday name selects
     * the image name at the same index, so the two arrays must keep the same length and order.
     */
    public String [] festivalKeywords = {"立春", "春分", "立夏", "夏至", "立秋", "秋分",
            "立冬", "冬至", "清明", "元旦", "腊八", "北方", "南方", "除夕", "春节", "元宵",
            "七夕", "端午", "中秋", "情人", "妇女", "劳动", "母亲", "父亲", "儿童", "教师",
            "国庆", "圣诞"};

    public String [] festivalImageNames = {"lichun", "chunfen", "lixia", "xiazhi", "liqiu",
            "qiufen", "lidong", "dongzhi", "qingming", "yuandan", "laba", "beifang", "nanfang",
            "chuxi", "chunjie", "yuanxiao", "qixi", "duanwu", "zhongqiu", "qingren", "funv",
            "laodong", "muqin", "fuqin", "ertong", "jiaoshi", "guoqing", "shengdan"};
    /**
     * Set only once the header has been shown, and null before that; it is passed as is to
     * FestivalActivity.
     */
    public String selectedHolidayName;

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public FestivalQiBinding getLayoutId() {
        return FestivalQiBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Ui.setText(binding.includedTitle.tvTitle, "节日节气");

        loadHolidayImage();

        initViewPager();

        bindClickListeners();
    }

    public final void initViewPager() {
        fragments.clear();

        FestivalHolidayFragment hFragment = FestivalHolidayFragment.newInstance("节日");
        FestivalHolidayFragment sFragment = FestivalHolidayFragment.newInstance("节气");
        RestDayListFragment rFragment = RestDayListFragment.newInstance();

        Collections.addAll(fragments, hFragment, sFragment, rFragment);

        // Built from the same lists, so page i shows fragments[i] under the title tabTitles[i].
        FestivalPagerAdapter adapter = new FestivalPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);

        // setViewPager ties the tab strip to the pager's pages; the listeners below add no
        // behaviour.
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }
            @Override
            public void onTabSelect(int position) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the status bar text back to white each time the screen comes to the front.
        setTranslucentStatusWhiteText();
    }

    public final void loadHolidayImage() {
        // With no holiday data the header stays as laid out and selectedHolidayName stays null.
        if (CollectionUtils.isEmpty(App.holidayList)) {
            return;
        }

        ViThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //查找即将到来的节日名词与图片是否对应
                Holiday holiday = (Holiday) App.holidayList.get(0);

                // The first match in array order wins; e.g. a name containing both 春节 and 除夕 maps
                // to "chuxi", because 除夕 comes first.
                for (int i = 0; i < festivalKeywords.length; i++) {
                    String keyword = festivalKeywords[i];
                    if (holiday.getDayName().contains(keyword)) {
                        String url = "http://images.holiday-pics.example/" + festivalImageNames[i] + ".png";

                        showHolidayInfo(url, holiday);

                        return;
                    }
                }

                // When no keyword matches, the image named liqiu is used.
                showHolidayInfo("http://images.holiday-pics.example/liqiu.png", holiday);
            }
        });

    }

    public void showHolidayInfo(final String imageUrl, final Holiday holiday) {
        // Posted to the UI thread because it is called from the pool thread and changes views.
        UiUtils.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader.load(FestivalQiActivity.this, imageUrl, binding.ivHoliday);
                // A count of 0 means the holiday is today: the countdown block is hidden and the
                // name is shown inside the 今天是【】 text.
                if (holiday.getNum() == 0) {
                    Ui.setVisibility(binding.layoutCountDay, View.GONE);
                    Ui.setText(binding.tvHolidayName, "今天是【" + holiday.getDayName() + "】");
                } else {
                    Ui.setVisibility(binding.layoutCountDay, View.VISIBLE);
                    Ui.setText(binding.tvHolidayName, holiday.getDayName());
                }

                selectedHolidayName = holiday.getDayName();
                // The day count text is set even when its block is hidden.
                Ui.setText(binding.tvDayNum, holiday.getNum() + "");
            }
        });
    }


    public void bindClickListeners() {
        binding.includedTitle.ivBack.setOnClickListener(v ->  onBackClick(v));
        binding.btnDetail.setOnClickListener(v -> openFestivalDetail(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openFestivalDetail(View view) {
        startActivity(new Intent(FestivalQiActivity.this, FestivalActivity.class)
                .putExtra("holidayName", selectedHolidayName));
    }

}
