/*
 * Lets the user pick an alarm's hour and minute on two wheels and shows how long until it rings.
 * initData wires up the wheels, the enable switch and the ringtone row. It also registers a
 * receiver for time ticks, time changes and time-zone changes, which re-runs updateRemainingText
 * with the chosen hour and minute; onDestroy unregisters it. onActivityCreated switches to edit
 * mode when the host activity carries an alarm with an id, and copies its time, repeat label,
 * switch state, remark and ringtone into the views. The ringtone picker reports back through
 * onActivityResult under request code 10, and the picked values stay in public fields.
 */
package app.remind.ui;

import app.ui.binding.AlarmClockNormalBinding;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.common.base.ui.BaseFragment;
import com.common.huangli.DateUtils;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.activity.AlarmClockAddActivity;
import com.quarevex.purecalendar.remind.activity.CustomRingActivity;

import app.remind.model.AlarmClockData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.EmptyUtils;

/**
 * 添加闹钟的fragment，选择小时和分钟的组件
 */

public class AlarmClockAddFragment extends BaseFragment<AlarmClockNormalBinding> {
    /**
     * Host activity, set in initData; onActivityCreated reads its alarmBean to choose between
     * adding and editing.
     */
    public AlarmClockAddActivity activity;
    /**
     * Selected hour (0–23) and minute (0–59). They start at the current time and change on each
     * wheel selection.
     */
    public int hour;
    public int minute;
    /**
     * Last computed wait before ringing, split by updateRemainingText into whole hours and
     * leftover minutes.
     */
    public int remainHours;
    public int remainMinutes;
    public int ringtoneIndex;     // 闹铃索引
    public String ringtone;       // 铃声
    public String remark = "";
    public boolean enabled = true;
    /**
     * Replaced by the host's alarm in edit mode; otherwise it stays a fresh empty instance.
     */
    public AlarmClockData alarm = new AlarmClockData(); // 闹钟数据
    public boolean editing;       // 是否是编辑闹铃模式，否则就是新增闹铃
    /**
     * Created and registered in initData; onDestroy unregisters it only when it is non-null.
     */
    public TimeTickReceiver timeReceiver;
    public IntentFilter timeChangeFilter;
    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        // The host must be an AlarmClockAddActivity, or this cast throws ClassCastException.
        activity = (AlarmClockAddActivity) getActivity();
        timeChangeFilter = new IntentFilter();
        timeChangeFilter.addAction(Intent.ACTION_TIME_TICK);
        timeChangeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        timeReceiver = new TimeTickReceiver();
        // Registered on the activity, so onDestroy unregisters it from that same activity.
        getActivity().registerReceiver(timeReceiver, timeChangeFilter);
        Date date = new Date();
        hour = DateUtils.getHour(date);
        minute = DateUtils.getMinute(date);
        List<String> hours = new ArrayList<>();
        List<String> minutes = new ArrayList<>();
        // Wheel entries are zero-padded ("00" to "23", "00" to "59"), so the initial selection is
        // given in the same padded form.
        for (int i = 0; i < 24; i++) {
            hours.add(formatTwoDigit(i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(formatTwoDigit(i));
        }
        binding.hour.setData(hours);
        binding.hour.setSelected(formatTwoDigit(hour));
        // The wheels report the padded string; the handlers parse it back to an int and refresh
        // the hint.
        binding.hour.setOnSelectListener((value) -> {
            onHourSelected(value);
        });
        binding.minute.setData(minutes);
        binding.minute.setSelected(formatTwoDigit(minute));
        binding.minute.setOnSelectListener((value) -> {
            onMinuteSelected(value);
        });
        // The switch only updates the enabled field; nothing else is refreshed.
        binding.tagEnable.setOnCheckedChangeListener((s, bl)->{
            onEnabledChanged(s,bl);
        });
        binding.llChoice.setOnClickListener(this::onRingtoneClick);
    }

    private void onRingtoneClick(View view) {
        // Request code 10 must match the check in onActivityResult; ISALARM is passed to the
        // picker as true.
        startActivityForResult(new Intent(getActivity(), CustomRingActivity.class)
                .putExtra("ISALARM", true), 10);
    }

    /**
     * TimeTickReceiver ，用来计算距离现在时间还有多长时间闹钟才发声
     */
    public class TimeTickReceiver extends BroadcastReceiver {
        /**
         * All three actions recompute the hint from the fragment's current hour and minute, so the
         * countdown follows each minute tick and any manual clock or zone change.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_TIME_TICK:
                case Intent.ACTION_TIMEZONE_CHANGED:
                case Intent.ACTION_TIME_CHANGED:
                    updateRemainingText(hour, minute);
                    break;
            }
        }
    }

    /**
     * Works in minutes since midnight. An alarm time not later than now moves to tomorrow by
     * adding 1440, so the wait is 1 to 1440 minutes. Example: now 22:30 (1350), alarm 07:15 (435)
     * gives 435 + 1440 − 1350 = 525, which is 8 hours 45 minutes, shown as "8小时45分钟后响铃". An alarm
     * equal to now gives 24 hours.
     */
    public final void updateRemainingText(int hour, int minute) {
        StringBuilder remains = new StringBuilder();
        Date curDate = new Date();
        int curTotalMinutes = DateUtils.getHour(curDate) * 60 + DateUtils.getMinute(curDate);
        int value = hour * 60 + minute;
        int alarmTotalMinutes = curTotalMinutes >= value ? value + 24 * 60 : value;
        int remainTotalMinutes = alarmTotalMinutes - curTotalMinutes;
        remainHours = remainTotalMinutes / 60;
        remainMinutes = remainTotalMinutes % 60;
        // The hour part is left out when it is zero, e.g. a 40-minute wait shows only "40分钟后响铃".
        if (remainHours > 0) {
            remains.append(remainHours)
                    .append("小时");
        }
        remains.append(remainMinutes)
                .append("分钟后响铃");
        binding.hint.setText(remains);
    }

    private void onHourSelected(String hour) {
        // Parses the padded wheel text, so "07" becomes 7.
        this.hour = Integer.valueOf(hour);
        updateRemainingText(this.hour, minute);
    }

    private void onMinuteSelected(String minute) {
        this.minute = Integer.valueOf(minute);
        updateRemainingText(this.hour, this.minute);
    }

    private void onEnabledChanged(CompoundButton buttonView, boolean isChecked) {
        enabled = isChecked;
    }

    /**
     * Adds a leading zero to values below 10: 7 becomes "07", 12 stays "12".
     */
    public final String formatTwoDigit(int value) {
        StringBuilder sb = new StringBuilder();
        if (value < 10) sb.append("0");
        sb.append(value);
        return sb.toString();
    }

    @Override
    public AlarmClockNormalBinding getLayoutId(LayoutInflater inflater) {
        return AlarmClockNormalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Edit mode applies only when the host's alarm and its id are both non-empty; otherwise
        // the current-time defaults from initData stay.
        if (EmptyUtils.isNotEmptyObject(activity.alarmBean) && EmptyUtils.isNotEmptyObject(activity.alarmBean.getId())) {
            alarm = activity.alarmBean;
            editing = true;
            // Overrides the current-time values set in initData, then refreshes the hint and both
            // wheel selections to match.
            hour = alarm.getHour();
            minute = alarm.getMinute();
            updateRemainingText(hour, minute);
            binding.hour.setSelected(formatTwoDigit(hour));
            // Repeat types 0–3 map to fixed labels and 4 uses the alarm's own repeat text; any
            // other value leaves the label unchanged.
            switch (alarm.getRepeatType()) {
                case 0:
                    binding.repeatType.setText("只响一次");
                    break;
                case 1:
                    binding.repeatType.setText("每天");
                    break;
                case 2:
                    binding.repeatType.setText("法定工作日(智能跳过节假日)");
                    break;
                case 3:
                    binding.repeatType.setText("法定节假日(智能跳过工作日)");
                    break;
                case 4:
                    binding.repeatType.setText(alarm.getRepeatText());
                    break;
            }
            binding.minute.setSelected(formatTwoDigit(minute));
            binding.tagEnable.setChecked(alarm.isEnabled());
            binding.remark.setText(alarm.getRemark().trim());
            // Only positive indexes get a numbered label; 0 or less keeps the layout's text.
            if (alarm.getRingtoneIndex() > 0) {
                binding.ringtoneType.setText("铃声" + alarm.getRingtoneIndex());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            // 闹钟铃声
            ringtoneIndex = data.getIntExtra("key_ringtone_index", -1);
            ringtone = data.getStringExtra("key_ringtone");
            // Index 0 shows the default-ring string; any other index, e.g. 3, fills the
            // ring_template resource with that number.
            if (ringtoneIndex == 0) {
                binding.ringtoneType.setText(R.string.default_ring);
            } else {
                binding.ringtoneType.setText(String.format(getActivity().getApplicationContext()
                        .getString(R.string.ring_template), ringtoneIndex));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData.
        if (timeReceiver != null) {
            getActivity().unregisterReceiver(timeReceiver);
        }
    }
}
