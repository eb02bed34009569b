/*
 * Gathers one-line static wrappers around common View, TextView, ImageView and Lottie calls, so
 * callers share a single entry point. None of them checks for null, so a null view throws
 * NullPointerException as the underlying call would.
 */
package com.common.base.ui;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Static view helpers shared by screens, fragments and adapters.
 */
public class Ui {

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }

    public static void setText(TextView textView, int resId) {
        textView.setText(resId);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View parent, int id) {
        // The cast is unchecked. A mismatched type fails where the result is assigned, and an
        // absent ID returns null.
        return (T) parent.findViewById(id);
    }

    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setTextColorResource(TextView textView, int colorRes) {
        // The colour resource is resolved through the text view's own context, so no separate
        // Context is needed.
        textView.setTextColor(textView.getContext().getResources().getColor(colorRes));
    }

    public static void setTextSize(TextView textView, float size) {
        textView.setTextSize(size);
    }

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static int getHeight(View view) {
        // Returns 0 until the view has been laid out at least once.
        return view.getHeight();
    }

    public static void addView(ViewGroup parent, View child) {
        parent.addView(child);
    }

    /**
     * Turns nested scrolling of a scroll view on or off; its own scrolling is untouched.
     */
    public static void setScollo(View scrollView, boolean nestedScrolling) {
        scrollView.setNestedScrollingEnabled(nestedScrolling);
    }

    /**
     * Attaches the listener only; playJsonAnim starts the animation.
     */
    public static void statJsonAnim(LottieAnimationView view, Animator.AnimatorListener listener) {
        view.addAnimatorListener(listener);
    }

    public static void playJsonAnim(LottieAnimationView view) {
        view.playAnimation();
    }

    public static void cleanJsonAnim(LottieAnimationView view) {
        // Listeners are removed first, so cancelling does not deliver cancel or end callbacks to
        // them.
        view.removeAllAnimatorListeners();
        view.cancelAnimation();
    }

    public static void startAnimation(View view, Animation animation) {
        // Replaces any animation currently set on the view.
        view.startAnimation(animation);
    }

    public static void clearAnimation(View view) {
        view.clearAnimation();
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, is left as is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
