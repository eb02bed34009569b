/*
 * Shows a static permission usage page titled 权限使用说明 whose back button finishes the activity; the
 * status bar is made translucent before the content view is set and put into light mode on every
 * resume.
 */
package com.quarevex.purecalendar.discovery.activity;

import app.ui.binding.YinsiSettingInfoBinding;

import android.os.Bundle;
import android.view.View;

import com.common.base.ui.BaseActivity;

public class YinsiSettingInfoActivity extends BaseActivity<YinsiSettingInfoBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        setText(binding.includeTitle.tvTitle, "权限使用说明");
        binding.includeTitle.ivBack.setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public YinsiSettingInfoBinding getLayoutId() {
        return YinsiSettingInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        setLightStateMode();
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }


}
