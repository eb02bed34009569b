/*
 * Reminder home screen: hosts a RemindMyFragment in the vp_remind container and offers add, close
 * and history buttons. On each resume it sets the add button to GONE and the history button to
 * VISIBLE. It then checks the stored reminder records on a pool thread, and if none is an expired
 * record with a remark, it posts ButtonToggleTask to swap the two back. The add button opens
 * NewRemindActivity on the important page, and the history button opens RemindHistoryActivity.
 */
package com.quarevex.purecalendar.remind.activity;

import databinding.RemindBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.util.UiUtils;
import com.common.util.threadtool.ViThreadPoolManager;
import com.google.gson.Gson;
import com.quarevex.purecalendar.R;

import app.remind.model.RemindItem;

import app.remind.ui.RemindMyFragment;

import app.util.SpUtils;

public class RemindActivity extends BaseActivity<RemindBinding> {



    /**
     *初始化fragmnet提醒
     */
    public final void initViewPager(){
        // Uses replace rather than add, so the container ends up holding only this new fragment.
        RemindMyFragment fragment = RemindMyFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.vp_remind, fragment);
        transaction.commit();

    }


    @Override
    public void initData(Bundle bundle) {
        initViewPager();
        bindClicks();
    }

    public void bindClicks() {
        binding.btnAdd.setOnClickListener(this::onImportantClick);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnHistory.setOnClickListener(this::onHistoryClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume, so the buttons follow records that were added or cleared in
        // other screens.
        refreshButtons();
    }

    @Override
    public RemindBinding getLayoutId() {
       return RemindBinding.inflate(getLayoutInflater());
    }

    private void onImportantClick(View view) {
        openNewRemind("important");
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onHistoryClick(View view) {
        startActivity(new Intent(this, RemindHistoryActivity.class));
    }

    /**
     * Opens the editor with "type" naming its start page. NewRemindActivity.initData reads that
     * extra to pick the tab.
     */
    public final void openNewRemind(String type) {
        Intent intent = new Intent(this, NewRemindActivity.class);
        intent.putExtra("isHomeAdd", true);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Reads the ";"-separated list of store keys under alarm_record_thinsg_title and parses each
     * key's JSON as a RemindItem. It returns true at the first item with a non-null remark that
     * isExpired. Example: the list "a;b" looks up "a" and then "b".
     * RemindHistoryActivity.loadRecords uses the same filter on the same keys.
     */
    public final boolean hasRecordedAlarm() {
        String title = SpUtils.getInstance().getString("alarm_record_thinsg_title");
        if (!TextUtils.isEmpty(title)) {
            String[] split = title.split(";");
            Gson gson = new Gson();
            for (int i = 0; i < split.length; i++) {
                RemindItem alarmRemindItem = gson.fromJson(SpUtils.getInstance().getString(split[i]), RemindItem.class);
                if (alarmRemindItem != null && alarmRemindItem.getRemark() != null && alarmRemindItem.isExpired()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    public final void refreshButtons() {
        // Default state before the background check: add set to GONE, history set to VISIBLE.
        Ui.setVisibility(binding.btnAdd, View.GONE);
        Ui.setVisibility(binding.btnHistory, View.VISIBLE);
        // The store scan runs on the ViThreadPoolManager pool, not on the caller's thread.
        ViThreadPoolManager.getInstance().execute(this::hideButtonsIfRecorded);
    }

    private void hideButtonsIfRecorded() {
        if (!hasRecordedAlarm()) {
            // The visibility change goes through UiUtils.post instead of running on the pool
            // thread.
            UiUtils.post(new ButtonToggleTask(this));
        }
    }

}
