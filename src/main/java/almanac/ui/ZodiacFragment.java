/*
 * Renders one fortune record for a zodiac animal in one of four time views: today, week, month or
 * year. newInstance serializes the Zodiac to JSON in the arguments; initData deserializes it,
 * looks up every view and then calls updateContent. updateContent picks the view from timeType,
 * which is taken from the record only the first time, and then fills the reading text and the
 * love, work and money ratings shared by all views. Each show method makes one of the four section
 * layouts visible and hides the other three. setDetailVisible tracks whether the love, work and
 * money sections are shown.
 */
package almanac.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.ui.BaseFragment;
import com.common.bean.ThirdpartyEntity;
import com.common.manager.LitePal;
import com.common.util.MyGson;
import com.common.util.OtherUtils;
import com.common.util.StarUtils;
import com.quarevex.net.Zodiac;
import com.quarevex.purecalendar.R;

import app.ui.binding.ZodiacFragmentBinding;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import app.util.SpUtils;
import app.util.StringUtils;

public class ZodiacFragment extends BaseFragment<ZodiacFragmentBinding> {

    /**
     * Replaced by every updateContent call, so the show methods always read the most recently
     * passed record.
     */
    public Zodiac zodiac;
    public LinearLayout todayLayout;
    public LinearLayout weekLayout;
    public LinearLayout monthLayout;
    public LinearLayout yearLayout;
    public LinearLayout rootLayout;
    public boolean sectionsVisible = true;      // Whether the love/work/money sections are shown
    public LinearLayout detailLayout;           // Second-level container (ll_2)
    public FrameLayout containerFrame;
    public LinearLayout loveLayout, workLayout, moneyLayout;

    public TextView fortuneText; // 综合运势
    public MaterialRatingBar comprehensiveRating; // 综合运势评分（星）
    public TextView colorText; // 生肖颜色
    public TextView luckyThingText; // 幸运物
    public TextView pairText;
    public TextView ratingNoteText; // 本周综合解读

    public TextView monthSummaryText; // 本月总体运势
    public TextView monthAdviceText;  // 本月建议
    public TextView yearLuckyText; // 本年吉星（仅本年度使用）
    public TextView yearUnluckyText; // 本年凶星（仅本年度使用）
    public MaterialRatingBar loveRating, workRating, moneyRating;
    public ImageView thirdComprehensiveIcon;
    public ImageView thirdLoveIcon;
    public ImageView thirdWorkIcon;
    public ImageView thirdMoneyIcon;
    public TextView interpretationText, loveText, workText, moneyText;

    // 星履历（周运势）七天视图控件
    public LinearLayout mondayLayout, tuesdayLayout, wednesdayLayout, thursdayLayout, fridayLayout, saturdayLayout, sundayLayout;
    public TextView mondayText, tuesdayText, wednesdayText, thursdayText, fridayText, saturdayText, sundayText;
    /**
     * Set from the record only while empty. After that it keeps its value, so later records are
     * shown in the first record's time view.
     */
    public String timeType; // 当前选中的时间维度
    // 生肖名称
    public String animalName;

    public LinearLayout adLayout; // 广告容器

