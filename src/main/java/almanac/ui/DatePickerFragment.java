/*
 * Computes the date a given number of days after or before a start date and shows it together with
 * its lunar equivalent. The start date lives in year, month and day (month 1-based), set to today
 * by resetToToday or from DatePickerDialog2's callback, and isDateCal picks adding or subtracting.
 * Every input change ends in updateResultText: typing in the count box through textWatcher,
 * tapping the add or subtract toggles, picking a date, or resetting. updateResultText reads the
 * edit box, shifts a GregorianCalendar and writes both result labels, and updateSelectionUi
 * recolors the two toggles to match isDateCal.
 */
package almanac.ui;

import app.ui.binding.FragmentDatePickerBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.ui.BaseFragment;
import com.common.base.ui.Ui;
import com.common.huangli.DateUtils;
import com.common.util.MyUtil;
import com.common.util.TimeUtils;
import com.quarevex.purecalendar.R;

import app.ui.dialog.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;

public class DatePickerFragment extends BaseFragment<FragmentDatePickerBinding> {

    /**
     * Start date fields; month is 1-based, so updateResultText subtracts 1 before handing it to
     * Calendar.
     */
    public int year;
    public int month;
    public int day;
    /**
     * true adds the day count, false subtracts it.
     */
    public boolean isDateCal = true;
    public DatePickerDialog2 datePicker;

    public DatePickerFragment() {
        // Required empty public constructor
    }

    @Override
    public void destroyAdOnDestroyView() {

    }

    @Override
    public FragmentDatePickerBinding getLayoutId(LayoutInflater inflater) {
        return FragmentDatePickerBinding.inflate(inflater);
    }

    @Override
    public void initData(View rootView, Bundle savedInstanceState) {

        resetToToday();

        // Paired with the removal in onDestroyView, so the old view's edit box stops calling into
        // the fragment once its view is gone.
        if (binding.dayCountEdit != null) {
            binding.dayCountEdit.addTextChangedListener(textWatcher);
        }
        binding.selectDateLayout.setOnClickListener(this::onSelectDateClick);
        binding.resetButton.setOnClickListener(this::onResetClick);

        binding.addSelectImage.setOnClickListener(this::onAddImageClick);
        binding.addText.setOnClickListener(this::onAddTextClick);
        binding.subtractSelectImage.setOnClickListener(this::onSubtractImageClick);
        binding.subtractText.setOnClickListener(this::onSubtractTextClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding.dayCountEdit != null) {
            binding.dayCountEdit.removeTextChangedListener(textWatcher);
        }

    }
    public final void resetToToday() {
        Calendar instance = Calendar.getInstance();
        year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 keeps month in the 1-based form used for display and
        // for the picker string.
        month = instance.get(Calendar.MONTH) + 1;
        day = instance.get(Calendar.DAY_OF_MONTH);

        Ui.setText(binding.startDateText,"公历" + year + "年"+month+"月"+day+"日");

        // Recomputes the result from the new start date with the count and direction already set.
        updateResultText();
    }

    private void onSelectDateClick(View v) {
        // Zero fields mean no start date has been set yet, and the click does nothing.
        if (year == 0 || month == 0 || day == 0) {

        } else{
            showDatePicker(year, month, day);
        }

    }
    private void onResetClick(View v) {
        // Order matters: the count and direction are set first, so the updateResultText call
        // inside resetToToday uses count 1 in add mode.
        Ui.setText(binding.dayCountEdit,"1");
        isDateCal = true;
        updateSelectionUi();
        resetToToday();
    }

    private void onAddImageClick(View v) {
        isDateCal = true;
        updateSelectionUi();
        updateResultText();
    }

    private void onAddTextClick(View v) {
        isDateCal = true;
        updateSelectionUi();
        updateResultText();

    }
    private void onSubtractImageClick(View v) {
        isDateCal = false;
        updateSelectionUi();
        updateResultText();
    }

    private void onSubtractTextClick(View v) {
        isDateCal = false;
        updateSelectionUi();
        updateResultText();

    }

