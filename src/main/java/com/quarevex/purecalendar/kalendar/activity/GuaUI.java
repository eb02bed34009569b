/*
 * Shows one divination record as a set of labeled text blocks, taking it from the launch intent's
 * "gua" extra, then the static shared instance, then the value cached for today, then an embedded
 * JSON literal. The toolbar gets today's lunar dates, and its title is later replaced by the
 * record's name. After each display, a height measurement is posted to the root layout so that it
 * runs after layout: rootHeight keeps the largest root height seen, and panelHeight sums the title
 * and xiang blocks plus a fixed 104dp. An ad row appears only when a stored third-party entry
 * exists for this screen's location.
 */
package com.quarevex.purecalendar.kalendar.activity;

import app.ui.binding.GuaBinding;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.bean.ThirdpartyEntity;
import com.common.huangli.LunarCalendar;
import com.common.manager.LitePal;
import com.common.umeng.UmengUtils;
import com.common.util.MyGson;
import com.common.util.MyUtil;
import com.common.util.OtherUtils;
import com.quarevex.net.Divination;
import com.quarevex.purecalendar.R;

import app.util.DensityUtils;

import java.util.Calendar;
import java.util.List;

public class GuaUI extends BaseActivity<GuaBinding> {
    /**
     * Static, so it outlives any single activity instance; it is read only when the intent carries
     * no "gua" extra.
     */
    public static Divination sharedDivination;


    /**
     * Only ever grows. For example, if measurements return 1200 and then 1100, it stays 1200.
     */
    public int rootHeight;

    /**
     * Recomputed on every measurement rather than kept at a maximum like rootHeight.
     */
    public int panelHeight;

    /**
     * Last-resort record parsed with MyGson; its keys match the getters that showDivination reads.
     */
    public String defaultDivinationJson = "{\"business\":\"\u9762\u4e34\u6fc0\u70c8\u7ade\u4e89\uff0c\u5f88\u6709\u7834\u4ea7\u7684\u53ef\u80fd\u3002\u5207\u52ff\u5931\u671b\uff0c\u800c\u5e94\u5728\u56f0\u5883\u4e2d\u594b\u6597\u3002\u4e3a\u6b64\uff0c\u53ea\u80fd\u9760\u5e73\u65e5\u52a0\u5f3a\u4fee\u517b\u3002\u8ba4\u771f\u53cd\u7701\u81ea\u5df1\u7684\u884c\u4e3a\uff0c\u603b\u7ed3\u6559\u8bad\uff0c\u91cd\u65b0\u594b\u8d77\uff0c\u4f46\u4e5f\u4e0d\u5b9c\u6d6e\u8e81\uff0c\u5e94\u7f13\u6162\u800c\u8fdb\u3002\u540c\u65f6\uff0c\u66f4\u8981\u8b66\u60d5\u56e0\u81f4\u5bcc\u53d1\u8d22\uff0c\u5f97\u610f\u5fd8\u5f62\u800c\u9677\u5165\u65b0\u7684\u56f0\u5883\u3002\",\"createTime\":\"2020-02-10\",\"dating\":\"\u4ee5\u4e50\u89c2\u6001\u5ea6\u51b7\u9759\u5904\u7406\uff0c\u5c24\u5e94\u6ce8\u91cd\u4eba\u54c1\u3002\",\"divinationId\":508,\"goout\":\"\u56f0\u96be\u591a\uff0c\u614e\u91cd\u8003\u8651\u3002\",\"divinationExplain\":\"\u6cfd\u6c34\u56f0\uff08\u56f0\u5366\uff09\u56f0\u5883\u6c42\u901a\",\"divinationLevel\":\"\u4e2d\u4e0a\u5366\",\"divinationName\":\"\u56f0\u5366\",\"id\":1,\"making\":\"\u806a\u660e\u667a\u6167\uff0c\u4f46\u6000\u624d\u4e0d\u9047\u3002\u82e5\u4e0d\u56e0\u56f0\u5883\u800c\u5931\u53bb\u4fe1\u5fc3\uff0c\u575a\u6301\u52aa\u529b\u4e0a\u8fdb\uff0c\u653e\u5f03\u4fa5\u5e78\u5fc3\u7406\uff0c\u9532\u800c\u4e0d\u820d\uff0c\u867d\u4e0d\u4e00\u5b9a\u80fd\u5b88\u5168\u5b9e\u73b0\u81ea\u5df1\u7684\u7406\u60f3\uff0c\u4f46\u7ec8\u4f1a\u6709\u6240\u6210\u3002\",\"nomenclature\":\"\u6b32\u901f\u5219\u4e0d\u8fbe\u3002\u5e94\u4ee5\u8c26\u865a\u7684\u6001\u5ea6\uff0c\u7f13\u6162\u524d\u8fdb\uff0c\u5c24\u5e94\u6709\u575a\u5b9a\u7684\u5fd7\u5411\uff0c\u552f\u6709\u5fd7\u624d\u80fd\u4fc3\u6210\u4e8b\u4e1a\u7684\u6210\u529f\u3002\",\"work\":\"\u5883\u51b5\u5341\u5206\u4e0d\u4f73\uff0c\u906d\u53d7\u5230\u5f88\u5927\u7684\u56f0\u96be\u3002\u4eba\u751f\u9762\u4e34\u5de8\u5927\u7684\u8003\u9a8c\uff0c\u5982\u91c7\u53d6\u4e0d\u6b63\u5f53\u7684\u624b\u6bb5\uff0c\u4f1a\u6108\u9677\u6108\u6df1\u3002\u76f8\u53cd\uff0c\u5982\u8eab\u9677\u56f0\u9006\u5883\u5730\u800c\u4e0d\u5931\u8282\u64cd\uff0c\u81ea\u52c9\u81ea\u575a\uff0c\u6cf0\u7136\u5904\u4e4b\u3002\u4e0d\u5931\u5176\u5fd7\u3002\u7ec8\u80fd\u6210\u4e8b\u3002\",\"iconoclasm\":\"\u65f6\u8fd0\u4e0d\u6765\u597d\u4f24\u6000\uff0c\u64ae\u4e0a\u62bc\u53bb\u628a\u68af\u62ac\uff0c\u4e00\u7b52\u866b\u7ffc\u65e0\u5230\u624b\uff0c\u8f6c\u4e86\u4e0a\u53bb\u4e0b\u4e0d\u6765\u3002\u8fd9\u4e2a\u5366\u662f\u5f02\u5366\uff08\u4e0b\u574e\u4e0a\u5151\uff09\u76f8\u53e0\u3002\u5151\u4e3a\u9634\u4e3a\u6cfd\u55bb\u60a6\uff1b\u574e\u4e3a\u9633\u4e3a\u6c34\u55bb\u9669\u3002\u6cfd\u6c34\u56f0\uff0c\u9677\u5165\u56f0\u5883\uff0c\u624d\u667a\u96be\u4ee5\u65bd\u5c55\uff0c\u4ecd\u575a\u5b88\u6b63\u9053\uff0c\u81ea\u5f97\u5176\u4e50\uff0c\u5fc5\u53ef\u6210\u4e8b\uff0c\u6446\u8131\u56f0\u5883\u3002\"}";

