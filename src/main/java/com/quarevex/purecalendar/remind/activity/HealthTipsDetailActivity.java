/*
 * Shows one monthly health tip: the INDEX extra (0 if absent) picks the same entry from six
 * parallel string arrays, one for the title and one for each of the five text sections.
 */
package com.quarevex.purecalendar.remind.activity;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.HealthTipsDetailBinding;

import com.common.base.ui.BaseActivity;
import com.quarevex.purecalendar.R;

import app.util.StringUtils;

public class HealthTipsDetailActivity extends BaseActivity<HealthTipsDetailBinding> {

    public int tipIndex = 0;

    @Override
    public void setContentViewBefore() {
        setLightStateMode();
    }

    @Override
    public HealthTipsDetailBinding getLayoutId() {
        return HealthTipsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each array is indexed directly with this value, so an index at or past an array's length
        // throws.
        tipIndex = getIntent().getIntExtra("INDEX", 0);
        binding.tips.tvTitle.setText(StringUtils.formatText(getResources().getTextArray(R.array.health_tips_title)[tipIndex].toString()));
        binding.tvTipsWeather.setText(StringUtils.formatText(getResources().getTextArray(R.array.health_tips_weather)[tipIndex].toString()));
        binding.tvTipsEat.setText(StringUtils.formatText(getResources().getTextArray(R.array.health_tips_eat)[tipIndex].toString()));
        binding.tvTipsCook.setText(StringUtils.formatText(getResources().getTextArray(R.array.health_tips_cook)[tipIndex].toString()));
        binding.tvTipsHow.setText(StringUtils.formatText(getResources().getTextArray(R.array.health_tips_how)[tipIndex].toString()));
        binding.tvTipsAttention.setText(StringUtils.formatText(getResources().getTextArray(R.array.health_tips_attention)[tipIndex].toString()));

        setupListeners();
    }

    public void setupListeners() {
        binding.tips.ivBack.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
