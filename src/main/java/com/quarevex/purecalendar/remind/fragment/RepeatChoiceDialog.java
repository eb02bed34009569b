/*
 * Builds a masked popup where the user picks how a reminder repeats and returns that choice as
 * display text. Clicks on the seven main options set repeatType and repeatText. The month and day
 * options swap the main list for a wheel of prebuilt labels, and the week option shows seven day
 * toggles whose 0/1 flags in weekDays are joined into a comma list of names. The confirm button
 * dismisses the popup and hands repeatText to the ConfirmListener given through setRepeatCallback.
 * The cancel button either closes the popup or goes back from a sub-panel to the main list, and
 * restoreSelection highlights an option from a saved item's text.
 */
package com.quarevex.purecalendar.remind.fragment;

import app.ui.binding.RepeatDialogBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.PopupWindowWithMask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.remind.model.RemindItem;

import app.remind.listener.ConfirmListener;
import app.remind.listener.SelectionListener;

import app.util.EmptyUtils;

import androidx.core.content.ContextCompat;

/**
 * Every click handler reads and writes the same shared fields (repeatText, repeatType, canConfirm,
 * weekDays), so the last click before confirm decides what is returned.
 */
public class RepeatChoiceDialog extends PopupWindowWithMask<RepeatDialogBinding> implements SelectionListener {

    public String logTag = "RepeatChoiceDialog";
    public Context context;
    public SelectionListener selectionListener;//接口回调监听
    public ConfirmListener repeatCallback;

    /**
     * Numeric repeat codes used by the handlers: 0 none, 1 year, 2 month, 3 week, 4 day, 5
     * holiday, 6 workday.
     */
    public static int defaultType;
    public int repeatType = 0;
    /**
     * Default text, returned on confirm if nothing is clicked and restoreSelection finds no match.
     */
    public String repeatText = "不重复";
    /**
     * Filled once by the instance initializer below, so a wheel position maps straight to an index
     * here.
     */
    public ArrayList<String> monthOptions = new ArrayList<>();
    public ArrayList<String> dayOptions = new ArrayList<>();
    public ArrayList<TextView> dayViews;
    /**
     * One 0/1 flag per weekday, with index 0 as Sunday through index 6 as Saturday, matching the
     * order of dayViews and the weekday click handlers.
     */
    public int weekDays[] = {0, 0, 0, 0, 0, 0, 0};
    public Calendar calendar;
    public String[] weekdayNames;
    public Drawable selectedBackground, normalBackground;
    /**
     * Set to false when the month or day wheel opens and back to true once the wheel reports a
     * selection.
     */
    public boolean canConfirm = true;//是否可以进行重复提醒列表的选择
    /**
     * Copies the static defaultType once, when the dialog is built; changing defaultType later
     * does not touch existing dialogs.
     */
    public int type = defaultType;

    {
        // Gives 12 month labels; position 0 holds "每1月" and position 11 holds "每12月".
        for (int i = 1; i <= 12; i++) {
            monthOptions.add("每" + i + "月");
        }

        // Gives 365 day labels, from "每1天" at index 0 up to "每365天" at index 364.
        for (int i = 1; i <= 365; i++) {
            dayOptions.add("每" + i + "天");
        }
    }

    /**
     * The binding is already in place by the time this body runs, because the confirm and cancel
     * listeners are attached to it right after super(context).
     */
    public RepeatChoiceDialog(Context context) {
        super(context);
        this.context = context;
        dayViews = new ArrayList<>();
        mBinding.confirm.setOnClickListener(this::onConfirmClick);
        mBinding.cancel.setOnClickListener(this::onToggleClick);

        // initIds must run before any click can fire, because the handlers rely on the drawables,
        // weekday names and dayViews that it loads.
        initIds();
        bindClickListeners();
    }

    /**
     * Besides canConfirm, the test also accepts the first wheel labels "每1月" and "每1天". A wheel
     * that was opened but never scrolled still holds its position-0 text, so that default can be
     * confirmed without a selection event.
     */
    private void onConfirmClick(View v) {
        if (canConfirm || repeatText.equals("每1月") || repeatText.equals("每1天")) {
            dismiss();
            if (repeatCallback != null) {
                repeatCallback.onConfirm(repeatText);
            }
        }
    }

