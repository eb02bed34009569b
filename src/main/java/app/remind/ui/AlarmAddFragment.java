/*
 * Lets the user set seven numbered daily reminder slots, plus a ringtone and an on/off bell
 * switch. When the host activity carries a saved alarm with an id, that alarm's dash-separated
 * time list fills alarmBeans and the slot labels; otherwise seven default times are used. Tapping
 * a slot opens a bottom popup with hour and minute wheels. Confirming writes the chosen time into
 * that slot only if the slots stay in non-decreasing order, and clearing sets the slot to -1. The
 * ringtone choice comes back through onActivityResult with request code 10.
 */
package app.remind.ui;

import app.ui.binding.FragmentAlarmAddBinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseFragment;
import com.common.huangli.DateUtils;
import com.common.util.TimeUtils;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.activity.FestivalActivity;
import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;
import com.quarevex.purecalendar.remind.PickerView;
import com.quarevex.purecalendar.remind.activity.AlarmClockAddActivity;
import com.quarevex.purecalendar.remind.activity.CustomRingActivity;

import app.remind.model.AlarmClockData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.util.StatusBarUtils;

public class AlarmAddFragment extends BaseFragment<FragmentAlarmAddBinding> {


    /**
     * Hour and minute chosen in the open time popup. showTimePicker resets them to the current
     * clock time each time it runs, and the wheels update them as they move, so confirming without
     * scrolling stores the current time.
     */
    public int selectedHour;
    public int selectedMinute;
    /**
     * Holds the most recent popup built by showTimePicker. Confirm (when the time is valid),
     * cancel and clear each dismiss whatever popup this field holds.
     */
    public PopupWindowMask timePopup;
    /**
     * Mirrors the bell switch and is updated only by onAlarmSwitchChanged.
     */
    public boolean alarmOn = true;
    /**
     * Starts as an empty record. onActivityCreated replaces it with the activity's saved alarm
     * when that alarm has an id.
     */
    public AlarmClockData alarmInfo = new AlarmClockData();

    public AlarmClockAddActivity alarmActivity;

    /**
     * Set to true once onActivityCreated has adopted a saved alarm instead of the defaults.
     */
    public boolean hasSavedAlarm;
    /**
     * Hour wheel labels, filled by initTimeWheelData; minuteItems below is filled the same way for
     * the minute wheel.
     */
    public List hourItems=new ArrayList<>();
    public List minuteItems=new ArrayList<>();
    /**
     * Holds one entry per slot, in slot order, so entry i is the slot shown as number i+1 and the
     * one isValidAlarmTime compares against. A slot whose hour and minute are -1 gives no
     * reminder.
     */
    public List<AlarmBean> alarmBeans=new ArrayList<>();

    /**
     * Turns each dash-separated part into a slot. A part containing a colon is parsed as
     * hour:minute and its label is built with TimeUtils.one2Two; any other part becomes -1/-1 and
     * shows the no-reminder text. Example: parts 07:05, 09:30 and none give slots (0,7,5),
     * (1,9,30) and (2,-1,-1). Afterwards the saved bell state, the trimmed remark and the ringtone
     * number are copied into the views.
     */
    private void handleAlarmBeans(String[] timeStr, int size, List<TextView> timeTvs){
        for (int i = 0; i < size; i++) {
            String time = timeStr[i];
            AlarmBean alarmBean;
            if (time.contains(":")) {
                String[] split = time.split(":");
                alarmBean= new AlarmBean(i, Integer.valueOf(split[0]), Integer.valueOf(split[1]));
                timeTvs.get(i).setText(TimeUtils.one2Two(alarmBean.hour) + ":" + TimeUtils.one2Two(alarmBean.minute));
            } else {
                alarmBean=new AlarmBean(i,-1,-1);
                timeTvs.get(i).setText("不提醒");
            }
            alarmBeans.add(alarmBean);
        }
        binding.bellNotice.setChecked(alarmInfo.isBellOn());
        binding.alarmName.setText(alarmInfo.getRemark().trim());
        // Only a positive ringtone number is shown here; 0 or less leaves the label as it was.
        if (alarmInfo.getRingtoneIndex() > 0){
            binding.bellNo.setText("铃声"+alarmInfo.getRingtoneIndex());
        }
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        // Kept so onActivityCreated can read the alarm the host activity was opened with. The cast
        // fails if the fragment is hosted by any other activity type.
        alarmActivity = (AlarmClockAddActivity) getActivity();
        binding.holidayOrigin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // setFlags above replaced every paint flag with the underline flag alone, so anti-aliasing
        // has to be switched back on after it.
        binding.holidayOrigin.getPaint().setAntiAlias(true);//抗锯齿

        binding.bellNotice.setOnCheckedChangeListener(this::onAlarmSwitchChanged);

        initTimeWheelData();
        initPickerListeners();

    }

