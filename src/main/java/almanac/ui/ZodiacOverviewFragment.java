/*
 * Renders one zodiac reading. newInstance packs the Zodiac as JSON along with the animal name and
 * a position. initData unpacks them, binds every view and then calls setZodiac. setZodiac picks
 * one of four period layouts by the reading's type time and fills the shared ratings and reading
 * texts. Each show*Reading method toggles the period sections and fills the love text, replacing
 * the stored "replaceAnimal" pattern with the animal name. Tapping the detail row opens
 * ZodiacUIDetail with the same position.
 */
package almanac.ui;

import app.ui.binding.FragmentZodiacBinding;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.common.base.ui.BaseFragment;
import com.common.util.MyGson;
import com.common.util.StarUtils;
import com.quarevex.net.Zodiac;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.ZodiacUIDetail;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import app.util.SpUtils;
import app.util.StringUtils;

/**
 * Shows one zodiac reading. The period shown (今日, 本周, 本月 or 本年) is fixed by timeType.
 */
public class ZodiacOverviewFragment extends BaseFragment<FragmentZodiacBinding> {
    /**
     * The four period sections. Each mode shows exactly one of them, and setZodiac draws nothing
     * until all four have been found.
     */
    private LinearLayout todayLayout, weekLayout, monthLayout, yearLayout;
    private LinearLayout rootLayout;
    private FrameLayout frameContainer;
    private LinearLayout secondLayout;
    private LinearLayout loveLayout;
    /**
     * Today-only texts: the fortune number, colour, lucky object and noble text. Only
     * showTodayReading fills them.
     */
    private TextView fortuneText, colorText, luckyThingText, pairText;
    private TextView adviceText;
    /**
     * Written only by showMonthReading and showYearReading respectively.
     */
    private TextView monthOneText, monthTwoText;
    private TextView yearOneText, yearTwoText;
    private TextView interpretationText, loveText, workText, moneyText;
    private Zodiac zodiac;
    private String animal;
    /**
     * Taken from the first Zodiac given to setZodiac and kept for the fragment's life;
     * toggleLoveLayout also reads it.
     */
    private String timeType;
    private LinearLayout adLayout;
    /**
     * dayLoveLayout is shown in today mode and otherLoveLayout in the other three; every mode sets
     * both.
     */
    private RelativeLayout dayLoveLayout;
    private LinearLayout otherLoveLayout;
    private TextView loveTextTwo;
    /**
     * Only forwarded to ZodiacUIDetail as the "pos" extra.
     */
    private int position;
    /**
     * Section title: setZodiac sets 爱情运势 each time, and week mode overwrites it with 本周运势.
     */
    protected TextView typeText;
    private MaterialRatingBar loveRating, workRating, moneyRating, comprehensiveRating;