    /**
     * Attached to the cancel button. It clears the highlights and recolors the main list, then
     * closes the popup if the main list is showing, or otherwise returns from the week or wheel
     * panel to the main list. repeatText is left as it was.
     */
    private void onToggleClick(View v) {
        resetBackgrounds();
        if (mBinding.choiceMain != null) {
            setTextColorRecursive(mBinding.choiceMain);
        }
        if (isListVisible()) {
            dismiss();
        } else {
            showList();
        }
    }


    private void initIds() {
        calendar = Calendar.getInstance();
        weekdayNames = context.getResources().getStringArray(R.array.repeat_weekday);
        normalBackground = ContextCompat.getDrawable(context, R.drawable.item_bg_nomal_style);
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.item_bg_red_style);
        // The list order Sunday to Saturday is what lets updateDayViews use the weekDays index i
        // to pick the view.
        List<TextView> dayViews = Arrays.asList(
                mBinding.sunday, mBinding.monday, mBinding.tuesday,
                mBinding.wednesday, mBinding.thursday,
                mBinding.friday, mBinding.saturday
        );
        this.dayViews.addAll(dayViews);
    }

    @Override
    public RepeatDialogBinding createBinding() {
        return RepeatDialogBinding.inflate(
                LayoutInflater.from(mContext));
    }


    private void onNoRepeatClick(View view) {
        resetBackgrounds();
        repeatType = 0;
        mBinding.norepeat.setBackground(selectedBackground);
        repeatText = context.getResources().getString(R.string.no_repeat);
        updateItemColor(view);
    }

    private void onYearRepeatClick(View view) {
        resetBackgrounds();
        mBinding.repeatYear.setBackground(selectedBackground);
        repeatText = context.getResources().getString(R.string.repeat_year);
        repeatType = 1;
        updateItemColor(view);
    }

    /**
     * Opens the wheel with monthly intervals and blocks confirm until a selection arrives, except
     * for the default first label. repeatText is preset to that first label so confirming at once
     * returns "每1月".
     */
    private void onMonthRepeatClick(View view) {
        resetBackgrounds();
        mBinding.repeatMonth.setBackground(selectedBackground);
        repeatType = 2;
        canConfirm = false;
        mBinding.wheelviewGroup.setVisibility(View.VISIBLE);
        List<String> monthOptionsSpaces = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < monthOptions.size(); i++) {
            sb.append(monthOptions.get(i));
            // Pads each label for display. For example, "每3月" becomes "每", four tabs, "3", four
            // tabs, "月". The unpadded monthOptions entry is what goes into repeatText.
            sb.insert(sb.indexOf("每") + 1, "\t\t\t\t");
            sb.insert(sb.indexOf("月"), "\t\t\t\t");
            monthOptionsSpaces.add(sb.toString());
            // Clears the builder so the next label does not build on this one's text.
            sb.setLength(0);
        }
        repeatText = monthOptions.get(0);

        mBinding.loopView.setItems(monthOptionsSpaces);
        mBinding.loopView.setInitPosition(0);

        // The listener receives a wheel position, which indexes monthOptions directly because the
        // padded list keeps the same order.
        mBinding.loopView.setListener(this::onMonthSelected);

        mBinding.wheelviewGroup.setVisibility(View.VISIBLE);
        mBinding.choiceMain.setVisibility(View.GONE);
        updateItemColor(view);
    }

    /**
     * Stores the unpadded label for the chosen position and unlocks confirm.
     */
    private void onMonthSelected(int position) {
        repeatText = monthOptions.get(position);
        LogUtils.i(logTag, "setOnWheelItemSelectedListener=" + repeatText);
        canConfirm = true;
    }

    /**
     * Shows the weekday toggles and rebuilds repeatText from the current weekDays flags. If no
     * flag is set, repeatText ends up null.
     */
    private void onWeekRepeatClick(View view) {
        resetBackgrounds();
        mBinding.repeatWeek.setBackground(selectedBackground);
        repeatType = 3;
        mBinding.wheelviewGroup.setVisibility(View.GONE);
        mBinding.choiceMain.setVisibility(View.GONE);
        mBinding.weekdayGroup.setVisibility(View.VISIBLE);
        calendar.get(Calendar.DAY_OF_WEEK);
        refreshRepeatText();
        // Brings the toggle backgrounds and colors in line with weekDays, which matters when
        // setWeekDays supplied flags from outside.
        updateDayViews();
        updateItemColor(view);

    }

    /**
     * Same flow as the month wheel, but over the 365 day labels. Confirming before scrolling
     * returns "每1天".
     */
    private void onDayRepeatClick(View view) {
        resetBackgrounds();
        mBinding.repeatDay.setBackground(selectedBackground);
        repeatType = 4;
        canConfirm = false;
        mBinding.wheelviewGroup.setVisibility(View.VISIBLE);
        List<String> dayOptionsWithSpaces = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dayOptions.size(); i++) {
            sb.append(dayOptions.get(i));
            // Pads "每12天" into "每", four tabs, "12", four tabs, "天", which is only used for
            // display on the wheel.
            sb.insert(sb.indexOf("每") + 1, "\t\t\t\t");
            sb.insert(sb.indexOf("天"), "\t\t\t\t");
            dayOptionsWithSpaces.add(sb.toString());
            sb.setLength(0);
        }
        repeatText = dayOptions.get(0);

        mBinding.loopView.setItems(dayOptionsWithSpaces);
        mBinding.loopView.setInitPosition(0);
        mBinding.loopView.setListener(this::onDaySelected);

        mBinding.wheelviewGroup.setVisibility(View.VISIBLE);
        mBinding.choiceMain.setVisibility(View.GONE);
        updateItemColor(view);
    }

    private void onDaySelected(int position) {
        repeatText = dayOptions.get(position);
        LogUtils.i(logTag, "setOnWheelItemSelectedListener=" + repeatText);
        canConfirm = true;
    }

    /**
     * Holiday and workday are fixed choices: they only set the text from resources and the code,
     * with no sub-panel.
     */
    private void onHolidayRepeatClick(View view) {
        resetBackgrounds();
        mBinding.repeatHoliday.setBackground(selectedBackground);
        repeatText = context.getResources().getString(R.string.repeat_holiday);
        repeatType = 5;
        updateItemColor(view);
    }

    private void onWorkdayClick(View view) {
        resetBackgrounds();
        mBinding.repeatWorkday.setBackground(selectedBackground);
        repeatText = context.getResources().getString(R.string.repeat_workday);
        repeatType = 6;
        updateItemColor(view);
    }

    /**
     * Returns the live array rather than a copy, so callers see later toggles.
     */
    public int[] getWeekDays() {
        return weekDays;
    }

    /**
     * Only the seven main option views are reset here; the weekday toggle backgrounds are left
     * untouched.
     */
    public final void resetBackgrounds() {
        mBinding.norepeat.setBackground(normalBackground);
        mBinding.repeatYear.setBackground(normalBackground);
        mBinding.repeatMonth.setBackground(normalBackground);
        mBinding.repeatWeek.setBackground(normalBackground);
        mBinding.repeatDay.setBackground(normalBackground);
        mBinding.repeatHoliday.setBackground(normalBackground);
        mBinding.repeatWorkday.setBackground(normalBackground);
    }

    /**
     * The main list counts as visible only while choiceMain is VISIBLE, and cancel relies on this
     * to decide between dismissing and going back.
     */
    public boolean isListVisible() {
        return mBinding.choiceMain.getVisibility() == View.VISIBLE;
    }

    /**
     * Each weekday view is bound to the handler for its weekDays index: Sunday 0, Monday 1, and so
     * on up to Saturday 6.
     */
    public void bindClickListeners() {
        mBinding.norepeat.setOnClickListener(this::onNoRepeatClick);
        mBinding.repeatYear.setOnClickListener(this::onYearRepeatClick);
        mBinding.repeatMonth.setOnClickListener(this::onMonthRepeatClick);
        mBinding.repeatWeek.setOnClickListener(this::onWeekRepeatClick);
        mBinding.repeatDay.setOnClickListener(this::onDayRepeatClick);
        mBinding.repeatHoliday.setOnClickListener(this::onHolidayRepeatClick);
        mBinding.repeatWorkday.setOnClickListener(this::onWorkdayClick);
        mBinding.monday.setOnClickListener(this::onWeekdaySecondClick);
        mBinding.tuesday.setOnClickListener(this::onWeekdayThirdClick);
        mBinding.wednesday.setOnClickListener(this::onWeekdayFourthClick);
        mBinding.thursday.setOnClickListener(this::onWeekdayFifthClick);
        mBinding.friday.setOnClickListener(this::onWeekdaySixthClick);
        mBinding.saturday.setOnClickListener(this::onWeekdaySeventhClick);
        mBinding.sunday.setOnClickListener(this::onWeekdayFirstClick);
    }

    /**
     * A null or empty text changes nothing. Otherwise the first matching test wins, in this order:
     * no-repeat string, yearly string, then the characters 月, 周 and 天, so a text containing both 月
     * and 天 is restored as monthly. Text matching none of these leaves the state unchanged.
     * repeatType and the other highlights are not reset here.
     */
    public void restoreSelection(RemindItem item) {
        if (item.getRepeatText() != null && !item.getRepeatText().contentEquals("")) {
            if (item.getRepeatText().contains(context.getResources().getString(R.string.no_repeat))) {
                mBinding.norepeat.setBackground(selectedBackground);
                repeatText = context.getResources().getString(R.string.no_repeat);
            } else if (item.getRepeatText().contains(context.getResources().getString(R.string.repeat_year))) {
                mBinding.repeatYear.setBackground(selectedBackground);
                repeatText = context.getResources().getString(R.string.repeat_year);
            } else if (item.getRepeatText().contains("月")) {
                mBinding.repeatMonth.setBackground(selectedBackground);
                repeatText = item.getRepeatText();
            } else if (item.getRepeatText().contains("周")) {
                mBinding.repeatWeek.setBackground(selectedBackground);
                repeatText = item.getRepeatText();
            } else if (item.getRepeatText().contains("天")) {
                mBinding.repeatDay.setBackground(selectedBackground);
                repeatText = item.getRepeatText();
            }
        }
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    public void setRepeatCallback(ConfirmListener repeatCallback) {
        this.repeatCallback = repeatCallback;
    }


    /**
     * Toggles the Sunday flag and its background. The joined weekday text is then rebuilt from
     * every flag, not just this one.
     */
    private void onWeekdayFirstClick(View view) {
        resetBackgrounds();
        if (weekDays[0] == 1) {
            weekDays[0] = 0;
            mBinding.sunday.setBackground(normalBackground);
        } else {
            weekDays[0] = 1;
            mBinding.sunday.setBackground(selectedBackground);
        }
        refreshRepeatText();
        updateItemColor(view);
    }

    /**
     * Appends the name for each set flag, in index order, to whatever repeatText already holds, so
     * callers clear it to null first, as refreshRepeatText does. For example, flags
     * {0,1,0,1,0,0,0} with repeatText null give weekdayNames[1] + "," + weekdayNames[3]. With no
     * flags set, repeatText stays null.
     */
    public final void buildRepeatText(int[] weekdays) {
        if (EmptyUtils.isNotEmptyArray(weekdays)) {
            for (int i = 0; i < 7; i++) {
                if (weekdays[i] == 1) {
                    if (repeatText == null) {
                        repeatText = weekdayNames[i];
                    } else {
                        repeatText += "," + weekdayNames[i];
                    }
                }
            }
        }
    }

    /**
     * Keeps the caller's array itself, so the weekday toggles later write straight into it.
     */
    public void setWeekDays(int[] weeksdays) {
        LogUtils.i(logTag, "Arrays.toString(weeksdays)==" + Arrays.toString(weeksdays));
        weekDays = weeksdays;
    }

    private void onWeekdaySecondClick(View view) {
        resetBackgrounds();
        if (weekDays[1] == 1) {
            weekDays[1] = 0;
            mBinding.monday.setBackground(normalBackground);
        } else {
            weekDays[1] = 1;
            mBinding.monday.setBackground(selectedBackground);
        }
        refreshRepeatText();
        updateItemColor(view);
    }

    private void onWeekdayThirdClick(View view) {
        resetBackgrounds();
        if (weekDays[2] == 1) {
            weekDays[2] = 0;
            mBinding.tuesday.setBackground(normalBackground);
        } else {
            weekDays[2] = 1;
            mBinding.tuesday.setBackground(selectedBackground);
        }
        refreshRepeatText();
        updateItemColor(view);
    }


    private void onWeekdayFourthClick(View view) {
        resetBackgrounds();
        if (weekDays[3] == 1) {
            weekDays[3] = 0;
            mBinding.wednesday.setBackground(normalBackground);
        } else {
            weekDays[3] = 1;
            mBinding.wednesday.setBackground(selectedBackground);
        }
        refreshRepeatText();
        updateItemColor(view);
    }


    private void onWeekdayFifthClick(View view) {
        resetBackgrounds();
        if (weekDays[4] == 1) {
            weekDays[4] = 0;
            mBinding.thursday.setBackground(normalBackground);
        } else {
            weekDays[4] = 1;
            mBinding.thursday.setBackground(selectedBackground);
        }
        refreshRepeatText();
        updateItemColor(view);
    }


    private void onWeekdaySixthClick(View view) {
        resetBackgrounds();
        if (weekDays[5] == 1) {
            weekDays[5] = 0;
            mBinding.friday.setBackground(normalBackground);
        } else {
            weekDays[5] = 1;
            mBinding.friday.setBackground(selectedBackground);
        }
        refreshRepeatText();
        updateItemColor(view);
    }


    private void onWeekdaySeventhClick(View view) {
        resetBackgrounds();
        if (weekDays[6] == 1) {
            weekDays[6] = 0;
            mBinding.saturday.setBackground(normalBackground);
        } else {
            weekDays[6] = 1;
            mBinding.saturday.setBackground(selectedBackground);
        }
        refreshRepeatText();
        updateItemColor(view);
    }

    /**
     * Walks the tree depth first and sets every TextView leaf to the default text color. ViewGroup
     * is checked first, so containers are walked rather than recolored.
     */
    public void setTextColorRecursive(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setTextColorRecursive(viewGroup.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(context.getResources().getColor(R.color.textview_default_color));
        }
    }

    /**
     * Returns to the main list and hides both sub-panels; it does not clear any selection.
     */
    public void showList() {
        mBinding.choiceMain.setVisibility(View.VISIBLE);
        mBinding.weekdayGroup.setVisibility(View.GONE);
        mBinding.wheelviewGroup.setVisibility(View.GONE);

    }

    /**
     * Clearing to null first is required because buildRepeatText appends; without it, names from
     * the previous state would remain in front.
     */
    public void refreshRepeatText() {
        repeatText = null;
        int[] weekdays = getWeekDays();
        buildRepeatText(weekdays);
    }

    /**
     * Colors each toggle by its flag, with selected flags in red and the rest in the default
     * color. It reads getWeekDays() on each pass, so it follows any array set through setWeekDays.
     */
    public final void updateDayViews() {
        LogUtils.i(logTag, "textview list====" + dayViews.size());
        if (EmptyUtils.isNotEmptyList(dayViews)) {
            for (int i = 0; i < getWeekDays().length; i++) {
                if (getWeekDays()[i] == 1) {
                    dayViews.get(i).setBackground(selectedBackground);
                    dayViews.get(i).setTextColor(context.getResources().getColor(R.color.color_FE3D40));
                } else {
                    dayViews.get(i).setBackground(normalBackground);
                    dayViews.get(i).setTextColor(context.getResources().getColor(R.color.textview_default_color));
                }
            }
        }
    }

    /**
     * The clicked view must be a TextView. Its state is judged by comparing its background against
     * the shared normalBackground instance by reference, which works because every handler sets
     * that same Drawable object. Outside the weekday panel, all main list texts are reset first so
     * only the clicked option shows red.
     */
    public final void updateItemColor(View view) {
        if (mBinding.weekdayGroup.getVisibility() == View.VISIBLE) {
            if (view.getBackground() == normalBackground) {
                ((TextView) view).setTextColor(context.getResources().getColor(R.color.textview_default_color));
            } else {
                ((TextView) view).setTextColor(context.getResources().getColor(R.color.color_FE3D40));
            }
        } else {
            if (mBinding.choiceMain != null) {
                setTextColorRecursive(mBinding.choiceMain);
            }
            if (view.getBackground() == normalBackground) {
                ((TextView) view).setTextColor(context.getResources().getColor(R.color.textview_default_color));
            } else {
                ((TextView) view).setTextColor(context.getResources().getColor(R.color.color_FE3D40));
            }
        }
    }

    /**
     * Returns the value copied from defaultType when this dialog was built.
     */
    public int getType() {
        return type;
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
