/*
 * Lets the user pick an alarm ringtone from a list of ringtone URI strings. The list comes from
 * JSON cached under key_ringtone_list; on a first run it is built on a background thread from the
 * system alarm ringtones by reading each Ringtone's declared fields through reflection, then
 * cached and shown on the UI thread. Depending on the ISALARM extra, confirming either stores the
 * choice in SpUtils or returns it to the caller as result extras.
 */
package com.quarevex.purecalendar.remind.activity;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ActivityCustomRingBinding;
import ui.adapter.RingtoneAdapter;

import com.common.base.ui.BaseActivity;
import com.common.util.RingtoneUtils;
import com.google.gson.Gson;
import com.quarevex.purecalendar.R;

import com.blankj.utilcode.util.GsonUtils;
import app.util.SpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomRingActivity extends BaseActivity<ActivityCustomRingBinding> {

    /**
     * URI strings shown by the adapter; the list is fixed-size when it comes from the cache
     * through Arrays.asList.
     */
    public List ringtoneUris;
    public RingtoneAdapter adapter;

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public ActivityCustomRingBinding getLayoutId() {
        return ActivityCustomRingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.includedRing.tvTitle.setText(R.string.custom_ring);
        binding.includedRing.tvOk.setText(R.string.finish);

        String ringList = SpUtils.getInstance().getString("key_ringtone_list", "");
        // A cached list skips the ringtone query; the listeners are bound right away in both
        // branches, possibly before the adapter exists.
        if (!TextUtils.isEmpty(ringList)) {
            ringtoneUris = Arrays.asList(new Gson().fromJson(ringList, String[].class));

            setupAdapter();

            bindClickListeners();
        } else {
            new Thread(() -> loadRingtones()).start();

            bindClickListeners();
        }
    }

    private void loadRingtones() {
        // Runs on the background thread started by initData.
        List<Ringtone> ringtones = RingtoneUtils.getRingtoneList(RingtoneManager.TYPE_ALARM, this);
        ringtoneUris = new ArrayList<>();
        for (Ringtone ringtone: ringtones) {
            Field[] fields = Ringtone.class.getDeclaredFields();

            for (Field field: fields) {
                field.setAccessible(true);
                try {
                    System.out.println("field = " + field.getName() + "  field value = " + field.get(ringtone));
                    // Adds the value of any declared field whose name is a suffix of "mUri",
                    // converted to a string.
                    if ("mUri".endsWith(field.getName())) {
                        ringtoneUris.add(field.get(ringtone).toString());
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // Cached so that later visits take the cached branch in initData.
        SpUtils.getInstance().putString("key_ringtone_list", GsonUtils.toJson(ringtoneUris));

        // The adapter is attached on the UI thread, because views may only be changed there.
        runOnUiThread(() -> setupAdapter());
    }

    public final void setupAdapter() {
        adapter = new RingtoneAdapter(ringtoneUris, this);
        if (binding.ringList != null) {
            binding.ringList.setLayoutManager(new LinearLayoutManager(this));
            binding.ringList.setAdapter(adapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any preview that is playing once the screen leaves the foreground.
        if (adapter != null) adapter.stopCurrentRingtone();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) adapter.stopCurrentRingtone();
    }

    public void bindClickListeners() {
        binding.includedRing.ivBack.setOnClickListener(v ->  onBackClick(v));
        binding.includedRing.tvOk.setOnClickListener(v ->  onConfirmClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        boolean isAlarm = getIntent().getBooleanExtra("ISALARM", false);
        // With no list or no selection the screen just closes without setting a result.
        if (adapter == null || adapter.getSelectedUri() == null) {
            finish();
            return;
        }

        // Without ISALARM the choice becomes the stored default ringtone in SpUtils; with it, the
        // choice goes back to the caller only, through key_ringtone and key_ringtone_index.
        if (!isAlarm) {
            SpUtils.getInstance().putInt("key_ringtone_index", adapter.getSelectedIndex());
            SpUtils.getInstance().putString("key_ringtone", adapter.getSelectedUri());

            setResult(RESULT_OK);
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_ringtone", adapter.getSelectedUri());
            intent.putExtra("key_ringtone_index", adapter.getSelectedIndex());

            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