    /**
     * pos is not used to draw this page; it only travels on to the detail screen.
     */
    public static ZodiacOverviewFragment newInstance(Zodiac zodiac, String animal, int pos) {

        ZodiacOverviewFragment fragment = new ZodiacOverviewFragment();
        Bundle bundle = new Bundle();
        // The Zodiac travels as JSON under "star" and is parsed back in initData. Any field that
        // doesn't survive the round trip is lost.
        bundle.putString("star", MyGson.toJson(zodiac));
        bundle.putString("animal", animal);
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the position goes along; the detail screen does not receive this fragment's Zodiac.
     */
    private void openDetail(View view) {
        Intent intent = new Intent(getActivity(), ZodiacUIDetail.class);
        intent.putExtra("pos", position);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        // Arguments must come from newInstance, otherwise getArguments() is null here.
        zodiac = MyGson.fromJson(getArguments().getString("star"), Zodiac.class);
        position = getArguments().getInt("pos");
        animal = getArguments().getString("animal");
        todayLayout = findViewById(view, R.id.ll_today);
        weekLayout = findViewById(view, R.id.ll_week);
        monthLayout = findViewById(view, R.id.ll_month);
        yearLayout = findViewById(view, R.id.ll_year);
        rootLayout = findViewById(view, R.id.ll_root);
        frameContainer = findViewById(view, R.id.fl_1);
        secondLayout = findViewById(view, R.id.ll_2);
        // The block that toggleLoveLayout shows or hides.
        loveLayout = findViewById(view, R.id.cl_love);

        // 今日
        fortuneText = findViewById(view, R.id.tv_yunshi);
        comprehensiveRating = findViewById(view, R.id.star_comprehensive);
        colorText = findViewById(view, R.id.tv_color);
        luckyThingText = findViewById(view, R.id.tv_luckthing);
        pairText = findViewById(view, R.id.tv_pair);

        // 本周
        adviceText = findViewById(view, R.id.tv_zhonggao);

        // 本月
        monthOneText = findViewById(view, R.id.tv_month1);
        monthTwoText = findViewById(view, R.id.tv_month2);

        // 流年
        yearOneText = findViewById(view, R.id.tv_year1);
        yearTwoText = findViewById(view, R.id.tv_year2);

        // 综合
        loveRating = findViewById(view, R.id.star_love);
        workRating = findViewById(view, R.id.star_work);
        moneyRating = findViewById(view, R.id.star_money);
        interpretationText = findViewById(view, R.id.tv_interpretation);
        loveText = findViewById(view, R.id.tv_love);
        loveTextTwo = findViewById(view, R.id.tv_love_2);

        workText = findViewById(view, R.id.tv_work);
        moneyText = findViewById(view, R.id.tv_money);
        adLayout = findViewById(view, R.id.ll_ad);

        // layout - 今日恋爱
        dayLoveLayout = findViewById(view, R.id.rl_day_love);
        // layout - 其他恋爱
        otherLoveLayout = findViewById(view, R.id.ll_other_love);
        typeText = findViewById(view, R.id.tv_type);
        binding.goDetailLayout.setOnClickListener(this::openDetail); // 打开详情
        // Must run after every findViewById above, because setZodiac returns early while any
        // guarded view is still null.
        setZodiac(zodiac, animal);
        // loveLayoutVisible already starts true, so this call returns at once without changing
        // visibility.
        toggleLoveLayout(true);
    }

    @Override
    public FragmentZodiacBinding getLayoutId(LayoutInflater inflater) {
        return FragmentZodiacBinding.inflate(inflater);
    }

    public void setZodiac(Zodiac zodiac, String animal) {
        this.zodiac = zodiac;
        this.animal = animal;
        // If called before initData, only the fields are stored. The views are filled later when
        // initData calls this again.
        if (todayLayout == null || weekLayout == null || monthLayout == null || yearLayout == null || loveText == null) {
            return;
        }
        // Set before the period branch, so showWeekReading's title replaces it and the other modes
        // keep it.
        setText(typeText, "爱情运势");

        // timeType is set from the first Zodiac only, so later calls keep the same period. The
        // first Zodiac's type time must be non-null, or the switch throws. A value matching no
        // case leaves the section visibility untouched.
        if (StringUtils.isEmpty(timeType)) {
            timeType = zodiac.getTypeTime();
        }

        // For example, if the first Zodiac's type time is "本月", every later call shows the month
        // layout, even when a later Zodiac says "今日".
        switch (timeType) {
            case "今日":
                showTodayReading();
                break;
            case "本周":
                showWeekReading();
                break;
            case "本月":
                showMonthReading();
                break;
            case "本年":
                showYearReading();
                break;
        }

        // These run after the period branch and in every mode. The three area ratings are
        // therefore also set in week, month and year modes, where the branch has just hidden them.
        setText(interpretationText, zodiac.getComprehensiveReading());
        loveRating.setRating(StarUtils.getZodiacNum(zodiac.getLoveIndex()));

        workRating.setRating(StarUtils.getZodiacNum(zodiac.getUtilityIndex()));
        moneyRating.setRating(StarUtils.getZodiacNum(zodiac.getFortuneIndex()));

        // The stored "replaceAnimal" value is used as a regex, so metacharacters in it act as
        // pattern syntax. The animal name loses its first character when longer than one, so a
        // two-character name keeps only its second.
        String replaceStar = SpUtils.getInstance().getString("replaceAnimal");
        // getLoveReading must not be null, and neither may the stored pattern, because replaceAll
        // compiles it as a regex.
        String text = zodiac.getLoveReading().replaceAll(replaceStar,
                this.animal.length() > 1 ? this.animal.substring(1) : this.animal);
        // An empty result falls back to "无".
        setText(loveText, TextUtils.isEmpty(text) ? "无" : text);

        // Work and money texts are shown as given, with no "无" fallback, unlike the love text.
        setText(workText, zodiac.getWorkReading());
        setText(moneyText, zodiac.getFinancialReading());
    }

    /**
     * Today mode: only the today section and the day love layout are shown. It leaves the three
     * area ratings' visibility as it was.
     */
    public final void showTodayReading() {
        setVisibility(todayLayout, View.VISIBLE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.GONE);
        // Only the today mode hides secondLayout. The other modes leave it as it was.
        setVisibility(secondLayout, View.GONE);
        setVisibility(dayLoveLayout, View.VISIBLE);
        setVisibility(otherLoveLayout, View.GONE);

        // The same composite score feeds both the number text and the star rating.
        setText(fortuneText, "" + StarUtils.getZodiacNum(zodiac.getComposite()));
        comprehensiveRating.setRating(StarUtils.getZodiacNum(zodiac.getComposite()));

        // A missing colour, mascot or noble value shows as empty text rather than as null.
        setText(colorText, StringUtils.nullToEmpty(zodiac.getColor()));
        setText(luckyThingText, StringUtils.nullToEmpty(zodiac.getMascots()));
        setText(pairText, StringUtils.nullToEmpty(zodiac.getNoble()));

        // The pattern is read again on every call, so a changed stored value takes effect the next
        // time the reading is drawn.
        String replaceStarLove = SpUtils.getInstance().getString("replaceAnimal");
        String textLove = zodiac.getLoveReading().replaceAll(replaceStarLove,
                animal.length() > 1 ? animal.substring(1) : animal);
        setText(loveTextTwo, textLove);
    }

    /**
     * Week mode: hides the area ratings and the day love layout, and fills the shared love text
     * from the comprehensive reading.
     */
    public final void showWeekReading() {

        setText(typeText, "本周运势");

        setVisibility(todayLayout, View.GONE);
        // The week block is shown only when advice is non-empty, matching the guard below.
        setVisibility(weekLayout, TextUtils.isEmpty(zodiac.getAdvice()) ? View.GONE : View.VISIBLE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.GONE);

        // Nothing in this class makes these ratings visible again, and timeType never changes, so
        // they stay hidden for the fragment's life.
        setVisibility(loveRating, View.GONE);
        setVisibility(workRating, View.GONE);
        setVisibility(moneyRating, View.GONE);
        setVisibility(dayLoveLayout, View.GONE);
        setVisibility(otherLoveLayout, View.VISIBLE);

        String replaceWeekLove = SpUtils.getInstance().getString("replaceAnimal");
        // The week view fills the love text from the comprehensive reading, not the love reading.
        String textLove = zodiac.getComprehensiveReading().replaceAll(replaceWeekLove,
                animal.length() > 1 ? animal.substring(1) : animal);
        setText(loveTextTwo, textLove);

        // Without advice, adviceText keeps whatever it showed before.
        if (!TextUtils.isEmpty(zodiac.getAdvice())) {
            String text = zodiac.getAdvice();
            // Drops the "忠告：" label so only the advice body is shown.
            setText(adviceText, StringUtils.nullToEmpty(text).replace("忠告：", ""));
        }
    }

    /**
     * Month mode. The summary and advice are parsed as HTML, so tags in them render as formatting
     * instead of showing as text.
     */
    public final void showMonthReading() {
        setVisibility(todayLayout, View.GONE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.VISIBLE);
        setVisibility(yearLayout, View.GONE);
        
        setVisibility(loveRating, View.GONE);
        setVisibility(workRating, View.GONE);
        setVisibility(moneyRating, View.GONE);
        setVisibility(dayLoveLayout, View.GONE);
        setVisibility(otherLoveLayout, View.VISIBLE);

        String replaceLove = SpUtils.getInstance().getString("replaceAnimal");
        String textLove = zodiac.getLoveReading().replaceAll(replaceLove,
                animal.length() > 1 ? animal.substring(1) : animal);
        setText(loveTextTwo, textLove);

        String generalTransport = zodiac.getGeneralTransport();
        String advice = zodiac.getAdvice();

        // Each month text is written only when its view was found in the layout.
        if (monthOneText != null) {
            if (!StringUtils.isEmpty(generalTransport)) {
                // Removes full-width spaces (U+3000), which trim() does not strip, before HTML
                // parsing. FROM_HTML_MODE_COMPACT needs API 24 or later.
                String summary = generalTransport.trim().replace("\u3000", "");
                monthOneText.setText(Html.fromHtml(summary, Html.FROM_HTML_MODE_COMPACT));
            }
        }
        if (monthTwoText != null) {
            // Advice shorter than three characters is skipped, so the previous text stays.
            if (!StringUtils.isEmpty(advice) && advice.length() >= 3) {
                // Unlike the summary, the advice is neither trimmed nor stripped of full-width
                // spaces before parsing.
                monthTwoText.setText(Html.fromHtml(advice, Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    /**
     * Year mode: shows the lucky and unlucky star lines, each with its label coloured, plus the
     * love text.
     */
    public final void showYearReading() {
        setVisibility(todayLayout, View.GONE);
        setVisibility(weekLayout, View.GONE);
        setVisibility(monthLayout, View.GONE);
        setVisibility(yearLayout, View.VISIBLE);
        
        setVisibility(loveRating, View.GONE);
        setVisibility(workRating, View.GONE);
        setVisibility(moneyRating, View.GONE);
        setVisibility(dayLoveLayout, View.GONE);
        setVisibility(otherLoveLayout, View.VISIBLE);
        // If either star list is empty, this returns before the star lines and the love text are
        // updated.
        if (StringUtils.isEmpty(zodiac.getOnstar()) || StringUtils.isEmpty(zodiac.getInfortune())) {
            return;
        }

        String ji = zodiac.getOnstar();
        String xiong = zodiac.getInfortune();

        // For example, an onstar value of "X、Y" gives "吉星：X、Y", and only characters 0 to 2 (the
        // label) get the colour.
        SpannableString spannableStringJi = new SpannableString("吉星：" + ji);
        // The span 0 to 3 covers exactly the three-character label "吉星：". The same applies to
        // "凶星：" below.
        spannableStringJi.setSpan(new ForegroundColorSpan(Color.parseColor("#D11A2D")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableStringXiong = new SpannableString("凶星：" + xiong);
        spannableStringXiong.setSpan(new ForegroundColorSpan(Color.parseColor("#D11A2D")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(yearOneText, spannableStringJi);
        setText(yearTwoText, spannableStringXiong);

        String replace = SpUtils.getInstance().getString("replaceAnimal");
        String text = zodiac.getLoveReading().replaceAll(replace,
                animal.length() > 1 ? animal.substring(1) : animal);
        setText(loveTextTwo, text);
    }

    private boolean loveLayoutVisible = true;

    /**
     * Returns the resulting state. Asking for the current state changes nothing. When timeType is
     * "今日", hiding is skipped, but the flag still flips to false.
     */
    public final boolean toggleLoveLayout(boolean visible) {
        if (loveLayoutVisible == visible) {
            return loveLayoutVisible;
        }
        if (visible) {
            setVisibility(loveLayout, View.VISIBLE);
        } else {
            // Example: in today mode toggleLoveLayout(false) returns false while the layout stays
            // visible, and a later toggleLoveLayout(true) sets it visible and returns true.
            if (!"今日".equals(timeType)) {
                setVisibility(loveLayout, View.GONE);
            }
        }
        // Flipping gives the same result as assigning visible, because the early return guarantees
        // that visible differs from the old state.
        loveLayoutVisible = !loveLayoutVisible;
        return loveLayoutVisible;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
