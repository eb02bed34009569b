/*
 * Shows the current month's lucky days in five horizontal rows. initData sets the title bar and
 * today's toolbar dates, then calls initView. initView loads the month's entries from Huanglidb
 * once and sorts them into the five lists by keywords in each entry's yi text. It then inflates
 * one clickable item per entry into the matching LinearLayout. Tapping an item opens
 * AlmanacActivity with year, month and day extras taken from that entry. The "more" link opens
 * LuckDayQueryUI, and the back icon finishes the screen.
 */
package com.quarevex.purecalendar.kalendar.activity;

import databinding.MonthGoodDayBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.common.base.ui.BaseActivity;
import com.common.bean.LuckDayDaoEntity;
import com.common.huangli.Huanglidb;
import com.common.huangli.LunarCalendar;
import com.common.umeng.UmengUtils;
import com.common.util.MyUtil;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.DensityUtils;

public class MonthGoodDayActivity extends BaseActivity<MonthGoodDayBinding> {
    /**
     * initView appends to these five lists without clearing them, so it must run only once per
     * instance or entries and rows would be duplicated.
     */
    public List<LuckDayDaoEntity> weddingDays = new ArrayList<>();
    public List<LuckDayDaoEntity> housewarmingDays = new ArrayList<>();
    public List<LuckDayDaoEntity> openingDays = new ArrayList<>();
    public List<LuckDayDaoEntity> travelDays = new ArrayList<>();
    public List<LuckDayDaoEntity> visitingDays = new ArrayList<>();

    public int itemWidth;

