/*
 * Loads UrlConfig.SDK_POLICY_URL into the layout's web view and sets the header title.
 * PrivacyPolicyDialog opens this screen from its SDK link. The status bar is set translucent
 * before the content view and switched to light mode on each resume.
 */
package com.quarevex.purecalendar.kalendar.activity;

import config.UrlConfig;
import databinding.SdkPolicyBinding;

import android.os.Bundle;

import com.common.base.ui.BaseActivity;

/**
 * SDK技术说明文档页面
 */
public class SdkPolicyActivity extends BaseActivity<SdkPolicyBinding> {


    @Override
    public SdkPolicyBinding getLayoutId() {
        return SdkPolicyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.webView.loadUrl(UrlConfig.SDK_POLICY_URL);

        binding.header.tvHeaderTitle.setText("SDK技术说明文档");
    }

    @Override
    public void onResume() {
        super.onResume();

        setLightStateMode();
    }
}
