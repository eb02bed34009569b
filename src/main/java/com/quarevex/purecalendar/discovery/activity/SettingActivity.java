/*
 * Settings screen with two account actions, log out and cancel account, and each shows a
 * not-logged-in toast when AppUtils holds no token. Log out asks for confirmation in a
 * CustomDialog; confirming clears the account, shows a toast, closes the dialog and finishes the
 * screen. Cancel account opens DialogUtils.showOutApp with an AccountCancelListener bound to this
 * activity, whose first button clears the account and finishes it.
 */
package com.quarevex.purecalendar.discovery.activity;

import app.ui.binding.SettingBinding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.CustomDialog;
import com.common.util.AppUtils;
import com.common.util.DialogUtils;
import com.quarevex.purecalendar.R;

public class SettingActivity extends BaseActivity<SettingBinding> {


    private void onBackClick(View view) {
        finish();
    }

    private void onLogoutClick(View view) {
        String token = AppUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("您还未登录");
        } else {
            showLogoutDialog();
        }
    }

    private void onCancelAccountClick(View view) {
        String token = AppUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("您还未登录");
        } else {
            DialogUtils.showOutApp(SettingActivity.this,
                    new AccountCancelListener(SettingActivity.this));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.tvTitle.setText(R.string.settings);
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        binding.rlLoginOut.setOnClickListener(this::onLogoutClick);
        binding.rlOutUser.setOnClickListener(this::onCancelAccountClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        setLightStateMode();
    }

    @Override
    public SettingBinding getLayoutId() {
        return SettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    /**
     * The positive button runs logoutConfirmed; the negative button only dismisses.
     */
    public void showLogoutDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认退出账号吗");
        builder.setTitle("提示");
        builder.setPositiveButton(getResources().getString(R.string.confirm), this::logoutConfirmed);
        builder.setNegativeButton(getResources().getString(R.string.cancel), SettingActivity::dismissDialog);
        builder.create().show();
    }

    /**
     * Dismisses the dialog before finishing, so the dialog is closed by the time the activity goes
     * away.
     */
    private void logoutConfirmed(DialogInterface dialog, int which) {
        AppUtils.cleanAcount();
        ToastUtils.showShort("退出成功");
        dialog.dismiss();
        finish();
    }

    /**
     * Static because dismissing needs only the dialog passed in, and it serves as the negative
     * button handler.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
