/*
 * Measures like a ViewPager, then measures the pages again with the pager's inner width and no
 * height limit, and remeasures itself at the tallest of them plus padding. Once a layout has
 * placed the children, only the child at the current item counts. onLayout sets the flag after
 * that first layout and posts a new layout pass.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside a scroll view that takes the height of its current page. Callers call
 * requestLayout when the page changes. Pages are told apart by where the pager last laid them
 * out; before the first layout the tallest page gives the height, and one more layout follows.
 */
public class AutoHeightViewPager extends ViewPager {
    /**
     * False until the first layout with children; before then, child positions cannot tell which
     * page is current.
     */
    private boolean firstLayoutDone;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        View current = firstLayoutDone ? currentPageView(childWidth) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // When no child sits at the current item's place, current is null and all visible
            // children count.
            if (child.getVisibility() == GONE || (current != null && child != current)) {
                continue;
            }
            child.measure(childWidthSpec, unspecified);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // No visible child, or only zero-height ones, keeps the size measured by super.
        if (height > 0) {
            height += getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** The child laid out at the current item's place, or null if none is. */
    private View currentPageView(int childWidth) {
        if (childWidth <= 0) {
            return null;
        }
        int pageWidth = childWidth + getPageMargin();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: inner width 1000 and page margin 20 put pages 1020 apart, so a child at
            // left 2040 past the padding is page 2.
            int position = Math.round((child.getLeft() - getPaddingLeft()) / (float) pageWidth);
            if (position == getCurrentItem()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!firstLayoutDone && getChildCount() > 0) {
            firstLayoutDone = true;
            post(this::requestLayout);
        }
    }
}
