/*
 * Drives the calendar tab through Robolectric as a user would. It launches the main activity past
 * the consent check, taps cells computed from the month's first weekday, turns the date picker's
 * wheels, then reads back the almanac card, the drawn month page and the launched intents. The
 * static helpers idle, openMainScreen, tab and pickDate are also used by HuangLiFragmentTest, so
 * their behaviour matters to both files. Interactions end by draining the main looper, so posted
 * work such as a click queued from a touch has run before anything is asserted.
 */
package almanac.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.common.huangli.MyHuangLiUtils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.quarevex.purecalendar.kalendar.activity.CalendarActivity;
import com.quarevex.purecalendar.kalendar.activity.GoldWaveActivity;
import com.quarevex.purecalendar.kalendar.activity.NewLuckDayQueryUI;
import com.quarevex.purecalendar.kalendar.activity.ZodiacUI;
import com.quarevex.purecalendar.kalendar.view.StickyScrollView;
import com.quarevex.purecalendar.remind.activity.FestivalQiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import app.util.SpUtils;

/**
 * The 万年历 tab as a person uses it: it opens on the device's today, tapping a day shows that
 * day's almanac in the card, the date picker takes the calendar to another month with its rest-day
 * marks, and the cards open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    /**
     * Runs every message on the main looper that is already due, without advancing the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen as the splash opens it after consent. */
    static CalendarActivity openMainScreen() {
        // Clearing IS_FIRST_IN makes NotifySettingUtils.isAgreed return true, so the screen starts
        // as it would after the privacy dialog.
        SpUtils.getInstance().put("IS_FIRST_IN", false);
        Intent main = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class)
                .putExtra("is_from_flash_page", true);
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // fragments are attached and laid out.
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, main).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(CalendarActivity activity, Class<T> cls) {
        // Returns the first attached fragment of the class. An absent tab fails the test with
        // AssertionError rather than returning null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        throw new AssertionError(cls + " not shown");
    }

    /** The page of the pager that is on screen. */
    private static View currentPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Takes the shown page to be the child whose left edge equals the pager's scroll
            // offset; if none matches, the test fails.
            if (child.getLeft() == pager.getScrollX()) return child;
        }
        throw new AssertionError("no page on screen");
    }

    /** The texts a page draws, in drawing order. */
    private static List<String> drawnTexts(View page) {
        List<String> texts = new ArrayList<>();
        // Only this drawText overload is recorded, so text drawn through the char-array or
        // CharSequence overloads would be missed. The page must already be laid out, because a
        // zero width or height makes createBitmap throw.
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and sharing down time t, read as a click
        // rather than a drag or a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String nextStartedClass() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The shadow hands back queued intents one at a time, so each call consumes the launch it
        // reports. null means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private TimeZone zone;

    /** Far from China time, so for most hours of the day the device's date is not China's. */
    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // Etc zone names invert the sign, so Etc/GMT+12 is twelve hours behind UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
    }

    @After
    public void tearDown() {
        // Restores the saved zone so later tests in the same process see the original default.
        TimeZone.setDefault(zone);
    }

    @Test
    public void tappingADayShowsItsAlmanacAndThePickerReachesAMarkedHoliday() {
        CalendarActivity activity = openMainScreen();
        CalendarFragment fragment = tab(activity, CalendarFragment.class);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Builds yyyymmdd by arithmetic. For example, 2025-03-07 gives 20250000 + 300 + 7 =
        // 20250307, which must match the calendar's toString.
        assertEquals("the calendar opens on the device's today",
                now.get(java.util.Calendar.YEAR) * 10000 + (now.get(java.util.Calendar.MONTH) + 1) * 100
                        + now.get(java.util.Calendar.DAY_OF_MONTH) + "", fragment.getSelectedCalendar().toString());

        // Tap another day of this month in the month grid (weeks start on Sunday).
        int year = now.get(java.util.Calendar.YEAR);
        int month = now.get(java.util.Calendar.MONTH) + 1;
        // Picks a day other than today so the tap moves the selection: the 10th, or the 20th when
        // today is the 10th.
        int day = now.get(java.util.Calendar.DAY_OF_MONTH) == 10 ? 20 : 10;
        ViewGroup pager = (ViewGroup) fragment.getPrimaryCalendar().getMonthViewPager();
        // The weekday of the 1st (0 for Sunday) plus the day's offset gives its cell. If the 1st
        // is a Wednesday (3) and the day is 10, cell 12 falls in row 1, column 5, and the tap
        // lands at 5.5 cell widths and 1.5 cell heights.
        int cell = Solar.fromYmd(year, month, 1).getWeek() + day - 1;
        float cellWidth = pager.getWidth() / 7f;
        // Six rows cover any month: 31 days starting on a Saturday reach cell 6 + 30 = 36, which
        // is in row 5.
        float cellHeight = pager.getHeight() / 6f;
        tap(pager, cellWidth * (cell % 7 + 0.5f), cellHeight * (cell / 7 + 0.5f));

        // Both sides join the parts without padding, so 2025, 3 and 10 give 2025310 on each side
        // alike.
        assertEquals(year + "" + month + day, "" + fragment.selectedYear + fragment.selectedMonth + fragment.selectedDay);
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        assertEquals(String.join(" ", lunar.getDayYi()), fragment.binding.almanacCard.yiThings.getText().toString());
        assertEquals(String.join(" ", lunar.getDayJi()), fragment.binding.almanacCard.jiThings.getText().toString());
        String lunarDate = lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        // Only four-character lunar dates are checked against the four character images: a
        // one-character month, 月, and a two-character day. Dates of other lengths are skipped.
        if (lunarDate.length() == 4) {
            ImageView[] chars = {fragment.binding.almanacCard.dataOne, fragment.binding.almanacCard.dataTwo,
                    fragment.binding.almanacCard.dataThree, fragment.binding.almanacCard.dataFour};
            for (int i = 0; i < 4; i++) {
                // getChinise maps one character to the drawable expected for it. The assertion
                // message names the whole date when any character differs.
                assertEquals(lunarDate, MyHuangLiUtils.getChinise(lunarDate.substring(i, i + 1)), imageRes(chars[i]));
            }
        }
        assertTrue(fragment.binding.almanacCard.huangliDate.getText().toString().contains(lunar.getDayInGanZhi() + "日"));
        // The week strip follows the month grid.
        assertEquals(year * 10000 + month * 100 + day + "", fragment.getSecondaryCalendar().getSelectedCalendar().toString());

        // Through the date picker to 2025-10-01, a statutory rest day.
        fragment.binding.toolbar.tvDate.performClick();
        idle();
        pickDate(fragment.datePickerDialog, 2025, 10, 1);
        assertEquals("2025年10月", fragment.binding.toolbar.tvDate.getText().toString());
        assertEquals("20251001", fragment.getSelectedCalendar().toString());
        assertEquals(String.join(" ", Solar.fromYmd(2025, 10, 1).getLunar().getDayYi()),
                fragment.binding.almanacCard.yiThings.getText().toString());
        // Each calendar reported the pick once, so neither swallow flag is left raised.
        assertFalse(fragment.suppressMonthSelect || fragment.suppressWeekSelect);
        // The October page draws day 1 (after Sep 28..30), its festival, then the 休 mark; the
        // 6th is 中秋 by its lunar date; the 11th, a shifted working day, carries 班.
        List<String> texts = drawnTexts(currentPage(pager));
        // Each indexOf takes the first match, so these checks rely on a day number being drawn
        // directly before its festival and rest-mark texts.
        int first = texts.indexOf("1");
        assertEquals(Arrays.asList("1", "国庆节", "休"), texts.subList(first, first + 3));
        int sixth = texts.indexOf("6");
        assertEquals(Arrays.asList("6", "中秋节", "休"), texts.subList(sixth, sixth + 3));
        int eleventh = texts.indexOf("11");
        // For the 11th only the mark is checked, two entries after the number; the entry between
        // them is not asserted.
        assertEquals("班", texts.get(eleventh + 2));

        // The cards open their screens; the almanac card opens the 黄历 tab at the picked day.
        fragment.binding.almanacCard.jrIcon.performClick();
        idle();
        // Item 1 of the main view pager is the 黄历 tab.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals("2025年10月1日", tab(activity, HuangLiFragment.class).binding.tvDate.getText().toString());
        // Drops the launches queued so far, so each following check sees only the intent its own
        // click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        fragment.binding.holidayCard.header.performClick();
        assertEquals(FestivalQiActivity.class.getName(), nextStartedClass());
        fragment.binding.luckDayCard.cJiriButton.performClick();
        assertEquals(NewLuckDayQueryUI.class.getName(), nextStartedClass());
        fragment.binding.zodiacCard.zodiacLayout.performClick();
        assertEquals(ZodiacUI.class.getName(), nextStartedClass());
        assertTrue(fragment.binding.almanacCard.animWave.getHeight() > 0);
        fragment.binding.almanacCard.animWave.performClick();
        assertEquals(GoldWaveActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void aTouchDuringTheSnapLeavesTheFlingOn() {
        CalendarFragment fragment = tab(openMainScreen(), CalendarFragment.class);
        StickyScrollView scroll = fragment.binding.scrollView;
        // Lets one second of main-looper time pass, so delayed posts from start-up have run before
        // the scroll position is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // From the top, the page snaps to the week strip as a week-strip tap makes it, and a
        // finger lands before the snap's last frame.
        scroll.scrollTo(0, 0);
        fragment.scrollToHeader();
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Flings at 5000 px/s while the finger is down. After 50 ms, computeScroll advances the
        // scroller, and a positive scrollY shows the touch did not stop the fling.
        scroll.fling(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        scroll.computeScroll(); // as a drawn frame does
        assertTrue(scroll.getScrollY() > 0);
    }

    /** Turns the shown date picker's wheels to a solar date and confirms. */
    public static void pickDate(Dialog picker, int year, int month, int day) {
        List<NumberPicker> wheels = new ArrayList<>();
        List<Button> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels, buttons);
        // Wheels are taken in view-tree order as year, month and day. Each value must lie within
        // its wheel's range to land as given.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        for (Button b : buttons) {
            // Clicks every button labelled 确定, the confirm label.
            if ("确定".contentEquals(b.getText())) b.performClick();
        }
        idle();
    }

    private static void collect(View view, List<NumberPicker> wheels, List<Button> buttons) {
        // Stops at a NumberPicker, so nothing inside a wheel is collected.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
            return;
        }
        if (view instanceof Button) buttons.add((Button) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), wheels, buttons);
        }
    }
}
