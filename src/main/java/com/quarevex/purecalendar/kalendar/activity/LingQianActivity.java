/*
 * Shows one numbered fortune slip (灵签) of the kind chosen by the type extra, in 看签 mode (action
 * "kan") or 解签 mode (any other action; it is launched with "jie"). The slip text comes from the
 * datas extra when present, otherwise from the local database by sign number as a JSON list of
 * strings. A kan page opens a jie page for the same sign with request code 111. The jie page's
 * button returns result 222, after which the kan page also finishes with 212, so one tap closes
 * both pages back to the first caller. onResume chooses between an ad container and the action
 * button.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.LingQianBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.GridAdapter;
import app.almanac.adapter.TitleDetailAdapter;

import app.util.CollectionUtils;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.AdControllEntity;
import com.common.bean.GridItemBean;
import com.common.bean.LingQian;
import com.common.db.AppDb;
import com.common.util.ActivityControl;
import com.common.util.AppUtils;
import com.common.util.OtherUtils;
import com.google.gson.Gson;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;

import analytics.EventReporter;

import java.util.ArrayList;
import java.util.List;

/*
灵签
 */
public class LingQianActivity extends BaseActivity<LingQianBinding> {
    public TitleDetailAdapter adapter;
    /**
     * Rows after the first element of the slip data; shared with the adapter and refilled in
     * place.
     */
    public List signTexts = new ArrayList<String>();
    public String[] pinyinNames;
    public int sign;
    public String action;
    public int type;
    /**
     * Set each time the jie page is launched.
     */
    public boolean jieRequested = false;
    public boolean isSignSaved = false;


    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public LingQianBinding getLayoutId() {
        return LingQianBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle bundle) {
        binding.includedToolbar.backButton.setOnClickListener(view -> onBackClick(view));
        sign = getIntent().getIntExtra("sign", 0);
        type = getIntent().getIntExtra("type", 0);
        action = getIntent().getStringExtra("action");
        List<String> datas = getIntent().getStringArrayListExtra("datas");
        pinyinNames = App.getInstance().getResources().getStringArray(R.array.gold_pinyin);
        // type indexes both gold_pinyin and gold_name, so it must be a valid index into each; the
        // default 0 picks the first entry.
        String pinyin = pinyinNames[type];
        String typeName = App.getInstance().getResources().getStringArray(R.array.gold_name)[type];
        if ("kan".equals(action)) {
            Ui.setText(binding.includedToolbar.titleView, typeName + "看签");
        } else {
            Ui.setText(binding.includedToolbar.titleView, typeName + "解签");
        }
        binding.rvSign.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSign.setNestedScrollingEnabled(false);
        adapter = new TitleDetailAdapter(this, R.layout.item_lq, signTexts);
        adapter.bindRecyclerView(binding.rvSign);
        //如果默认带着签信息。选择填写
        if (CollectionUtils.isNotEmpty(datas)) {
            // A nonempty datas extra is shown as given and the database is not read.
            showSignData(datas);
        } else {
            // The sign is passed as text here and parsed back to an int in loadSignData.
            loadSignData(pinyin, action, sign + "");
        }
        binding.drawButton.setOnClickListener(view -> onDrawClick(view));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDrawClick(View v) {
        if ("kan".equals(action)) {
            // Reads the label onResume put on actionButton; in kan mode it is 查看解签 only when the
            // ad slot is blocked.
            String text = binding.actionButton.getText().toString();
            if ("查看解签".equals(text)) {
                jieRequested = true;
                startActivityForResult(new Intent(this, LingQianActivity.class).putExtra("action", "jie").putExtra("sign", sign).putExtra("type", type), 111);
                return;
            }
            // startDraw launches the same jie page with the same request code and extras.
            startDraw();
        } else {
            returnToCaller();
        }
    }

    public final void startDraw() {
        jieRequested = true;
        startActivityForResult(new Intent(this, LingQianActivity.class).putExtra("action", "jie").putExtra("sign", sign).putExtra("type", type), 111);
    }

    public final void returnToCaller() {
        // 222 tells a kan page that launched this one to close as well.
        setResult(222, new Intent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 111 request answered with 222 ends this page; any other result, such as a back
        // press in the jie page, leaves it open.
        if (requestCode == 111 && resultCode == 222) {
            // 关闭当前页面,传递结果码 212
            setResult(212, new Intent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets the default canceled result rather than
        // 222 or 212.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLightStateMode(R.color.color_fed106);
        if ("kan".equals(action)) {
            // Ad slot 376 decides the layout: when blocked, the button is shown; otherwise the ad
            // container takes its place and the button is hidden.
            if (isAdBlocked(376)) {
                Ui.setVisibility(binding.adContainer, View.GONE);
                Ui.setVisibility(binding.actionButton, View.VISIBLE);
                // 更新按钮文本为"查看解签"
                Ui.setText(binding.actionButton, "查看解签");
            } else {
                Ui.setVisibility(binding.adContainer, View.VISIBLE);
                Ui.setVisibility(binding.actionButton, View.GONE);
            }
        } else {
            Ui.setVisibility(binding.adContainer, View.GONE);
            Ui.setVisibility(binding.actionButton, View.VISIBLE);
            Ui.setText(binding.actionButton, "再抽一签");
        }
    }

    public boolean isAdBlocked(int id) {
        AdControllEntity adControllEntity = OtherUtils.getAdControllEntity(id);
        // Blocked when either global flag is set, when no control entry exists for the id, or when
        // the entry is disabled.
        if (App.adsDisabled || App.adsSuppressed || adControllEntity == null || adControllEntity.isDisabled()) {
            return true;
        }
        return false;
    }

    public final void showSignData(List datas) {
        // The first element may be "text|suffix", with the suffix appended after the sign number;
        // for example "A|上签" gives the title "第" + getD(sign) + "签上签" and the content A. The pipe
        // is escaped because split takes a regex.
        if (((String) datas.get(0)).contains("|")) {
            Ui.setText(binding.signNumberText, "第" + AppUtils.getD(sign) + "签" + ((String) datas.get(0)).split("\\|")[1]);
            Ui.setText(binding.signContentText, ((String) datas.get(0)).split("\\|")[0]);
        } else {
            Ui.setText(binding.signNumberText, "第" + AppUtils.getD(sign) + "签");
            Ui.setText(binding.signContentText, (String) datas.get(0));
        }
        // With only one element, the detail list keeps whatever rows it already had.
        if (datas.size() > 1) {
            List listDatas = datas.subList(1, datas.size());
            signTexts.clear();
            signTexts.addAll(listDatas);
            adapter.replaceData(signTexts);
        }
    }

    public final void loadSignData(String pinyinName, String action, String signNumber) {
        LingQian data = AppDb.getInstance(this).mLingqianDao().getData(Integer.parseInt(signNumber));
        String jqOrKq;
        // Uses the jie text for action "jie" and the kan text for any other action; both are
        // stored as JSON arrays.
        if (action.equals("jie")) {
            jqOrKq = data.getJq();
        } else {
            jqOrKq = data.getKq();
        }
        if (!TextUtils.isEmpty(jqOrKq)) {
            // Gson with the raw List.class returns JSON strings as Java Strings, which
            // showSignData casts; empty text leaves the page unfilled.
            List list = new Gson().fromJson(jqOrKq, List.class);
            showSignData(list);
        }
    }

    /**
     * Reports an analytics event, then opens the tapped grid item's H5 page with its two ad flags;
     * items without an H5 link are ignored.
     */
    public BaseRecyclerAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> onGridItemClick(adapter, view, position);

    private void onGridItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        EventReporter.report("10015");
        GridAdapter gridAdapter = (GridAdapter) adapter;
        GridItemBean gridItemBean = gridAdapter.getData().get(position);
        if (OtherUtils.isEmpty(gridItemBean.getH5())) {
            return;
        }
        ActivityControl.goThirdWeb(this, gridItemBean.getH5(), gridItemBean.isHasInAd(), gridItemBean.isHasOutAd());

    }
}
