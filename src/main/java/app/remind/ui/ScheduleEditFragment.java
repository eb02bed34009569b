/*
 * Edits a schedule reminder, or creates one when no item is passed in. initData wires the click
 * handlers and seeds both calendars with the current time. The first onResume of each view fills
 * the fields, either from the passed RemindItem or from now. Picker and dialog callbacks then
 * update the year, month, day, hour and minute fields and the shown text. onSaveClick checks the
 * title and that the time is in the future, removes any stored copy of the item and cancels its
 * alarm, then saveSchedule stores the item and starts CalendarRemindService with it.
 */
package app.remind.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import app.ui.binding.ScheduleEditBinding;
import app.util.EmptyUtils;
import app.util.SpUtils;

/**
 * Acts as the picker's DateTimeSelectListener and as the ConfirmListener that RepeatChoiceDialog
 * calls back with the chosen repeat text.
 */
public class ScheduleEditFragment extends BaseFragment<ScheduleEditBinding> implements DatePickerDialog.DateTimeSelectListener,
     ConfirmListener {

 /**
  * Holds the item being edited, or null for a new schedule; onSaveClick replaces it with the
  * stored copy or with a fresh item before saving.
  */
 public RemindItem schedule;

 public DatePickerDialog dateTimePicker;

 public Calendar nowCalendar;
 public Calendar startCalendar;
 public Calendar endCalendar;

 /**
  * The month is 1-based here: onResume adds 1 to Calendar.MONTH, and every Calendar.set call
  * subtracts 1, so March is held as 3 and passed as 2.
  */
 public int year;
 public int month;
 public int day;

 public int hour = 0;
 public int minute = 0;
 /**
  * showDateTimePicker sets this from the clicked view, and onDateTimeSelected reads it to pick
  * whether the start or the end text receives the result.
  */
 public boolean isStartPicking = true;
 /** Set once onResume has filled the fields for the current view. */
 public boolean fieldsLoaded;
 /**
  * Index i matches entry i of the repeat_option_day string array, and a 1 at index 0 makes
  * updateRepeatText show only that first entry. onResume writes one flag per array entry, so the
  * two lengths must agree.
  */
 public int[] repeatFlags = new int[]{0 , 1, 0, 0, 0, 0, 0, 0, 0};

 /**
  * Read only by the log call in onSaveClick.
  */
 public String mode = "save";

 /**
  * Uses the same "mything" key that initData reads back; pass null to create a new schedule.
  */
 public static ScheduleEditFragment newInstance(RemindItem schedule) {
  ScheduleEditFragment fragment = new ScheduleEditFragment();
  Bundle args = new Bundle();
  args.putSerializable("mything", schedule);
  fragment.setArguments(args);
  return fragment;
 }


 @Override
 public void destroyAdOnDestroyView() {

 }

 @Override
 public void initData(View v, Bundle savedInstanceState) {
  if (getArguments() != null) {
   schedule = (RemindItem) getArguments().getSerializable("mything");
  }
  Date date = new Date();
  SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
  String s = sdf.format(date);
  binding.startTimeText.setText(s);
  // Cleared so that the next onResume fills the fields for this new view.
  fieldsLoaded = false;
  updateRepeatText();
  String s_none = getActivity().getString(R.string.no_repeat);
  binding.repeatText.setText(s_none);

  binding.titleEdit.setOnClickListener(
   this::onTitleClick);
  startCalendar = Calendar.getInstance();
  endCalendar = Calendar.getInstance();
  startCalendar.setTime(date);
  endCalendar.setTime(date);
  bindDateClicks();
  bindRepeatClick();
  bindWeekClick();
  bindSaveClick();

 }


 private void onTitleClick(View view) {
  clearWindowFlag();

 }

 public void bindRepeatClick() {
  binding.repeatButton.setOnClickListener(
          this::onRepeatClick
  );
 }

 private void onRepeatClick(View view) {
  showRepeatDialog(0);
 }

 public void bindWeekClick() {
  binding.weekButton.setOnClickListener(
          this::onWeekClick
  );
 }

 private void onWeekClick(View view) {
if (getActivity() != null) {

 showWeekPopup();

}
 }

 public void bindSaveClick() {
  binding.saveButton.setOnClickListener(
          this::onSaveClick
  );
 }

 public void onSaveClick(View view) {

  String content = binding.titleEdit.getText().toString();
  String startTime = binding.startTimeText.getText().toString();
  String endTime = binding.endTimeText.getText().toString();
  String week = binding.weekText.getText().toString();
  String repeatText = binding.repeatText.getText().toString();
  String remark = binding.remarkEdit.getText().toString();
  String location = binding.locationEdit.getText().toString();

  if (content == null || content.contentEquals("")) {
   ToastUtils.showShort(R.string.input_schedule);
   return;
  }
  //对闹钟设置时间进行判断

  Calendar now = Calendar.getInstance();

  Calendar calendar = Calendar.getInstance();
  // Calendar.getInstance keeps the current seconds and milliseconds, and set only replaces the
  // fields given. With now at 10:15:30.200 and 10:15 picked, calendar becomes about 10:15:30.201,
  // so picking the current minute still passes the check.
  calendar.set(year, month - 1, day, hour, minute);

  if (calendar.getTimeInMillis() < now.getTimeInMillis()) {
   ToastUtils.showShort(R.string.input_time_error);
   return;
  }

  com.blankj.utilcode.util.LogUtils.d("ScheduleEditFragment", "op="+mode);
  if (schedule == null) {
   schedule = new RemindItem();
  } else {
   // The lookup key is the title plus the start text as they stood before this edit, the same key
   // passed to RemindStore.remove; the stored copy is the one whose alarm is cancelled.
   String json = SpUtils.getInstance().getString(schedule.getContent() + schedule.getDateText());
   schedule = new Gson().fromJson(json, RemindItem.class);
   CalendarRemindService.cancelAlarm(schedule);
   RemindStore.remove(schedule.getContent() + schedule.getDateText());
  }

  saveSchedule(content, startTime, endTime, week, repeatText, calendar);
  // Resets the repeat flags to their default after the save.
  repeatFlags = new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0};

  if (getActivity() != null) {
   // RESULT_OK tells the calling activity that a schedule was saved.
   getActivity().setResult(Activity.RESULT_OK);

   getActivity().finish();
  }
 }

 public final void saveSchedule(String content, String startTime, String endTime, String week, String repeatText, Calendar calendar) {
  //定时设置
  schedule.setContent(content);
  schedule.setDateText(startTime);
  schedule.setEndTime(endTime);
  schedule.setYear(year);
  schedule.setMonth(month);
  schedule.setDay(day);
  schedule.setHour(hour);
  schedule.setMinute(minute);
  schedule.setAdvanceRemind(week);
  schedule.setType("行程");
  schedule.setRepeatText(repeatText);
  schedule.setCalendar(calendar);

  //随机获取一个id
  int requestCode = new Random().nextInt(10000);
  if (null != UUID.randomUUID()) {
   requestCode = UUID.randomUUID().hashCode();
  }
  schedule.setId(requestCode);

  Calendar nowTime = Calendar.getInstance();
  nowTime.set(year, month - 1, day, hour, minute);
  // Clears the expired mark only for a future time; a past time leaves the item's existing value
  // unchanged.
  if (nowTime.getTimeInMillis() > System.currentTimeMillis()) {
   schedule.setExpired(false);
  }

  // Stored before the service starts, so the service runs with an item already in the store.
  RemindStore.save(schedule);

  //采用timing调用serviece
  Intent serverIntent = new Intent();
  serverIntent.setClass(App.getInstance().getApplicationContext(), CalendarRemindService.class);
  // The service receives the item under "mything" inside the "bundle" extra, with this action
  // string set.
  serverIntent.setAction("com.quarevex.calendar.remind.timing");
  Bundle bundle = new Bundle();
  bundle.putSerializable("mything", schedule);
  serverIntent.putExtra("bundle", bundle);

  App.getInstance().startService(serverIntent);
 }

 public final void showWeekPopup() {
  final RemindChoiceDialog weekPopup = new RemindChoiceDialog(getActivity());
  // The flags live in a static field of NewRemindActivity, so reopening the popup restores the
  // last choice, even from another fragment instance.
  if (EmptyUtils.isNotEmpty(NewRemindActivity.scheduleRemindFlags)) {
   weekPopup.setRepeatFlags(NewRemindActivity.scheduleRemindFlags);
  }
  weekPopup.setListener(new RemindChoiceDialog.RemindChoiceListener() {
   @Override
   public void onRepeatChanged(String repeatText, int[] flags) {
    NewRemindActivity.scheduleRemindFlags = flags;
    // Both callbacks cache the flags, but the reminder text changes only when the popup reports
    // non-empty text.
    if (EmptyUtils.isNotEmpty(repeatText)) {
     binding.weekText.setText(repeatText);
    }
   }

   @Override
   public void onRepeatDismissed(int[] flags) {
    NewRemindActivity.scheduleRemindFlags = flags;
   }
  });
  // Restores the window flag that a tap on the title cleared.
  weekPopup.setOnDismissListener(() -> addWindowFlag());
  weekPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
 }

 private void onRepeatDialogDismiss(RepeatChoiceDialog dialog) {
  // Caches the chosen week days statically so the next showRepeatDialog can restore them.
  addWindowFlag();
  // 缓存repeatflag
  NewRemindActivity.scheduleRepeatDays= dialog.getWeekDays();
 }
 public final void showRepeatDialog(int repeatWay) {

  final RepeatChoiceDialog mRepeatDialog = new RepeatChoiceDialog(getActivity());

  if (EmptyUtils.isNotEmpty(NewRemindActivity.scheduleRepeatDays)){
   mRepeatDialog.setWeekDays(NewRemindActivity.scheduleRepeatDays);
  }
  // Repeat results arrive through onConfirm instead of a selection listener.
  mRepeatDialog.setSelectionListener(null);
  // The chosen repeat text comes back through onConfirm, which writes it to repeatText.
  mRepeatDialog.setRepeatCallback(this);
  mRepeatDialog.setOnDismissListener(() -> onRepeatDialogDismiss(mRepeatDialog));
  mRepeatDialog.showAtLocation(getView(), Gravity.BOTTOM,0,0);
 }

 public final void addWindowFlag() {
  // Both window-flag helpers act only when the host activity is a BaseActivity.
  if (getActivity() instanceof BaseActivity) {
   getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
  }
 }


 public final void clearWindowFlag() {
  if (getActivity() instanceof BaseActivity) {
   getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
  }
 }

 /**
  * Joins the option names of every flagged index with commas. For example, flags {0,1,1,0,…} give
  * "array[1],array[2]". When nothing is flagged, text stays null and the view shows empty text.
  */
 public void updateRepeatText() {
  com.blankj.utilcode.util.LogUtils.e(new Object[]{"ScheduleEditFragment", "update_choice:"});

  String[] array = getResources().getStringArray(R.array.repeat_option_day);
  //当 选中列表的第一个字段的值为1的时候，默认全选所有
  if (repeatFlags[0] == 1) {
   binding.weekText.setText(array[0]);
   return;
  }

  String text = null;
  for (int i = 0; i < repeatFlags.length; i++) {
   int flag = repeatFlags[i];
   if (flag == 1) {
    if (text != null) {
     text = text + "," + array[i];
    } else {
     text = array[i];
    }
   }

  }
  binding.weekText.setText(text);
 }

 /**
  * The start picker opens from the start button, and the end picker opens from the end-time text
  * itself.
  */
 public void bindDateClicks() {
  binding.startDateButton.setOnClickListener(
          this::onStartDateClick
  );
  binding.endTimeText.setOnClickListener(
          this::onEndDateClick
  );
 }

 private void onStartDateClick(View view) {
  showDateTimePicker(view);
 }
 private void onEndDateClick(View view) {
  showDateTimePicker(view);
 }

 @Override
 public void onDateTimeSelected(Map<String, String> calendarInfo) {
  Log.d("ScheduleEditFragment", " schedule select "+calendarInfo.toString());
  Date date = new Date();
  String yearT;
  String monthT;
  String dayT;
  String hourT;
  String minuteT;
  // The "isLunar" key must be present. A value of "false" uses the plain keys directly; any other
  // value fills the fields from the "…Average" keys.
  if (calendarInfo.get("isLunar").contentEquals("false")) {
   //原始值
   yearT = calendarInfo.get("year");
   monthT = calendarInfo.get("month");
   dayT = calendarInfo.get("day");
   hourT = calendarInfo.get("hour");
   minuteT = calendarInfo.get("minute");


   // Zero-pads month and day for display only; parsing "03" back gives 3, so the stored fields are
   // unaffected.
   if (Integer.parseInt(monthT) < 10) {
    monthT = "0" + monthT;
   }

   if (Integer.parseInt(dayT) < 10) {
    dayT = "0" + dayT;
   }

   year = Integer.parseInt(yearT);
   month = Integer.parseInt(monthT);
   day = Integer.parseInt(dayT);
   hour=Integer.parseInt(hourT);
   minute=Integer.parseInt(minuteT);
  }
else
  {

   yearT = calendarInfo.get("year");
   monthT = calendarInfo.get("month");
   dayT = calendarInfo.get("day");
   // In this branch the shown year, month and day come from the picker's plain keys, while the
   // stored fields and the shown hour and minute come from the "…Average" keys.
   hourT = calendarInfo.get("hourAverage");
   minuteT = calendarInfo.get("minuteAverage");
   year = Integer.parseInt(calendarInfo.get("yearAverage"));
   month = Integer.parseInt(calendarInfo.get("monthAverage"));
   day = Integer.parseInt(calendarInfo.get("dayAverage"));
   hour = Integer.parseInt(calendarInfo.get("hourAverage"));
   minute = Integer.parseInt(calendarInfo.get("minuteAverage"));

  }

  // The null checks let a missing hour or minute fall through to the formatting below, which uses
  // the field values instead.
  if (hourT != null && Integer.parseInt(hourT) < 10) {
   hourT = "0" + hourT;
  }
  if (minuteT != null && Integer.parseInt(minuteT) < 10) {
   minuteT = "0" + minuteT;
  }

  String getAllTime =  new String();


  if (calendarInfo.get("isLunar").contentEquals("false")) {
   if (hourT != null) {
    getAllTime = getActivity().getResources().getString(R.string.time_ymdhm, yearT, monthT, dayT, hourT, minuteT);
   } else {
    // Pads the stored fields by hand, so hour 7 and minute 5 are shown as "07" and "05".
    getAllTime = getActivity().getResources().getString(R.string.time_ymdhm, yearT, monthT, dayT, String.valueOf(hour < 10 ? "0" + hour : hour), minute < 10 ? "0" + minute : "" + minute);
   }

  } else {
   if (hourT != null) {
    getAllTime = getActivity().getResources().getString(R.string.time_ymdhmll, yearT, monthT, dayT, hourT, minuteT);
   } else {
    getAllTime = getActivity().getResources().getString(R.string.time_ymdhmll, yearT, monthT, dayT, String.valueOf(hour < 10 ? "0" + hour : hour), minute < 10 ? "0" + minute : "" + minute);
   }

  }
  if (isStartPicking) {
   binding.startTimeText.setText(getAllTime);
  } else {
   binding.endTimeText.setText(getAllTime);
  }

 }

 @Override
 public ScheduleEditBinding getLayoutId(LayoutInflater inflater) {
  return ScheduleEditBinding.inflate(inflater);
 }
 @Override
 public void onResume() {
  super.onResume();
  // Shows the keyboard on the title on every resume, before the once-per-view check.
  ViewUtils.showSoftInputFromWindow(getActivity(), binding.titleEdit);
  // Only the first resume of a view fills the fields, so a later one keeps what was picked.
  if (fieldsLoaded) return;
  fieldsLoaded = true;
  nowCalendar = Calendar.getInstance();
  // A new schedule takes its fields from now, with Calendar.MONTH raised by 1 to match the 1-based
  // month field.
  if(schedule==null) {

   Date date = new Date();
   SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
   String s = sdf.format(date);
   binding.startTimeText.setText(s);
   binding.repeatText.setText(getActivity().getResources().getString(R.string.no_repeat));

   nowCalendar.setTime(date);
   year = nowCalendar.get(Calendar.YEAR);
   month = nowCalendar.get(Calendar.MONTH) + 1;
   day = nowCalendar.get(Calendar.DATE);
   hour = nowCalendar.get(Calendar.HOUR_OF_DAY);
   minute = nowCalendar.get(Calendar.MINUTE);

   repeatFlags = new int[]{0, 1, 0, 0, 0, 0, 0, 0, 0};
  }
  else
  {

   binding.titleEdit.setText(schedule.getContent());
   binding.startTimeText.setText(schedule.getDateText());
   binding.endTimeText.setText(schedule.getEndTime());
   year = schedule.getYear();
   month = schedule.getMonth();
   day = schedule.getDay();
   hour = schedule.getHour();
   minute = schedule.getMinute();
   nowCalendar.set(year, month - 1, day, hour, minute);
   binding.repeatText.setText(schedule.getRepeatText());
   binding.weekText.setText(schedule.getAdvanceRemind());
   //编辑状态下
   String[] array    = getActivity().getResources().getStringArray(R.array.repeat_option_day);
   String repeatText = schedule.getAdvanceRemind();
   for (int i = 0; i < array.length; i++) {
    if (!TextUtils.isEmpty(repeatText) && repeatText.contains(array[i])) {
     repeatFlags[i] = 1;
    } else {
     repeatFlags[i] = 0;
    }
   }
  }

 }

 public void showDateTimePicker(View view) {
  Date initDate = new Date();
  if(schedule != null) {
   // The day is set last, from the 1st, so it does not roll over in a shorter month.
   initDate.setDate(1);
   initDate.setMonth(schedule.getMonth() - 1);                       //1-12-------0-11
   // The year is applied only after 1900, so a stored year of 0 keeps the current year; a stored
   // 2024 becomes 124.
   if ((schedule.getYear() - 1900) > 0)
    initDate.setYear(schedule.getYear() - 1900);
   initDate.setDate(schedule.getDay());
   initDate.setHours(schedule.getHour());
   initDate.setMinutes(schedule.getMinute());
  }
  // The picker is built once and then reused, so its initial date is the one computed on the first
  // call.
  if (dateTimePicker == null) {
   dateTimePicker = new DatePickerDialog(getActivity(), initDate, 1, this) {
    @Override
    public void onDismiss() {
     super.onDismiss();
     addWindowFlag();
    }
   };
  }

  // Anchors the picker to the first child of the activity's content view.
  View parentView = ((ViewGroup) getActivity().findViewById(android.R.id.content))
          .getChildAt(0);
  dateTimePicker.show(parentView);
  // The clicked view's id decides which text receives the next selection.
  if (view.getId() == R.id.ll_end_datetime) {
   isStartPicking = false;
  } else {
   isStartPicking = true;
  }
 }
 @Override
 public void onConfirm(String word) {
  // Called by RepeatChoiceDialog with the chosen repeat wording.
  binding.repeatText.setText(word);
  com.blankj.utilcode.util.LogUtils.d("ScheduleEditFragment", "onConfirm:" + word);
 }


}
