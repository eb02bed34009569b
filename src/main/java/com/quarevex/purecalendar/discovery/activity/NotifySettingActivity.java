/*
 * Lets the user turn the almanac notification on or off, stored as the boolean almanac_notify in
 * SpUtils with true as the default. Both the switch and the whole row change it. The switch
 * listener saves the value and shows or cancels the notification through NotifyUtil. A row tap
 * flips the state through toggleNotify and then sets the switch, which fires that listener when
 * the value differs. The status text is updated on every path.
 */
package com.quarevex.purecalendar.discovery.activity;

import bindings.NotifySettingBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.common.base.ui.BaseActivity;
import com.common.notify.NotifyUtil;
import com.common.umeng.UmengUtils;
import com.quarevex.purecalendar.R;

import app.util.SpUtils;

public class NotifySettingActivity extends BaseActivity<NotifySettingBinding> {

    /**
     * Fires on user toggles and on any setChecked call that changes the state, and saves the new
     * value before showing or cancelling the notification.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        SpUtils.getInstance().putBoolean("almanac_notify", isChecked);
        if (isChecked) {
            NotifyUtil.showNextNotifyStay();
            setText(binding.notifyStatusText, R.string.notify_open);
        } else {
            NotifyUtil.cancelStayNotify(getApplication());
            setText(binding.notifyStatusText, R.string.notify_closed);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The row takes its on/off state in view.isSelected() from notifySwitch, which holds the saved
     * setting, and hands the toggled state back to the switch, whose listener shows or cancels the
     * notification.
     */
    private void onNotifyRowClick(View view) {
        view.setSelected(binding.notifySwitch.isChecked());
        toggleNotify(view, binding.notifyStatusText, "almanac_notify");
        binding.notifySwitch.setChecked(view.isSelected());
        // Turning the setting off also cancels here and reports an analytics event; turning it on
        // is left to the switch listener that setChecked triggers above.
        if (!view.isSelected()) {
            NotifyUtil.cancelStayNotify(NotifySettingActivity.this);
            UmengUtils.onEvent("4927", "关闭通知栏黄历天气");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setText(binding.titleBar.titleText, R.string.noti_settings);
        // The saved state is applied before the listener is attached, so setting the initial check
        // does not show or cancel a notification.
        refreshSwitch(binding.notifySwitch, binding.notifyStatusText, "almanac_notify", true);
        binding.notifySwitch.setOnCheckedChangeListener(this::onSwitchChanged);
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.notifyItem.setOnClickListener(this::onNotifyRowClick);

    }

    /**
     * Flips the view's selected flag, shows the matching status string and saves the new flag
     * under key. The caller must first set the flag from the current state, as onNotifyRowClick
     * does.
     */
    public final void toggleNotify(View view, TextView statusTv, String key) {
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            setText(statusTv, R.string.notify_open);
        } else {
            setText(statusTv, R.string.notify_closed);
        }
        SpUtils.getInstance().putBoolean(key, view.isSelected());
    }


    @Override
    public NotifySettingBinding getLayoutId() {
        return NotifySettingBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onResume() {
        super.onResume();
        setLightStateMode();
    }

    /**
     * Reads key with defaultVal, so a setting that was never saved shows as on when defaultVal is
     * true; the switch and the status text are set to match.
     */
    public final void refreshSwitch(Switch notifySwitch, TextView statusTv, String key, boolean defaultVal) {
        boolean isOpen = SpUtils.getInstance().getBoolean(key, defaultVal);
        notifySwitch.setChecked(isOpen);
        if (isOpen) {
            setText(statusTv, R.string.notify_open);
        } else {
            setText(statusTv, R.string.notify_closed);
        }
    }


    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }
}
