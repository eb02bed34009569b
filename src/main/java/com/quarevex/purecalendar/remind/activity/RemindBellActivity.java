/*
 * Lock-screen alert for a reminder passed in the "mything" extra. It fills in the type, date, time
 * and content, and it closes on a tap or on a swipe from the bottom edge past the threshold. When
 * the reminder's advanceRemind is "正点提醒" and its ringType is "闹钟", it disables stored type-0 alarm
 * clocks set to the same hour and minute. Without a reminder it finishes at once. onDestroy calls
 * RemindAlarmManager.cancelAll, and the system bars are hidden again each time the window gains
 * focus.
 */
package com.quarevex.purecalendar.remind.activity;

import app.ui.binding.RemindBellBinding;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.common.base.ui.LockScreenBaseActivity;
import com.common.util.TimeUtils;
import com.google.gson.Gson;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import app.remind.model.AlarmClockData;
import app.remind.model.RemindItem;
import com.common.util.alarm.RemindAlarmManager;
import app.remind.store.RemindStore;

import com.blankj.utilcode.util.ScreenUtils;
import app.util.SpUtils;

public class RemindBellActivity extends LockScreenBaseActivity<RemindBellBinding> {
    public SwipeBackLayout swipeBackLayout;
    public RemindItem reminder;

    @Override
    public void initData(Bundle bundle) {
        swipeBackLayout = getSwipeBackLayout();
        // The drag starts from the bottom edge, and the edge region is set to the screen width in
        // pixels. onScrollOverThreshold finishes the activity once the drag passes the 0.6
        // threshold.
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_BOTTOM);
        swipeBackLayout.setEdgeSize(ScreenUtils.getScreenWidth());
        swipeBackLayout.setScrollThresHold(0.6f);
        swipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollOverThreshold() {
                finish();
            }

            @Override
            public void onEdgeTouch(int i) {
            }

            @Override
            public void onScrollStateChange(int i, float f) {
            }
        });
        reminder = (RemindItem) getIntent().getSerializableExtra("mything");
        if (reminder != null) {
            binding.tvType.setText(reminder.getType());
            // Date is shown as month, "月", day, "日"; for example, month 3 and day 8 give 3月8日.
            binding.tvRemindDate.setText(reminder.getMonth() + "月" + reminder.getDay() + "日");
            binding.tvRemindTime.setText(TimeUtils.one2Two(reminder.getHour()) + ":" + TimeUtils.one2Two(reminder.getMinute()));
            binding.tvRemindContent.setText(reminder.getContent());
            if ("正点提醒".equals(reminder.getAdvanceRemind()) && "闹钟".equals(reminder.getRingType())) {
                // Alarm clocks are listed the same way as records: a ";"-separated key list under
                // alarm_thinsg_title, with each key holding one AlarmClockData JSON.
                String title = SpUtils.getInstance().getString("alarm_thinsg_title");
                if (!TextUtils.isEmpty(title)) {
                    // The try wraps the whole loop, so an exception on one entry ends the scan for
                    // all later entries, but the screen still opens.
                    try {
                        String[] split = title.split(";");
                        Gson gson = new Gson();
                        for (int i = 0; i < split.length; i++) {
                            // Missing keys read as "" and are skipped rather than parsed.
                            String json = SpUtils.getInstance().getString(split[i], "");
                            if (!TextUtils.isEmpty(json)) {
                                AlarmClockData clock = gson.fromJson(json, AlarmClockData.class);
                                // A type-0 clock at the reminder's hour and minute is disabled and
                                // written back under its own key through RemindStore.save. Clocks
                                // at other times are left as they are.
                                if (clock.getType() == 0) {
                                    if (clock.getHour() == reminder.getHour() && clock.getMinute() == reminder.getMinute()) {
                                        clock.setEnabled(false);
                                        RemindStore.save(clock.getKey(), clock);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            // No reminder to show. bindClicks below still runs after this finish call.
            finish();
        }

        bindClicks();
    }

    @Override
    public RemindBellBinding getLayoutId() {
        return RemindBellBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Calls RemindAlarmManager.cancelAll before super.onDestroy, whichever way the screen was
        // closed.
        RemindAlarmManager.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are applied again each time the window gains focus, not just once.
        if (hasFocus) {
            hideSystemUi();
            LogUtils.i("RemindBellActivity", "RemindBellActivity");
        }
    }

    public void hideSystemUi() {
        // Lays content out behind the status and navigation bars and hides navigation.
        // IMMERSIVE_STICKY lets a swipe reveal the bars only briefly.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void bindClicks() {
        // A tap anywhere on llRemind closes the alert.
        binding.llRemind.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }
}
