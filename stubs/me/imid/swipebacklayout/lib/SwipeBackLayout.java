// Stand-in for the SwipeBackLayout library view (me.imid.swipebacklayout.lib.SwipeBackLayout), which no registry
// here serves. It wraps an activity's content so that a drag from the tracked edge moves the content with the
// finger; dragging past the threshold tells the swipe listeners (onScrollOverThreshold) and, on release, slides
// the content out, otherwise back. Only the calls the app makes.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;

    public static final int STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING;

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private View content;
    private int edgeFlags = EDGE_LEFT;
    private int edgeSize;
    private int trackingEdge;
    private float scrollThreshold = 0.3f;
    private float scrollPercent;
    private boolean overThresholdReported;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Which edges a drag may start from: EDGE_LEFT, EDGE_RIGHT, EDGE_BOTTOM, or an or of them. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    /** How far from the edge, in px, a drag may start. */
    public void setEdgeSize(int size) {
        this.edgeSize = size;
    }

    /** The share of the width (or height, for the bottom edge) past which the swipe counts. */
    public void setScrollThresHold(float threshold) {
        // The library rejects a threshold outside 0 to 1 with an IllegalArgumentException. This
        // stub takes any value: above 1, a swipe never counts, and at 0 or less, every release
        // slides the content out.
        this.scrollThreshold = threshold;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** Moves the activity's content view into this layout, which takes its place in the window. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    private int edgeAt(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if ((edgeFlags & EDGE_LEFT) != 0 && x <= edgeSize) {
            return EDGE_LEFT;
        }
        if ((edgeFlags & EDGE_RIGHT) != 0 && x >= getWidth() - edgeSize) {
            return EDGE_RIGHT;
        }
        if ((edgeFlags & EDGE_BOTTOM) != 0 && y >= getHeight() - edgeSize) {
            return EDGE_BOTTOM;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            trackingEdge = edgeAt(ev);
            if (trackingEdge != 0) {
                overThresholdReported = false;
                for (SwipeListener l : listeners) {
                    l.onEdgeTouch(trackingEdge);
                }
            }
        }
        return trackingEdge != 0 && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || trackingEdge == 0) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == content && trackingEdge != 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return (trackingEdge & (EDGE_LEFT | EDGE_RIGHT)) != 0 ? child.getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return trackingEdge == EDGE_BOTTOM ? child.getHeight() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (trackingEdge == EDGE_LEFT) {
                return Math.min(child.getWidth(), Math.max(left, 0));
            }
            if (trackingEdge == EDGE_RIGHT) {
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (trackingEdge == EDGE_BOTTOM) {
                return Math.min(0, Math.max(top, -child.getHeight()));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (trackingEdge == EDGE_BOTTOM) {
                scrollPercent = Math.abs((float) top / content.getHeight());
            } else {
                scrollPercent = Math.abs((float) left / content.getWidth());
            }
            for (SwipeListener l : listeners) {
                l.onScrollStateChange(dragHelper.getViewDragState(), scrollPercent);
            }
            if (scrollPercent >= scrollThreshold && !overThresholdReported
                    && dragHelper.getViewDragState() == STATE_DRAGGING) {
                overThresholdReported = true;
                for (SwipeListener l : listeners) {
                    l.onScrollOverThreshold();
                }
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Only the share already dragged decides here, and xvel and yvel are ignored. In the
            // library, a fling toward the open side also slides the content out.
            boolean out = scrollPercent >= scrollThreshold;
            int left = 0;
            int top = 0;
            if (out) {
                if (trackingEdge == EDGE_LEFT) {
                    left = releasedChild.getWidth();
                } else if (trackingEdge == EDGE_RIGHT) {
                    left = -releasedChild.getWidth();
                } else {
                    top = -releasedChild.getHeight();
                }
            }
            // When the content has slid fully out, the library finishes the activity. This stub
            // never does, so the activity stays open with its content off screen unless a listener
            // ends it.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeListener l : listeners) {
                l.onScrollStateChange(state, scrollPercent);
            }
        }
    }

    public interface SwipeListener {
        /** state: a ViewDragHelper state (idle, dragging, settling); scrollPercent from 0 to 1. */
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }
}
