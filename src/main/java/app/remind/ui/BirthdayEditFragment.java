/*
 * Edits a birthday reminder, or creates one when the arguments carry no RemindItem. initData reads
 * the item and wires the clicks. The first onResume of each view fills year, month, day, hour and
 * minute from the current time or from the item, and onDateTimeSelected overwrites them. saveEvent
 * moves the date to its next occurrence and drops any stored copy; fillAndSaveEvent then saves the
 * item, reloads RemindStore and starts CalendarRemindService. Clicking the title or note clears
 * FLAG_ALT_FOCUSABLE_IM on a BaseActivity window, and dismissing the picker or the repeat dialog
 * adds it back.
 */
package app.remind.ui;

import app.ui.binding.BirthdayEditBinding;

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

import app.remind.model.RemindItem;
import app.remind.store.RemindStore;
import app.ui.picker.DatePickerDialog;
import app.util.EmptyUtils;
import app.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BirthdayEditFragment extends BaseFragment<BirthdayEditBinding> implements DatePickerDialog.DateTimeSelectListener {

    /**
     * The item being edited, or null for a new one; saveEvent replaces it with the stored copy or
     * with a fresh RemindItem before filling it.
     */
    public RemindItem event = null;

    /**
     * Built on the first showDatePicker call and reused after that, so only the date from that
     * first open seeds the picker.
     */
    public DatePickerDialog datePicker;
    public String tag = "BirthdayEditFragment";
    public Calendar initCalendar;
    /**
     * Repeat flags indexed like the labels of R.array.repeat_option_day, where 1 means chosen; by
     * default only index 1 is set, and saveEvent restores that default after a save.
     */
    public int[] repeatChecked = {0, 1, 0, 0, 0, 0, 0, 0, 0};
    /**
     * The date fields below hold the time that will be saved; month is 1-based here, and each
     * Calendar call adds or subtracts 1.
     */
    public int year;
    public int month;
    public int day;
    public int minute = 0;
    /**
     * Until a date is loaded or picked, the time defaults to 9:00.
     */
    public int hour = 9;
    public String operation="save";
    public Calendar eventCalendar;
    /** Set once onResume has filled the fields for the current view. */
    public boolean fieldsLoaded;

    /**
     * Opens the shared picker anchored on the first child of the activity's content view, starting
     * from now or from the item's stored time.
     */
    private void showDatePicker(final View view) {
        Calendar calendar = Calendar.getInstance();
        if (event != null) {
            // Calendar months are 0-based, so a stored month of 3 becomes Calendar.MARCH, which is
            // 2.
            calendar.set(event.getYear(), event.getMonth() - 1, event.getDay(), event.getHour(), event.getMinute());
        }

        // Once built, the picker keeps the date it was created with; later opens do not pass this
        // calendar again.
        if (datePicker == null) {
            datePicker = new BirthdayDatePickerDialog(this, getActivity(), calendar.getTime(), 0, this);
        }
        ViewGroup root = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View anchor = root.getChildAt(0);
        datePicker.show(anchor);
    }

    /**
     * The item is stored under "mything" and read back in initData; passing null gives an empty
     * form for a new birthday.
     */
    public static BirthdayEditFragment newInstance(RemindItem thing) {
        BirthdayEditFragment birthdayEditFragment = new BirthdayEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mything", thing);
        birthdayEditFragment.setArguments(bundle);
        return birthdayEditFragment;
    }

    /**
     * Called from BirthdayDatePickerDialog.onDismiss, so the flag is added back each time the
     * picker closes.
     */
    public static void onPickerDismissed(BirthdayEditFragment fragment) {
        fragment.addWindowFlag();
    }

    private void onSaveClick(View view) {
        saveEvent();
    }

    private void onRepeatClick(View view) {
        // Without an attached activity the click does nothing, since the dialog needs the activity
        // to be built.
        if (getActivity() == null) {
        } else {
            showRepeatDialog();
        }

    }

    /**
     * 重复
     */
    public final void showRepeatDialog() {
        // The dialog starts from the shared static flags when they are not empty, and both
        // callbacks write the flags back, so the choice carries over to the next dialog.
        RemindChoiceDialog repeatChoiceDialog = new RemindChoiceDialog(getActivity());
        if(EmptyUtils.isNotEmpty(NewRemindActivity.repeatFlags)){
            repeatChoiceDialog.setRepeatFlags(NewRemindActivity.repeatFlags);
        }
        repeatChoiceDialog.setListener(new RemindChoiceDialog.RemindChoiceListener() {
            @Override
            public void onRepeatChanged(String str, int[] flags) {
                NewRemindActivity.repeatFlags = flags;
                // The label changes only for a non-empty summary; an empty one leaves the previous
                // text in place.
                if (EmptyUtils.isNotEmpty(str)) {
                    binding.remindChoice.setText(str);
                }

            }

            @Override
            public void onRepeatDismissed(int[] flags) {
                NewRemindActivity.repeatFlags = flags;
            }
        });

        final BirthdayEditFragment fragment = this;
        // Closing the repeat dialog adds the window flag back, in the same way as the date picker
        // does.
        repeatChoiceDialog.setOnDismissListener(() -> fragment.addWindowFlag());
        repeatChoiceDialog.showAtLocation(this.getView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the flag only when the host is a BaseActivity; onTitleClick and onNoteClick call it,
     * and addWindowFlag undoes it.
     */
    public final void clearWindowFlag() {
        if (getActivity() instanceof BaseActivity) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /**
     * 根据选中的重复项刷新显示文字
     */
    public void refreshRepeatText() {
        // Builds the label from repeatChecked rather than from NewRemindActivity.repeatFlags.
        com.blankj.utilcode.util.LogUtils.e(tag, "update_choice:");
        String[] textes = getResources().getStringArray(R.array.repeat_option_day);

        String repeatText = null;
        // Index 0 set on its own wins, and the other flags are ignored.
        if (repeatChecked[0] == 1) {
            binding.remindChoice.setText(textes[0]);
        } else {
            // Checked labels are joined with commas in index order; for example, flags set at 1
            // and 3 give "textes[1],textes[3]".
            for (int i = 0; i < repeatChecked.length; i++) {
                if (repeatChecked[i] == 1) {

                    if (repeatText != null) {
                        repeatText += "," + textes[i];
                    } else {
                        repeatText = textes[i];
                    }


                }
            }
            // If no flag is set, the label falls back to the first option.
            if (EmptyUtils.isEmpty(repeatText)) {
                repeatText = textes[0];
            }
            binding.remindChoice.setText(repeatText);
        }

    }

    /**
     * 日历选择
     */
    @Override
    public void onDateTimeSelected(Map<String, String> date) {
        // The map holds strings, and its "isLunar" entry chooses the branch: "false" takes the
        // solar keys, and any other value takes the lunar ones.
        com.blankj.utilcode.util.LogUtils.d(tag, "day select" + date.toString());
        String y = "";
        String m;
        String d;
        String h;
        String mi;
        if (date.get("isLunar").contentEquals("false")) {
            y = date.get("year");
            m = date.get("month");
            d = date.get("day");
            h = date.get("hour");
            mi = date.get("minute");
            // The zero padding only serves the display string; parsing "03" back gives 3, so the
            // int fields stay unpadded.
            int mm = Integer.parseInt(m);
            if (mm < 10) {
                m = "0" + m;
            }
            int dd = Integer.parseInt(d);
            if (dd < 10) {
                d = "0" + d;
            }
            year = Integer.parseInt(y);
            month = Integer.parseInt(m);
            day = Integer.parseInt(d);

            // When the picker sends no hour or minute, the previous values of these fields are
            // kept.
            if(h!=null){
                hour = Integer.parseInt(h);
            }
            if(mi!=null) {
                minute = Integer.parseInt(mi);
            }
        } else {
            // For a lunar pick, the text shows the lunar year, month and day, while the saved
            // fields take the "yearAverage", "monthAverage" and "dayAverage" values.
            y = date.get("year");
            m = date.get("month");
            d = date.get("day");
            h = date.get("hourAverage");
            mi = date.get("minuteAverage");
            year = Integer.parseInt(date.get("yearAverage"));
            month = Integer.parseInt(date.get("monthAverage"));
            day = Integer.parseInt(date.get("dayAverage"));
            if(h!=null){
                hour = Integer.parseInt(date.get("hourAverage"));
            }
            if(mi!=null){
                minute = Integer.parseInt(date.get("minuteAverage"));
            }
        }
        // The time is padded for display only; an hour of "5" is shown as "05".
        if(h!=null) {
            if (Integer.parseInt(h) < 10) {
                h = "0" + h;
            }
        }
        if(mi!=null){
            if (Integer.parseInt(mi) < 10) {
                mi = "0" + mi;
            }
        }


        String strDate;
        // The solar and lunar strings use different format resources, both filled as year, month,
        // day, hour and minute.
        if (date.get("isLunar").contentEquals("false")) {
            strDate = getActivity().getResources().getString(R.string.time_ymdhm, y, m, d,h,mi);
        } else {
            strDate = getActivity().getResources().getString(R.string.time_ymdhmll, y, m, d,h,mi);
        }

        binding.birthdayDatetime.setText(strDate);
    }


    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public void initData(View rootView, Bundle savedInstanceState) {
        // Without arguments, event stays null and the screen behaves as a new item.
        if (getArguments() != null) {
            event = (RemindItem) getArguments().getSerializable("mything");
        }

        final BirthdayEditFragment mFragment = this;
        this.binding.llBirthdayDatetime.setOnClickListener(v -> mFragment.showDatePicker(v));
        this.binding.save.setOnClickListener(v -> mFragment.onSaveClick(v));
        this.binding.llRemindChoice.setOnClickListener(v -> mFragment.onRepeatClick(v));


        // This format has no 日 after the day, unlike the one onResume writes for a new item.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd HH:mm");
        String formatTime = format.format(date);
        // For a new item, the view's first onResume replaces this text.
        this.binding.birthdayDatetime.setText(formatTime);
        // Reset for each new view so that the next onResume loads the fields again.
        fieldsLoaded = false;
        this.initCalendar = Calendar.getInstance();
        this.initCalendar.setTime(date);

        this.binding.birthdayPerson.setOnClickListener(v -> mFragment.onTitleClick(v));

        this.binding.birthdayComment.setOnClickListener(v -> mFragment.onNoteClick(v));

        // Runs before onResume, so for an existing item onResume later overwrites this label with
        // the item's advance-remind text.
        this.refreshRepeatText();
    }

    private void onNoteClick(View view) {
        clearWindowFlag();
    }

    private void onTitleClick(View view) {
        clearWindowFlag();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The soft input is requested on each resume, before the fieldsLoaded check.
        ViewUtils.showSoftInputFromWindow(getActivity(), this.binding.birthdayPerson);

        // Runs on the first resume of a view, so a later one keeps what was picked. A new item
        // sets all date fields to the current time, and an existing one loads them from event.
        if (fieldsLoaded) return;
        fieldsLoaded = true;
        if (event == null) {
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            String formatTime = format.format(date);
            this.binding.birthdayDatetime.setText(formatTime);
            eventCalendar = Calendar.getInstance();
            eventCalendar.setTime(date);
            year = eventCalendar.get(Calendar.YEAR);
            month = eventCalendar.get(Calendar.MONTH) + 1;
            day = eventCalendar.get(Calendar.DAY_OF_MONTH);
            hour = eventCalendar.get(Calendar.HOUR_OF_DAY);
            minute = eventCalendar.get(Calendar.MINUTE);
        } else {
            this.binding.birthdayPerson.setText(event.getContent());
            // The parts are not padded, so hour 9 and minute 5 display as "9:5".
            String str = event.getYear() + "年" + event.getMonth() + "月" + event.getDay() + "日 " + event.getHour() + ":" + event.getMinute();
            year = event.getYear();
            month = event.getMonth();
            day = event.getDay();
            hour = event.getHour();
            minute = event.getMinute();

            this.binding.birthdayDatetime.setText(str);
            this.binding.remindChoice.setText(event.getAdvanceRemind());

            this.binding.birthdayComment.setText(event.getRemark());
            this.binding.personMobile.setText(event.getMobile());

            String[] textes = this.getActivity().getResources().getStringArray(R.array.repeat_option_day);
            String timesWeek = event.getAdvanceRemind();
            // Each option whose label occurs as a substring of the stored advance-remind text is
            // marked; every other option is cleared.
            for (int i = 0; i < textes.length; i++) {
                if (!TextUtils.isEmpty(timesWeek) && timesWeek.contains(textes[i])) {
                    repeatChecked[i] = 1;
                } else {
                    repeatChecked[i] = 0;
                }

            }

        }
    }

    @Override
    public BirthdayEditBinding getLayoutId(LayoutInflater inflater) {
        return BirthdayEditBinding.inflate(getLayoutInflater());
    }


    /**
     * Adds the flag back only for a BaseActivity host; the picker and the repeat dialog call this
     * on dismissal.
     */
    public final void addWindowFlag() {
        if (getActivity() instanceof BaseActivity) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /**
     * Does exactly what the save button does.
     */
    public void confirmSave() {
        saveEvent();
    }

    /**
     * Gathers the view texts, checks the title, rolls the date forward, swaps the stored copy,
     * then saves and closes the activity.
     */
    public void saveEvent() {
        String title = this.binding.birthdayPerson.getText().toString();

        String mobile = this.binding.personMobile.getText().toString();
        String repeat = this.binding.remindChoice.getText().toString();
        String note = this.binding.birthdayComment.getText().toString();

        // A blank title shows a toast and returns before any field or stored data changes.
        if (title == null || title.contentEquals(""))
        {
            ToastUtils.showShort(R.string.birtthnamenull);
            return;
        }
        Calendar mCalendar = Calendar.getInstance();//当前的时间戳
        Calendar timeCalendar = Calendar.getInstance();
        // timeCalendar keeps the current seconds and milliseconds, because set() does not clear
        // them.
        timeCalendar.set(year, month - 1, day, hour, minute);

        com.blankj.utilcode.util.LogUtils.d(tag, "year=" + year + ",month=" + month + ",day=" + day);
        // A time earlier than now moves on a year at a time, and the year field moves too, so the
        // item stores the next birthday. Example: 3 Mar 1960 picked on 10 May saves 3 Mar of next year.
        while (timeCalendar.getTimeInMillis() < mCalendar.getTimeInMillis()) {
            timeCalendar.set(++year, month - 1, day, hour, minute);
        }
        // The date text is taken from the label as shown, so it keeps the year as picked even when
        // the loop above raised year.
        String displayTime = this.binding.birthdayDatetime.getText().toString();

        com.blankj.utilcode.util.LogUtils.d(tag, "op=" + operation);
        // A new item has nothing stored yet, so there is nothing to remove or cancel.
        if (event == null) {
            event = new RemindItem();

        } else {
            // The stored copy is looked up by the name it had before this edit plus its date
            // text; it is removed and its alarm cancelled before the new copy is saved.
            String thingJson = SpUtils.getInstance().getString(event.getContent() + event.getDateText());
            Gson gson = new Gson();
            event = gson.fromJson(thingJson, RemindItem.class);
            CalendarRemindService.cancelAlarm(event);
            RemindStore.remove(event.getContent() + event.getDateText());
        }
        // The mobile number is set here, while fillAndSaveEvent fills the remaining fields.
        event.setMobile(mobile);
        fillAndSaveEvent(title, timeCalendar, displayTime, repeat, note);
        // Restores the default flags so that a later use of this fragment starts fresh.
        repeatChecked = new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0};

        // The result and finish are skipped when the fragment is detached, but the item has
        // already been saved.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Copies the current fields, including a year raised by saveEvent, into event, then persists
     * the item and schedules its reminder.
     */
    public final void fillAndSaveEvent(String title, Calendar calendar, String displayTime, String repeat, String note) {
        event.setContent(title);
        event.setDateText(displayTime);
        event.setYear(year);
        event.setMonth(month);
        event.setDay(day);
        event.setHour(hour);
        event.setMinute(minute);
        event.setAdvanceRemind(repeat);
        event.setRemark(note);
        // Every item saved here gets the fixed birthday type string.
        event.setType("生日");
        event.setCalendar(calendar);
        // randomUUID returns a new object, so the first id is always replaced by a UUID hash; an
        // edited item therefore gets a new id on each save.
        Random rng = new Random();
        int id = rng.nextInt(10000);
        if (UUID.randomUUID() != null) {
            id = UUID.randomUUID().hashCode();
        }
        event.setId(id);

        Calendar now = Calendar.getInstance();
        now.set(year, month - 1, day, hour, minute);
        // The expired flag is cleared only for a future time; a time that is not in the future
        // leaves the stored flag as it was.
        if (now.getTimeInMillis() > System.currentTimeMillis()) {
            event.setExpired(false);
        }
        // Saving first lets loadReminds include this item.
        RemindStore.save(event);
        RemindStore.loadReminds();

        com.blankj.utilcode.util.LogUtils.d(tag, "mything=" + event.toString());
        // The service gets the item in a bundle under "mything" with the timing action; it is
        // started only while the fragment has a context.
        if (getContext() != null) {
            Intent intent = new Intent();
            intent.setClass(App.getInstance().getApplicationContext(), CalendarRemindService.class);
            intent.setAction("com.quarevex.calendar.remind.timing");
            Bundle bundle = new Bundle();

            bundle.putSerializable("mything", event);
            intent.putExtra("bundle", bundle);
            App.getInstance().startService(intent);
        }
    }
}
