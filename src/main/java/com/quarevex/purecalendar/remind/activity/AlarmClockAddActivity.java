/*
 * Lets the user create a clock of one of three kinds (tab indices 0 to 2, tagged "Normal", "Repet"
 * and "Water") or edit an existing one, with one fragment per kind hosted in fram_content.
 * initData takes the kind from the TYPE extra or, when editing, from the BEAN clock passed in. The
 * radio group then swaps fragments by tag through showFragmentForTab, which keeps tabIndex and the
 * three fragment fields current. onOkClick reads the fragment that matches tabIndex, writes the
 * clock through RemindStore and hands the reminders it built to CalendarRemindService.
 */
package com.quarevex.purecalendar.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.remind.model.AlarmClockData;
import app.remind.model.RemindItem;
import app.remind.store.RemindStore;
import app.remind.ui.AlarmAddFragment;
import app.remind.ui.AlarmClockAddFragment;
import app.remind.ui.AlarmClockRepeatFragment;
import app.ui.binding.AlarmClockAddBinding;

import com.common.base.ui.BaseActivity;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.service.CalendarRemindService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class AlarmClockAddActivity extends BaseActivity<AlarmClockAddBinding> {

    /**
     * Per-tab fragment references, set when a fragment is created in initData or
     * showFragmentForTab and re-read from the FragmentManager tags on each tab change; onOkClick
     * reads only the one matching tabIndex.
     */
    public AlarmClockAddFragment normalFragment;
    public AlarmClockRepeatFragment repeatFragment;
    public AlarmAddFragment waterFragment;

    /**
     * Clock kind 0, 1 or 2, taken from the TYPE extra or, when that extra is missing, from the
     * edited clock.
     */
    public int type;

    /**
     * Non-null only in edit mode; onOkClick then updates this same object and reuses its key
     * instead of creating a new clock.
     */
    public AlarmClockData alarmBean;
    /**
     * Shown tab: 0 normal, 1 repeat, 2 water; while it is still -1, onOkClick builds no reminders
     * and saves the clock without setting any of its fields.
     */
    public int tabIndex = -1;

    @Override
    public void setContentViewBefore() {
        setLightStateMode();
    }

    @Override
    public AlarmClockAddBinding getLayoutId() {
        return AlarmClockAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing TYPE extra (default -1) is what marks edit mode.
        type = getIntent().getIntExtra("TYPE", -1);
        if (type < 0) {
            // Edit mode relies on the BEAN extra being present; the tab strip is hidden so the
            // clock's kind cannot be switched.
            alarmBean = getIntent().getParcelableExtra("BEAN");
            type = alarmBean.getType();

            binding.tvTitle.setText("修改闹钟");
            binding.rgTitle.setVisibility(View.GONE);
        }

        // On recreation the FragmentManager restores the fragments under their tags, so none is
        // created here then.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            switch (type) {
                case 0:
                    // The button is checked before the listener is set below, so
                    // showFragmentForTab does not run for this initial tab.
                    binding.rgTitle.check(R.id.rb_title_normal);
                    normalFragment = new AlarmClockAddFragment();
                    // The tag given here is what showFragmentForTab later uses with
                    // findFragmentByTag.
                    fm.beginTransaction()
                            .replace(R.id.fram_content, normalFragment, "Normal")
                            .commit();
                    tabIndex = 0;
                    break;
                case 1:
                    binding.rgTitle.check(R.id.rb_title_repet);
                    repeatFragment = new AlarmClockRepeatFragment();
                    fm.beginTransaction()
                            .replace(R.id.fram_content, repeatFragment, "Repet")
                            .commit();
                    tabIndex = 1;
                    break;
                case 2:
                    binding.rgTitle.check(R.id.rb_title_water);
                    waterFragment = new AlarmAddFragment();
                    fm.beginTransaction()
                            .replace(R.id.fram_content, waterFragment, "Water")
                            .commit();
                    tabIndex = 2;
                    break;
            }
        }

        //设置TAB选择监听
        binding.rgTitle.setOnCheckedChangeListener((radioGroup, i) -> showFragmentForTab(radioGroup, i));
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvOk.setOnClickListener(this::onOkClick);
    }

    /**
     * Stores the shown tab's clock under a new key, or the edited clock's key, in the clock list
     * (RemindStore), has CalendarRemindService ring each of its times as an on-time 闹钟 reminder
     * with the clock's ring and closes. An edited clock's earlier alarms are cancelled first. A
     * switched-off normal clock and a 不提醒 slot (-1) do not ring.
     */
    private void onOkClick(View view) {
        // A new clock gets a random UUID key; an edited clock keeps its own, so its reminder ids
        // come out the same as before.
        AlarmClockData clock = alarmBean != null ? alarmBean : new AlarmClockData();
        String key = clock.getKey() != null ? clock.getKey() : UUID.randomUUID().toString();
        if (clock.getKey() != null) {
            String earlier = clock.getAlarmTimes();
            // Cancels one id per '-'-separated entry of the stored time list, or only slot 0 when
            // there is no list; e.g. "8:0-不提醒-20:30" cancels the hashes of key+"0", key+"1" and
            // key+"2".
            for (int i = 0, n = earlier == null ? 1 : earlier.split("-").length; i < n; i++) {
                RemindItem ring = new RemindItem();
                ring.setId((key + i).hashCode());
                CalendarRemindService.cancelAlarm(ring);
            }
        }
        ArrayList<RemindItem> rings = new ArrayList<>();
        StringBuilder times = new StringBuilder();
        // A normal clock stores no time list (null) and gets at most one reminder, today or, if
        // the time has passed, tomorrow.
        if (tabIndex == 0) {
            AlarmClockAddFragment f = normalFragment;
            String remark = f.binding.remark.getText().toString();
            // The fragment's ringtone and index are used only when one was picked there; otherwise
            // the clock's stored ring and index are kept.
            clock.set(key, 0, f.hour, f.minute, f.enabled, remark,
                    f.ringtone != null ? f.ringtoneIndex : clock.getRingtoneIndex(),
                    f.ringtone != null ? f.ringtone : clock.getRingtone(), null, false);
            if (f.enabled) addRing(rings, key, remark, new Date(), 0, f.hour, f.minute);
        } else if (tabIndex == 1) {
            AlarmClockRepeatFragment f = repeatFragment;
            String remark = f.binding.etTips.getText().toString();
            for (AlarmClockRepeatFragment.AlarmBean b : f.alarms) {
                // Builds the stored list as hour:minute joined by '-', with minutes unpadded and a
                // negative hour stored as 不提醒; e.g. slots 7:05 and off give "7:5-不提醒".
                times.append(times.length() > 0 ? "-" : "").append(b.hour < 0 ? "不提醒" : b.hour + ":" + b.minute);
                // b.index is passed as the day offset from the selected date, so each repeat slot
                // can fall on a different day.
                addRing(rings, key, remark, f.selectedDate, b.index, b.hour, b.minute);
            }
            clock.set(key, 1, 0, 0, true, remark,
                    f.ringtoneUri != null ? f.ringtoneIndex : clock.getRingtoneIndex(),
                    f.ringtoneUri != null ? f.ringtoneUri : clock.getRingtone(), times.toString(), f.shake);
        } else if (tabIndex == 2) {
            AlarmAddFragment f = waterFragment;
            String remark = f.binding.alarmName.getText().toString();
            for (AlarmAddFragment.AlarmBean b : f.alarmBeans) {
                times.append(times.length() > 0 ? "-" : "").append(b.hour < 0 ? "不提醒" : b.hour + ":" + b.minute);
                // Every water slot is counted from today with offset 0 and moves to tomorrow if
                // its time has already passed.
                addRing(rings, key, remark, new Date(), 0, b.hour, b.minute);
            }
            clock.set(key, 2, 0, 0, true, remark,
                    f.ringtoneUri != null ? f.ringtoneIndex : clock.getRingtoneIndex(),
                    f.ringtoneUri != null ? f.ringtoneUri : clock.getRingtone(), times.toString(), f.alarmOn);
        }
        // Runs after clock.set, so the fallback to the stored ring also reaches every reminder.
        for (RemindItem ring : rings) {
            ring.setRingtone(clock.getRingtone());
        }
        // Saved before the service starts, under the same key the reminder ids are derived from.
        RemindStore.save(key, clock);
        Bundle bundle = new Bundle();
        // The service gets the reminders as a Serializable list under "mythinglist", inside the
        // "bundle" extra.
        bundle.putSerializable("mythinglist", rings);
        startService(new Intent(this, CalendarRemindService.class)
                .setAction("com.quarevex.calendar.remind.timing").putExtra("bundle", bundle));
        finish();
    }

    /**
     * Adds an on-time 闹钟 reminder at hour:minute, addDays after day (request code from the key and
     * slot). A time already past rings a day later, except a day of the repeat clock, which is
     * left out.
     */
    private void addRing(List<RemindItem> rings, String key, String remark, Date day, int addDays, int hour, int minute) {
        // A switched-off slot (negative hour) yields no reminder and does not use up an id.
        if (hour < 0) return;
        Calendar c = Calendar.getInstance();
        c.setTime(day);
        c.add(Calendar.DAY_OF_MONTH, addDays);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        // Only the seconds are zeroed, so the check is against now; e.g. at 9:00:30 a 9:00 slot
        // counts as past.
        if (c.getTimeInMillis() <= System.currentTimeMillis()) {
            if (tabIndex == 1) return;
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        RemindItem item = new RemindItem();
        item.setType("闹钟");
        item.setRingType("闹钟");
        item.setAdvanceRemind("正点提醒");
        item.setContent(remark);
        item.setYear(c.get(Calendar.YEAR));
        // Calendar months are 0-based, so 1 is added to get the stored month.
        item.setMonth(c.get(Calendar.MONTH) + 1);
        item.setDay(c.get(Calendar.DAY_OF_MONTH));
        item.setHour(hour);
        item.setMinute(minute);
        // The id is the hash of the key plus the count of reminders added so far, so skipped slots
        // leave no gaps; e.g. the second reminder added gets (key+"1").hashCode().
        item.setId((key + rings.size()).hashCode());
        rings.add(item);
    }

    /**
     * Hides every existing tab fragment, then shows or creates the checked one in a single
     * transaction, so each fragment keeps what was entered in it across tab switches.
     */
    private void showFragmentForTab(RadioGroup radioGroup, int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Re-read by tag so the fields also point at fragments the FragmentManager restored.
        normalFragment = (AlarmClockAddFragment) fm.findFragmentByTag("Normal");
        repeatFragment = (AlarmClockRepeatFragment) fm.findFragmentByTag("Repet");
        waterFragment = (AlarmAddFragment) fm.findFragmentByTag("Water");

        if (normalFragment != null) {
            ft.hide(normalFragment);
        }
        if (repeatFragment != null) {
            ft.hide(repeatFragment);
        }
        if (waterFragment != null) {
            ft.hide(waterFragment);
        }

        if (i == R.id.rb_title_normal) {
            if (normalFragment == null) {
                normalFragment = new AlarmClockAddFragment();
                ft.add(R.id.fram_content, normalFragment, "Normal");
            } else {
                ft.show(normalFragment);
            }
            tabIndex = 0;
        } else if (i == R.id.rb_title_repet) {
            if (repeatFragment == null) {
                repeatFragment = new AlarmClockRepeatFragment();
                ft.add(R.id.fram_content, repeatFragment, "Repet");
            } else {
                ft.show(repeatFragment);
            }
            tabIndex = 1;
        } else if (i == R.id.rb_title_water) {
            if (waterFragment == null) {
                waterFragment = new AlarmAddFragment();
                ft.add(R.id.fram_content, waterFragment, "Water");
            } else {
                ft.show(waterFragment);
            }

            tabIndex = 2;
        }

        ft.commit();
    }


}
