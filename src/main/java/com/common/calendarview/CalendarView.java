/*
 * Builds two pagers over the same range of days and keeps them on one selected day. Every path,
 * whether a tap, a swipe on either pager or a scrollTo call, goes through select, which moves both
 * pagers, redraws the visible pages and then notifies the listeners. DaysAdapter creates a
 * DaysView for each position, and each one works out its own days and labels up front. The
 * selected day, today and the scheme map are shared fields that the pages read at draw time.
 */
package com.common.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.util.OtherUtils;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.HashMap;
import java.util.Map;

/**
 * Month calendar: a weekday bar, a month pager (6 rows of 7 days) and a week pager (one row), weeks
 * starting on Sunday, 1901-01 to 2099-12. Each day shows its number, its festival, solar term or
 * lunar day, the scheme mark set by setSchemeDate, and the selection. Callers show one pager and
 * hide the other. Every selection, by tap, swipe or scrollTo…, is reported once to the
 * OnCalendarSelectListener.
 */
public class CalendarView extends LinearLayout {

    /**
     * onCalendarOutOfRange gets a day whose year is outside 1901..2099, and the selection stays
     * unchanged; in onCalendarSelect, isClick is true only for a tap on a cell.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * Gets the year and the month, 1..12, of the newly selected day.
     */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    /**
     * 199 years of 12 months gives 2388 month pages, and page 0 is January 1901.
     */
    private static final int MONTH_COUNT = (MAX_YEAR - MIN_YEAR + 1) * 12;
    /** Sunday on or before 1901-01-01: day 0 of week page 0. */
    private static final Solar FIRST_WEEK_START = Solar.fromYmd(MIN_YEAR, 1, 1).next(-Solar.fromYmd(MIN_YEAR, 1, 1).getWeek());
    /**
     * Whole weeks from day 0 to the last day of 2099, plus one, so the partial week that holds
     * that last day still gets a page.
     */
    private static final int WEEK_COUNT = Solar.fromYmd(MAX_YEAR, 12, 31).subtract(FIRST_WEEK_START) / 7 + 1;
    private static final int COLOR_RED = 0xFFD11A2D;

