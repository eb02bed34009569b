/*
 * Shows details for one Chinese zodiac animal and lets the user change it from a grid on the page
 * or from a popup picker. On start the animal is taken from the saved "SP_ZODIAC_NAME" value, or
 * else from the current year. Its detail is fetched through Huanglimanager and written into the
 * layout by bindZodiacDetail. A grid tap and a picker tap both reload the detail, persist the name
 * and move the grid highlight. They also share one list of picker beans, which is built only when
 * the picker first opens.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.MessageAdapter;
import adapter.StarSelectAdapter;
import app.almanac.adapter.ZodiacAdapter;
import databinding.ActivityCharacterBinding;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.ConstellationPopRecycleBean;
import com.common.huangli.Huanglimanager;
import com.common.huangli.MyHuangLiUtils;
import com.common.util.OtherUtils;
import com.quarevex.net.ShengXiao;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.util.SpUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CharacterActivity extends BaseActivity<ActivityCharacterBinding> {
    /**
     * Kept when nothing is saved and no zodiac_array entry matches the current year's animal.
     */
    public String mCurrentZodiac = "子鼠";
    public PopupWindowMask mPopupWindowMask;

    /**
     * Starts empty and is filled on the first picker open; a grid tap before that finds nothing to
     * update.
     */
    public List<ConstellationPopRecycleBean> mConstellationPopRecycleBeans = new ArrayList<>();
    public List<String> mZodiacNames;
    public ZodiacAdapter mZodiacAdapter;
    public ShengXiao mAnimalResult;

    /**
     * Called once from initData. mCurrentZodiac must be settled before the detail is loaded and
     * before the grid highlight is set from it.
     */
    public final void initZodiac() {
        String[] array = getResources().getStringArray(R.array.zodiac_array);
        String savedZodiac = SpUtils.getInstance().getString("SP_ZODIAC_NAME");
        if (EmptyUtils.isNotEmpty(savedZodiac)) {
            mCurrentZodiac = savedZodiac;
        } else {
            // Entries are matched with contains, not equals, so the first entry whose text
            // includes the year's animal wins; if none does, the default above stays.
            String yearZodiac = DateUtils2.getChineseZodiac(Calendar.getInstance().get(Calendar.YEAR));
            for (String name : array) {
                if (name.contains(yearZodiac)) {
                    mCurrentZodiac = name;
                    break;
                }
            }
        }
        // The detail is bound before the grid is built, so the page is filled even if the grid
        // never gets a tap.
        getZodiacByName(mCurrentZodiac);
        String[] arrays = getResources().getStringArray(R.array.zodiac_array);
        // Arrays.asList returns a fixed-size list backed by the array, so items cannot be added to
        // or removed from mZodiacNames.
        mZodiacNames = Arrays.asList(arrays);

        // 设置上方十二生肖列表

        GridLayoutManager yearNumGridLayoutManager = new GridLayoutManager(this, 4);
        // Nested scrolling is turned off on this list.
        binding.rvZodiac.setNestedScrollingEnabled(false);
        binding.rvZodiac.setLayoutManager(yearNumGridLayoutManager);
        mZodiacAdapter = new ZodiacAdapter(this, R.layout.item_character_big_zodiac, mZodiacNames);
        binding.rvZodiac.setAdapter(mZodiacAdapter);
        mZodiacAdapter.setSelectedZodiac(mCurrentZodiac);
        mZodiacAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // A grid tap rebinds the detail, makes the choice the picker's current one and
                // persists it so the next launch restores it. It then scrolls to the top so the
                // new detail is visible.
                getZodiacByName(mZodiacNames.get(position));
                mCurrentZodiac = mZodiacNames.get(position);
                // Keeps exactly one picker bean flagged, the one equal to the new choice; if the
                // picker has never opened, the list is empty and the loop does nothing.
                for (ConstellationPopRecycleBean bean : mConstellationPopRecycleBeans) {
                    bean.isSelected = bean.starName.equals(mCurrentZodiac);
                }
                SpUtils.getInstance().put("SP_ZODIAC_NAME", mZodiacNames.get(position));
                mZodiacAdapter.setSelectedZodiac(mZodiacNames.get(position));
                binding.scrollView.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * 按名称获取生肖详情并绑定数据
     *
     * @param zodiacName 生肖名称
     */
    public final void getZodiacByName(String zodiacName) {
        // bindZodiacDetail reads the result straight away, so a non-null result is needed here.
        mAnimalResult = Huanglimanager.getInstance().getShengxiaoDetal(zodiacName);
        bindZodiacDetail(mAnimalResult);
    }


    /**
     * The parameter hides the field of the same name. Each call builds new lists and new adapters
     * for the year, should and taboo rows, so nothing from the previous animal is kept.
     */
    public final void bindZodiacDetail(ShengXiao mAnimalResult) {
        Ui.setImageResource(binding.ivZodiac, MyHuangLiUtils.getZodiacShengXiao(mAnimalResult.getName()));


        List<String> yearNumList = new ArrayList<>();
        // Splits on the full-width semicolon "；", e.g. "a；b；c" gives three cells. If the value is
        // null, split throws, the error is caught and the row is left empty.
        try {
            yearNumList.addAll(Arrays.asList(mAnimalResult.getYear().split("；")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Four cells per row, so nine values fill three rows.
        GridLayoutManager yearNumGridLayoutManager = new GridLayoutManager(this, 4);
        binding.rvYear.setNestedScrollingEnabled(false);
        binding.rvYear.setLayoutManager(yearNumGridLayoutManager);
        MessageAdapter yearNumAdapter = new MessageAdapter(this, R.layout.item_year_num, yearNumList);
        binding.rvYear.setAdapter(yearNumAdapter);


        List<String> shouldList = new ArrayList<>();
        try {
            shouldList.addAll(Arrays.asList(mAnimalResult.getShould().split("；")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        binding.rvShould.setNestedScrollingEnabled(false);
        // The should and taboo values are shown as one horizontal scrolling row each.
        binding.rvShould.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        MessageAdapter shouldAdapter = new MessageAdapter(this, R.layout.item_character_small_zodiac, shouldList);
        binding.rvShould.setAdapter(shouldAdapter);

        List<String> jiList = new ArrayList<>();
        try {
            jiList.addAll(Arrays.asList(mAnimalResult.getTaboo().split("；")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        binding.rvTaboo.setNestedScrollingEnabled(false);
        binding.rvTaboo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        MessageAdapter jiAdapter = new MessageAdapter(this, R.layout.item_character_small_zodiac, jiList);
        binding.rvTaboo.setAdapter(jiAdapter);

        // Single-value fields go straight into their TextViews through Ui.setText.
        Ui.setText(binding.tvName, mAnimalResult.getName());
        Ui.setText(binding.tvFive, mAnimalResult.getFive());
        Ui.setText(binding.tvFo, mAnimalResult.getFo());

        Ui.setText(binding.tvColor, mAnimalResult.getColor());
        Ui.setText(binding.tvFierceColor, mAnimalResult.getFierceColor());

        Ui.setText(binding.tvLuckyNum, mAnimalResult.getLockyNum());
        Ui.setText(binding.tvFierceNum, mAnimalResult.getFierceNum());

        Ui.setText(binding.tvLuckyFlower, mAnimalResult.getLuckyFlower());
        Ui.setText(binding.tvDirection, mAnimalResult.getDeirect());

        Ui.setText(binding.tvThink, mAnimalResult.getThink());
        Ui.setText(binding.tvAdvantage, mAnimalResult.getGooder());
        Ui.setText(binding.tvShortcoming, mAnimalResult.getShortcomming());
        Ui.setText(binding.tvWork, mAnimalResult.getWork());

        Ui.setText(binding.tvLove, mAnimalResult.getLove());
        Ui.setText(binding.tvMoney, mAnimalResult.getMoney());
        Ui.setText(binding.tvHealth, mAnimalResult.getHealth());

        Ui.setText(binding.tvShouldMain, mAnimalResult.getShouldmain());
        Ui.setText(binding.tvTabooMain, mAnimalResult.getTaboomain());
    }


    @Override
    public void setContentViewBefore() {
        // Makes the status bar translucent before the layout is set.
        setTranslucentStatus();
    }

    @Override
    public ActivityCharacterBinding getLayoutId() {
        return ActivityCharacterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Ui.setText(binding.titleBar.tvTitle, "性格特征");
        // The back arrow only closes this screen.
        binding.titleBar.ivBack.setOnClickListener(v -> onBackClicked(v));

        // 生肖选择
        binding.selectZodiac.setOnClickListener(v -> onZodiacPickerClicked(v));
        // Title and click handlers are set before initZodiac, which does the first load.
        initZodiac();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Each open builds a fresh popup and replaces mPopupWindowMask, which onZodiacItemSelected
     * later dismisses. The content is 326dp high and the screen width minus 40dp wide.
     */
    public final void onZodiacPickerClicked(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.star_item_popup_layout, null,
                false);
        mPopupWindowMask = new PopupWindowMask(this) {
            @Override
            public int getContentHeight() {
                return DensityUtils.dp2px(326);
            }

            @Override
            public int getContentWidth() {
                return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(40);
            }

            @Override
            public View setContentView() {
                return contentView;
            }
        };
        mPopupWindowMask.showAtLocation(v, Gravity.CENTER, 0, 0);
        // Stores the current animal if nothing is saved yet, so a value exists even when the user
        // closes the picker without choosing.
        if (StringUtils.isEmpty(SpUtils.getInstance().getString("SP_ZODIAC_NAME"))) {
            SpUtils.getInstance().put("SP_ZODIAC_NAME", mCurrentZodiac);
        }
        // Beans are built only on the first open. After that, their selection flags change in
        // onZodiacItemSelected and on a grid tap.
        if (EmptyUtils.isEmpty(mConstellationPopRecycleBeans)) {
            String[] starArray = getResources().getStringArray(R.array.zodiac_array);
            for (int i = 0; i < starArray.length; i++) {
                // The second bean field is left empty, and the bean matching mCurrentZodiac starts
                // selected.
                mConstellationPopRecycleBeans.add(
                        new ConstellationPopRecycleBean
                                (starArray[i], "", starArray[i].equals(mCurrentZodiac)));
            }
        }
        RecyclerView starRecyclerView = findViewById(contentView, R.id.rv_star);

        GridLayoutManager starGridLayoutManager = new GridLayoutManager(this,
                3);
        starRecyclerView.setLayoutManager(starGridLayoutManager);
        // A new adapter is made on each open over the same bean list, so selection flags set
        // earlier show up again.
        StarSelectAdapter adapter = new StarSelectAdapter(R.layout.star_select_item_layout,
                mConstellationPopRecycleBeans);
        adapter.bindRecyclerView(starRecyclerView);
        // A tap on an animal selects it.
        adapter.setItemClickListener((adapter1, view, position) -> onZodiacItemSelected(adapter1, view, position));
    }

    /**
     * Without a network connection it shows a toast, closes the popup and changes nothing.
     * Otherwise it moves the flag to the tapped bean, reloads the detail, saves the name and moves
     * the grid highlight.
     */
    private void onZodiacItemSelected(BaseRecyclerAdapter adapter, View view, int position) {
        if (!OtherUtils.isConnected()) {
            ToastUtils.showShort("请检查网络连接是否正常！");
            mPopupWindowMask.dismiss();
            return;
        }
        // Every flag is cleared first, so only the tapped bean stays selected.
        for (int i = 0; i < mConstellationPopRecycleBeans.size(); i++) {
            mConstellationPopRecycleBeans.get(i).isSelected = false;
        }

        mConstellationPopRecycleBeans.get(position).isSelected = true;
        String star = mConstellationPopRecycleBeans.get(position).starName;
        getZodiacByName(star);
        SpUtils.getInstance().put("SP_ZODIAC_NAME", star);
        mZodiacAdapter.setSelectedZodiac(star);
        mPopupWindowMask.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the light status-bar mode with white each time the screen returns.
        setLightStateMode(R.color.white);
    }
}
