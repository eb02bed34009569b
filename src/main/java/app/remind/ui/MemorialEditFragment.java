/*
 * Edits a memorial-day reminder, either a new one or the item passed in under "mything". initData
 * wires up the repeat and date buttons. The first onResume of a view fills the fields from the
 * item or from the current time. The date picker returns through onDateTimeSelected, which updates
 * the year, month, day, hour and minute fields and the date text. saveMemorial checks the name and
 * rolls a past moment forward by whole years. For an edit, it reloads the stored original, cancels
 * that original's alarm and removes it. fillMemorial then stores the item and starts
 * CalendarRemindService.
 */
package app.remind.ui;

import app.ui.binding.MemorialEditBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.BaseFragment;
import com.common.util.ViewUtils;
import com.google.gson.Gson;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.activity.NewRemindActivity;
import com.quarevex.purecalendar.remind.service.CalendarRemindService;

import app.ui.picker.DatePickerDialog;

import app.remind.model.RemindItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import app.remind.listener.ConfirmListener;
import app.remind.store.RemindStore;

import app.util.EmptyUtils;
import app.util.SpUtils;

/**
 * 编辑纪念日要提醒的事物fragment
 */
public class MemorialEditFragment extends BaseFragment<MemorialEditBinding> implements DatePickerDialog.DateTimeSelectListener, ConfirmListener {

