/*
 * Builds its whole view in code and keeps the five wheels in step through one flag, lunar.
 * Scrolling the year or month wheel cascades through refreshMonths and refreshDays, which rebuild
 * the wheel ranges and labels. selectedSolar turns whatever the wheels show into a solar date. In
 * solar mode the month and day wheels hold real numbers; in lunar mode the month wheel holds an
 * index into lunarMonths and the day wheel holds 1 up to that month's day count. switchLunar
 * converts through the solar date, and confirm reads everything through getResult.
 */
package app.ui.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom dialog with wheels for year, month, day and (modes 0 and 1) hour and minute, and a
 * 公历/农历 switch. On confirm the listener gets a map of strings: "isLunar" ("true"/"false");
 * year, month, day as numbers for a solar pick, or as shown for a lunar pick ("2025", "闰六月",
 * "初五"); hour, minute; and yearAverage ... minuteAverage, the solar numbers in both cases.
 * Mode 2 picks a date only (no hour or minute keys).
 */
public class DatePickerDialog extends Dialog {

    public interface DateTimeSelectListener {
        void onDateTimeSelected(Map<String, String> result);
    }

    /**
     * Bounds of the year wheel in both modes.
     */
    public static final int MIN_YEAR = 1901;
    public static final int MAX_YEAR = 2099;

    protected final Activity activity;
    protected final int mode;
    protected final DateTimeSelectListener listener;
    /**
     * False at start, so the constructor fills the wheels through selectSolar. Every refresh and
     * read branches on this flag, so it must hold the new mode before the wheels are rebuilt.
     */
    protected boolean lunar;

    /**
     * The year wheel holds the solar or the lunar year. The month wheel holds 1-12 in solar mode
     * but an index into lunarMonths in lunar mode. The day wheel always holds the day number,
     * starting at 1.
     */
    protected final NumberPicker yearPicker;
    protected final NumberPicker monthPicker;
    protected final NumberPicker dayPicker;
    protected final NumberPicker hourPicker;
    protected final NumberPicker minutePicker;
    protected final TextView solarTab;
    protected final TextView lunarTab;
    /**
     * Protected so that a subclass can insert its own buttons into the cancel/confirm row.
     */
    protected final LinearLayout buttons;

    /** Lunar months of the year shown, in order (negative month = leap month). */
    private List<LunarMonth> lunarMonths = new ArrayList<>();

    public DatePickerDialog(Activity activity, Date initial, int mode, DateTimeSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.mode = mode;
        this.listener = listener;
        // Called before setContentView, because Dialog only accepts window features before content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabs = new LinearLayout(activity);
        solarTab = tab("公历");
        lunarTab = tab("农历");
        tabs.addView(solarTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(lunarTab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs);

        LinearLayout wheels = new LinearLayout(activity);
        yearPicker = wheel(wheels);
        monthPicker = wheel(wheels);
        dayPicker = wheel(wheels);
        hourPicker = wheel(wheels);
        minutePicker = wheel(wheels);
        // Hour and minute ranges never change, so they are set once here, unlike the date wheels
        // that setRange rebuilds.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        // Pads a single digit for display, so 5 shows as "05" while the wheel value stays the int
        // 5.
        hourPicker.setFormatter(v -> v < 10 ? "0" + v : String.valueOf(v));
        minutePicker.setFormatter(v -> v < 10 ? "0" + v : String.valueOf(v));
        // Mode 2 only hides the time wheels. They still exist, and getResult leaves out their
        // keys.
        if (mode == 2) {
            hourPicker.setVisibility(View.GONE);
            minutePicker.setVisibility(View.GONE);
        }
        root.addView(wheels);

        buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> onPickerConfirmed());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);

        // These fire only when the user turns a wheel. selectSolar and selectLunar set values in
        // code, so they call refreshMonths and refreshDays themselves.
        yearPicker.setOnValueChangedListener((p, o, n) -> refreshMonths());
        monthPicker.setOnValueChangedListener((p, o, n) -> refreshDays());
        solarTab.setOnClickListener(v -> switchLunar(false));
        lunarTab.setOnClickListener(v -> switchLunar(true));
        // Routes every close, confirm and cancel alike, to the overridable onDismiss hook.
        setOnDismissListener(d -> onDismiss());

