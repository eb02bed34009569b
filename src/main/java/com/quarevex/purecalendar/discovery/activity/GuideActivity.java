/*
 * Shows a guide page whose enter button finishes the activity. setContentViewBefore is left empty,
 * so unlike the other screens here it does not call setTranslucentStatus before the layout is set.
 */
package com.quarevex.purecalendar.discovery.activity;

import bindings.GuideBinding;

import android.os.Bundle;
import android.view.View;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;

public class GuideActivity extends BaseActivity<GuideBinding> {
    @Override
    public void initData(Bundle savedInstanceState) {

        Ui.setOnClickListener(binding.enterButton,this::onEnterClick);
    }

    private void onEnterClick(View view) {
        finish();
    }

    @Override
    public GuideBinding getLayoutId() {
        return GuideBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {

    }

}
