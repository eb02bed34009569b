/*
 * Shows a screen built from its view binding, then closes it on its own after about five seconds
 * with no exit animation and shows a short toast.
 */
package com.common.util.alarm;

import app.ui.binding.AlarmActivityBinding;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseActivity;
import com.common.util.UiUtils;

public class AlarmActivity  extends BaseActivity<AlarmActivityBinding> {



    @Override
    public void setContentViewBefore() {

    }

    @Override
    public AlarmActivityBinding getLayoutId() {
       return AlarmActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The second argument asks for a 5000 ms delay, so the close runs once after initData
        // returns; overridePendingTransition(0,0) right after finish suppresses the exit
        // animation.
        UiUtils.post(() -> {
            this.finish();
            overridePendingTransition(0,0);
            ToastUtils.showShort("自动关闭窗口");
        },5000);
    }



}
