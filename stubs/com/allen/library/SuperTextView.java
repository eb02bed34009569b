// Stand-in for the SuperTextView library view (com.allen.library.SuperTextView), which no registry here serves.
// A row with a two-line text block on the left (left-top over left-bottom) and a text on the right: only the
// setters and the getter the reminder lists call.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {
    private final TextView leftTopTextView;
    private final TextView leftBottomTextView;
    private final TextView rightTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs only to RelativeLayout and reads none of SuperTextView's own XML
     * attributes, so texts and sizes set in layout XML are ignored here, unlike the library view,
     * which applies them.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        leftTopTextView = newText(context, 15);
        leftBottomTextView = newText(context, 13);
        left.addView(leftTopTextView);
        left.addView(leftBottomTextView);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        leftParams.setMarginStart(pad);
        addView(left, leftParams);

        rightTextView = newText(context, 13);
        rightTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.setMarginEnd(pad);
        addView(rightTextView, rightParams);
    }

    private static TextView newText(Context context, float sp) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        leftTopTextView.setText(text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        leftBottomTextView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public TextView getLeftBottomTextView() {
        return leftBottomTextView;
    }
}