    /**
     * Builds the wheel labels for hours 0 to 23 and minutes 0 to 59. It uses the same
     * TimeUtils.one2Two format that showTimePicker passes to setSelected, so the preselected value
     * can match a label.
     */
    private void initTimeWheelData(){
        for (int i = 0; i < 24; i++) {
            hourItems.add(TimeUtils.one2Two(i));
        }
        for (int i = 0; i < 60; i++) {
            minuteItems.add(TimeUtils.one2Two(i));
        }
    }

    /**
     * Each slot row opens the time popup bound to its own zero-based index and its own label view.
     */
    public void initPickerListeners(){
        binding.bellSetting.setOnClickListener(this::openRingtoneSelector);
        binding.holidayTxt.setOnClickListener(this::openFestivalPage);
        binding.alarmTimeItem1.setOnClickListener(this::pickAlarmTime1);
        binding.alarmTimeItem2.setOnClickListener(this::pickAlarmTime2);
        binding.alarmTimeItem3.setOnClickListener(this::pickAlarmTime3);
        binding.alarmTimeItem4.setOnClickListener(this::pickAlarmTime4);
        binding.alarmTimeItem5.setOnClickListener(this::pickAlarmTime5);
        binding.alarmTimeItem6.setOnClickListener(this::pickAlarmTime6);
        binding.alarmTimeItem7.setOnClickListener(this::pickAlarmTime7);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the slots first, so a repeated call rebuilds them instead of appending a second
        // set.
        alarmBeans.clear();
        // Needs initData to have run first, because it reads alarmActivity. A saved alarm is used
        // only when both the record and its id are non-null.
        if (EmptyUtils.isNotNull(alarmActivity.alarmBean) && EmptyUtils.isNotNull(alarmActivity.alarmBean.getId())) {
            alarmInfo = alarmActivity.alarmBean;
            hasSavedAlarm = true;
            // The time list is parsed only when it contains a dash. A non-empty list with no dash
            // loads no slots and leaves alarmBeans empty.
            if (EmptyUtils.isNotEmpty(alarmInfo.getAlarmTimes())&&alarmInfo.getAlarmTimes().contains("-")) {
                // Label views are added in slot order, so part i of the list lands in slot i's
                // label.
                List<TextView>timeTvs=new ArrayList<>();
                timeTvs.add(binding.alarmTime1);
                timeTvs.add(binding.alarmTime2);
                timeTvs.add(binding.alarmTime3);
                timeTvs.add(binding.alarmTime4);
                timeTvs.add(binding.alarmTime5);
                timeTvs.add(binding.alarmTime6);
                timeTvs.add(binding.alarmTime7);
                String[] timeStr = alarmInfo.getAlarmTimes().split("-");
                handleAlarmBeans(timeStr,timeStr.length,timeTvs);
            }
        } else {

            // New alarms start with seven ascending times, 07:00 to 22:00, so they already satisfy
            // the order rule in isValidAlarmTime.
            AlarmBean alarmBean1=new AlarmBean(0,7,0);
            AlarmBean alarmBean2=new AlarmBean(1,9,0);
            AlarmBean alarmBean3=new AlarmBean(2,11,0);
            AlarmBean alarmBean4=new AlarmBean(3,12,50);
            AlarmBean alarmBean5=new AlarmBean(4,15,0);
            AlarmBean alarmBean6=new AlarmBean(5,17,30);
            AlarmBean alarmBean7=new AlarmBean(6,22,0);
            alarmBeans.add(alarmBean1);
            alarmBeans.add(alarmBean2);
            alarmBeans.add(alarmBean3);
            alarmBeans.add(alarmBean4);
            alarmBeans.add(alarmBean5);
            alarmBeans.add(alarmBean6);
            alarmBeans.add(alarmBean7);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the ringtone picker's result: request code 10, as sent by
        // openRingtoneSelector, together with RESULT_OK.
        if (resultCode != Activity.RESULT_OK || requestCode != 10) {
            return;
        }
        // The index is -1 when the picker returns none. Index 0 shows the default ring label; any
        // other value is formatted into the ring template.
        ringtoneIndex=data.getIntExtra("key_ringtone_index", -1);
        ringtoneUri = data.getStringExtra("key_ringtone");
        if(ringtoneIndex == 0){
            binding.bellNo.setText(R.string.default_ring);
        }else {
            binding.bellNo.setText(String.format(getActivity().getApplicationContext().getString(R.string.ring_template),ringtoneIndex));
        }
    }

    //打开铃声选择页面
    private void openRingtoneSelector(View view){
        Intent intent = new Intent(getActivity(), CustomRingActivity.class);
        intent.putExtra("ISALARM", true);
        startActivityForResult(intent, 10);
    }
    //打开饮水知识页面
    private void openFestivalPage(View view){
        startActivity(new Intent(getActivity(), FestivalActivity.class).putExtra("holidayName","每天喝多少水合适？"));
    }
    //点击选择时间，调出弹框
    private void pickAlarmTime1(View view){showTimePicker(0,binding.alarmTime1);}
    private void pickAlarmTime2(View view){showTimePicker(1,binding.alarmTime2);}
    private void pickAlarmTime3(View view){showTimePicker(2,binding.alarmTime3);}
    private void pickAlarmTime4(View view){showTimePicker(3,binding.alarmTime4);}
    private void pickAlarmTime5(View view){showTimePicker(4,binding.alarmTime5);}
    private void pickAlarmTime6(View view){showTimePicker(5,binding.alarmTime6);}
    private void pickAlarmTime7(View view){showTimePicker(6,binding.alarmTime7);}


    private void onHourSelected(String hour){
        // Parses the wheel's label, so "07" becomes 7. The value is only stored here and is
        // checked when the user confirms.
        selectedHour =Integer.valueOf(hour);
    }
    private void onMinuteSelected(String minute){
        selectedMinute =Integer.valueOf(minute);
    }
    /**
     * Writes the wheel selection into slot tIndex only when isValidAlarmTime accepts it. On
     * rejection the check shows a toast and the popup stays open, so the user can pick again.
     */
    private void confirmTimePick(int tIndex,TextView tv, View v){
        if (isValidAlarmTime(selectedHour, selectedMinute, tIndex)) {
            tv.setText(TimeUtils.one2Two(selectedHour) + ":" + TimeUtils.one2Two(selectedMinute));
            alarmBeans.get(tIndex).hour=selectedHour;
            alarmBeans.get(tIndex).minute=selectedMinute;
            timePopup.dismiss();
        }
    }
    private void cancelTimePick(View view){
        timePopup.dismiss();
    }
    //删除闹钟时间，就是设为不提醒，tv设置成不提醒即可
    private void clearAlarmTime(TextView tv,int tIndex, View v){
        // Unlike confirm, clearing runs no order check before it dismisses the popup.
        tv.setText("不提醒");
        alarmBeans.get(tIndex).hour=-1;
        alarmBeans.get(tIndex).minute=-1;
        timePopup.dismiss();
    }

    private void onAlarmSwitchChanged(final CompoundButton buttonView, boolean isChecked){
        alarmOn = isChecked;
    }

    /**
     * Builds a fresh popup for one slot on each call. The title shows the 1-based slot number, so
     * index 0 shows 1. Both wheels start at the current hour and minute rather than the slot's
     * stored time. The OK, cancel and no-reminder buttons are bound to this index and label.
     */
    public final void showTimePicker(final int index, final TextView tv) {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_alarmclock_choicetime, null);
        PickerView hourPicker = dialogView.findViewById(R.id.hour_pv);
        PickerView minutePicker = dialogView.findViewById(R.id.minute_pv);
        TextView titleTv = dialogView.findViewById(R.id.tv_dialog_title);
        titleTv.setText("第" + (index + 1) + "杯");
        //初始化时和分
        Date date = new Date();
        selectedHour = DateUtils.getHour(date);
        selectedMinute = DateUtils.getMinute(date);
        //小时
        hourPicker.setData(hourItems);
        hourPicker.setSelected(TimeUtils.one2Two(selectedHour));
        hourPicker.setOnSelectListener(this::onHourSelected);
        //分钟
        minutePicker.setData(minuteItems);
        minutePicker.setSelected(TimeUtils.one2Two(selectedMinute));
        minutePicker.setOnSelectListener(this::onMinuteSelected);
        dialogView.findViewById(R.id.v_ok).setOnClickListener(v->this.confirmTimePick(index,tv,v));
        dialogView.findViewById(R.id.v_cancel).setOnClickListener(this::cancelTimePick);
        dialogView.findViewById(R.id.v_no).setOnClickListener(v->this.clearAlarmTime(tv,index,v));

        // The anonymous subclass sizes the popup to the full screen width and one third of the
        // screen height, e.g. 800 px on a 2400 px tall screen.
        timePopup = new PopupWindowMask(getActivity()) {
            @Override
            public int getContentHeight() {
                return ScreenUtils.getScreenHeight() * 1 / 3;
            }
            @Override
            public int getContentWidth() {
                return ScreenUtils.getScreenWidth();
            }
            @Override
            public View setContentView() {
                return dialogView;
            }
        };
        timePopup.setClippingEnabled(false);
        timePopup.setAnimationStyle(R.style.anim_pop_bottombar);
        // The popup is shown only while the fragment is attached to an activity. When a navigation
        // bar is present, the popup is raised by the bar's height so it sits above the bar.
        if (getActivity() != null) {
            if (StatusBarUtils.hasNavigationBar(getActivity())) {
                timePopup.showAtLocation(dialogView, Gravity.BOTTOM, 0, StatusBarUtils.getNavigationBarHeight());
            } else {
                timePopup.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    @Override
    public FragmentAlarmAddBinding getLayoutId(LayoutInflater inflater) {
        return FragmentAlarmAddBinding.inflate(getLayoutInflater());
    }


    /**
     * Set from the ringtone picker's result; it stays 0 until a result arrives.
     */
    public int ringtoneIndex;
    /**
     * The ringtone extra returned with the index; it is null when the picker sends none.
     */
    public String ringtoneUri;

    /**
     * make sure the alarmtimes are ordered as inputed
     */
    public final boolean isValidAlarmTime(int hour, int minute, int tIndex) {
        // Earlier slots must not be later than the new time, and later slots must not be earlier;
        // equal times pass. Example: setting slot 2 to 10:30 while slot 1 holds 11:00 is rejected.
        // A cleared slot (-1) blocks from neither side.
        if (tIndex>0){
            // For each earlier slot the hour is compared first, and the minute only when the hours
            // are equal.
            for (int i = 0; i < tIndex; i++) {
                AlarmBean alarmBean = alarmBeans.get(i);
                if (hour < alarmBean.hour) {
                    ToastUtils.showShort("选择时间不可早于前面已设置的时间");
                    return false;
                }
                if (hour == alarmBean.hour && minute < alarmBean.minute) {
                    ToastUtils.showShort("选择时间不可早于前面已设置的时间");
                    return false;
                }
            }
        }
        // Slot 6 is the last slot, so it has no later slots to check.
        if (tIndex<6){
            for (int i = tIndex+1; i < 7; i++) {
                AlarmBean alarmBean = alarmBeans.get(i);
                if (alarmBean.hour >= 0 && hour > alarmBean.hour) {
                    ToastUtils.showShort("选择时间不可晚后面已设置的时间");
                    return false;
                }
                // Example: choosing 14:10 for slot 2 while slot 3 holds 14:05 fails here, because
                // the hours are equal and 10 > 5.
                if (hour == alarmBean.hour && minute > alarmBean.minute) {
                    ToastUtils.showShort("选择时间不可晚后面已设置的时间");
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Inner class holding one slot. index is its position, 0 to 6; hour and minute are its time,
     * and both are -1 for no reminder.
     */
    public class AlarmBean{
        public int index;//第几杯
        public int hour;
        public int minute;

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

}
