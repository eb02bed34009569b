/*
 * Edits or creates an important reminder whose content, time and repeat choice come from the
 * screen's views. The year, month, day, hour and minute fields are filled from the stored item or
 * the current time, and then from picker results. save checks the input and, for an edit, removes
 * the old stored entry and cancels its alarm. writeRemindItem then stores the item through
 * RemindStore and starts CalendarRemindService with it. The date picker and the repeat dialog turn
 * soft input off, and tapping the text field turns it back on.
 */
package app.remind.ui;

import app.ui.binding.ImportantEditBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.BaseFragment;
import com.common.util.ViewUtils;
import com.google.gson.Gson;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.activity.NewRemindActivity;
import com.quarevex.purecalendar.remind.fragment.RepeatChoiceDialog;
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
import app.util.ViewUtils2;

public class ImportantEditFragment extends BaseFragment<ImportantEditBinding> implements ConfirmListener, DatePickerDialog.DateTimeSelectListener {
    /**
     * Null when creating a reminder; otherwise it holds the "mything" argument. save replaces it
     * with the stored copy before overwriting its fields.
     */
    public RemindItem remindItem = null;
    public DatePickerDialog datePicker;
    /**
     * Picked time, shared by initData, onDateTimeSelected, save and writeRemindItem; month is
     * 1-based (1 to 12) and is lowered by one before each Calendar.set.
     */
    public int minute;
    public int hour;
    public int day;
    public int month;
    public int year;

