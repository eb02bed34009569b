/*
 * A LinearLayout that always lays out its children vertically.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of the month calendar on the calendar page. CalendarFragment shows or hides
 * it to expand or collapse the month view and reads its measured height while scrolling.
 */
public class CalendarLinearLayout extends LinearLayout {

    public CalendarLinearLayout(Context context) {
        // Passes no attributes, so both constructors reach the same setup.
        this(context, null);
    }

    public CalendarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any android:orientation given in XML.
        setOrientation(VERTICAL);
    }
}
