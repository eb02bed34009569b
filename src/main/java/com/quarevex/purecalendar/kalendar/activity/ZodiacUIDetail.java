/*
 * Shows readings for one Chinese zodiac sign over four periods (today, week, month, year) in a
 * tabbed ViewPager. initData picks the sign from a "type" extra, then the saved SP_ZODIAC_NAME
 * preference, then the current year's sign. It then gets data from today's cache under
 * ZODIAC_TODAY, or from the network, or from local per-period text when the request fails or
 * returns nothing. The first data set builds the pager through initPager, and later ones refresh
 * the existing fragments through updatePager; pagerInitialized chooses between them. Picking a
 * sign in the popup saves it and requests data again.
 */
package com.quarevex.purecalendar.kalendar.activity;

import binding.ZodiacDetailBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.ConstellationPopRecycleBean;
import com.common.huangli.LunarCalendar;
import com.common.umeng.UmengUtils;
import com.common.util.AppUtils;
import com.common.util.MyUtil;
import com.common.util.OtherUtils;
import com.common.util.ViewUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.quarevex.api.ApiRequest;
import com.quarevex.api.NetCallback;
import com.quarevex.net.Zodiac;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.AutoHeightViewPager;
import com.quarevex.purecalendar.kalendar.view.PopupWindowWithMask;

import app.almanac.adapter.BaseRecyclerAdapter;
import adapter.StarSelectAdapter;

import almanac.ui.ZodiacFragment;