        Calendar c = Calendar.getInstance();
        if (initial != null) c.setTime(initial);
        hourPicker.setValue(c.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(c.get(Calendar.MINUTE));
        // Calendar months count from 0, so March arrives as 2 and goes to the wheel as 3. A null
        // initial has already left the calendar at the current time.
        selectSolar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private TextView tab(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(getContext());
        // Keeps the wheel's inner text field from taking focus, so a tap does not open the soft
        // keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // A wheel stops at its ends instead of wrapping from the last value back to the first.
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows the dialog at the bottom of the window that holds anchor. */
    public void show(View anchor) {
        // Gravity and size are set on the window after show(). The dialog then spans the full
        // width at the bottom, as tall as its content.
        show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Called whenever the dialog closes. */
    public void onDismiss() {
    }

    /** Confirm button: hands the picked values to the listener and closes. */
    public void onPickerConfirmed() {
        // The map is read before dismiss(), so it reflects the wheels as confirmed. A null
        // listener just closes the dialog.
        Map<String, String> result = getResult();
        dismiss();
        if (listener != null) {
            listener.onDateTimeSelected(result);
        }
    }

    /**
     * Builds a fresh map on each call. The Average keys always carry the solar date from
     * selectedSolar. year, month and day repeat them in solar mode but show the wheels in lunar
     * mode, where year is the lunar year. For example, a pick in the twelfth month of lunar 2024
     * that falls in January 2025 gives year "2024" but yearAverage "2025".
     */
    public Map<String, String> getResult() {
        Map<String, String> map = new HashMap<>();
        int[] solar = selectedSolar();
        map.put("isLunar", String.valueOf(lunar));
        map.put("yearAverage", String.valueOf(solar[0]));
        map.put("monthAverage", String.valueOf(solar[1]));
        map.put("dayAverage", String.valueOf(solar[2]));
        if (lunar) {
            // m is negative for a leap month, which lunarMonthName marks with the 闰 prefix.
            int m = lunarMonths.get(monthPicker.getValue()).getMonth();
            map.put("year", String.valueOf(yearPicker.getValue()));
            map.put("month", lunarMonthName(m));
            // The wheel holds the day number, and refreshDays labelled day i with DAY[i]. The text
            // here therefore matches what was shown.
            map.put("day", LunarUtil.DAY[dayPicker.getValue()]);
        } else {
            map.put("year", String.valueOf(solar[0]));
            map.put("month", String.valueOf(solar[1]));
            map.put("day", String.valueOf(solar[2]));
        }
        if (mode != 2) {
            map.put("hour", String.valueOf(hourPicker.getValue()));
            map.put("minute", String.valueOf(minutePicker.getValue()));
            // The time is the same in both calendars, so the Average time keys simply repeat hour
            // and minute.
            map.put("hourAverage", String.valueOf(hourPicker.getValue()));
            map.put("minuteAverage", String.valueOf(minutePicker.getValue()));
        }
        return map;
    }

    /** The wheels' date as solar year, month (1-12), day. */
    protected int[] selectedSolar() {
        if (!lunar) {
            return new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()};
        }
        // The month index picks the LunarMonth. Its own year and signed month, together with the
        // day number, go to Lunar.fromYmd for the conversion.
        LunarMonth month = lunarMonths.get(monthPicker.getValue());
        Solar solar = Lunar.fromYmd(month.getYear(), month.getMonth(), dayPicker.getValue()).getSolar();
        return new int[]{solar.getYear(), solar.getMonth(), solar.getDay()};
    }

    /** Switches the wheels between solar and lunar, keeping the picked day. */
    public void switchLunar(boolean toLunar) {
        // Nothing happens when the dialog is already in that mode. Otherwise the pick is read as a
        // solar date before lunar flips, because selectedSolar interprets the wheels by the old
        // mode.
        if (toLunar == lunar) return;
        int[] solar = selectedSolar();
        if (toLunar) {
            Lunar l = Solar.fromYmd(solar[0], solar[1], solar[2]).getLunar();
            // lunar is set before selectLunar so that markTabs colours the tabs correctly and
            // refreshMonths builds the lunar month list.
            lunar = true;
            selectLunar(l.getYear(), l.getMonth(), l.getDay());
        } else {
            lunar = false;
            selectSolar(solar[0], solar[1], solar[2]);
        }
    }

    private void selectSolar(int year, int month, int day) {
        // Order matters: year and month are placed first, and refreshDays fits the day range to
        // that month before the day is set. For example, February 2025 allows 1-28.
        markTabs();
        setRange(yearPicker, MIN_YEAR, MAX_YEAR, null);
        yearPicker.setValue(year);
        // setRange also clears any lunar month labels left on the wheel from lunar mode.
        setRange(monthPicker, 1, 12, null);
        monthPicker.setValue(month);
        refreshDays();
        dayPicker.setValue(day);
    }

    private void selectLunar(int year, int month, int day) {
        markTabs();
        setRange(yearPicker, MIN_YEAR, MAX_YEAR, null);
        yearPicker.setValue(year);
        // refreshMonths loads this year's lunar months and turns the month wheel into indices
        // before the loop below looks up month.
        refreshMonths();
        for (int i = 0; i < lunarMonths.size(); i++) {
            // Compares signed months, so a leap month and the ordinary month with the same number
            // are told apart.
            if (lunarMonths.get(i).getMonth() == month) monthPicker.setValue(i);
        }
        refreshDays();
        dayPicker.setValue(day);
    }

    private void markTabs() {
        // Red marks the active calendar and gray the other.
        solarTab.setTextColor(lunar ? Color.GRAY : Color.RED);
        lunarTab.setTextColor(lunar ? Color.RED : Color.GRAY);
    }

    private void refreshMonths() {
        if (lunar) {
            // A year with a leap month has 13 entries, so the wheel's highest index depends on the
            // year.
            lunarMonths = LunarYear.fromYear(yearPicker.getValue()).getMonthsInYear();
            String[] names = new String[lunarMonths.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = lunarMonthName(lunarMonths.get(i).getMonth());
            }
            // setRange keeps the index, not the month. Index 6 is the leap sixth month in a year
            // whose leap month follows the sixth, but the seventh month in a year without a leap
            // month.
            setRange(monthPicker, 0, names.length - 1, names);
        }
        // Runs in both modes because the day range also depends on the year: February has 29 days
        // in 2024 and 28 in 2025.
        refreshDays();
    }

    private void refreshDays() {
        if (lunar) {
            // Each lunar month has 29 or 30 days, read from the LunarMonth the month index
            // selects.
            int count = lunarMonths.get(monthPicker.getValue()).getDayCount();
            String[] names = new String[count];
            // Copying from index 1 makes label i-1 name day i, which matches displayed values that
            // start at min 1.
            System.arraycopy(LunarUtil.DAY, 1, names, 0, count);
            setRange(dayPicker, 1, count, names);
        } else {
            // February's length depends on the year, which is why a year change also ends up here.
            setRange(dayPicker, 1, SolarUtil.getDaysOfMonth(yearPicker.getValue(), monthPicker.getValue()), null);
        }
    }

    /** Sets a wheel's range and labels, keeping its value inside the new range. */
    private static void setRange(NumberPicker picker, int min, int max, String[] names) {
        // Clamps the old value into the new range, so day 31 becomes 30 when the range shrinks to
        // 1-30.
        int value = Math.max(min, Math.min(max, picker.getValue()));
        // Labels are cleared before the range changes, so the old label array is never applied to
        // a range it does not cover. The new labels, or null for plain numbers, are set
        // afterwards.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
        picker.setValue(value);
    }

    private static String lunarMonthName(int month) {
        // month is signed. The sign becomes the 闰 prefix and the absolute value indexes MONTH, so
        // -6 and 6 share one name.
        return (month < 0 ? "闰" : "") + LunarUtil.MONTH[Math.abs(month)] + "月";
    }
}
