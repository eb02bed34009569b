/*
 * Backs the screen for a multi-day alarm clock. It builds the hour, minute and period picker data,
 * then either loads an existing clock's per-day times from its alarm-times string or seeds default
 * rows. The user can then change the start date, the number of days, each day's time, the ring and
 * the shake switch. Row data lives in alarms, which AlarmAdapter shares and which is only ever
 * changed in place. Pickers open in bottom popups. Their callbacks store values in fields such as
 * repeatCount, selectedHour and selectedMinute, and the OK handlers apply those values. The host
 * AlarmClockAddActivity supplies the clock being edited through its alarmBean field.
 */
package app.remind.ui;

import app.ui.binding.AlarmClockRepeatBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseFragment;
import com.common.huangli.DateUtils;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;
import com.quarevex.purecalendar.remind.PickerView;
import com.quarevex.purecalendar.remind.activity.AlarmClockAddActivity;
import com.quarevex.purecalendar.remind.activity.CustomRingActivity;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import app.ui.picker.DatePickerDialog;

import app.remind.model.AlarmClockData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.EmptyUtils;
import app.util.StatusBarUtils;

/**
 * Edits a reminder that repeats over several days. Each day is one AlarmBean row in alarms, and
 * the row count follows repeatCount.
 */
public class AlarmClockRepeatFragment extends BaseFragment<AlarmClockRepeatBinding> implements DatePickerDialog.DateTimeSelectListener {
    /**
     * Created with the fragment, so the start label first shows today's date.
     */
    public Date selectedDate = new Date();
    /**
     * The last accepted start date as year, month 1-12 and day. They are set only in
     * onDateTimeSelected and stay 0 until a date is accepted.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Picker entries as strings, filled in initData, so they are empty until the view has been set
     * up.
     */
    public List<String> hours = new ArrayList<>();
    public List<String> minutes = new ArrayList<>();
    public List<String> periodDays = new ArrayList<>();

    /**
     * Assigned in initData. onActivityCreated dereferences it, so it relies on initData having run
     * first.
     */
    public AlarmClockAddActivity activity;
    /**
     * Replaced by the activity's clock in edit mode, otherwise left as a fresh object.
     */
    public AlarmClockData remindInfo = new AlarmClockData();
    /**
     * Becomes true once an existing clock with an id has been loaded.
     */
    public boolean editing = false;
    /**
     * Starts at 4, which lies inside the 2 to 30 range offered by the period picker. It is also
     * the number of default rows created for a new reminder.
     */
    public int repeatCount = 4;

    public List<AlarmBean> alarms = new ArrayList<>();
    public AlarmAdapter adapter;
    /**
     * Holds the row count that alarms currently has. onPeriodOkClick adds or removes only the
     * difference between this and repeatCount, so the two must be reassigned together.
     */
    public int previousRepeatCount = 4;

    // 记录选中的小时
    public int selectedHour;
    // 记录选中的分钟
    public int selectedMinute;

    /**
     * Holds the latest period popup, which the OK and cancel handlers dismiss.
     */
    public PopupWindowMask popupWindowPeriodMask;
    /**
     * Null until the start row is first tapped.
     */
    public DatePickerDialog datePickerDialog;

    /**
     * Becomes true only when a picked start date is accepted.
     */
    public boolean hasSelectedTime = false;
    /**
     * Index and URI from CustomRingActivity's result. They stay 0 and null until a ring is picked.
     */
    public int ringtoneIndex;
    public String ringtoneUri;
    /**
     * Mirrors the shake switch and starts true.
     */
    public boolean shake = true;

