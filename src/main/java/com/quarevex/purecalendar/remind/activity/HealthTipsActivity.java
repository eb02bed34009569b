/*
 * Lists the monthly health tips as one item_health_tips row per entry of monthImages, each with
 * its title and subtitle taken by the same index from the health_tips_title and
 * health_tips_subhead arrays. Tapping a row opens HealthTipsDetailActivity with that row's index
 * as INDEX.
 */
package com.quarevex.purecalendar.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.HealthTipsBinding;

import com.common.base.ui.BaseActivity;
import com.quarevex.purecalendar.R;

import app.util.StringUtils;

/**
 * 保健小贴士
 */
public class HealthTipsActivity extends BaseActivity<HealthTipsBinding> {

    public LayoutInflater inflater;
    /**
     * One drawable per month, January first; its length sets the row count, so both string arrays
     * need at least that many entries.
     */
    public int [] monthImages = {
            R.drawable.healthpreservation_january, R.drawable.healthpreservation_february,
            R.drawable.healthpreservation_march, R.drawable.healthpreservation_april,
            R.drawable.healthpreservation_may, R.drawable.healthpreservation_june,
            R.drawable.healthpreservation_july, R.drawable.healthpreservation_august,
            R.drawable.healthpreservation_september, R.drawable.healthpreservation_october,
            R.drawable.healthpreservation_november, R.drawable.healthpreservation_december,
    };

    @Override
    public void setContentViewBefore() {
        setLightStateMode();
    }

    @Override
    public HealthTipsBinding getLayoutId() {
        return HealthTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tips.tvTitle.setText("养生小贴士");

        inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < monthImages.length; i++) {
            // Inflated with no parent and only then added to llContent, so the item's root layout
            // params are not applied when it is inflated.
            View item = inflater.inflate(R.layout.item_health_tips, null);
            ImageView icon =  item.findViewById(R.id.iv_tips);
            TextView title =  item.findViewById(R.id.tv_tips_title);
            TextView subhead = item.findViewById(R.id.tv_tips_subhead);
            // Copied into a final local so each click lambda captures its own row's index.
            final int index = i;
            icon.setImageDrawable(getResources().getDrawable(monthImages[i]));
            title.setText(StringUtils.formatText(getResources().getTextArray(R.array.health_tips_title)[i].toString()));
            subhead.setText(StringUtils.formatText(getResources().getTextArray(R.array.health_tips_subhead)[i].toString()));
            item.setOnClickListener(v -> openDetail(index, v));

            binding.llContent.addView(item);
        }


        setupListeners();
    }

    private void openDetail(int index, View view) {
        Intent intent = new Intent(this, HealthTipsDetailActivity.class);
        intent.putExtra("INDEX", index);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setupListeners() {
        binding.tips.ivBack.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }
}