import ui.adapter.FestivalPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtils2;
import app.util.EmptyUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ZodiacUIDetail extends BaseActivity<ZodiacDetailBinding> {

    /**
     * Pager order; index i matches slot i in loadZodiacs and the tab number carried in the "type"
     * extra.
     */
    public static final String[] TAB_TITLES = {"今日", "本周", "本月", "本年"};

    /**
     * Filled once by initPager, one fragment per tab; updatePager reuses these fragments rather
     * than replacing them.
     */
    public ArrayList fragments = new ArrayList<>();
    public int initialPosition;
    public AutoHeightViewPager viewPager;
    public PopupWindow starPopup;
    /**
     * Default sign, kept only if initData finds no intent value, saved preference or matching
     * array entry.
     */
    public String zodiacName = "子鼠";
    /**
     * Visible tab index. It is kept current by the tab and page listeners and used as the starting
     * page in initPager.
     */
    public int selectedTab = 0;
    public PopupWindowWithMask maskPopup;
    /**
     * Set at the end of initPager. It decides whether arriving data builds the pager or updates
     * the fragments already in it.
     */
    public boolean pagerInitialized;
    public boolean[] tabChecked = {false, false, false, false};
    /**
     * Picker items built once from R.array.zodiac_array; their isSelected flags mark the current
     * sign.
     */
    public List starItems = new ArrayList<>();
    public Toolbar toolbar;
    public SlidingTabLayout tabLayout;

    @Override
    public ZodiacDetailBinding getLayoutId() {
        return ZodiacDetailBinding.inflate(getLayoutInflater());
    }

    private void backToCalendar(View v) {
        // The same check as in onBackPressed. When ViewUtils reports no CalendarActivity, one is
        // started before this screen finishes.
        if(!ViewUtils.isExistMainActivity(ZodiacUIDetail.this, CalendarActivity.class)) {
            Intent it = new Intent(this, CalendarActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(it);
        }
        finish();
    }

    private void onStarItemClick(BaseRecyclerAdapter adapter, View v, int pos) {
        // Without a connection the picker closes and nothing changes.
        if (!OtherUtils.isConnected()) {
            ToastUtils.showShort("请检查网络连接是否正常！");
            starPopup.dismiss();
            return;
        }
        int i = 0;
        // Only the tapped item ends up selected; for example, pos 2 clears every other item's flag
        // and sets item 2.
        while (i < starItems.size()) {
            ConstellationPopRecycleBean constellationPopRecycleBean = (ConstellationPopRecycleBean) starItems.get(i);
            constellationPopRecycleBean.isSelected = (i == pos);
            i++;
        }
        selectZodiac(((ConstellationPopRecycleBean) starItems.get(pos)).starName);
        starPopup.dismiss();
    }

    /**
     * A new popup and adapter are built on every call. starItems is filled only while empty, so
     * selection flags carry over between openings.
     */
    private void showStarPopup(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.star_item_popup_layout, null, false);
        // The activity is passed twice: once as the ZodiacUIDetail and once as the popup's
        // Activity.
        this.starPopup = new StarSelectPopup(this, this, contentView);
        // Centred in the window with no offset, whichever button was tapped.
        this.starPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Seeds the preference with the current sign, so that a later launch without a "type"
        // extra restores it in initData.
        if (StringUtils.isEmpty(SpUtils.getInstance().getString("SP_ZODIAC_NAME"))) {
            SpUtils.getInstance().put("SP_ZODIAC_NAME", this.zodiacName);
        }
        if (EmptyUtils.isEmptyList(this.starItems)) {
            String[] stringArray = getResources().getStringArray(R.array.zodiac_array);
            for (int i = 0; i < stringArray.length; i++) {
                String str = stringArray[i];
                // Matching is exact, so only an array entry identical to zodiacName starts out
                // selected.
                this.starItems.add(new ConstellationPopRecycleBean(str, "", str.equals(this.zodiacName)));
            }
        }
        // Passing contentView scopes the lookup to the popup layout, not the activity layout.
        RecyclerView recyclerView = findViewById(contentView, R.id.rv_star);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        StarSelectAdapter starAdapter = new StarSelectAdapter(R.layout.star_select_item_layout, this.starItems);
        starAdapter.bindRecyclerView(recyclerView);
        // A tap on a sign selects it.
        starAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override // app.almanac.adapter.BaseRecyclerAdapter.OnItemClickListener
            public final void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
                onStarItemClick(baseRecyclerAdapter, view, position);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding.topBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToCalendar(v);
            }
        });
        this.binding.topBar.zodiacButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStarPopup(v);
            }
        });
        Ui.setTextColorResource(this.binding.topBar.dateBar.dateText, R.color.white);
        Ui.setTextColorResource(this.binding.topBar.dateBar.subDateText, R.color.white);
        String type = getIntent().getStringExtra("type");
        // Both fields start from the "pos" extra, which defaults to 0; a "type" extra overrides
        // selectedTab below.
        this.selectedTab = this.initialPosition = getIntent().getIntExtra("pos", 0);
        this.toolbar = findViewById(R.id.star_toolbar);
        this.viewPager = findViewById(R.id.vp_constell);
        this.tabLayout = findViewById(R.id.tab_layout);
        String[] zodiacArray = getResources().getStringArray(R.array.zodiac_array);
        String savedZodiac = SpUtils.getInstance().getString("SP_ZODIAC_NAME");
        // Priority is the "type" extra first, then the saved preference, then the sign of the
        // current year.
        if (type == null) {
            if (EmptyUtils.isNotEmptyText(savedZodiac)) {
                this.zodiacName = savedZodiac;
            } else {
                // Takes the first array entry that contains the returned text. If no entry
                // contains it, the default sign stays.
                String zodiacSign = DateUtils2.getChineseZodiac(Calendar.getInstance().get(Calendar.YEAR));
                com.blankj.utilcode.util.LogUtils.d("ZodiacUI", "zodiac=====" + zodiacSign);
                int i = 0;
                while (true) {
                    if (i < zodiacArray.length) {
                        String str = zodiacArray[i];
                        if (str.contains(zodiacSign)) {
                            this.zodiacName = str;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
            }
        } else {
            // "type" is read as "<sign>-<tab>"; for example, "子鼠-2" opens 子鼠 on the 本月 tab. Text
            // without "-" leaves split[1] out of bounds, and a non-numeric tab makes parseInt
            // throw.
            String[] split = type.split("-");
            this.zodiacName = split[0];
            int tab = Integer.parseInt(split[1]);
            this.selectedTab = tab;
            // Out-of-range tabs fall back to today; for example, "子鼠-7" gives selectedTab 0.
            if (tab < 0 || tab >= TAB_TITLES.length) {
                this.selectedTab = 0;
            }
        }
        setText(this.binding.topBar.titleText, this.zodiacName);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Both toolbar dates use today's 1-based month, so March is passed as 3.
        setText(this.binding.topBar.dateBar.dateText, LunarCalendar.getInstance().getToolbarDate(year, month, day));
        setText(this.binding.topBar.dateBar.subDateText, LunarCalendar.getInstance().getToolbarDate2(year, month, day));
        // Reuses the list that requestZodiacs saved under ZODIAC_TODAY; only a null result goes on
        // to the network request.
        List list = MyUtil.getTodayData("ZODIAC_TODAY", new TypeToken<List<Zodiac>>() {
        }.getType());
        if (list != null) {
            applyZodiacList(list);
        } else {
            requestZodiacs();
        }
        // A limit equal to the tab count keeps every page attached once it has been created.
        this.viewPager.setOffscreenPageLimit(TAB_TITLES.length);
    }

    @Override
    public void onBackPressed() {
        // Sends an analytics event, then makes the same CalendarActivity check as backToCalendar.
        UmengUtils.onEvent("1055", "看生肖返回按钮\t点击");
        if(!ViewUtils.isExistMainActivity(ZodiacUIDetail.this, CalendarActivity.class)) {
            Intent it = new Intent(this, CalendarActivity.class);
            com.blankj.utilcode.util.ActivityUtils.startActivity(it);
        }
        super.onBackPressed();
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void onDestroy() {
        // Closes the mask popup while it is still showing, so its window is not left attached to
        // the destroyed activity.
        if (this.maskPopup != null && this.maskPopup.isShowing()) {
            this.maskPopup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after setContentViewBefore has already set up the translucent
        // status bar.
        setTranslucentStatusWhiteText();
    }

    public final void requestZodiacs() {
        // Requests the "all" list. A non-empty result is cached for the day and then applied,
        // while an empty list or an error falls back to the local text in loadZodiacs.
        ApiRequest.getZodiac("all", new NetCallback<List<Zodiac>>() {
            @Override // com.quarevex.api.NetCallback
            public void onSucc(List<Zodiac> zodiac) {
                if (EmptyUtils.isNotEmptyList(zodiac)) {
                    MyUtil.saveTodayData("ZODIAC_TODAY", zodiac);
                    ZodiacUIDetail.this.applyZodiacList(zodiac);
                } else {
                    ZodiacUIDetail.this.loadZodiacs();
                }
            }

            @Override // com.quarevex.api.NetCallback
            public void onError(String err) {
                com.blankj.utilcode.util.LogUtils.e(err);
                ZodiacUIDetail.this.loadZodiacs();
            }
        });
    }

    public final void selectZodiac(String zodiac) {
        // Picking the current sign again does nothing, so no request is made.
        if (this.zodiacName.equals(zodiac)) {
            return;
        }
        this.zodiacName = zodiac;
        // Saved so that later launches without a "type" extra open this sign.
        SpUtils.getInstance().put("SP_ZODIAC_NAME", this.zodiacName);
        setText(this.binding.topBar.titleText, this.zodiacName);
        requestZodiacs();
    }

    /**
     * Builds one Zodiac per tab from AppUtils keys of the form "<period>-<sign>", such as "本周-子鼠"
     * for slot 1. The slot order matches TAB_TITLES.
     */
    public final void loadZodiacs() {
        Zodiac[] zodiacArr = new Zodiac[4];
        zodiacArr[0] = OtherUtils.jsonToBean(AppUtils.getZodiac("今日-" + this.zodiacName), Zodiac.class);
        zodiacArr[1] = OtherUtils.jsonToBean(AppUtils.getZodiac("本周-" + this.zodiacName), Zodiac.class);
        zodiacArr[2] = OtherUtils.jsonToBean(AppUtils.getZodiac("本月-" + this.zodiacName), Zodiac.class);
        zodiacArr[3] = OtherUtils.jsonToBean(AppUtils.getZodiac("本年-" + this.zodiacName), Zodiac.class);
        if (!this.pagerInitialized) {
            initPager(zodiacArr);
        } else {
            updatePager(zodiacArr);
        }
    }

    /**
     * Reads zodiacList[0] to [3], so it needs at least four entries. Each call adds four more
     * fragments, which is why pagerInitialized limits it to one call.
     */
    public final void initPager(Zodiac[] zodiacList) {
        for (int i = 0; i < TAB_TITLES.length; i++) {
            this.fragments.add(ZodiacFragment.newInstance(zodiacList[i], this.zodiacName));
        }
        FestivalPagerAdapter festivalPagerAdapter = new FestivalPagerAdapter(getSupportFragmentManager(), this.fragments, TAB_TITLES);
        this.viewPager.setAdapter(festivalPagerAdapter);
        // Opens on the tab that initData resolved, for example 2 for a type ending in "-2".
        this.viewPager.setCurrentItem(this.selectedTab);
        // Bound after setAdapter, because the tab layout takes its pages and titles from the
        // pager's adapter.
        this.tabLayout.setViewPager(this.viewPager);
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ZodiacUIDetail.this.selectedTab = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                // Requests a new layout pass on each page change, so the pager is measured again
                // for the selected page.
                ZodiacUIDetail.this.viewPager.requestLayout();
                ZodiacUIDetail.this.selectedTab = position;
            }
        });
        this.pagerInitialized = true;
    }

    public final void updatePager(Zodiac[] zodiacList) {
        // Arrays shorter than the fragment list are ignored. Otherwise fragment i gets element i,
        // and any extra elements go unused.
        if (zodiacList.length < this.fragments.size()) {
            return;
        }
        for (int i = 0; i < this.fragments.size(); i++) {
            ((ZodiacFragment) this.fragments.get(i)).updateContent(zodiacList[i], this.zodiacName);
        }
    }

    public final void applyZodiacList(List<Zodiac> list) {
        // The array is sized to the list so that toArray fills it in place. Element i feeds tab i,
        // so initPager needs at least four of them.
        Zodiac[] zodiacArr = new Zodiac[list.size()];
        if (!this.pagerInitialized) {
            initPager(list.toArray(zodiacArr));
        } else {
            updatePager(list.toArray(zodiacArr));
        }
    }
}
