/*
 * Handles the buttons of the account cancellation dialog that SettingActivity opens. The first
 * button clears the stored account, shows a short toast and finishes that SettingActivity; the
 * other two buttons do nothing.
 */
package com.quarevex.purecalendar.discovery.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.common.util.AppUtils;
import com.common.util.DialogUtils;

public class AccountCancelListener implements DialogUtils.BtnClickListener {

    private final SettingActivity settingActivity;

    public AccountCancelListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void clickBtn1() {
        AppUtils.cleanAcount();
        ToastUtils.showShort("注销成功");
        settingActivity.finish();
    }

    @Override
    public void clickBtn2() {

    }

    @Override
    public void clickBtn3() {

    }

}
