/*
 * Shows a divination as a vertical list of seven category labels, each paired with one text field
 * of the record, with an ad row inserted as the second item. The record comes from the "gua"
 * intent extra or, failing that, from an embedded JSON literal. The top bar shows the record's
 * name, explanation and level, and on screens that LiuhaiScreen does not report as notched, the
 * bar is grown and padded by the status bar height. GuaAdapter reads the same list instance that
 * buildItems fills, maps item type 0 to the text layout and type 1 to the ad layout, and GuaBean
 * holds one label and its text.
 */
package com.quarevex.purecalendar.kalendar.activity;

import viewbinding.GuaXiangBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import com.common.base.ui.BaseActivity;
import com.common.bean.GuaItem;
import com.common.util.LiuhaiScreen;
import com.common.util.MyGson;
import com.quarevex.net.Divination;
import com.quarevex.purecalendar.R;

import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuaXiangActivity extends BaseActivity<GuaXiangBinding> {
    /**
     * Set in initData before buildItems runs; buildItems dereferences it, so it must not be null
     * by then.
     */
    public Divination divination;
    public GuaAdapter adapter;
    /**
     * The same list instance is handed to GuaAdapter, so clearing or adding here changes the
     * adapter's data directly.
     */
    public List<GuaItem> items = new ArrayList<>();
    /**
     * Indexed in parallel with categories: details.get(i) is the text shown under categories[i].
     */
    public List<String> details = new ArrayList<>();
    /**
     * The order here must match the getter order in buildItems, or labels end up paired with the
     * wrong texts.
     */
    public static final String[] categories = new String[]{"象日", "事业", "经商", "求名", "外出", "婚恋", "决策"};

    public String defaultDivinationJson = "{\"business\":\"\u9762\u4e34\u6fc0\u70c8\u7ade\u4e89\uff0c\u5f88\u6709\u7834\u4ea7\u7684\u53ef\u80fd\u3002\u5207\u52ff\u5931\u671b\uff0c\u800c\u5e94\u5728\u56f0\u5883\u4e2d\u594b\u6597\u3002\u4e3a\u6b64\uff0c\u53ea\u80fd\u9760\u5e73\u65e5\u52a0\u5f3a\u4fee\u517b\u3002\u8ba4\u771f\u53cd\u7701\u81ea\u5df1\u7684\u884c\u4e3a\uff0c\u603b\u7ed3\u6559\u8bad\uff0c\u91cd\u65b0\u594b\u8d77\uff0c\u4f46\u4e5f\u4e0d\u5b9c\u6d6e\u8e81\uff0c\u5e94\u7f13\u6162\u800c\u8fdb\u3002\u540c\u65f6\uff0c\u66f4\u8981\u8b66\u60d5\u56e0\u81f4\u5bcc\u53d1\u8d22\uff0c\u5f97\u610f\u5fd8\u5f62\u800c\u9677\u5165\u65b0\u7684\u56f0\u5883\u3002\",\"createTime\":\"2020-02-10\",\"dating\":\"\u4ee5\u4e50\u89c2\u6001\u5ea6\u51b7\u9759\u5904\u7406\uff0c\u5c24\u5e94\u6ce8\u91cd\u4eba\u54c1\u3002\",\"divinationId\":508,\"goout\":\"\u56f0\u96be\u591a\uff0c\u614e\u91cd\u8003\u8651\u3002\",\"divinationExplain\":\"\u6cfd\u6c34\u56f0\uff08\u56f0\u5366\uff09\u56f0\u5883\u6c42\u901a\",\"divinationLevel\":\"\u4e2d\u4e0a\u5366\",\"divinationName\":\"\u56f0\u5366\",\"id\":1,\"making\":\"\u806a\u660e\u667a\u6167\uff0c\u4f46\u6000\u624d\u4e0d\u9047\u3002\u82e5\u4e0d\u56e0\u56f0\u5883\u800c\u5931\u53bb\u4fe1\u5fc3\uff0c\u575a\u6301\u52aa\u529b\u4e0a\u8fdb\uff0c\u653e\u5f03\u4fa5\u5e78\u5fc3\u7406\uff0c\u9532\u800c\u4e0d\u820d\uff0c\u867d\u4e0d\u4e00\u5b9a\u80fd\u5b88\u5168\u5b9e\u73b0\u81ea\u5df1\u7684\u7406\u60f3\uff0c\u4f46\u7ec8\u4f1a\u6709\u6240\u6210\u3002\",\"nomenclature\":\"\u6b32\u901f\u5219\u4e0d\u8fbe\u3002\u5e94\u4ee5\u8c26\u865a\u7684\u6001\u5ea6\uff0c\u7f13\u6162\u524d\u8fdb\uff0c\u5c24\u5e94\u6709\u575a\u5b9a\u7684\u5fd7\u5411\uff0c\u552f\u6709\u5fd7\u624d\u80fd\u4fc3\u6210\u4e8b\u4e1a\u7684\u6210\u529f\u3002\",\"work\":\"\u5883\u51b5\u5341\u5206\u4e0d\u4f73\uff0c\u906d\u53d7\u5230\u5f88\u5927\u7684\u56f0\u96be\u3002\u4eba\u751f\u9762\u4e34\u5de8\u5927\u7684\u8003\u9a8c\uff0c\u5982\u91c7\u53d6\u4e0d\u6b63\u5f53\u7684\u624b\u6bb5\uff0c\u4f1a\u6108\u9677\u6108\u6df1\u3002\u76f8\u53cd\uff0c\u5982\u8eab\u9677\u56f0\u9006\u5883\u5730\u800c\u4e0d\u5931\u8282\u64cd\uff0c\u81ea\u52c9\u81ea\u575a\uff0c\u6cf0\u7136\u5904\u4e4b\u3002\u4e0d\u5931\u5176\u5fd7\u3002\u7ec8\u80fd\u6210\u4e8b\u3002\",\"iconoclasm\":\"\u65f6\u8fd0\u4e0d\u6765\u597d\u4f24\u6000\uff0c\u64ae\u4e0a\u62bc\u53bb\u628a\u68af\u62ac\uff0c\u4e00\u7b52\u866b\u7ffc\u65e0\u5230\u624b\uff0c\u8f6c\u4e86\u4e0a\u53bb\u4e0b\u4e0d\u6765\u3002\u8fd9\u4e2a\u5366\u662f\u5f02\u5366\uff08\u4e0b\u574e\u4e0a\u5151\uff09\u76f8\u53e0\u3002\u5151\u4e3a\u9634\u4e3a\u6cfd\u55bb\u60a6\uff1b\u574e\u4e3a\u9633\u4e3a\u6c34\u55bb\u9669\u3002\u6cfd\u6c34\u56f0\uff0c\u9677\u5165\u56f0\u5883\uff0c\u624d\u667a\u96be\u4ee5\u65bd\u5c55\uff0c\u4ecd\u575a\u5b88\u6b63\u9053\uff0c\u81ea\u5f97\u5176\u4e50\uff0c\u5fc5\u53ef\u6210\u4e8b\uff0c\u6446\u8131\u56f0\u5883\u3002\"}";

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.topBinding.ivBack.setOnClickListener(view -> onBackClick(view));

        divination = (Divination) getIntent().getSerializableExtra("gua");
        // Unlike GuaUI, there is no cached lookup for today, so the intent extra falls straight
        // back to the literal.
        if (divination == null) {
            divination = MyGson.fromJson(defaultDivinationJson, Divination.class);
        }
        if (divination == null) {
            // The early return leaves items empty and adapter null, which is why onDestroy checks
            // adapter for null.
            return;
        }
        setTextSize(binding.topBinding.tvRight, 14);

        setText(binding.topBinding.tvTitle, divination.getDivinationName());
        setText(binding.topBinding.tvSubtitle, divination.getDivinationExplain());
        setText(binding.topBinding.tvRight, divination.getDivinationLevel());
        if (!LiuhaiScreen.isLiuhaiScreen(this)) {
            // The cast assumes the top bar's parent is a FrameLayout; any other parent type would
            // throw ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.topBinding.topBar.getLayoutParams();
            int statusBarHeight = StatusBarUtils.getStatusBarHeight();
            // The bar grows by the status bar height while its content is padded down by the same
            // amount. For example, a 48px bar with a 72px status bar becomes 120px, with the
            // content starting 72px from the top.
            layoutParams.height += statusBarHeight;
            binding.topBinding.topBar.setLayoutParams(layoutParams);
            binding.topBinding.topBar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        }

        // Filled before the adapter is created, so the first bind already sees all eight rows.
        buildItems();
        binding.rvGua.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuaAdapter(items);
        adapter.bindRecyclerView(binding.rvGua);
    }

    @Override
    public GuaXiangBinding getLayoutId() {
        return GuaXiangBinding.inflate(getLayoutInflater());
    }

    /**
     * Clears both lists first so a repeated call does not duplicate rows. The result is 7 category
     * rows plus 1 ad row, 8 in all.
     */
    public final void buildItems() {
        items.clear();
        details.clear();
        // Exactly seven texts for the seven categories; the loop below needs at least as many
        // details as categories.
        Collections.addAll(details, new String[]{divination.getIconoclasm(), divination.getWork(), divination.getBusiness(), divination.getNomenclature(), divination.getGoout(), divination.getDating(), divination.getMaking()});

        for (int i = 0; i < categories.length; i++) {
            // Type 0 must match the layout registered for type 0 in GuaAdapter.
            GuaItem guaItem = new GuaItem(0);
            GuaBean guaBean = new GuaBean(categories[i], details.get(i));
            guaItem.setGuaBean(guaBean);
            items.add(guaItem);
        }

        // The ad row goes right after the first entry
        GuaItem guaItem = new GuaItem(1);
        // After insertion, the first category stays at index 0, the ad sits at 1, and the other
        // six shift to indexes 2 through 7. The loop guarantees index 1 is a valid insert
        // position.
        items.add(1, guaItem);
    }

    public final void applyStatusBarStyle() {
        // An exact, case-sensitive string comparison against a single manufacturer name; every
        // other device takes the light-mode branch.
        if ("OPPO".equals(com.blankj.utilcode.util.DeviceUtils.getManufacturer())) {
            setOPPOStatusTextColor(true, this);

        } else {

            StatusBarUtils.setLightMode(this, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setLightStateMode(R.color.color_F5F3EF);

    }

    @Override
    public void setContentViewBefore() {
        // Runs before the content view is set, so the status bar style is in place before the
        // first draw.
        this.applyStatusBarStyle();
    }

    @Override
    public void onDestroy() {
        // adapter is null when initData returned early because no divination was available.
        if (this.adapter != null) {
            this.adapter.release();

        }
        super.onDestroy();
    }

    public class GuaAdapter extends BaseRecyclerAdapter {
        /**
         * Raw list holding the activity's items instance; its elements are cast to GuaItem
         * wherever they are read.
         */
        public List items;

        public GuaAdapter(List items) {
            this.items = items;

            // These type ids must match the GuaItem types created in buildItems.
            this.addItemType(0, R.layout.gua_xiang_item);
            this.addItemType(1, R.layout.item_gua_ad);
        }

        public void release() {
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every bind goes through convert, which relies on the holder being a BaseViewHolder
            // as created in onCreateViewHolder.
            this.convert((BaseViewHolder) holder, position);
        }

        @Override
        public void convert(BaseViewHolder helper, int position) {
            GuaItem guaItem = (GuaItem) this.items.get(position);
            int type = helper.getItemViewType();
            // Type 1 ad rows get no text here and are left to super.convert.
            if (type == 0) {
                GuaBean guaBean = guaItem.getGuaBean();
                helper.setTextIfNotNull(R.id.tv_gua_title, guaBean.getTitle());
                helper.setTextIfNotNull(R.id.tv_gua_content, guaBean.getContent());
            }

            super.convert(helper, position);
        }

        @Override
        public int getItemViewType(int position) {
            // Each row's view type comes from its GuaItem, so the ad row at index 1 gets the ad
            // layout.
            GuaItem guaItem = (GuaItem) this.items.get(position);
            return guaItem.getItemType();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Looks up the layout id that the constructor registered for this view type.
            int resId = this.itemTypeLayouts.get(viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
            return new BaseViewHolder(view);
        }
    }

    /**
     * An inner, non-static class, so every instance is tied to an enclosing activity; buildItems
     * supplies it implicitly.
     */
    public class GuaBean {
        public String title;
        public String content;

        public GuaBean(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String getContent() {
            return this.content;
        }

        public String getTitle() {
            return this.title;
        }

        @Override
        public String toString() {
            return "GuaBean{guaTitle='" + this.title + '\'' + ", guaContent='" + this.content + '\'' + '}';
        }
    }
}