    private final ViewPager monthPager;
    private final ViewPager weekPager;
    private final Calendar today;
    /**
     * Replaced by select, never changed in place, and never the same instance as today or any
     * cell.
     */
    private Calendar selected;
    /**
     * Read by every page's onDraw and replaced as a whole by setSchemeDate.
     */
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    /**
     * Row height in pixels; onDraw and taps read it each time, so a change made through
     * setCalendarItemHeight reaches pages that already exist.
     */
    private int itemHeight;
    /**
     * True while select moves the pagers itself, so their page listeners do not turn that move
     * into a second selection.
     */
    private boolean programmatic;
    /**
     * The year and month last reported to the month listener; they start at today's, so a first
     * selection inside the current month reports no change.
     */
    private int shownYear;
    private int shownMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = dp(50);
        // today is captured once here and does not follow the clock afterwards.
        Solar now = Solar.fromCalendar(java.util.Calendar.getInstance());
        today = new Calendar(now.getYear(), now.getMonth(), now.getDay());
        selected = copy(today);
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor("日".equals(name) || "六".equals(name) ? COLOR_RED : Color.DKGRAY);
            weekBar.addView(tv, new LayoutParams(0, dp(28), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthPager = new ViewPager(context);
        // Each ViewPager needs its own id to save and restore its page state.
        monthPager.setId(View.generateViewId());
        monthPager.setAdapter(new DaysAdapter(true));
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * 6));
        weekPager = new ViewPager(context);
        weekPager.setId(View.generateViewId());
        weekPager.setAdapter(new DaysAdapter(false));
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));

        // The pagers are placed before the listeners are added, so this first jump reports
        // nothing.
        monthPager.setCurrentItem(monthPosition(today), false);
        weekPager.setCurrentItem(weekPosition(today), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (programmatic) return;
                // Position 0 is January 1901; for example, position 13 gives year 1902, month 2.
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                boolean thisMonth = year == today.getYear() && month == today.getMonth();
                // Swiping to the current month lands on today, and any other month lands on its
                // 1st; isClick is false.
                select(new Calendar(year, month, thisMonth ? today.getDay() : 1), false);
            }
        });
        weekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (programmatic) return;
                // Keeps the weekday of the current selection: a Wednesday (3) on week page p
                // becomes day p*7 + 3 counted from FIRST_WEEK_START.
                int weekday = solar(selected).getWeek();
                select(toCalendar(FIRST_WEEK_START.next(position * 7 + weekday)), false);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static Calendar copy(Calendar c) {
        return new Calendar(c.getYear(), c.getMonth(), c.getDay());
    }

    private static Solar solar(Calendar c) {
        return Solar.fromYmd(c.getYear(), c.getMonth(), c.getDay());
    }

    private static Calendar toCalendar(Solar s) {
        return new Calendar(s.getYear(), s.getMonth(), s.getDay());
    }

    private static int monthPosition(Calendar c) {
        // For example, March 1902 gives 1*12 + 3 - 1 = 14.
        return (c.getYear() - MIN_YEAR) * 12 + c.getMonth() - 1;
    }

    private static int weekPosition(Calendar c) {
        // Days since FIRST_WEEK_START divided by 7, so days 0..6 fall on page 0.
        return solar(c).subtract(FIRST_WEEK_START) / 7;
    }

    /** Selects the day, brings both pagers to it and reports the selection. */
    private void select(Calendar day, boolean isClick) {
        // Only the year is range-checked; an out-of-range day is reported and leaves both the
        // selection and the pagers untouched.
        if (day.getYear() < MIN_YEAR || day.getYear() > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        selected = day;
        // With smoothScroll false, ViewPager calls onPageSelected during setCurrentItem, so the
        // flag must be set around both calls.
        programmatic = true;
        monthPager.setCurrentItem(monthPosition(day), false);
        weekPager.setCurrentItem(weekPosition(day), false);
        programmatic = false;
        // Pages already on screen redraw, so the selection circle moves even when a pager stays on
        // the same page.
        refreshPages();
        // The month listener fires before the select listener, and only when the year or month has
        // changed.
        if (day.getYear() != shownYear || day.getMonth() != shownMonth) {
            shownYear = day.getYear();
            shownMonth = day.getMonth();
            if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
    }

    /**
     * Only the pages currently attached are invalidated; a page built later shows the current
     * state on its first draw.
     */
    private void refreshPages() {
        for (ViewPager pager : new ViewPager[]{monthPager, weekPager}) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).invalidate();
            }
        }
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCurrent(boolean smoothScroll) {
        // Selects today even when it is already selected, so the select listener is called again.
        select(copy(today), false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        // Only the year is checked; a year outside 1901..2099 goes to onCalendarOutOfRange.
        select(new Calendar(year, month, day), false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public View getMonthViewPager() {
        return monthPager;
    }

    public View getWeekViewPager() {
        return weekPager;
    }

    public void setCalendarItemHeight(int height) {
        itemHeight = height;
        // Existing pages keep their cells and use the new height on their next draw, because
        // onDraw and taps read itemHeight.
        monthPager.getLayoutParams().height = height * 6;
        weekPager.getLayoutParams().height = height;
        requestLayout();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Marks keyed by Calendar.toString(); replaces the previous marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // Copied, so later changes to the caller's map are not seen until it is passed in again;
        // null clears all marks.
        schemes = schemeDates == null ? new HashMap<>() : new HashMap<>(schemeDates);
        refreshPages();
    }

    private class DaysAdapter extends PagerAdapter {
        private final boolean monthMode;

        DaysAdapter(boolean monthMode) {
            this.monthMode = monthMode;
        }

        @Override
        public int getCount() {
            // Fixed page counts; the days of each page are worked out from its position alone.
            return monthMode ? MONTH_COUNT : WEEK_COUNT;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            DaysView view;
            if (monthMode) {
                int year = MIN_YEAR + position / 12;
                int month = position % 12 + 1;
                Solar first = Solar.fromYmd(year, month, 1);
                // Starts at the Sunday on or before the 1st and shows 42 cells, six full weeks, so
                // any month fits; the month passed in lets the neighbouring months' days be
                // dimmed.
                view = new DaysView(getContext(), first.next(-first.getWeek()), 42, month);
            } else {
                // Month 0 means no cell is dimmed on a week page.
                view = new DaysView(getContext(), FIRST_WEEK_START.next(position * 7), 7, 0);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** One page of day cells, 7 a row. */
    private class DaysView extends View {
        private final Calendar[] days;
        private final String[] labels;
        private final boolean[] marked;
        private final int month;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final GestureDetector detector;

        DaysView(Context context, Solar start, int count, int month) {
            super(context);
            this.month = month;
            days = new Calendar[count];
            labels = new String[count];
            marked = new boolean[count];
            for (int i = 0; i < count; i++) {
                Solar s = start.next(i);
                days[i] = toCalendar(s);
                // Cells outside 1901..2099, such as the days before January 1901 on the first
                // page, skip the holiday lookup and get the lunar label.
                String holiday = days[i].getYear() < MIN_YEAR || days[i].getYear() > MAX_YEAR
                        ? "" : OtherUtils.getHoliday(days[i], days[i].getLunarCalendar());
                marked[i] = holiday != null && !holiday.isEmpty();
                if (marked[i]) {
                    // Festival and term names are cut to four characters to fit in a cell.
                    labels[i] = holiday.length() > 4 ? holiday.substring(0, 4) : holiday;
                } else {
                    Lunar lunar = s.getLunar();
                    // The first day of a lunar month shows the month name followed by 月, and other
                    // days show their Chinese day name.
                    labels[i] = lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
                }
            }
            paint.setTextAlign(Paint.Align.CENTER);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true on the down event lets the detector see the rest of the
                    // gesture, so single taps are recognised.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // For example, with a width of 700 each cell is 100 wide, so x 250 is column
                    // 2; y 120 with a row height of 50 is row 2, giving index 16.
                    int column = (int) (e.getX() / (getWidth() / 7f));
                    int row = (int) (e.getY() / itemHeight);
                    // min(column, 6) keeps a tap on the right edge in the last column, and the
                    // index check drops taps below the last row.
                    int index = row * 7 + Math.min(column, 6);
                    if (index >= 0 && index < days.length) {
                        // A copy, so the selection never shares an instance with this page's
                        // cells.
                        select(copy(days[index]), true);
                    }
                    return true;
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            for (int i = 0; i < days.length; i++) {
                Calendar day = days[i];
                float cx = cellWidth * (i % 7) + cellWidth / 2;
                float top = itemHeight * (i / 7);
                // Days are compared by their yyyyMMdd text rather than by reference.
                boolean isSelected = day.toString().equals(selected.toString());
                boolean isToday = day.toString().equals(today.toString());
                boolean otherMonth = month != 0 && day.getMonth() != month;
                // Half the smaller of cell width and row height, less 2dp, so the circle stays
                // inside its cell.
                float radius = Math.min(cellWidth, itemHeight) / 2f - dp(2);
                if (isSelected) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(COLOR_RED);
                    canvas.drawCircle(cx, top + itemHeight / 2f, radius, paint);
                } else if (isToday) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(1));
                    paint.setColor(COLOR_RED);
                    canvas.drawCircle(cx, top + itemHeight / 2f, radius, paint);
                }
                // The style is reset to FILL here because the outline for today leaves it on
                // STROKE.
                paint.setStyle(Paint.Style.FILL);
                // An alpha of 0x66, about 40 percent, dims the days of a neighbouring month; for
                // example, 0x66000000 | 0x222222 = 0x66222222.
                int alpha = otherMonth ? 0x66000000 : 0xFF000000;
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                paint.setColor(isSelected ? Color.WHITE : (alpha | 0x222222));
                canvas.drawText(String.valueOf(day.getDay()), cx, top + itemHeight * 0.48f, paint);
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
                // A marked label keeps the red hue under the same alpha: 0xFFD11A2D & 0xFFFFFF =
                // 0xD11A2D, which gives 0x66D11A2D when dimmed.
                paint.setColor(isSelected ? Color.WHITE : (marked[i] ? (alpha | (COLOR_RED & 0xFFFFFF)) : (alpha | 0x888888)));
                canvas.drawText(labels[i], cx, top + itemHeight * 0.78f, paint);
                Calendar scheme = schemes.get(day.toString());
                // A scheme with no text draws nothing, even if it has a colour.
                if (scheme != null && scheme.getScheme() != null) {
                    if (isSelected) {
                        // A white disc behind the mark keeps it readable on the red fill of the
                        // selected day.
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(cx + cellWidth / 2 - dp(8), top + dp(8), dp(7), paint);
                    }
                    paint.setColor(scheme.getSchemeColor());
                    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, getResources().getDisplayMetrics()));
                    canvas.drawText(scheme.getScheme(), cx + cellWidth / 2 - dp(8), top + dp(12), paint);
                }
            }
        }
    }
}