    @Override
    public MonthGoodDayBinding getLayoutId() {
        return MonthGoodDayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setText(binding.titleBar.tvTitle, "热门好日子");
        setText(binding.titleBar.tvMore, "查看更多");
        itemWidth = DensityUtils.dp2px(280);
        initView();

        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1–12 month that the toolbar date
        // methods receive; a MONTH of 0 becomes 1.
        int m = now.get(Calendar.MONTH) + 1;
        int d = now.get(Calendar.DAY_OF_MONTH);
        setText(binding.titleBar.dateBar.tvToolbarDate, LunarCalendar.getInstance().getToolbarDate(y, m, d));
        setText(binding.titleBar.dateBar.tvToolbarDate2, LunarCalendar.getInstance().getToolbarDate2(y, m, d));

        // The back icon calls finish directly, so the analytics event in onBackPressed is logged
        // only for the system back key.
        binding.titleBar.tvMore.setOnClickListener(v -> {
            openQuery(v);
        });
        binding.titleBar.ivBack.setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    public final void initView() {

        List<LuckDayDaoEntity> luckyDays = Huanglidb.getLuckDaysFor1Month();
        // The keyword checks are independent ifs rather than else-if, so an entry whose yi text
        // contains several keywords, such as both 嫁娶 and 出行, is added to every matching list; a
        // null yi would throw at contains.
        for (LuckDayDaoEntity entity : luckyDays) {
            String yi = entity.getYi();
            if (yi.contains("嫁娶")) {
                weddingDays.add(entity);
            }
            if (yi.contains("入宅")) {
                housewarmingDays.add(entity);
            }
            if (yi.contains("开市")) {
                openingDays.add(entity);
            }
            if (yi.contains("出行")) {
                travelDays.add(entity);
            }
            if (yi.contains("会亲友")) {
                visitingDays.add(entity);
            }
        }

        setText(binding.tvHousewarmingTitle, "入宅");
        setText(binding.tvOpeningTitle, "开业");
        setText(binding.tvTravelTitle, "出行");
        setText(binding.tvVisitingTitle, "会亲友");

        LayoutInflater inflater = LayoutInflater.from(this);
        for (LuckDayDaoEntity entity : weddingDays) {
            // Passing the row as root with attachToRoot false makes the inflater build
            // LinearLayout.LayoutParams from the item's layout attributes without adding the view,
            // which is what makes the cast below valid; addView attaches it afterwards.
            View view = inflater.inflate(R.layout.item_month_good_day, binding.llWeddingDays, false);
            TextView tv1 = findViewById(view, R.id.tv_1);
            TextView tv2 = findViewById(view, R.id.tv_2);

            String day = entity.getDay();
            setText(tv1, day);
            // substring(2) drops the first two characters of the nongli text; a text shorter than
            // two characters throws StringIndexOutOfBoundsException.
            String nongli = entity.getNongli().substring(2);
            setText(tv2, nongli);

            // The lambda captures this iteration's entity, so each item opens its own day.
            setOnClickListener(view, v -> onWeddingDayClick(entity, v));
            // the first item in a row has no left margin
            if (binding.llWeddingDays.getChildCount() == 0) {
                // getChildCount is zero only before the first addView into this row, so only the
                // row's first item loses its left margin; later items keep the margin from the
                // item layout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            }
            addView(binding.llWeddingDays, view);
        }

        // The same build steps repeat for the remaining four rows; only the target LinearLayout
        // and the click handler differ.
        for (LuckDayDaoEntity entity : housewarmingDays) {
            View view = inflater.inflate(R.layout.item_month_good_day, binding.llHousewarmingDays, false);
            TextView tv1 = findViewById(view, R.id.tv_1);
            TextView tv2 = findViewById(view, R.id.tv_2);

            String day = entity.getDay();
            setText(tv1, day);
            String nongli = entity.getNongli().substring(2);
            setText(tv2, nongli);

            setOnClickListener(view, v -> onHousewarmingDayClick(entity, v));
            if (binding.llHousewarmingDays.getChildCount() == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            }
            addView(binding.llHousewarmingDays, view);
        }

        for (LuckDayDaoEntity entity : openingDays) {
            View view = inflater.inflate(R.layout.item_month_good_day, binding.llOpeningDays, false);
            TextView tv1 = findViewById(view, R.id.tv_1);
            TextView tv2 = findViewById(view, R.id.tv_2);

            String day = entity.getDay();
            setText(tv1, day);
            String nongli = entity.getNongli().substring(2);
            setText(tv2, nongli);

            setOnClickListener(view, v -> onOpeningDayClick(entity, v));
            if (binding.llOpeningDays.getChildCount() == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            }
            addView(binding.llOpeningDays, view);
        }

        for (LuckDayDaoEntity entity : travelDays) {
            View view = inflater.inflate(R.layout.item_month_good_day, binding.llTravelDays, false);
            TextView tv1 = findViewById(view, R.id.tv_1);
            TextView tv2 = findViewById(view, R.id.tv_2);

            String day = entity.getDay();
            setText(tv1, day);
            String nongli = entity.getNongli().substring(2);
            setText(tv2, nongli);

            setOnClickListener(view, v -> onTravelDayClick(entity, v));
            if (binding.llTravelDays.getChildCount() == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            }
            addView(binding.llTravelDays, view);
        }

        for (LuckDayDaoEntity entity : visitingDays) {
            View view = inflater.inflate(R.layout.item_month_good_day, binding.llVisitingDays, false);
            TextView tv1 = findViewById(view, R.id.tv_1);
            TextView tv2 = findViewById(view, R.id.tv_2);

            String day = entity.getDay();
            setText(tv1, day);
            String nongli = entity.getNongli().substring(2);
            setText(tv2, nongli);

            setOnClickListener(view, v -> onVisitingDayClick(entity, v));
            if (binding.llVisitingDays.getChildCount() == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = 0;
                view.setLayoutParams(layoutParams);
            }
            addView(binding.llVisitingDays, view);
        }

    }

    /**
     * yearmonth is split on a literal dot, escaped because split takes a regex in which a bare "."
     * matches every character and leaves no parts. split[0] and split[1] are read without a length
     * check, so yearmonth must contain a dot. The view argument is not read.
     */
    private void onVisitingDayClick(LuckDayDaoEntity entity, View view) {
        String yearmonth = entity.getYearmonth();
        String[] split = yearmonth.split("\\.");
        ActivityUtils.startActivity(new Intent(this, AlmanacActivity.class)
                .putExtra("year", MyUtil.parseInt(split[0]))
                .putExtra("month", MyUtil.parseInt(split[1]))
                .putExtra("day", MyUtil.parseInt(entity.getDay()))
        );
    }

    /**
     * Same steps and dot precondition as onVisitingDayClick.
     */
    private void onTravelDayClick(LuckDayDaoEntity entity, View view) {
        String yearmonth = entity.getYearmonth();
        String[] split = yearmonth.split("\\.");
        ActivityUtils.startActivity(new Intent(this, AlmanacActivity.class)
                .putExtra("year", MyUtil.parseInt(split[0]))
                .putExtra("month", MyUtil.parseInt(split[1]))
                .putExtra("day", MyUtil.parseInt(entity.getDay()))
        );

    }

    /**
     * Same steps and dot precondition as onVisitingDayClick.
     */
    private void onOpeningDayClick(LuckDayDaoEntity entity, View view) {
        String yearmonth = entity.getYearmonth();
        String[] split = yearmonth.split("\\.");
        ActivityUtils.startActivity(new Intent(this, AlmanacActivity.class)
                .putExtra("year", MyUtil.parseInt(split[0]))
                .putExtra("month", MyUtil.parseInt(split[1]))
                .putExtra("day", MyUtil.parseInt(entity.getDay()))
        );

    }

    /**
     * Unlike the three handlers above, this one trims each part and needs at least two parts. If
     * yearmonth has no dot, split returns a single element and the preset 2020 and 5 are sent as
     * year and month.
     */
    private void onHousewarmingDayClick(LuckDayDaoEntity entity, View view) {
        String yearmonth = entity.getYearmonth();
        String[] split = yearmonth.split("\\.");
        int year = 2020;
        int month = 5;
        if (split != null && split.length > 1) {
            year = MyUtil.parseInt(split[0].trim());
            month = MyUtil.parseInt(split[1].trim());
        }
        ActivityUtils.startActivity(new Intent(this, AlmanacActivity.class)
                .putExtra("year", year)
                .putExtra("month", month)
                .putExtra("day", MyUtil.parseInt(entity.getDay()))
        );

    }

    /**
     * Same guarded parsing and fallback values as onHousewarmingDayClick.
     */
    private void onWeddingDayClick(LuckDayDaoEntity entity, View view) {
        String yearmonth = entity.getYearmonth();
        String[] split = yearmonth.split("\\.");
        int year = 2020;
        int month = 5;
        if (split != null && split.length > 1) {
            year = MyUtil.parseInt(split[0].trim());
            month = MyUtil.parseInt(split[1].trim());
        }
        ActivityUtils.startActivity(new Intent(this, AlmanacActivity.class)
                .putExtra("year", year)
                .putExtra("month", month)
                .putExtra("day", MyUtil.parseInt(entity.getDay()))
        );
    }

    private void openQuery(View v) {
        startActivity(new Intent(this, LuckDayQueryUI.class));
    }

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super, which closes the screen.
        UmengUtils.onEvent("1067", "热门好日子返回\t点击");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied in onResume rather than once, so the status bar mode and color are set again
        // each time the screen returns to the foreground.
        setLightStateMode(R.color.huangli_bg);
    }
}