    /**
     * Null means a new memorial. When editing, saveMemorial replaces it with the stored copy
     * before filling it.
     */
    public RemindItem memorial = null;
    public Calendar calendar;
    public DatePickerDialog datePickerDialog;
    /**
     * One flag per entry of the repeat_option_day array, where 1 marks the entry as chosen. A set
     * flag at index 0 overrides the rest in updateRepeatText. The initial value selects entry 1.
     */
    public int[] repeatFlags = new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0};

    /**
     * The month is 1-based here; wherever a Calendar is set from these fields, it becomes month -
     * 1.
     */
    public int year;
    public int month;
    public int day;
    public int hour = 9, minute = 0;
    /**
     * Only written to the log in saveMemorial.
     */
    public String operation = "save";
    /** Set once onResume has filled the fields for the current view. */
    public boolean fieldsLoaded;

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        // A missing argument bundle leaves memorial null, which means add mode.
        if (getArguments() != null) {
            memorial = (RemindItem) getArguments().getSerializable("mything");
        }
        String defaultText = getActivity().getString(R.string.no_repeat);
        binding.optionId.setText(defaultText);
        // Resetting here makes the next onResume reload the fields for the newly created view.
        fieldsLoaded = false;

        //日程描述获取焦点
        binding.textNote.setOnClickListener((v) -> {
            onEditFocusClick(v);
        });
        //日程描述点击事件
        binding.textNote.setOnClickListener((v) -> {
            onNoteClick(v);
        });
        bindRepeatListener();
        bindDateListener();
    }

    //关联布局
    @Override
    public MemorialEditBinding getLayoutId(LayoutInflater inflater) {
        return MemorialEditBinding.inflate(inflater);
    }

    /**
     * The first resume of a view loads the date and time fields, from the edited item or from the
     * current time; a later resume keeps what was picked.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The soft keyboard is requested on every resume, before the early return.
        ViewUtils.showSoftInputFromWindow(getActivity(), binding.textNote);
        if (fieldsLoaded) return;
        fieldsLoaded = true;
        // Runs before the flags are rebuilt from the edited item below, so it labels the current
        // flags; in edit mode repeatType is then overwritten with the stored text.
        updateRepeatText();
        calendar = Calendar.getInstance();
        if (memorial == null) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            binding.date.setText(sdf.format(date));
            binding.optionId.setText(getActivity().getResources().getString(R.string.no_repeat));
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so adding 1 stores a 1-based month.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else {
            binding.textNote.setText(memorial.getContent());

            year = memorial.getYear();
            month = memorial.getMonth();
            day = memorial.getDay();
            hour = memorial.getHour();
            minute = memorial.getMinute();
            // Calendar.set leaves the seconds and milliseconds at the values from getInstance.
            calendar.set(year,
                    month - 1,
                    day,
                    hour,
                    minute);

            binding.date.setText(memorial.getDateText());

            binding.repeatType.setText(memorial.getAdvanceRemind());
            binding.optionId.setText(memorial.getRepeatText());
            binding.remark.setText(memorial.getRemark());
            // Rebuilds the flags from the stored advance-remind text. An entry is marked when its
            // label appears anywhere in that text, and an empty text clears all flags.
            String[] repeatDayArray = getActivity().getResources()
                    .getStringArray(R.array.repeat_option_day);
            String repeatStr = memorial.getAdvanceRemind();
            for (int i = 0; i < repeatDayArray.length; i++) {
                if (!TextUtils.isEmpty(repeatStr) &&
                        repeatStr.contains(repeatDayArray[i])) {
                    repeatFlags[i] = 1;
                } else {
                    repeatFlags[i] = 0;
                }
            }
        }
    }

    /**
     * The item travels as a Serializable under "mything" and is read back in initData; passing
     * null gives add mode.
     */
    public static MemorialEditFragment newInstance(RemindItem memorial) {

        Bundle args = new Bundle();
        args.putSerializable("mything", memorial);
        MemorialEditFragment fragment = new MemorialEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //添加窗口标识
    public final void addWindowFlag() {
        // The flag is changed only when the host is a BaseActivity; it is cleared when the note is
        // tapped and re-added when the date or repeat popup closes.
        if (getActivity() instanceof BaseActivity) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    //清除窗口标识
    public final void clearWindowFlag() {
        if (getActivity() instanceof BaseActivity) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    //编辑聚焦点击事件
    private void onEditFocusClick(View v) {
        clearWindowFlag();
    }

    //编辑点击事件
    private void onNoteClick(View v) {
        clearWindowFlag();
    }

    //重复点击事件
    private void onRepeatClick(View v) {
        // No popup is shown once the fragment is detached.
        if (getActivity() != null) {
            showRepeatPopup();
        }
    }

    //日期点击事件
    private void onDateClick(View v) {
        // Date's setters take year minus 1900 and a 0-based month, hence the -1900 and -1. Years
        // up to 1900 leave the current year in place. The day is set last, from the 1st, so it
        // does not roll over in a shorter month.
        Date date = new Date();
        if (memorial != null) {
            date.setDate(1);
            date.setMonth(memorial.getMonth() - 1);
            if (memorial.getYear() - 1900 > 0) {
                date.setYear(memorial.getYear() - 1900);
            }
            date.setDate(memorial.getDay());
            date.setHours(memorial.getHour());
            date.setMinutes(memorial.getMinute());
        } else {
            // Without an item, the current date and time are used, with only the hour taken from
            // the field.
            date.setHours(hour);
        }
        // The dialog is created once and reused, so the date built above only seeds its first
        // showing.
        if (datePickerDialog == null) {
            datePickerDialog = new MemorialDatePickerDialog(this, getActivity(), date, 0, this);
        }

        // Anchored to the first child of the activity's content view.
        datePickerDialog.show(((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    public void onDateTimeSelected(Map<String, String> map) {
        com.blankj.utilcode.util.LogUtils.d("MemorialdayEditFragment", "day select" + map.toString());
        String yearStr;
        String monthStr;
        String dayStr;
        String hourStr;
        String minuteStr;
        String dt;
        if (map.get("isLunar").contentEquals("false")) {
            yearStr = map.get("year");
            monthStr = map.get("month");
            dayStr = map.get("day");
            hourStr = map.get("hour");
            minuteStr = map.get("minute");
            // The padding is for display only; parsing "03" back gives 3, so the int fields are
            // unaffected.
            if (Integer.parseInt(monthStr) < 10) {
                monthStr = "0" + monthStr;
            }
            if (Integer.parseInt(dayStr) < 10) {
                dayStr = "0" + dayStr;
            }
            year = Integer.parseInt(yearStr);
            month = Integer.parseInt(monthStr);
            day = Integer.parseInt(dayStr);
            // Hour and minute keep their previous values when the picker leaves them out.
            if (hourStr != null) {
                hour = Integer.parseInt(hourStr);
            }
            if (minuteStr != null) {
                minute = Integer.parseInt(minuteStr);
            }
        } else {
            yearStr = map.get("year");
            monthStr = map.get("month");
            dayStr = map.get("day");
            hourStr = map.get("hourAverage");
            minuteStr = map.get("minuteAverage");
            year = Integer.parseInt(map.get("yearAverage"));
            month = Integer.parseInt(map.get("monthAverage"));
            day = Integer.parseInt(map.get("dayAverage"));
            if (hourStr != null) {
                hour = Integer.parseInt(map.get("hourAverage"));
            }
            if (minuteStr != null) {
                minute = Integer.parseInt(map.get("minuteAverage"));
            }
        }

        // Example: hour "9" becomes "09". A missing value stays null and is passed to the format
        // as it is.
        if (hourStr != null && Integer.parseInt(hourStr) < 10) {
            hourStr = "0" + hourStr;
        }
        if (minuteStr != null && Integer.parseInt(minuteStr) < 10) {
            minuteStr = "0" + minuteStr;
        }
        // time_ymdhm is used for solar dates and time_ymdhmll for lunar ones; both receive the
        // five display strings.
        if (map.get("isLunar").contentEquals("false")) {
            dt = getActivity().getResources().getString(R.string.time_ymdhm,
                    yearStr, monthStr, dayStr, hourStr, minuteStr);
        } else {
            dt = getActivity().getResources().getString(R.string.time_ymdhmll,
                    yearStr, monthStr, dayStr, hourStr, minuteStr);
        }

        binding.date.setText(dt);
    }

    @Override
    public void onConfirm(String date) { //重复事件
        // Shows the chosen repeat text in optionId.
        binding.optionId.setText(date);/*执行间隔选择*/
        com.blankj.utilcode.util.LogUtils.d("MemorialdayEditFragment", "onConfirm:" + date);
    }

    //重复监听
    public void bindRepeatListener() {
        binding.repeatBtn.setOnClickListener((v) -> onRepeatClick(v));
    }

    //更新重复文本
    public void updateRepeatText() {
        com.blankj.utilcode.util.LogUtils.e("MemorialdayEditFragment", "update_choice:");
        // Example: flags set at indexes 1 and 3 give entry 1, a comma, then entry 3. With no flag
        // set, or with flag 0 set, the label falls back to entry 0.
        String[] repeatDayArray = getResources().getStringArray(R.array.repeat_option_day);
        if (repeatFlags[0] == 1) {
            binding.repeatType.setText(repeatDayArray[0]);
            return;
        } else {
            String repeatDay = null;
            for (int i = 0; i < repeatFlags.length; i++) {
                if (repeatFlags[i] == 1) {
                    if (repeatDay != null) {
                        repeatDay += "," + repeatDayArray[i];
                    } else {
                        repeatDay = repeatDayArray[i];
                    }
                }
            }
            if (EmptyUtils.isEmpty(repeatDay)) {
                repeatDay = repeatDayArray[0];
            }
            binding.repeatType.setText(repeatDay);
        }
    }

    //显示重复选择弹窗
    public final void showRepeatPopup() {
        // Flags are shared with NewRemindActivity through its static repeatFlags. The dialog
        // starts from them when they are non-empty, and both callbacks write the dialog's flags
        // back, so the choice survives between popups.
        final RemindChoiceDialog dialog = new RemindChoiceDialog(getActivity());
        if (EmptyUtils.isNotEmptyObject(NewRemindActivity.repeatFlags)) {
            dialog.setRepeatFlags(NewRemindActivity.repeatFlags);
        }
        dialog.setListener(new RemindChoiceDialog.RemindChoiceListener() {
            @Override
            public void onRepeatChanged(String text, int[] flags) {
                NewRemindActivity.repeatFlags = flags;
                // An empty text leaves the current label in place.
                if (EmptyUtils.isNotEmpty(text)) {
                    binding.repeatType.setText(text);
                }
            }

            @Override
            public void onRepeatDismissed(int[] repeatFlags) {
                NewRemindActivity.repeatFlags = repeatFlags;
            }
        });
        // Closing the popup re-adds the window flag that was cleared when the note was tapped.
        dialog.setOnDismissListener(() -> addWindowFlag());
        dialog.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    //日期监听
    public void bindDateListener() {
        binding.dateBtn.setOnClickListener((v) -> onDateClick(v));
    }

    /**
     * Called by MemorialDatePickerDialog when it is dismissed.
     */
    public static void onDatePickerDismiss(MemorialEditFragment fragment) {
        fragment.addWindowFlag();
    }

    //保存纪念日数据
    public void saveMemorial() {
        String mName = binding.textNote.getText().toString();
        binding.optionId.getText().toString();
        String repeatOptionName = binding.repeatType.getText().toString();
        String remarks = binding.remark.getText().toString();
        // An empty name shows a toast and returns before anything is stored or cancelled.
        if (mName == null || mName.contentEquals("")) {
            ToastUtils.showShort(R.string.input_memory);
            return;
        }

        // The current time, captured once and compared against the picked moment.
        Calendar remindDateTime = Calendar.getInstance();

        Calendar pickerDateTime = Calendar.getInstance();
        pickerDateTime.set(year,
                month - 1,
                day,
                hour,
                minute);

        // A time already past rolls forward to its next occurrence. Because the year field itself
        // is incremented, fillMemorial stores the later year too.
        while(pickerDateTime.getTimeInMillis() < remindDateTime.getTimeInMillis()){
            // Example: a month, day and time that already passed this year moves to the same point
            // next year; a date several years back loops once per year.
            year++;
            pickerDateTime.set(year,
                    month -1,
                    day,
                    hour,
                    minute);
        }

        // Stored as dateText; together with the content it forms the store key.
        String datetime = binding.date.getText().toString();

        com.blankj.utilcode.util.LogUtils.d("MemorialdayEditFragment", "op=" + operation);
        // In the edit path, the stored copy is found under the key built from the old content and
        // dateText. Its scheduled alarm is cancelled and its entry removed, so fillMemorial can
        // store it again under the new key.
        if (memorial == null) {
            memorial = new RemindItem();
        } else {
            // 从存储中重新读取原纪念日
            String json = SpUtils.getInstance().getString(memorial.getContent() + memorial.getDateText());
            Gson gson = new Gson();
            memorial = gson.fromJson(json, RemindItem.class);
            CalendarRemindService.cancelAlarm(memorial);
            RemindStore.remove(memorial.getContent() + memorial.getDateText());
        }
        // The item is written and saved before the activity closes with RESULT_OK.
        fillMemorial(mName, repeatOptionName, remarks, pickerDateTime, datetime);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    //填充并保存纪念日数据
    public final void fillMemorial(String name, String repeatOptionName, String remarks,
                              Calendar calendar, String datetime) {
        // Copies the name, the display text, the date fields and the rolled-forward Calendar into
        // the item, with the type fixed to "纪念日".
        memorial.setContent(name);
        memorial.setDateText(datetime);
        memorial.setYear(year);
        memorial.setMonth(month);
        memorial.setDay(day);
        memorial.setHour(hour);
        memorial.setMinute(minute);
        memorial.setAdvanceRemind(repeatOptionName);
        memorial.setRemark(remarks);
        memorial.setType("纪念日");
        memorial.setCalendar(calendar);
        int code = new Random().nextInt(10000);
        // UUID.randomUUID() never returns null, so the id is the hash of a fresh UUID. A new id is
        // issued on every save, edits included.
        code = UUID.randomUUID()==null? code:UUID.randomUUID().hashCode();
        memorial.setId(code);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(year, month -1,day,hour, minute);
        long longTime = calendar2.getTimeInMillis();

        // Only a future moment clears expired; a past one leaves the flag as it was loaded or
        // defaulted.
        if(longTime > System.currentTimeMillis()){
            memorial.setExpired(false);
        }

        // The item is stored first, then handed to CalendarRemindService as "mything" inside a
        // "bundle" extra, with the timing action.
        RemindStore.save(memorial);

        // Skipped once the fragment is detached; the item has already been saved by then.
        if(getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(App.getInstance().getApplicationContext(),
                    CalendarRemindService.class);
            intent.setAction("com.quarevex.calendar.remind.timing");
            Bundle bundle = new Bundle();
            bundle.putSerializable("mything", memorial);
            intent.putExtra("bundle", bundle);
            App.getInstance().startService(intent);
        }
    }
}