    /**
     * The "star" and "animal" keys must match what initData reads. The record travels as JSON, so
     * it must round-trip through MyGson.
     */
    public static ZodiacFragment newInstance(Zodiac zodiac, String animalName) {
        ZodiacFragment fragment = new ZodiacFragment();
        Bundle args = new Bundle();
        args.putString("star", MyGson.toJson(zodiac));
        args.putString("animal", animalName);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ZodiacFragmentBinding getLayoutId(LayoutInflater inflater) {
        return ZodiacFragmentBinding.inflate(inflater);
    }

    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
        // Restores the record from the arguments. This overrides any zodiac that updateContent
        // stored before the views existed.
        zodiac = MyGson.fromJson(getArguments().getString("star"), Zodiac.class);
        animalName = getArguments().getString("animal");

        todayLayout = findViewById(rootView, R.id.ll_today);
        weekLayout = findViewById(rootView, R.id.ll_week);
        monthLayout = findViewById(rootView, R.id.ll_month);
        yearLayout = findViewById(rootView, R.id.ll_year);
        rootLayout = findViewById(rootView, R.id.ll_root);
        containerFrame = findViewById(rootView, R.id.fl_1);
        detailLayout = findViewById(rootView, R.id.ll_2);
        loveLayout = findViewById(rootView, R.id.cl_love);
        workLayout = findViewById(rootView, R.id.cl_work);
        moneyLayout = findViewById(rootView, R.id.cl_money);


        //--------------
        //今日控件
        fortuneText = findViewById(rootView, R.id.tv_yunshi);
        comprehensiveRating = findViewById(rootView, R.id.star_comprehensive);
        colorText = findViewById(rootView, R.id.tv_color);
        luckyThingText = findViewById(rootView, R.id.tv_luckthing);
        pairText = findViewById(rootView, R.id.tv_pair);
        //--------------
        //本周控件
        ratingNoteText = findViewById(rootView, R.id.tv_zhonggao);
        //--------------
        //本月控件
        monthSummaryText = findViewById(rootView, R.id.tv_month1);
        monthAdviceText = findViewById(rootView, R.id.tv_month2);
        //--------------
        //本年控件
        yearLuckyText = findViewById(rootView, R.id.tv_year1);

        yearUnluckyText = findViewById(rootView, R.id.tv_year2);
        loveRating = findViewById(rootView, R.id.star_love);
        workRating = findViewById(rootView, R.id.star_work);
        moneyRating = findViewById(rootView, R.id.star_money);
        interpretationText = findViewById(rootView, R.id.tv_interpretation);
        loveText = findViewById(rootView, R.id.tv_love);
        workText = findViewById(rootView, R.id.tv_work);
        moneyText = findViewById(rootView, R.id.tv_money);
        adLayout = findViewById(rootView, R.id.ll_ad);
        // 星履历七天布局与文本
        mondayLayout = findViewById(rootView, R.id.cl_1);
        tuesdayLayout = findViewById(rootView, R.id.cl_2);
        wednesdayLayout = findViewById(rootView, R.id.cl_3);
        thursdayLayout = findViewById(rootView, R.id.cl_4);
        fridayLayout = findViewById(rootView, R.id.cl_5);
        saturdayLayout = findViewById(rootView, R.id.cl_6);
        sundayLayout = findViewById(rootView, R.id.cl_7);
        mondayText = findViewById(rootView, R.id.tv_1);
        tuesdayText = findViewById(rootView, R.id.tv_2);
        wednesdayText = findViewById(rootView, R.id.tv_3);
        thursdayText = findViewById(rootView, R.id.tv_4);
        fridayText = findViewById(rootView, R.id.tv_5);
        saturdayText = findViewById(rootView, R.id.tv_6);
        sundayText = findViewById(rootView, R.id.tv_7);
        thirdComprehensiveIcon = findViewById(rootView, R.id.iv_third_zonghe);
        thirdLoveIcon = findViewById(rootView, R.id.iv_third_aiqing);
        thirdWorkIcon = findViewById(rootView, R.id.iv_third_shiye);
        thirdMoneyIcon = findViewById(rootView, R.id.iv_third_caifu);
        // Runs only after every lookup above, because updateContent returns early while the
        // section layouts or loveText are null.
        updateContent(zodiac, animalName);
        // sectionsVisible already starts true, so this call returns at the early check and changes
        // nothing.
        setDetailVisible(true);
    }

