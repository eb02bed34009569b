/*
 * Displays the privacy policy by loading WebUrls.PRIVACY_POLICY_URL into the layout's web view,
 * sets the matching title, and makes the back button finish the activity. setTranslucentStatus
 * runs in the pre-content hook and setLightStateMode on every resume, as in the other screens of
 * this package.
 */
package com.quarevex.purecalendar.discovery.activity;

import bindings.PrivacyPolicyBinding;

import android.os.Bundle;
import android.view.View;

import com.common.base.ui.BaseActivity;
import com.quarevex.purecalendar.R;

import config.WebUrls;

public class PrivacyPolicyActivity extends BaseActivity<PrivacyPolicyBinding> {

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.webView.loadUrl(WebUrls.PRIVACY_POLICY_URL);
        binding.titleBar.titleText.setText(R.string.privacy_policy);
    }

    @Override
    public PrivacyPolicyBinding getLayoutId() {
        return PrivacyPolicyBinding.inflate(getLayoutInflater());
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
