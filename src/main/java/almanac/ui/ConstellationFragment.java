/*
 * Renders one Constellation fortune record into a single layout that holds four period sections
 * (today, week, month, year) plus love, work and money detail rows. newInstance serializes the
 * record to JSON in the fragment arguments, and initData parses it back, looks up every view by
 * id, then calls updateData. updateData stores the record and calls setShow, which uses timeType
 * to pick the one period section to show, fills it, and then fills the shared detail text and
 * ratings. The setDisplay pair shows or hides the three detail rows and keeps isMore in step with
 * that visibility.
 */
package almanac.ui;

import app.ui.binding.FragmentConstellationBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.ui.BaseFragment;
import com.common.util.MyGson;
import com.common.util.StarUtils;
import com.quarevex.net.Constellation;
import com.quarevex.purecalendar.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import app.util.StringUtils;

public class ConstellationFragment extends BaseFragment<FragmentConstellationBinding> {

    public LinearLayout todayLayout;
    public TextView todayFortune;
    public MaterialRatingBar starComprehensive;
    public TextView tvColor;
    public TextView tvNumber;
    public TextView tvBearing;
    public TextView tvPair;

    public LinearLayout weekLayout;
    public TextView tvFortune2;
    public MaterialRatingBar starComprehensive2;
    public TextView tvDay;
    public TextView tvNumber2;
    public TextView tvFood;
    public TextView tvThing;

    public LinearLayout monthLayout;
    public TextView tvFortune3;
    public MaterialRatingBar starComprehensive3;
    public TextView tvBearing2;
    public TextView tvAdvantage;
    public TextView tvDisadvant;

    public LinearLayout yearLayout;
    public TextView tvFortune4;
    public MaterialRatingBar starComprehensive4;
    public TextView tvMonths;
    public TextView tvShort;

    /**
     * Period key that setShow matches against the four Chinese labels. It is taken from the first
     * record shown while empty and then kept, so later updateData calls whose getTypeTime differs
     * still show the original section.
     */
    public String timeType;

    /**
     * 综合运势
     */
    public LinearLayout rootLayout;
    public FrameLayout frameLayout;
    public LinearLayout detailLayout;
    public MaterialRatingBar starLove;
    public MaterialRatingBar starWork;
    public MaterialRatingBar starMoney;
    public TextView tvSynthesis;
    public TextView tvLove;
    public TextView tvWork;
    public TextView tvMoney;

    /**
     * Record that every show*View method reads; it is set in initData and replaced by updateData.
     */
    public Constellation constellation;

    /**
     * 更多的布局
     */
    public LinearLayout llLove;
    public LinearLayout llWork;
    public LinearLayout llMoney;

    /**
     * Mirrors the visibility that setDisplay last applied to the love, work and money rows. It
     * starts true, so setDisplay(true) changes nothing until a hide has happened.
     */
    public boolean isMore = true;
    public LinearLayout adLayout;
    public boolean isPrepared = true;

    public ConstellationFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the record as JSON under "star", the key initData reads. Arguments survive fragment
     * recreation, so the record does too.
     */
    public static ConstellationFragment newInstance(Constellation constellation) {
        ConstellationFragment fragment = new ConstellationFragment();
        Bundle args = new Bundle();
        args.putString("star", MyGson.toJson(constellation));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
        // Reads back the JSON written by newInstance, so the fragment must be created through
        // newInstance.
        constellation = MyGson.fromJson(getArguments().getString("star"), Constellation.class);

        // Must run before updateData, because its guard checks the views assigned here and skips
        // the whole update while they are null.
        initView(rootView);

        updateData(constellation);
        // Because isMore starts true, this returns true without touching the rows; it only changes
        // visibility if isMore was set to false first.
        setDisplay(true);

    }

