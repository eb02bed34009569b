/*
 * Keeps a start date and an end date as six int fields, shows each as a label and shows the value
 * DateUtils.getDiffer returns for them. initData sets both dates to today and wires the start, end
 * and reset buttons. The start and end buttons open a DatePickerDialog2 seeded with the stored
 * date. Its callback writes the chosen date into the start or end fields, picked by the dialog
 * title, then updates that label and recomputes the difference.
 */
package almanac.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.FragmentDateDiffBinding;

import com.common.base.ui.BaseFragment;
import com.common.base.ui.Ui;
import com.common.huangli.DateUtils;
import com.common.util.MyUtil;
import com.common.util.TimeUtils;

import app.ui.dialog.DatePickerDialog2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 日期计算器
 */
public class DateDiffFragment extends BaseFragment<FragmentDateDiffBinding> {
    /**
     * Months are stored 1-based, as resetToToday produces them and as the picker callback parses
     * them.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    private DatePickerDialog2 datePicker;

    public static DateDiffFragment newInstance() {
        return new DateDiffFragment();
    }

    @Override
    public void initData(View rootView, Bundle bundle) {
        resetToToday();
        binding.startButton.setOnClickListener(this::onStartClick);
        binding.endButton.setOnClickListener(this::onEndClick);
        binding.resetButton.setOnClickListener(this::onResetClick);
    }

    private void onStartClick(View view) {
        // The picker opens only when all three stored parts are nonzero; otherwise the click does
        // nothing.
        if (startYear != 0 && startMonth != 0 && startDay != 0) {
            showDatePicker(startYear, startMonth, startDay, "开始");

        }
    }

    private void onEndClick(View view) {
        if (endYear != 0 && endMonth != 0 && endDay != 0) {
            showDatePicker(endYear, endMonth, endDay, "结束");
        }
    }

    private void onResetClick(View view) {
        resetToToday();
    }

    @Override
    public FragmentDateDiffBinding getLayoutId(LayoutInflater inflater) {
        return FragmentDateDiffBinding.inflate(inflater);
    }

    @Override
    public void destroyAdOnDestroyView() {

    }


    /**
     * 重置为今天的日期
     */
    public final void resetToToday() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so March reads as 2 and is stored as 3, matching the month
        // number passed to the picker and to getDiffer.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);

        // Chained assignment gives start and end the same day, so the difference is recomputed for
        // two identical dates.
        startYear = endYear = year;
        startMonth = endMonth = month;
        startDay = endDay = day;

        Ui.setText(binding.startText, "公历" + startYear + "年" + startMonth + "月" + startDay + "日");
        Ui.setText(binding.endText, "公历" + endYear + "年" + endMonth + "月" + endDay + "日");
        updateDifference();
    }

    public void showDatePicker(int fromYear, int fromMonth, int fromDay, String title) {
        // Parts are joined without zero padding, so month 3 and day 5 give "-3-5";
        // SimpleDateFormat still parses this against yyyy-MM-dd because it accepts fewer digits
        // when parsing numbers.
        String dateString = fromYear + "-" + fromMonth + "-" + fromDay;
        datePicker = new DatePickerDialog2(getActivity(), TimeUtils.string2Date(dateString,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())), 2, true, new DatePickerDialog2.DatePickerCallback() {
            @Override
            public void onDateSelected(Map<String, String> dateTime) {
                boolean isLunar = false;
                int year = 0;
                int month = 0;
                int day = 0;

                // For solar picks the plain year, month and day keys become the stored ints. For
                // lunar picks the stored ints come from the keys ending in Average, while the
                // label still uses the plain keys.
                if (dateTime.get("isLunar").contentEquals("false")) {
                    year = MyUtil.parseInt(dateTime.get("year"));
                    month = MyUtil.parseInt(dateTime.get("month"));
                    day = MyUtil.parseInt(dateTime.get("day"));
                } else {
                    isLunar = true;
                    year = MyUtil.parseInt(dateTime.get("yearAverage"));
                    month = MyUtil.parseInt(dateTime.get("monthAverage"));
                    day = MyUtil.parseInt(dateTime.get("dayAverage"));
                }

                // The title also selects the target: only the exact string "开始" updates the start
                // date, and any other title updates the end date.
                if ("开始".equals(title)) {
                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    setDateText(binding.startText, isLunar, dateTime);
                } else {
                    endYear = year;
                    endMonth = month;
                    endDay = day;
                    setDateText(binding.endText, isLunar, dateTime);
                }
                updateDifference();
            }

            @Override
            public void onCancel() {
            }
        });

        // The dialog is shown against the first child of the activity's content view, and the
        // cancel flags are set after show.
        datePicker.show(((ViewGroup) findViewById(getActivity(), android.R.id.content)).getChildAt(0));
        datePicker.setCancelable(true);
        datePicker.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置显示的日期字符串
     *
     * @param textView   目标 TextView
     * @param isLunar    是否农历
     * @param dateTime   日期信息
     */
    public final void setDateText(TextView textView, boolean isLunar, Map<String, String> dateTime) {
        String dateText;
        if (isLunar) {
            // Lunar values are joined with no 年/月/日 units, unlike the solar branch, so the map
            // values are used as ready-made text.
            dateText = "农历" + dateTime.get("year") + dateTime.get("month") + dateTime.get("day");
        } else {
            dateText = "公历" + dateTime.get("year") + "年" + dateTime.get("month") + "月" + dateTime.get("day") + "日";
        }
        Ui.setText(textView, dateText);
    }


    public void updateDifference() {
        // Both dates are read from the six fields on each call, so this runs after every change to
        // either date.
        Ui.setText(binding.differenceText,
                "" + DateUtils.getDiffer(startYear, startMonth, startDay, endYear, endMonth, endDay));
    }
}
