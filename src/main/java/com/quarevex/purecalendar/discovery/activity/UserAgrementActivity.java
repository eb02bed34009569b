/*
 * Displays the user agreement by loading WebUrls.USER_AGREEMENT_URL into the layout's web view,
 * sets the title, and makes the back button finish the activity. AboutUsActivity opens it;
 * setTranslucentStatus runs before the content view and setLightStateMode on every resume.
 */
package com.quarevex.purecalendar.discovery.activity;

import bindings.UserAgreementBinding;

import android.os.Bundle;
import android.view.View;

import com.common.base.ui.BaseActivity;
import com.quarevex.purecalendar.R;

import config.WebUrls;

public class UserAgrementActivity extends BaseActivity<UserAgreementBinding> {

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.webView.loadUrl(WebUrls.USER_AGREEMENT_URL);
        binding.titleBar.titleText.setText(R.string.user_agreement);
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public UserAgreementBinding getLayoutId() {
        return UserAgreementBinding.inflate(getLayoutInflater());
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