    /**
     * Assigns each view field by id from the inflated root. updateData and the show methods depend
     * on these fields, not on the binding.
     */
    private void initView(View rootView) {
        /**
         * 今日
         */
        todayLayout = findViewById(rootView, R.id.ll_today);
        // 综合运势
        todayFortune = findViewById(rootView, R.id.tv_yunshi);
        starComprehensive = findViewById(rootView, R.id.star_comprehensive);
        tvColor = findViewById(rootView, R.id.tv_color);
        tvNumber = findViewById(rootView, R.id.tv_number);
        tvFood = findViewById(rootView, R.id.tv_food);
        tvThing = findViewById(rootView, R.id.tv_thing);
        // 吉方
        tvBearing = findViewById(rootView, R.id.tv_bearing);
        tvPair = findViewById(rootView, R.id.tv_pair);

        /**
         * 本周
         */
        weekLayout = findViewById(rootView, R.id.ll_week);
        tvFortune2 = findViewById(rootView, R.id.tv_yunshi2);
        starComprehensive2 = findViewById(rootView, R.id.star_comprehensive2);
        tvDay = findViewById(rootView, R.id.tv_day);
        tvNumber2 = findViewById(rootView, R.id.tv_number2);

        /**
         * 本月
         */
        monthLayout = findViewById(rootView, R.id.ll_month);
        tvFortune3 = findViewById(rootView, R.id.tv_yunshi3);
        starComprehensive3 = findViewById(rootView, R.id.star_comprehensive3);
        tvBearing2 = findViewById(rootView, R.id.tv_bearing2);
        tvAdvantage = findViewById(rootView, R.id.tv_advantage);
        tvDisadvant = findViewById(rootView, R.id.tv_disadvant);

        /**
         * 本年
         */
        yearLayout = findViewById(rootView, R.id.ll_year);
        tvFortune4 = findViewById(rootView, R.id.tv_yunshi4);
        starComprehensive4 = findViewById(rootView, R.id.star_comprehensive4);
        tvMonths = findViewById(rootView, R.id.tv_months);
        tvShort = findViewById(rootView, R.id.tv_short);

        /**
         * 综合运势布局
         */
        rootLayout = findViewById(rootView, R.id.ll_root);
        frameLayout = findViewById(rootView, R.id.fl_1);
        detailLayout = findViewById(rootView, R.id.ll_2);
        llLove = findViewById(rootView, R.id.cl_love);
        llWork = findViewById(rootView, R.id.cl_work);
        llMoney = findViewById(rootView, R.id.cl_money);

        adLayout = findViewById(rootView, R.id.ll_ad);
        starLove = findViewById(rootView, R.id.star_love);
        starWork = findViewById(rootView, R.id.star_work);
        starMoney = findViewById(rootView, R.id.star_money);
        tvSynthesis = findViewById(rootView, R.id.tv_interpretation);
        tvLove = findViewById(rootView, R.id.tv_love);
        tvWork = findViewById(rootView, R.id.tv_work);
        tvMoney = findViewById(rootView, R.id.tv_money);

    }

    @Override
    public FragmentConstellationBinding getLayoutId(LayoutInflater inflater) {
        return FragmentConstellationBinding.inflate(inflater);
    }


    /**
     * 本月
     */
    public final void showMonthView() {
        // Only the month section stays visible. The same star value feeds both the label text and
        // the rating bar.
        setVisibility(todayLayout, View.GONE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.VISIBLE);
        setVisibility(yearLayout, View.GONE);

        // The month section prefixes each value with its Chinese label in the same string, while
        // the week section writes raw values.
        setText(tvFortune3, "综合运势：" + StarUtils.getStarNum(constellation.getComprehensive()));
        starComprehensive3.setRating(StarUtils.getStarNum(constellation.getComprehensive()));

        setText(tvBearing2, "开运方位：" + constellation.getBearing());

        setText(tvAdvantage, "本月优势：" + constellation.getAdvantage());

        setText(tvDisadvant, "本月劣势：" + constellation.getDisadvantage());

    }

