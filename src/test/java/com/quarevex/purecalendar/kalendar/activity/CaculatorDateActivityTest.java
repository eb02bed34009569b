/*
 * Drives the date calculator through Robolectric: open() starts the activity and drains the main
 * looper, fragment() finds a tab's fragment by class, and pick() fills whatever date dialog a
 * click just opened. Each test clicks a fragment button that opens a picker, then calls pick,
 * which idles first so the dialog exists, then idles again so the chosen date reaches the
 * fragment's views. Expected values are computed with java.time and the lunar library, not typed
 * in, so the asserts check the screen's arithmetic and formatting.
 */
package com.quarevex.purecalendar.kalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import almanac.ui.DateDiffFragment;
import almanac.ui.DatePickerFragment;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/** The date calculator: days between two picked dates, and a picked date plus or minus N days. */
@RunWith(RobolectricTestRunner.class)
public class CaculatorDateActivityTest {

    /**
     * Walks the tree depth-first, parent before children, so the views come out in layout order;
     * pick depends on this to take the wheels as year, month, day.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Turns the open picker's wheels to the date and confirms. */
    private static void pick(int year, int month, int day) {
        // The click only posts the dialog; idling runs that post so getLatestDialog returns this
        // picker instead of null or an older dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        Button ok = null;
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            // The confirm button is matched by its label; if no button has that text, ok stays
            // null and the test stops with a NullPointerException at the click.
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) ok = (Button) v;
        }
        // Months are 1-based here, so 2 means February, matching the "2月" later read back from the
        // screen.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the support FragmentManager's fragments by class and returns the first match, or
     * throws an AssertionError naming the class when none is attached.
     */
    private static <T extends Fragment> T fragment(CaculatorDateActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static CaculatorDateActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaculatorDateActivity.class);
        // setup() runs the activity through create, start, resume and becoming visible before it
        // is returned.
        CaculatorDateActivity activity = Robolectric.buildActivity(CaculatorDateActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void countsTheDaysBetweenTwoPickedDates() {
        CaculatorDateActivity activity = open();
        assertEquals("日期计算器", activity.binding.tvTitle.getText().toString());

        DateDiffFragment diff = fragment(activity, DateDiffFragment.class);
        diff.binding.startButton.performClick();
        pick(2024, 2, 20);
        diff.binding.endButton.performClick();
        pick(2026, 3, 1);
        assertEquals("公历2024年2月20日", diff.binding.startText.getText().toString());
        // Only the bare number is shown: 2024-02-20 to 2026-03-01 is 366 days (2024 is a leap
        // year) plus 365 plus 9, so the text must read "740".
        assertEquals("" + ChronoUnit.DAYS.between(LocalDate.of(2024, 2, 20), LocalDate.of(2026, 3, 1)),
                diff.binding.differenceText.getText().toString());
    }

    @Test
    public void theSecondTabSubtractsDaysFromAPickedDate() {
        CaculatorDateActivity activity = open();
        ((ViewGroup) activity.binding.tabLayout.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click above hits the second tab view inside the TabLayout's strip, and it must move
        // the pager to page 1.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        DatePickerFragment add = fragment(activity, DatePickerFragment.class);
        add.binding.selectDateLayout.performClick();
        pick(2025, 3, 1);
        // Subtract is chosen before the count is typed, and no idle follows setText, so the result
        // text has to update at once when the count changes.
        add.binding.subtractText.performClick();
        add.binding.dayCountEdit.setText("100");
        // For example, 2025-03-01 minus 100 days is 2024-11-21, shown as "2024年11月21日".
        LocalDate result = LocalDate.of(2025, 3, 1).minusDays(100);
        assertEquals(result.getYear() + "年" + result.getMonthValue() + "月" + result.getDayOfMonth() + "日",
                add.binding.resultDateText.getText().toString());
        // The lunar line is built from the same library: year in gan-zhi, then month and day in
        // Chinese numerals, behind "农历".
        Lunar lunar = Solar.fromYmd(result.getYear(), result.getMonthValue(), result.getDayOfMonth()).getLunar();
        assertEquals("农历" + lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(),
                add.binding.resultLunarText.getText().toString());
    }
}