    public Calendar calendar;

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        // Same argument key that newInstance writes.
        if (getArguments() != null) {
            remindItem = (RemindItem) getArguments().getSerializable("mything");
        }
        com.blankj.utilcode.util.LogUtils.d("ImportantEditFragment", "initData mything==" + remindItem);
        calendar = Calendar.getInstance();
        // New reminder: the label shows the current time, and the fields are taken from it.
        if (remindItem == null) {
            Date curDate = new Date();//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            String string = formatter.format(curDate);
            binding.remindDatetimeText.setText(string);
            binding.remindCheck.setChecked(true);
            binding.repeatChoiceText.setText(getActivity().getResources().getString(R.string.no_repeat));
            calendar.setTime(curDate);
            year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, so January reads 0 and is stored as 1.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);

        } else {
            // The stored month is already 1-based, so it is copied unchanged.
            year = remindItem.getYear();
            month = remindItem.getMonth();
            day = remindItem.getDay();
            hour = remindItem.getHour();
            minute = remindItem.getMinute();

            binding.remindDatetimeText.setText(remindItem.getDateText());
            binding.remindCheck.setChecked(true);
            binding.repeatChoiceText.setText(remindItem.getRepeatText());
            binding.editText.setText(remindItem.getContent());


        }
        // Turns soft input back on after the date picker or the repeat dialog has turned it off.
        binding.editText.setOnClickListener(v -> {
            enableActivitySoftInput();
        });

        binding.repeatChoiceLayout.setOnClickListener(v -> {
            if (getActivity() != null) {
                showRepeatDialog();
            }
        });

        binding.remindCheck.setOnClickListener(v -> {
            if (binding.remindCheck.isChecked()) {
                binding.remindCheck.setChecked(true);
            } else {
                binding.remindCheck.setChecked(false);
            }
        });
        binding.importantSave.setOnClickListener(v -> {
            save();
        });
        binding.remindDatetimeLayout.setOnClickListener(v -> {
            Date date = new Date();//获取当前时间
            if (remindItem != null) {
                // Date setters use a 0-based month and a year counted from 1900, e.g. 2024 is set
                // as 124; a stored year of 1900 or less leaves the current year. The day is set
                // last, from the 1st, so it does not roll over in a shorter month.
                date.setDate(1);
                date.setMonth(remindItem.getMonth() - 1);
                if (remindItem.getYear() - 1900 > 0)
                    date.setYear(remindItem.getYear() - 1900);
                date.setDate(remindItem.getDay());
                date.setHours(remindItem.getHour());
                date.setMinutes(remindItem.getMinute());
            } else {
                // For a new reminder, only the hour field is moved onto the current time; the
                // minutes stay at the current time.
                date.setHours(hour);
            }
            // The picker is built once, on the first tap, with that tap's date and this fragment
            // as its listener; later taps reuse it, so the date computed on those taps is not
            // passed to it.
            if (datePicker == null) {
                datePicker = new ImportantDatePicker(this, getActivity(), date, 1, this);
            }
            // The picker is shown against the first child of the activity's content view.
            View anchor = ((ViewGroup) getActivity().findViewById(android.R.id
                    .content)).getChildAt(0);
            datePicker.show(anchor);
        });

    }


    /**
     * Passing null gives a fragment that creates a new reminder.
     */
    public static ImportantEditFragment newInstance(RemindItem item) {
        ImportantEditFragment fragment = new ImportantEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("mything", item);//序列化
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Soft input is requested for the edit text on every resume.
     */
    @Override
    public void onResume() {
        //显示软键盘
        ViewUtils.showSoftInputFromWindow(getActivity(), binding.editText);
        super.onResume();
    }

    @Override
    public ImportantEditBinding getLayoutId(LayoutInflater inflater) {

        return ImportantEditBinding.inflate(getLayoutInflater());
    }

    public void onSubmit() {
        save();
    }


    /**
     * Steps in order: reject empty text, reject a past time, for an edit drop the old stored entry
     * and its alarm, write and store the item, then finish the activity.
     */
    public final void save() {
        String textString = binding.editText.getText().toString();
        // With empty content, a toast is shown and nothing is stored.
        if (EmptyUtils.isEmpty(textString)) {
            ToastUtils.showShort(R.string.input_null);
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar remindTime = Calendar.getInstance();
        // Seconds and milliseconds stay as "now" in remindTime, and remindTime is created after now,
        // so picking the current minute still passes.
        remindTime.set(year, month - 1, day, hour, minute);
        // For example, a pick of 10:00 when it is now 10:05 shows a toast and nothing is stored.
        if (remindTime.getTimeInMillis() < now.getTimeInMillis()) {
            ToastUtils.showShort(R.string.input_time_error);
            return;
        }
        String remindDatetime = binding.remindDatetimeText.getText().toString();
        if (remindItem == null) {
            remindItem = new RemindItem();
        } else {
            // The key is the content plus the date text as they were before this edit, the same
            // key RemindMyFragment uses with RemindStore.put; the loaded copy replaces the
            // in-memory item.
            String json = SpUtils.getDefault().getString(remindItem.getContent() + remindItem.getDateText());
            Gson gson = new Gson();
            remindItem = gson.fromJson(json, RemindItem.class);
            // The key changes when the content or the date text changes, so the old alarm and
            // entry are removed here before writeRemindItem stores under the new key.
            CalendarRemindService.cancelAlarm(remindItem);
            RemindStore.remove(remindItem.getContent() + remindItem.getDateText());
        }


        writeRemindItem(textString, remindTime, remindDatetime);

        // The activity's caller receives RESULT_OK, and the editor closes.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Hides the keyboard before showing the repeat choice at the bottom of this fragment's view.
     */
    public final void showRepeatDialog() {
        //隐藏软键盘
        ViewUtils2.hideSoftInput(getActivity());
        final RepeatChoiceDialog dialog = new RepeatChoiceDialog(getActivity());
        // Weekday choices are kept in the static NewRemindActivity.importantRepeatDays, so they
        // carry over from one dialog to the next.
        if (EmptyUtils.isNotEmpty(NewRemindActivity.importantRepeatDays)) {
            dialog.setWeekDays(NewRemindActivity.importantRepeatDays);
        }
        dialog.setSelectionListener(null);
        dialog.setRepeatCallback(this);
        // On dismiss, soft input is turned off and the dialog's weekdays are written back to the
        // shared field.
        dialog.setOnDismissListener(() -> {
            disableActivitySoftInput();
            NewRemindActivity.importantRepeatDays = dialog.getWeekDays();
        });

        //Show the window at the specified position
        dialog.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        // The saved repeat choice is restored only after the dialog is shown, and only when
        // editing.
        if (remindItem != null)
            dialog.restoreSelection(remindItem);
    }


    @Override
    public void onConfirm(String repeat) {
        binding.repeatChoiceText.setText(repeat);
        Log.d("ImportantEditFragment", "onConfirm:" + repeat);

    }

    @Override
    public void onDateTimeSelected(Map<String, String> map) {
        Log.d("ImportantEditFragment", "day select" + map.toString());
        String yearStr = null;
        String monthStr = null;
        String dayStr = null;
        String hourStr = null;
        String minuteStr = null;

        Date date = new Date();//获取当前时间

        if (map.get("isLunar").contentEquals("false")) {
            yearStr = map.get("year");
            monthStr = map.get("month");
            dayStr = map.get("day");
            hourStr = map.get("hour");
            minuteStr = map.get("minute");
            // Padding changes only the label text; for example "3" becomes "03", which parses back
            // to 3, so the fields are unchanged.
            if (Integer.parseInt(monthStr) < 10) {
                monthStr = "0" + monthStr;
            }
            if (Integer.parseInt(dayStr) < 10) {
                dayStr = "0" + dayStr;
            }
            year = Integer.parseInt(yearStr);
            month = Integer.parseInt(monthStr);
            day = Integer.parseInt(dayStr);
            hour = Integer.parseInt(hourStr);
            minute = Integer.parseInt(minuteStr);
        } else {
            // Otherwise the label uses the year, month and day keys, while the fields and both the
            // hour and minute are taken from the keys ending in "Average".
            yearStr = map.get("year");
            monthStr = map.get("month");
            dayStr = map.get("day");
            hourStr = map.get("hourAverage");
            minuteStr = map.get("minuteAverage");


            year = Integer.parseInt(map.get("yearAverage"));
            month = Integer.parseInt(map.get("monthAverage"));
            day = Integer.parseInt(map.get("dayAverage"));
            hour = Integer.parseInt(map.get("hourAverage"));
            minute = Integer.parseInt(map.get("minuteAverage"));


        }

        // Hour and minute are padded in both branches; for example 9 and 5 become "09" and "05".
        if (Integer.parseInt(hourStr) < 10) {
            hourStr = "0" + hourStr;
        }
        if (Integer.parseInt(minuteStr) < 10) {
            minuteStr = "0" + minuteStr;
        }
        String time;

        // A different format resource is used for each branch, each given the same five strings.
        if (map.get("isLunar").contentEquals("false")) {

            time = getActivity().getResources().getString(R.string.time_ymdhm, yearStr, monthStr, dayStr, hourStr, minuteStr);
        } else {

            time = getActivity().getResources().getString(R.string.time_ymdhmll, yearStr, monthStr, dayStr, hourStr, minuteStr);
        }
        // On save, this label becomes the item's date text and part of its storage key.
        binding.remindDatetimeText.setText(time);

    }


    /**
     * Copies the fields and the views into remindItem, stores it, then starts the reminder
     * service; remindItem must already be non-null.
     */
    public final void writeRemindItem(String textString, Calendar remindTime, String remindDatetime) {
        remindItem.setContent(textString);
        // The state is set to 0 first and is overwritten from the checkbox below: 1 when it is
        // checked, 0 when it is not.
        remindItem.setState(0);
        remindItem.setFlag(0);
        remindItem.setYear(year);
        remindItem.setMonth(month);
        remindItem.setDay(day);
        remindItem.setHour(hour);
        remindItem.setMinute(minute);

        // showRemindDialog in RemindMyFragment matches this type string to open
        // ReminderActionDialog.
        remindItem.setType("重要");
        remindItem.setCalendar(remindTime);

        String repeat = binding.repeatChoiceText.getText().toString();

        remindItem.setRepeatText(repeat);
        remindItem.setState(binding.remindCheck.isChecked() ? 1 : 0);

        int index = new Random().nextInt(10000);
        if (null != UUID.randomUUID()) {
            // The id ends up as the hashCode of a fresh random UUID, so it can be negative.
            index = UUID.randomUUID().hashCode();
        }
        remindItem.setId(index);
        Calendar pickedTime = Calendar.getInstance();
        pickedTime.set(year, month - 1, day, hour, minute);
        // Expired is cleared only for a future time; otherwise it keeps its earlier value.
        if (pickedTime.getTimeInMillis() > System.currentTimeMillis()) {
            remindItem.setExpired(false);
        }


        // An empty label leaves the item's earlier date text in place.
        if (!TextUtils.isEmpty(remindDatetime)) {
            remindItem.setDateText(remindDatetime);
        }
        com.blankj.utilcode.util.LogUtils.d("ImportantEditFragment", "mything=" + remindItem.toString());
        RemindStore.save(remindItem);

        // The service receives the action string and a bundle named "bundle" that holds the item
        // under "mything".
        Intent intent = new Intent();
        intent.setClass(App.getInstance().getApplicationContext(), CalendarRemindService.class);
        intent.setAction("com.quarevex.calendar.remind.timing");
        Bundle bundle = new Bundle();
        bundle.putSerializable("mything", remindItem);//序列化
        intent.putExtra("bundle", bundle);
        App.getInstance().startService(intent);
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    public final void enableActivitySoftInput() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableSoftInput();
        }
    }

    public final void disableActivitySoftInput() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).disableSoftInput();
        }
    }
}
