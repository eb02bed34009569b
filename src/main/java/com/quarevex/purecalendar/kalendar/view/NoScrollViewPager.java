/*
 * Puts ViewPager's touch handling behind one flag: while noScroll is set, both touch callbacks
 * return false without reaching ViewPager, so it never starts a drag.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's page pager. setNoScroll(true) turns off paging by swipe; pages then change
 * only through setCurrentItem (the bottom tabs).
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * False by default, so the pager swipes until setNoScroll(true).
     */
    private boolean noScroll;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unconsumed, so it goes back to the parent views.
        return !noScroll && super.onTouchEvent(ev);
    }
}