    public AlarmClockRepeatFragment() {
        // The adapter keeps this same list instance. Rows are changed in place and then notified,
        // so alarms must not be reassigned to a new list.
        adapter = new AlarmAdapter(R.layout.item_alarmclock_add, alarms);
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (AlarmClockAddActivity) getActivity();

        // 初始化时
        for (int i = 0; i < 24; i++) {
            // Entries are zero padded, e.g. 7 becomes "07", to match padTwoDigits. The pickers
            // select by exact string, so both formats must agree.
            hours.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(padTwoDigits(i));
        }
        // Only 2 to 30 days can be chosen. Edit mode only parses a workTime containing "-", so a
        // loaded reminder also has at least two days.
        for (int i = 2; i <= 30; i++) {
            periodDays.add(i + "");
        }
        // Registered before onActivityCreated sets the switch in edit mode, so that setChecked
        // also updates shake whenever the checked state changes.
        binding.switchShake.setOnCheckedChangeListener(this::onSwitchChanged);
        binding.rvClock.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindRecyclerView(binding.rvClock);
        // Date.getYear counts from 1900 and getMonth is zero based, hence the +1900 and +1.
        String str = (selectedDate.getYear() < 1900 ? selectedDate.getYear() + 1900 : selectedDate.getYear()) + "年" + (selectedDate.getMonth() + 1) + "月" + selectedDate.getDate()
                + "日";
        binding.tvStart.setText(str);
        // Wired once the binding exists. All three rows open a picker or another screen.
        bindClickListeners();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 修改提醒 进来的时候
        if (EmptyUtils.isNotNull(activity.alarmBean) && EmptyUtils.isNotNull(activity.alarmBean.getId())) {
            remindInfo = activity.alarmBean;
            editing = true;
            // workTime holds one entry per day joined by "-". "07:30-08:05" gives two rows at 7:30
            // and 8:05, and an entry without ":" becomes a no-reminder row (-1, -1). Rows are
            // rebuilt only when a "-" is present.
            if (EmptyUtils.isNotEmpty(remindInfo.getAlarmTimes()) && remindInfo.getAlarmTimes().contains("-")) {
                alarms.clear();
                String[] datas = remindInfo.getAlarmTimes().split("-");
                // Both counts take the parsed length, so a later period change is measured against
                // the loaded rows.
                repeatCount = datas.length;
                previousRepeatCount = datas.length;
                // A row's index is its entry's position, so the first entry is day 1.
                for (int i = 0; i < datas.length; i++) {
                    String str = datas[i];
                    AlarmBean alarmBean = new AlarmBean();
                    if (str.contains(":")) {
                        // A stored 07:05 parses to hour 7 and minute 5, since Integer.valueOf
                        // accepts the leading zero. Any parts after a second ':' are ignored.
                        String[] split = str.split(":");
                        // Integer.valueOf throws NumberFormatException if either part is not
                        // numeric.
                        alarmBean = new AlarmBean(i, Integer.valueOf(split[0]), Integer.valueOf(split[1]));
                    } else {
                        alarmBean = new AlarmBean(i, -1, -1);
                    }
                    alarms.add(alarmBean);
                }
            }
            binding.tvPeriod.setText(repeatCount + "天");
            binding.switchShake.setChecked(remindInfo.isBellOn());
            binding.etTips.setText(remindInfo.getRemark().trim());
            // Index 0 keeps the label the layout already shows.
            if (remindInfo.getRingtoneIndex() > 0) {
                binding.tvChoice.setText("铃声" + remindInfo.getRingtoneIndex());
            }
        } else {
            // A new reminder gets repeatCount rows, each preset to 7:30.
            for (int i = 0; i < repeatCount; i++) {// 默认7:30提醒
                AlarmBean alarmBean = new AlarmBean(i, 7, 30);
                alarms.add(alarmBean);
            }
        }
        // One full refresh covers both the loaded rows and the default rows.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as backing out of the ring screen, leave the ring fields and
        // label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 10 is the request code used in onRingtoneClick. Index 0 shows the default ring
            // label, and any other index fills the ring template.
            if (requestCode == 10) {
                ringtoneIndex = data.getIntExtra("key_ringtone_index", -1);
                ringtoneUri = data.getStringExtra("key_ringtone");
                if (ringtoneIndex == 0) {
                    binding.tvChoice.setText(R.string.default_ring);
                } else {
                    binding.tvChoice.setText(String.format(getActivity()
                            .getApplicationContext().getString(R.string.ring_template), ringtoneIndex));
                }
            }
        }
    }


    @Override
    public AlarmClockRepeatBinding getLayoutId(LayoutInflater layoutInflater) {
        return AlarmClockRepeatBinding.inflate(layoutInflater);
    }

    /**
     * Called from initData once the binding is ready.
     */
    public void bindClickListeners() {
        binding.llChoice.setOnClickListener(this::onRingtoneClick);
        binding.rlPeriod.setOnClickListener(this::showPeriodPicker);
        binding.rlStart.setOnClickListener(this::showDatePicker);
    }

    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        shake = isChecked;
    }


    /**
     * The ring screen is told this is an alarm through the ISALARM extra, and the result arrives
     * in onActivityResult.
     */
    private void onRingtoneClick(View view) {
        // The request code 10 must match the check in onActivityResult.
        startActivityForResult(new Intent(getActivity(), CustomRingActivity.class)
                .putExtra("ISALARM", true), 10);
    }

    private void onPeriodCancelClick(View view) {
        popupWindowPeriodMask.dismiss();
    }

    /**
     * Only records the wheel value. The rows change when OK is pressed.
     */
    private void onRepeatCountSelected(String value) {
        // Wheel values are periodDays entries, which are numbers from 2 to 30.
        repeatCount = Integer.valueOf(value);
    }

    /**
     * Rows are appended or trimmed at the end, so days that already exist keep their times. Going
     * from 4 to 6 adds rows with index 4 and 5 at 7:30, and going from 6 to 3 removes the last
     * three.
     */
    private void onPeriodOkClick(View view) {
        // The label updates first, whether or not the count changed.
        binding.tvPeriod.setText(repeatCount + "天");
        if (previousRepeatCount != repeatCount) {// 记录上一次设置的值
            if (repeatCount > previousRepeatCount) {// 增加
                // New rows take an index equal to their position, continuing from the old count.
                for (int i = previousRepeatCount; i < repeatCount; i++) {
                    AlarmBean alarmBean = new AlarmBean(i, 7, 30);
                    alarms.add(alarmBean);
                }
            } else if (repeatCount < previousRepeatCount) {// 减少
                for (int i = repeatCount; i < previousRepeatCount; i++) {
                    // Each pass removes the last row, so the highest days go first.
                    alarms.remove(alarms.size() - 1);
                }
            }
        }
        // Notifies in every case, even when the count is unchanged.
        adapter.notifyDataSetChanged();
        // Keeps previousRepeatCount equal to the new row count for the next change.
        previousRepeatCount = repeatCount;
        // The popup closes only after the rows and counts agree.
        popupWindowPeriodMask.dismiss();
    }

    private void showPeriodPicker(View view) {
        // The popup layout is inflated on every open, so only repeatCount carries the selection
        // between openings.
        View contentViewPeriod = getLayoutInflater().inflate(R.layout.dialog_alarmclock_period, null);
        PickerView days = contentViewPeriod.findViewById(R.id.day_pv);
        // The wheel is refilled with 2 to 30 each time.
        days.setData(periodDays);
        // Selection is by string, so it must match a periodDays entry such as "4".
        days.setSelected(repeatCount + "");
        days.setCenterColor(getContext().getResources().getColor(R.color.color_ff3d40));
        days.setTextColor(getContext().getResources().getColor(R.color.color_8a8a8a));
        days.setOnSelectListener(this::onRepeatCountSelected);

        contentViewPeriod.findViewById(R.id.v_cancel).setOnClickListener(this::onPeriodCancelClick);
        contentViewPeriod.findViewById(R.id.v_ok).setOnClickListener(this::onPeriodOkClick);
        // A new popup object is built on each open, and the field always points at the newest one.
        popupWindowPeriodMask = new PeriodPickerPopup(this, getActivity(), contentViewPeriod);
        popupWindowPeriodMask.setClippingEnabled(false);
        popupWindowPeriodMask.setAnimationStyle(R.style.anim_pop_bottombar);
        // Without an attached activity the popup is built but not shown.
        if (getActivity() != null) {
            if (StatusBarUtils.hasNavigationBar(getActivity())) {
                // Raised by the navigation bar height so the bottom popup is not covered by the
                // bar.
                popupWindowPeriodMask.showAtLocation(contentViewPeriod, Gravity.BOTTOM, 0, StatusBarUtils.getNavigationBarHeight());
            } else {
                popupWindowPeriodMask.showAtLocation(contentViewPeriod, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    private void showDatePicker(View view) {
        // The dialog keeps a reference to selectedDate, so a date accepted later is already in
        // place when the dialog reopens.
        if (datePickerDialog == null) {
            // Built once and reused on later clicks. It is given selectedDate at creation.
            datePickerDialog = new DatePickerDialog(getActivity(), selectedDate, 2, this);
        }
        // The dialog is anchored to the first child of the activity's content view.
        ViewGroup rootView = (ViewGroup) getActivity().findViewById(android.R.id.content);
        datePickerDialog.show(rootView.getChildAt(0));
    }

    @Override
    public void onDateTimeSelected(Map<String, String> map) {
        // A lunar pick reads the year, month and day from the "…Average" keys instead. A missing
        // key makes Integer.valueOf throw.
        if ("true".equals(map.get("isLunar"))) {
            year = Integer.valueOf(map.get("yearAverage"));
            month = Integer.valueOf(map.get("monthAverage"));
            day = Integer.valueOf(map.get("dayAverage"));
        } else {
            // Solar picks use the plain year, month and day keys, with month 1-12.
            year = Integer.valueOf(map.get("year"));
            month = Integer.valueOf(map.get("month"));
            day = Integer.valueOf(map.get("day"));
        }
        // Date takes the year minus 1900 and a zero based month, so a picked month 3 is stored
        // as 2. selectedDate is changed in place: the date picker holds the same object.
        Date picked = new Date(year - 1900, month - 1, day);
        // A date before today shows a toast and leaves the date and its label unchanged.
        if (DateUtils.longToLong(picked.getTime()) < DateUtils.longToLong(new Date().getTime())) {
            ToastUtils.showShort("不能早于当前日期");
            return;
        }
        selectedDate.setTime(picked.getTime());
        hasSelectedTime = true;
        // The label uses the picked numbers unpadded, for example 2025年3月4日, the same format as
        // the initial label.
        binding.tvStart.setText(year + "年" + (month) + "月" + day + "日");
    }

    /**
     * 7 becomes "07" and 12 stays "12". The pickers use this to look up their selected entry.
     */
    public final String padTwoDigits(int value) {
        // Only values below 10 get a zero, so -1 gives "-1". Rows therefore check for a negative
        // hour and show 不提醒 instead.
        StringBuilder sb = new StringBuilder();
        if (value < 10) {
            sb.append("0");
        }
        sb.append(value);
        return sb.toString();
    }

    /**
     * One day of the reminder. index is the zero based day, shown to the user as index + 1. An
     * hour and minute of -1 mean no reminder that day.
     */
    public class AlarmBean {
        /**
         * index sets only the day label. The row's place in alarms is what decides its order.
         */
        public int index;
        public int hour;
        public int minute;

        /**
         * Leaves all three values at 0. onActivityCreated always replaces such a bean before
         * adding it.
         */
        public AlarmBean() {
        }

        public AlarmBean(int index, int hour, int minute) {
            this.index = index;
            this.hour = hour;
            this.minute = minute;
        }

        @Override
        public String toString() {
            return "AlarmBean{" +
                    "index=" + index +
                    ", hour=" + hour +
                    ", minute=" + minute +
                    '}';
        }
    }

    /**
     * Binds one row per AlarmBean in the list it shares with the fragment. Tapping a row opens a
     * time picker for that day.
     */
    public class AlarmAdapter extends BaseRecyclerAdapter {
        /**
         * Holds the latest time popup, which the confirm, cancel and no-remind handlers dismiss.
         */
        public PopupWindowMask popupWindowChoiceMask;
        /**
         * The same list object as the fragment's alarms, so the fragment's in-place changes show
         * up here after a notify.
         */
        public List<AlarmBean> alarmList;

        public AlarmAdapter(int layout, List<AlarmBean> alarmList) {
            this.layoutResId = layout;
            this.alarmList = alarmList;
        }

        /**
         * Picker callbacks write the fragment-wide selectedHour and selectedMinute, which
         * onChoiceConfirm later copies into the tapped row.
         */
        private void setPickedHour(String value) {
            // Called as the hour wheel settles. An entry such as "08" parses to 8.
            selectedHour = Integer.valueOf(value);
        }

        private void setPickedMinute(String value) {
            selectedMinute = Integer.valueOf(value);
        }

        private void onChoiceConfirm(TextView timetv, AlarmBean alarmBean, View view) {
            // Writes both the label and the bean, so the row shows the new time without a rebind.
            // For example, hour 9 and minute 5 show as 09:05.
            timetv.setText(padTwoDigits(selectedHour) + ":" + padTwoDigits(selectedMinute));
            alarmBean.hour = selectedHour;
            alarmBean.minute = selectedMinute;
            popupWindowChoiceMask.dismiss();
        }

        private void onChoiceCancel(View view) {
            // Cancel leaves the bean and its label as they were.
            ToastUtils.showShort("取消");
            popupWindowChoiceMask.dismiss();
        }

        private void onNoRemind(TextView timetv, AlarmBean alarmBean, View view) {
            ToastUtils.showShort("不提醒");
            timetv.setText("不提醒");
            // -1 in both fields marks the day as off. convert shows 不提醒 for any negative hour.
            alarmBean.hour = -1;
            alarmBean.minute = -1;
            popupWindowChoiceMask.dismiss();
        }

        private void showTimePicker(AlarmBean alarmBean, TextView timetv, View view) {
            // Inflated fresh on every tap, like the period popup.
            View contentView = getLayoutInflater().inflate(R.layout.dialog_alarmclock_choicetime, null);
            PickerView hour_pv = contentView.findViewById(R.id.hour_pv);
            PickerView minute_pv = contentView.findViewById(R.id.minute_pv);
            TextView title = contentView.findViewById(R.id.tv_dialog_title);
            // Numbers days from 1, matching the row's own label.
            title.setText("第" + (alarmBean.index + 1) + "天");
            Date date = new Date();
            // The picker opens at the current time, not at the row's stored time. Confirming
            // without scrolling stores the current hour and minute.
            selectedHour = DateUtils.getHour(date);
            selectedMinute = DateUtils.getMinute(date);

            hour_pv.setData(hours);
            // Selection is by padded string, so the hour must match an entry such as "09" in
            // hours.
            hour_pv.setSelected(padTwoDigits(selectedHour));
            hour_pv.setCenterColor(AlarmClockRepeatFragment.this.getContext().getResources().getColor(R.color.color_ff3d40));
            hour_pv.setTextColor(AlarmClockRepeatFragment.this.getContext().getResources().getColor(R.color.color_8a8a8a));
            hour_pv.setOnSelectListener(this::setPickedHour);

            minute_pv.setData(minutes);
            minute_pv.setSelected(padTwoDigits(selectedMinute));
            minute_pv.setCenterColor(AlarmClockRepeatFragment.this.getContext().getResources().getColor(R.color.color_ff3d40));
            minute_pv.setTextColor(AlarmClockRepeatFragment.this.getContext().getResources().getColor(R.color.color_8a8a8a));
            minute_pv.setOnSelectListener(this::setPickedMinute);

            contentView.findViewById(R.id.v_ok).setOnClickListener(view1 -> onChoiceConfirm(timetv, alarmBean, view1));
            contentView.findViewById(R.id.v_cancel).setOnClickListener(this::onChoiceCancel);
            contentView.findViewById(R.id.v_no).setOnClickListener(view1 -> onNoRemind(timetv, alarmBean, view1));
            // The popup is built from the content view just wired, and the field is replaced on
            // every tap.
            popupWindowChoiceMask = new TimePickerPopup(this, getActivity(), contentView);
            popupWindowChoiceMask.setClippingEnabled(false);
            popupWindowChoiceMask.setAnimationStyle(R.style.anim_pop_bottombar);
            if (getActivity() != null) {
                if (StatusBarUtils.hasNavigationBar(getActivity())) {
                    popupWindowChoiceMask.showAtLocation(contentView, Gravity.BOTTOM, 0, StatusBarUtils.getNavigationBarHeight());
                } else {
                    popupWindowChoiceMask.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                }
            }
        }

        @Override
        public void convert(BaseViewHolder helper, int position) {
            // Beans are read by position, so the order of alarms decides which row shows which
            // day.
            AlarmBean alarmBean = alarmList.get(position);
            TextView timetv = helper.findView(R.id.tv_time);
            helper.setTextIfNotNull(R.id.tv_day, "第" + (alarmBean.index + 1) + "天");
            // A negative hour shows 不提醒. Otherwise both parts are padded, so 7 and 30 show as
            // 07:30.
            helper.setTextIfNotNull(R.id.tv_time, alarmBean.hour < 0 ? "不提醒" : padTwoDigits(alarmBean.hour) + ":" + padTwoDigits(alarmBean.minute));

            // The listener captures this row's bean and TextView, so confirm and no-remind update
            // the tapped day only.
            helper.setOnClickListener(R.id.rl_repet_item, view -> {
                showTimePicker(alarmBean, timetv, view);

            });
            super.convert(helper, position);

        }


        @Override
        public int getItemCount() {
            return alarmList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds through convert directly, and convert still calls the base convert at its end.
            convert((BaseViewHolder) holder, position);
        }

    }

}
