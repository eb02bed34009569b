/*
 * Tracks touches in dispatchTouchEvent and scroll changes in onScrollChanged to find when
 * scrolling ends. Each lift of the finger, and each scroll change while no finger is down, reposts
 * one delayed check that compares the scroll position with the one saved at posting. fling is
 * gated by flingEnable, and onInterceptTouchEvent combines the view's own decision with the
 * listener's.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its scrolling to one listener: every scroll change, the end of a
 * scroll (finger lifted and no movement for STOP_DELAY_MS), and each intercept decision, which the
 * listener may veto. Flinging can be switched off while the page animates the scroll itself.
 */
public class StickyScrollView extends NestedScrollView {
    private static final long STOP_DELAY_MS = 80;

    private ScrollViewListener scrollViewListener;
    private boolean flingEnable = true;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; scroll changes while it is true
     * schedule no check.
     */
    private boolean touching;
    /**
     * One Runnable instance, so removeCallbacks can cancel the check that is pending.
     */
    private final Runnable stopCheck = this::checkScrollStop;
    private int lastCheckedY;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    /** With false, fling() does nothing, so a fling cannot fight a running scroll animation. */
    public void setFlingEnable(boolean enable) {
        this.flingEnable = enable;
    }

    @Override
    public void fling(int velocityY) {
        if (flingEnable) {
            super.fling(velocityY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            // A new touch cancels a pending check, so onScrollStop does not fire during the drag.
            removeCallbacks(stopCheck);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // Scheduled on every lift, so a tap with no movement also ends in onScrollStop after
            // the delay.
            scheduleStopCheck();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The scroll view takes the gesture only when both it and the listener want to. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super runs first on every event, so the view's own drag tracking stays current even when
        // the listener says no.
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (scrollViewListener != null) {
            return scrollViewListener.onInterceptTouch(ev) && intercept;
        }
        return intercept;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        if (!touching) {
            scheduleStopCheck();
        }
    }

    private void scheduleStopCheck() {
        lastCheckedY = getScrollY();
        removeCallbacks(stopCheck);
        // Example: the finger lifts at 500 and a fling moves to 620; each change reposts the
        // check, and 80 ms after the last change the position still equals 620, so onScrollStop
        // fires.
        postDelayed(stopCheck, STOP_DELAY_MS);
    }

    private void checkScrollStop() {
        if (touching) {
            return;
        }
        if (getScrollY() != lastCheckedY) {
            scheduleStopCheck();
        } else if (scrollViewListener != null) {
            scrollViewListener.onScrollStop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending check so no callback runs after the view leaves the window.
        removeCallbacks(stopCheck);
        super.onDetachedFromWindow();
    }

    public interface ScrollViewListener {
        /** Called for every intercept check; false keeps the gesture with the children. */
        boolean onInterceptTouch(MotionEvent event);

        /** The finger is up and the scroll has come to rest. */
        void onScrollStop();

        void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