    public void showDatePicker(int year, int month, int day) {
        // Builds the start date as year-month-day without zero padding and parses it with the
        // yyyy-MM-dd pattern to seed the picker.
        String date = year+"-"+month+"-"+day;

        datePicker = new DatePickerDialog2(getActivity(), TimeUtils.string2Date(date,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), 2, true,
                new DatePickerDialog2.DatePickerCallback() {

                    @Override
                    public void onDateSelected(Map<String, String> map) {
                        int yearNew;
                        int monthNew;
                        int dayNew;
                        boolean isNongli;
                        // Any isLunar value other than "false" takes the lunar branch. There the
                        // start-date numbers come from the yearAverage, monthAverage and
                        // dayAverage keys, while the label still shows the year, month and day
                        // entries.
                        if(map.get("isLunar").contentEquals("false")){
                            yearNew = MyUtil.parseInt(map.get("year"));
                            monthNew = MyUtil.parseInt(map.get("month"));
                            dayNew = MyUtil.parseInt(map.get("day"));
                            isNongli = false;
                        }else{
                            yearNew = MyUtil.parseInt(map.get("yearAverage"));
                            monthNew = MyUtil.parseInt(map.get("monthAverage"));
                            dayNew = MyUtil.parseInt(map.get("dayAverage"));
                            isNongli = true;
                        }
                        DatePickerFragment.this.year = yearNew;
                        DatePickerFragment.this.month = monthNew;
                        DatePickerFragment.this.day = dayNew;
                        // The label is built from the raw map strings, independent of the parsed
                        // numbers stored above.
                        setDateText(binding.startDateText, isNongli, map);

                        updateResultText();
                    }

                    @Override
                    public void onCancel() {}

                });
        // Passes the first child of the activity's content view to the dialog's show method.
        datePicker.show(((ViewGroup)findViewById(getActivity(), android.R.id.content)).getChildAt(0));
        datePicker.setCancelable(true);
        datePicker.setCanceledOnTouchOutside(true);
    }

    public static DatePickerFragment newInstance() {
        return new DatePickerFragment();
    }

    public final void updateSelectionUi() {
        if (isDateCal) {
            Ui.setImageResource(binding.addSelectImage,R.drawable.icon_select_choose_add);
            Ui.setImageResource(binding.subtractSelectImage,R.drawable.shape_circle_unselect_add);

            Ui.setTextColorResource(binding.addText,R.color.color_333333);
            Ui.setTextColorResource(binding.subtractText,R.color.color_999999);
        } else {
            Ui.setImageResource(binding.subtractSelectImage,R.drawable.icon_select_choose_add);
            Ui.setImageResource(binding.addSelectImage,R.drawable.shape_circle_unselect_add);

            Ui.setTextColorResource(binding.subtractText,R.color.color_333333);
            Ui.setTextColorResource(binding.addText,R.color.color_999999);
        }
    }
    public final void updateResultText() {

        // A blank or whitespace-only count shows the placeholder pair instead of a result.
        if (TextUtils.isEmpty(binding.dayCountEdit.getText().toString().trim())) {

            Ui.setText(binding.resultDateText,"-- --");
            Ui.setText(binding.resultLunarText,"-- --");
        } else{
            try {
                // Non-numeric or out-of-range text throws NumberFormatException, which is caught
                // below, and the placeholders replace the previous result. A negative count
                // reverses the direction.
                int delta = Integer.parseInt(binding.dayCountEdit.getText().toString().trim());
                // Example: count 10 in subtract mode gives -10, so a start of month 3, day 5 lands
                // on month 2, day 23, or day 24 in a leap year.
                int sign = isDateCal ? 1 : -1;

                Calendar cal = new GregorianCalendar();
                cal.set(year, month - 1, day);
                // add on DAY_OF_YEAR carries across month and year boundaries, so day 31 of month
                // 12 plus 1 becomes day 1 of month 1 of the next year.
                cal.add(Calendar.DAY_OF_YEAR, sign * delta);

                int newYear = cal.get(Calendar.YEAR);
                int newMonth = cal.get(Calendar.MONTH) + 1;
                int newDay = cal.get(Calendar.DAY_OF_MONTH);

                Ui.setText(binding.resultDateText,newYear + "年" + newMonth + "月" + newDay + "日");
                Ui.setText(binding.resultLunarText,DateUtils.getLunarDay(newYear, newMonth, newDay));
            } catch (Exception e) {
                e.printStackTrace();
                Ui.setText(binding.resultDateText,"-- --");
                Ui.setText(binding.resultLunarText,"-- --");
            }
        }
    }

    public final void setDateText(TextView tvDate, boolean isNongli, Map<String, String> map) {
        if (isNongli) {
            // The lunar label joins the three map values with no separators; the Gregorian one
            // inserts 年, 月 and 日.
            Ui.setText(tvDate,"农历" + map.get("year") + map.get("month") + map.get("day"));
        } else {
            Ui.setText(tvDate,"公历" + map.get("year") + "年" + map.get("month") + "月" + map.get("day") + "日");
        }
    }


    /**
     * Only onTextChanged acts: the result is recomputed on every edit of the count.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateResultText();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
