/*
 * Animates the height of expandView between a collapsed height and an expanded height. At the end
 * of each animation it swaps which of monthView and weekView is visible and updates the isExpand
 * flag. The public openAnim, closeAnimate and toggle all go through two private animators, which
 * run only when isExpand allows that direction. setExpandHeight picks one of three expanded
 * heights and, when already expanded, animates straight to the new one. An optional
 * AnimFinishCallBack is told when an open or close finishes.
 */
package com.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.LogUtils;

import app.util.DensityUtils;

public class ExpandUtils {
    private static final String TAG = "ExpandUtils";
    /**
     * Collapsed height; open and close use 0 instead while isHideMonthView is true.
     */
    public int mShrinkHeight;
    private int mExpandHeight;
    private int mShrinkTransHeight;
    private int mExpandTransHeight;
    /**
     * These three hold the normal, +50dp and -50dp expanded heights, fixed in the constructor from
     * the initial expandHeight and chosen among by setExpandHeight.
     */
    private int tempExpandHeightNormal;
    private int tempExpandHeightBig;
    private int tempExpandHeightSmall;
    private final int DEFAULT_DURATION = 200;
    private boolean isExpand = false;
    private View monthView;
    private View weekView;
    private View expandView;
    private AnimFinishCallBack animFinishCallBack;
    /**
     * Last value passed to setExpandHeight; it starts at 0, which setExpandHeight treats as the
     * normal height.
     */
    int mIsBig;

    private boolean isHideMonthView = false;

    public void closeAnimate() {
        // Forcing isExpand true lets the guard in the private closeAnimate pass whatever the
        // current state; the close, with a 500 duration, is handed to UiUtils.post along with 300
        // * 10 = 3000.
        isExpand = true;
        UiUtils.post(() -> closeAnimate(expandView, 500), 300 * 10);
    }

    public void openAnim() {
        // Forcing false makes the open guard pass even if the flag said expanded.
        isExpand = false;
        openAnim(expandView);
    }

    private void closeAnimate(final View view, int DEFAULT_DURATION) {
        LogUtils.i(TAG, "isExpand=" + isExpand());
        // The DEFAULT_DURATION parameter shadows the field, so the close started by closeAnimate()
        // lasts 500 while one from toggle lasts 200.
        if (isExpand()) {
            ValueAnimator animator = createDropAnimator(view, mExpandHeight,
                    isHideMonthView ? 0 : mShrinkHeight, DEFAULT_DURATION);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animFinishCallBack != null) {
                        animFinishCallBack.onEnd();
                    }
                    // Visibility and the flag change only when the height animation ends, so
                    // isExpand stays true for the whole close.
                    monthView.setVisibility(View.GONE);
                    weekView.setVisibility(View.VISIBLE);
                    isExpand = false;
                }
            });
            animator.start();
        }
    }

    private void openAnim(final View view, int DEFAULT_DURATION) {
        LogUtils.i(TAG, "isExpand=" + isExpand());
        if (!isExpand()) {
            ValueAnimator animator = createDropAnimator(view,
                    isHideMonthView ? 0 : mShrinkHeight,
                    mExpandHeight, DEFAULT_DURATION);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animFinishCallBack != null) {
                        animFinishCallBack.onEnd();
                    }
                    monthView.setVisibility(View.VISIBLE);
                    weekView.setVisibility(View.GONE);
                    isExpand = true;
                }
            });
            animator.start();
        }
    }


    private void closeAnimate(View view) {
        closeAnimate(view, DEFAULT_DURATION);
    }

    private void openAnim(View view) {
        openAnim(view, DEFAULT_DURATION);
    }


    /**
     * 构造函数，需要传入展开和合并时的高度
     *
     * @param expandHeight init height
     * @param shrinkHeight init height
     * @param monthView    view
     * @param weekView     view
     * @param expandView   view
     */
    public ExpandUtils(int expandHeight, int shrinkHeight, View monthView, View weekView, View expandView, AnimFinishCallBack animFinishCallBack) {
        mExpandHeight = expandHeight;
        tempExpandHeightNormal = mExpandHeight;
        // If DensityUtils.dp2px(50.0F) returned 150, an expandHeight of 900 gives big 1050 and
        // small 750; these never follow later changes to mExpandHeight.
        tempExpandHeightBig = expandHeight + DensityUtils.dp2px(50.0F);
        tempExpandHeightSmall = expandHeight - DensityUtils.dp2px(50.0F);
        mShrinkHeight = shrinkHeight;
        this.monthView = monthView;
        this.weekView = weekView;
        this.expandView = expandView;
        this.animFinishCallBack = animFinishCallBack;
    }

    /**
     * 创建下落动画
     *
     * @param view      view
     * @param start     高度
     * @param end       高度
     * @param duration  动画时间
     * @return 下落动画
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame writes the animated int into the view's existing LayoutParams and sets them
        // again so the new height is laid out; the view must already have LayoutParams.
        animator.addUpdateListener(animation -> {
            int val = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = val;
            view.setLayoutParams(layoutParams);
        });
        return animator;
    }

    public static ExpandUtils newInstance(int expandHeight, int shrinkHeight, View monthView, View weekView, View expandView, AnimFinishCallBack animFinishCallBack) {
        return new ExpandUtils(expandHeight, shrinkHeight, monthView, weekView, expandView, animFinishCallBack);
    }

    /**
     * 返回是否为展开
     *
     * @return 是否为展开状态
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpandHeight(int idg) {
        // The current expanded height is the starting point of any size-change animation.
        mShrinkTransHeight = mExpandHeight;
        // idg 1 selects the big height, -1 the small one, and any other value the normal one.
        if (idg == 1) {
            mExpandTransHeight = tempExpandHeightBig;
        } else if (idg == -1) {
            mExpandTransHeight = tempExpandHeightSmall;
        } else {
            mExpandTransHeight = tempExpandHeightNormal;
        }
        LogUtils.i("Month-trans=" + mExpandTransHeight + "，" + "small=" + tempExpandHeightSmall + "，normal=" + tempExpandHeightNormal + "，big=" + tempExpandHeightBig);
        // Animates only when expanded and the variant changed: from normal 900 with idg 1 it runs
        // 900 to 1050, while a repeated idg 1 does nothing visible.
        if (isExpand() && (mIsBig != idg)) {
            LogUtils.i("ExpandUtils", "Month-setExpandHeight====mShrinkTransHeight=" + mShrinkTransHeight + "，mExpandTransHeight=" + mExpandTransHeight);
            final ValueAnimator animator = createDropAnimator(expandView, mShrinkTransHeight, mExpandTransHeight, DEFAULT_DURATION);
            animator.start();
        }
        // Stored even when collapsed, so the next open grows to the chosen height.
        mExpandHeight = mExpandTransHeight;
        LogUtils.e("Month-setExpandHeight：" + idg + "=" + mIsBig + ",mExpandHeight==" + mExpandHeight);
        mIsBig = idg;
    }

    public void setHideMonthView(boolean hideMonthView) {
        isHideMonthView = hideMonthView;
    }

    /**
     * 展开或合并
     */
    public void toggle() {
        // Direction comes from monthView visibility, but the private animators still check
        // isExpand, so if the two disagree nothing runs.
        if (monthView.getVisibility() == View.VISIBLE) {
            closeAnimate(expandView);
        } else {
            openAnim(expandView);
        }
    }

}