    /**
     * 本周
     */
    public final void showWeekView() {
        setVisibility(todayLayout, View.GONE);
        setVisibility(weekLayout, View.VISIBLE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.GONE);

        setText(tvFortune2, "综合运势：" + StarUtils.getStarNum(constellation.getComprehensive()));
        starComprehensive2.setRating(StarUtils.getStarNum(constellation.getComprehensive()));

        setText(tvDay, constellation.getLuckyDay());

        setText(tvNumber2, constellation.getLuckyNumbers());

        setText(tvFood, constellation.getLuckyFood());

        setText(tvThing, constellation.getLuckThings());

    }

    /**
     * 本年
     */
    public final void showYearView() {
        setVisibility(todayLayout, View.GONE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.VISIBLE);

        setText(tvFortune4, "综合运势：" + StarUtils.getStarNum(constellation.getComprehensive()));
        starComprehensive4.setRating(StarUtils.getStarNum(constellation.getComprehensive()));

        setText(tvMonths, "幸运月份：" + constellation.getLuckyDay());

        setText(tvShort, "今年短评：" + constellation.getAdvantage());

    }

    /**
     * 今日
     */
    public final void showTodayView() {
        setVisibility(todayLayout, View.VISIBLE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.GONE);

        setText(todayFortune, "综合运势：" + StarUtils.getStarNum(constellation.getComprehensive()));
        starComprehensive.setRating(StarUtils.getStarNum(constellation.getComprehensive()));

        setText(tvColor, constellation.getLuckyColor());

        setText(tvNumber, constellation.getLuckyNumbers());

        setText(tvBearing, constellation.getBearing());

        setText(tvPair, constellation.getLuckyConstellation());
    }

    public void updateData(Constellation constellation) {
        // Requires initView to have run first. Before that the fields are null, and the call is
        // silently ignored, leaving the previous record in place.
        if(todayLayout != null && weekLayout != null && monthLayout!= null && yearLayout != null && tvLove != null) {
            this.constellation = constellation;
            setShow(constellation);
        }
    }

    private void setShow(Constellation constellation) {
        // Only the first non-empty type is adopted; nothing here resets the field.
        if (StringUtils.isEmpty(timeType)) {
            timeType = constellation.getTypeTime();
        }
        // A label other than the four cases changes no section, but the detail rows below are
        // still filled.
        switch (timeType) {
            case "今日":
                showTodayView();
                break;
            case "本周":
                showWeekView();
                break;
            case "本月":
                showMonthView();
                break;
            case "本年":
                showYearView();
                break;
        }

        // The detail rows are filled for every period, whichever section the switch chose.
        setText(tvSynthesis, constellation.getComprehensiveReading());
        starLove.setRating(StarUtils.getStarNum(constellation.getLove()));
        starWork.setRating(StarUtils.getStarNum(constellation.getWork()));
        starMoney.setRating(StarUtils.getStarNum(constellation.getFinancial()));

        setText(tvLove, constellation.getLoveReading());
        setText(tvWork, constellation.getWorkReading());
        setText(tvMoney, constellation.getFinancialReading());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Toggles by passing the opposite of isMore, so each call flips the rows and returns the new
     * state.
     */
    public boolean setDisplay() {
        return setDisplay(!isMore);
    }
    /**
     * Returns the state after the call, which always equals b. When isMore already matches b, no
     * view is touched.
     */
    public final boolean setDisplay(boolean b) {
        if (isMore == b) {
            return isMore;
        } else {
            if(b) {
                setVisibility(llLove, View.VISIBLE);
                setVisibility(llWork, View.VISIBLE);
                setVisibility(llMoney, View.VISIBLE);
            } else {
                setVisibility(llLove, View.GONE);
                setVisibility(llWork, View.GONE);
                setVisibility(llMoney, View.GONE);
            }
            // Flipping gives the same value as assigning b, because this branch only runs when
            // isMore differs from b. Example: with isMore true, setDisplay(false) hides the rows
            // and returns false.
            return isMore = !isMore;
        }
        
    }
}