    /**
     * Counts showDivination calls. Each posted measurement logs the value taken before the
     * increment, so the first one logs 0.
     */
    public int showCount = 0;
    public boolean firstLaunch = true;
    public boolean pendingUpdate = true;

    private void updateRootHeight(int count) {
        // Heights are read here, inside a posted runnable, because they are only meaningful after
        // the layout pass.
        int currentHeight = getHeight(binding.llRoot);
        if (currentHeight > rootHeight) {
            rootHeight = currentHeight;
        }
        panelHeight = getHeight(binding.rlTitle) + getHeight(binding.llXiang) + DensityUtils.dp2px(104.0F);
        LogUtils.i("count=" + count + " rootHeigh=" + rootHeight + " ll1Heigh=" + panelHeight);
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.inTopBinding.ivBack.setOnClickListener(this::onBackClick);
        Ui.setVisibility(binding.inTopBinding.tvRight, View.GONE);
        setText(binding.inTopBinding.tvTitle, "今日卦象");

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March comes back as 2 and becomes 3 here.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        setText(binding.inTopBinding.date.date1, LunarCalendar.getInstance().getToolbarDate(year, month, day));
        setText(binding.inTopBinding.date.date2, LunarCalendar.getInstance().getToolbarDate2(year, month, day));

        // Fall back to the shared, today's cached, then built-in divination
        Divination divination = (Divination) getIntent().getSerializableExtra("gua");
        // An explicit intent extra always wins, and the shared static is used only in its absence.
        if (divination == null && sharedDivination != null) {
            divination = sharedDivination;
        }
        if (divination == null) {
            // The null checks that follow cover the case where nothing is cached under this key
            // for today.
            divination = MyUtil.getTodayData("DIVINATION_TODAY", Divination.class);
        }
        if (divination == null) {
            divination = MyGson.fromJson(defaultDivinationJson, Divination.class);
        }
        // Also covers the case where the fallback parse yields null, leaving the screen with only
        // the toolbar texts.
        if (divination != null) {
            showDivination(divination);
        }

        // Runs whether or not a divination was shown.
        loadThirdPartyAd();
    }

    public final void showDivination(Divination divination) {
        if (divination == null) return;
        // Overwrites the fixed title set in initData, so the order of those two calls decides
        // which title remains.
        setText(binding.inTopBinding.tvTitle, divination.getDivinationName());
        setText(binding.tvGuaTitle, divination.getDivinationName());
        setText(binding.tvGuaDesc, divination.getDivinationExplain());
        setText(binding.tvGuaQian, divination.getDivinationLevel());


        setText(binding.tvXiang, divination.getIconoclasm());
        setText(binding.tvShiye, divination.getWork());
        setText(binding.tvJingshang, divination.getBusiness());
        setText(binding.tvQiuming, divination.getNomenclature());
        setText(binding.tvWaichu, divination.getGoout());
        setText(binding.tvHunlian, divination.getDating());
        setText(binding.tvJuece, divination.getMaking());


        // The count is captured into a final local for the lambda. post defers the measurement
        // until the queued layout of the new texts has run.
        final int count = showCount++;
        binding.llRoot.post(() -> updateRootHeight(count));

    }

    @Override
    public GuaBinding getLayoutId() {
        return GuaBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }

    public final void loadThirdPartyAd() {
        // Only the first matching row is used, even if several entries share this location value.
        List<ThirdpartyEntity> thirdpartyEntities = LitePal.where("location = ?", "看卦象").find(ThirdpartyEntity.class);
        // Both the list and its first element are checked; otherwise flWeb keeps whatever
        // visibility the layout gives it.
        if (OtherUtils.isNotEmpty(thirdpartyEntities) && OtherUtils.isNotEmpty(thirdpartyEntities.get(0))) {
            setVisibility(binding.flWeb, View.VISIBLE);
            OtherUtils.setThirdUI(this, thirdpartyEntities.get(0), binding.ivThirdGua);
        }
    }

    @Override
    public void onBackPressed() {
        // Fires only for the system back action, because the toolbar back icon calls finish
        // directly and skips this event.
        UmengUtils.onEvent("1054", "看卦象返回按钮-点击");
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar colour is restored after returning from
        // another screen.
        setLightStateMode(R.color.huangli_bg);
    }
}