    // 本月视图显示
    public final void showMonthView() {
        // 只显示月视图，隐藏其他三个布局
        setVisibility(todayLayout, View.GONE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.VISIBLE);
        setVisibility(yearLayout, View.GONE);

        // 隐藏评分组件
        setVisibility(loveRating, View.GONE);
        setVisibility(workRating, View.GONE);
        setVisibility(moneyRating, View.GONE);

        // 设置月视图文本
        String generalTransport = zodiac.getGeneralTransport(); // 总体运势
        String advice = zodiac.getAdvice(); // 建议

        // If the text is empty the view keeps whatever it showed before; it is not cleared.
        if (monthSummaryText != null) {
            if (!StringUtils.isEmpty(generalTransport)) {
                // trim strips only ASCII whitespace and control characters at the ends, so
                // full-width ideographic spaces (U+3000) are removed separately, wherever they
                // occur.
                generalTransport = generalTransport.trim().replace("\u3000", "");
                monthSummaryText.setText(Html.fromHtml(generalTransport, Html.FROM_HTML_MODE_COMPACT));
            }
        }

        if (monthAdviceText != null) {
            // Advice shorter than 3 characters is skipped. For example, a 2-character value leaves
            // the previous advice on screen.
            if (!StringUtils.isEmpty(advice) && advice.length() >= 3) {
                monthAdviceText.setText(Html.fromHtml(advice, Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    // 本周视图显示
    public final void showWeekView() {
        // 只显示周视图，隐藏其他三个布局
        setVisibility(todayLayout, View.GONE);
        setVisibility(weekLayout, View.VISIBLE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.GONE);

        // 隐藏评分组件
        setVisibility(loveRating, View.GONE);
        setVisibility(workRating, View.GONE);
        setVisibility(moneyRating, View.GONE);

        // 隐藏不需要的控件
        setVisibility(loveLayout, View.GONE);
        setVisibility(workLayout, View.GONE);
        setVisibility(moneyLayout, View.GONE);
        // The stored value is passed to replaceAll as a regular expression, so any regex
        // metacharacters in it take effect. The replacement for a name such as "xyz" is "yz",
        // while a one-character name is used whole.
        String animal = SpUtils.getInstance().getString("replaceAnimal");
        String note = zodiac.getComprehensiveReading().replaceAll(animal, animalName.length() > 1 ? animalName.substring(1) : animalName);
        setText(ratingNoteText, note);

        // 显示星履历七天（若有数据）
        if (!TextUtils.isEmpty(zodiac.getMonday())) {
            setVisibility(mondayLayout, View.VISIBLE);
            setHtmlText(mondayText, zodiac.getMonday());
        }
        if (!TextUtils.isEmpty(zodiac.getTuesday())) {
            setVisibility(tuesdayLayout, View.VISIBLE);
            setHtmlText(tuesdayText, zodiac.getTuesday());
        }
        if (!TextUtils.isEmpty(zodiac.getWednesday())) {
            setVisibility(wednesdayLayout, View.VISIBLE);
            setHtmlText(wednesdayText, zodiac.getWednesday());
        }
        if (!TextUtils.isEmpty(zodiac.getThursday())) {
            setVisibility(thursdayLayout, View.VISIBLE);
            setHtmlText(thursdayText, zodiac.getThursday());
        }
        if (!TextUtils.isEmpty(zodiac.getFriday())) {
            setVisibility(fridayLayout, View.VISIBLE);
            setHtmlText(fridayText, zodiac.getFriday());
        }
        if (!TextUtils.isEmpty(zodiac.getSaturday())) {
            setVisibility(saturdayLayout, View.VISIBLE);
            setHtmlText(saturdayText, zodiac.getSaturday());
        }
        if (!TextUtils.isEmpty(zodiac.getSunday())) {
            setVisibility(sundayLayout, View.VISIBLE);
            setHtmlText(sundayText, zodiac.getSunday());
        }


    }

    // 本年视图显示
    public final void showYearView() {
        // 只显示年视图，隐藏其他三个布局
        setVisibility(todayLayout, View.GONE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.VISIBLE);

        // 隐藏评分组件
        setVisibility(loveRating, View.GONE);
        setVisibility(workRating, View.GONE);
        setVisibility(moneyRating, View.GONE);

        // 设置年视图文本
        String onStar = zodiac.getOnstar();
        String infortune = zodiac.getInfortune();

        // 设置吉星与凶星内容，前缀标红
        if (!StringUtils.isEmpty(onStar) && !StringUtils.isEmpty(infortune)) {

            SpannableString luckyStars = new SpannableString("吉星：" + onStar);
            // The span covers indices 0 to 3, which is exactly the three-character prefix "吉星："
            // including its full-width colon, so only the prefix is colored.
            luckyStars.setSpan(new ForegroundColorSpan(Color.parseColor("#D11A2D")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            SpannableString unluckyStars = new SpannableString("凶星：" + infortune);
            unluckyStars.setSpan(new ForegroundColorSpan(Color.parseColor("#D11A2D")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(yearLuckyText, luckyStars);
            setText(yearUnluckyText, unluckyStars);

        }
    }


    public final void showTodayView() {
        // Each query selects saved entries by their location label. Only the first match of each
        // list is used.
        List<ThirdpartyEntity> zonghe = LitePal.where("location = ?", "生肖综合运势").find(ThirdpartyEntity.class);
        List<ThirdpartyEntity> aiqing = LitePal.where("location = ?", "生肖爱情运势").find(ThirdpartyEntity.class);
        List<ThirdpartyEntity> shiye = LitePal.where("location = ?", "生肖事业运势").find(ThirdpartyEntity.class);
        List<ThirdpartyEntity> caifu = LitePal.where("location = ?", "生肖财富运势").find(ThirdpartyEntity.class);
        // An icon is only ever made visible here, never hidden again, so once shown it stays shown
        // for later records.
        if (OtherUtils.isNotEmpty(zonghe) && OtherUtils.isNotEmpty(zonghe.get(0))) {

            setVisibility(thirdComprehensiveIcon, View.VISIBLE);

            OtherUtils.setThirdUI(ZodiacFragment.this, zonghe.get(0), thirdComprehensiveIcon);
        }

        if (OtherUtils.isNotEmpty(aiqing) && OtherUtils.isNotEmpty(aiqing.get(0))) {

            setVisibility(thirdLoveIcon, View.VISIBLE);
            OtherUtils.setThirdUI(ZodiacFragment.this, aiqing.get(0), thirdLoveIcon);

        }
        if (OtherUtils.isNotEmpty(shiye) && OtherUtils.isNotEmpty(shiye.get(0))) {

            setVisibility(thirdWorkIcon, View.VISIBLE);

            OtherUtils.setThirdUI(ZodiacFragment.this, shiye.get(0), thirdWorkIcon);

        }
        if (OtherUtils.isNotEmpty(caifu) && OtherUtils.isNotEmpty(caifu.get(0))) {

            setVisibility(thirdMoneyIcon, View.VISIBLE);
            OtherUtils.setThirdUI(ZodiacFragment.this, caifu.get(0), thirdMoneyIcon);

        }
        setVisibility(todayLayout, View.VISIBLE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.GONE);

        // The second-level container is hidden only by the today view; the other show methods
        // leave it as it was.
        setVisibility(detailLayout, View.GONE);

        // The same converted composite value is used as text and as the star rating, so the two
        // always agree.
        setText(fortuneText, "综合运势：" + StarUtils.getZodiacNum(zodiac.getComposite()));
        comprehensiveRating.setRating(StarUtils.getZodiacNum(zodiac.getComposite()));
        setText(colorText, StringUtils.nullToEmpty(zodiac.getColor()));
        setText(luckyThingText, StringUtils.nullToEmpty(zodiac.getMascots()));
        setText(pairText, StringUtils.nullToEmpty(zodiac.getNoble()));

    }

    public void updateContent(Zodiac zodiac, String animalName) {
        this.zodiac = zodiac;
        // Without bound views this method only stores the record; the view work is skipped.
        if (todayLayout == null || weekLayout == null || monthLayout == null ||
                yearLayout == null || loveText == null) {

            return;
        }

        // Resets the seven week rows before any view is chosen, so only showWeekView can bring
        // rows back.
        hideWeekRows();
        // 根据时间类型设置对应的视图
        if (StringUtils.isEmpty(timeType)) {
            timeType = zodiac.getTypeTime();
        }
        // A value other than the four listed labels matches no case, so no view method runs and
        // the layouts keep their previous visibility.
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


        // These fields are filled for every time view, after the view-specific content.
        setText(interpretationText, zodiac.getComprehensiveReading());
        loveRating.setRating(StarUtils.getZodiacNum(zodiac.getLoveIndex()));
        workRating.setRating(StarUtils.getZodiacNum(zodiac.getUtilityIndex()));
        moneyRating.setRating(StarUtils.getZodiacNum(zodiac.getFortuneIndex()));

        // Same placeholder substitution as in showWeekView, applied to the love, work and
        // financial readings.
        String animal = SpUtils.getInstance().getString("replaceAnimal");
        String loveText = zodiac.getLoveReading().replaceAll(animal, this.animalName.length() > 1 ? this.animalName.substring(1) : this.animalName);
        setText(this.loveText, loveText);

        String workText = zodiac.getWorkReading().replaceAll(animal, this.animalName.length() > 1 ? this.animalName.substring(1) : this.animalName);
        setText(this.workText, workText);

        String moneyText = zodiac.getFinancialReading().replaceAll(animal, this.animalName.length() > 1 ? this.animalName.substring(1) : this.animalName);
        setText(this.moneyText, moneyText);
    }

    /**
     * Used by updateContent before each redraw of the week view.
     */
    public final void hideWeekRows() {
        setVisibility(mondayLayout, View.GONE);
        setVisibility(tuesdayLayout, View.GONE);
        setVisibility(wednesdayLayout, View.GONE);
        setVisibility(thursdayLayout, View.GONE);
        setVisibility(fridayLayout, View.GONE);
        setVisibility(saturdayLayout, View.GONE);
        setVisibility(sundayLayout, View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Shows or hides the love/work/money sections.
     *
     * @return the resulting visibility state
     */
    public final boolean setDetailVisible(boolean visible) {
        // A request matching the current state returns early without touching any view.
        if (sectionsVisible == visible) return sectionsVisible;


        // On this path visible is the opposite of sectionsVisible, so the flip below always ends
        // with sectionsVisible equal to visible.
        if (visible) {

            setVisibility(loveLayout, View.VISIBLE);
            setVisibility(workLayout, View.VISIBLE);
            setVisibility(moneyLayout, View.VISIBLE);
        } else {
            // In the today view the love section stays visible even when the sections are hidden;
            // only work and money are removed.
            if (!"今日".equals(timeType)) {
                setVisibility(loveLayout, View.GONE);
            }
            setVisibility(workLayout, View.GONE);
            setVisibility(moneyLayout, View.GONE);
        }
        sectionsVisible = !sectionsVisible; // switch section visibility state
        return sectionsVisible;
    }


    /**
     * A null view or empty text leaves the current text unchanged instead of clearing it.
     */
    public void setHtmlText(TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)) return;
        textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Intentionally empty; the ad container found in initData is not released here.
     */
    @Override
    public void destroyAdOnDestroyView() {

    }
}
