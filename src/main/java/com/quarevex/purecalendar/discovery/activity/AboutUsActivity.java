/*
 * Fills an about screen with its title, the app version name and app name from AppUtils, and the
 * launcher icon as logo. Two rows open the user agreement and privacy policy activities, and the
 * back button finishes this screen. setTranslucentStatus runs in the pre-content hook and
 * setLightStateMode on every resume.
 */
package com.quarevex.purecalendar.discovery.activity;

import bindings.AboutUsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.base.ui.BaseActivity;
import com.common.util.AppUtils;
import com.quarevex.purecalendar.R;

public class AboutUsActivity extends BaseActivity<AboutUsBinding> {

    private void openUserAgreement(View view) {
        startActivity(new Intent(this, UserAgrementActivity.class));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openPrivacyPolicy(View view) {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setText(binding.titleBar.titleText, R.string.about);
        setText(binding.versionText, AppUtils.getAppVersionName(getApplication()));
        setText(binding.appNameText, AppUtils.geAPPNameFromBuild(this));
        setImageResource(binding.logoImage, R.mipmap.ic_launcher);
        // Each row starts a new activity on top of this one without finishing it, so pressing back
        // from the agreement or policy screen returns here.
        binding.userAgreementItem.setOnClickListener(this::openUserAgreement);
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.privacyPolicyItem.setOnClickListener(this::openPrivacyPolicy);
    }

    @Override
    public AboutUsBinding getLayoutId() {
        return AboutUsBinding.inflate(getLayoutInflater());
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
