/*
 * Builds an expandable text block: a TextView cut to a set number of lines, plus a toggle row with
 * a label and an arrow image. setText stores the text and the line limit. When expansion is
 * wanted, setText waits for the next pre-draw pass to read the laid-out line count, hides the
 * toggle if the text fits, and otherwise applies the collapsed or expanded limit. Clicks on the
 * toggle row go to MyTurnListener, which flips isExpand, rotates the arrow and swaps the label and
 * the max lines. Both paths share maxLines, isExpand and thisLineCount.
 */
package com.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.ui.Ui;
import com.quarevex.purecalendar.R;

public class MyLinearLayout extends LinearLayout {
    /**
     * The collapsed line limit; it stays 3 until setText replaces it.
     */
    private int maxLines = 3;
    private boolean isNeed;
    private TextView item_expand_textview;
    private LinearLayout item_expand_ll;
    private TextView item_expand;
    private ImageView imageview;
    /**
     * false means collapsed. Only MyTurnListener changes it, and setText reads it to pick the
     * limit.
     */
    private boolean isExpand;
    /**
     * The largest line count seen in any pre-draw pass. It only grows, so it keeps the full length
     * after the view is cut to fewer lines, and it serves as the expanded limit.
     */
    private int thisLineCount;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated without a root, so its XML root layout params are not applied.
        // For that reason it is added with explicit MATCH_PARENT width and WRAP_CONTENT height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_expand_child, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);

        item_expand_textview = view.findViewById(R.id.item_expand_textview);
        item_expand = view.findViewById(R.id.item_expand);
        imageview = view.findViewById(R.id.item_expand_imageview);
        item_expand_ll = view.findViewById(R.id.item_expand_ll);
        item_expand_ll.setOnClickListener(new MyTurnListener());
    }

    /**
     * 作用：调用设置数据的方法
     */
    public void setText(String textStr, int maxLines, boolean isNeed1) {
        isNeed = isNeed1;
        this.maxLines = maxLines;
        item_expand_textview.setText(textStr == null ? "" : textStr);

        if (isNeed1) {
            // The line count is known only after layout, so it is read in a one-time pre-draw
            // callback rather than right after setText.
            item_expand_textview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // 移除之前注册的回调，该回调只需执行一次。
                    item_expand_textview.getViewTreeObserver().removeOnPreDrawListener(this);
                    int lineCount = item_expand_textview.getLineCount();
                    Log.i("ytp", "总共有几行:" + lineCount);

                    //记录该TextView最初的总行数数
                    if (lineCount > thisLineCount) {
                        thisLineCount = lineCount;
                    }

                    // Example: with maxLines 3 and text laid out in 5 lines, thisLineCount becomes
                    // 5 and the toggle is shown. The view is then cut to 3 lines, or set to 5 if
                    // isExpand is true. With 3 lines or fewer, the toggle row is hidden.
                    if (lineCount <= MyLinearLayout.this.maxLines) {
                        Ui.setVisibility(item_expand_ll, View.GONE);
                    } else if (lineCount > MyLinearLayout.this.maxLines) {
                        //当TextView的行数大于默认行数，并且当前TextView的行数不是总行数的时候，执行下面语句块
                        if (item_expand_textview.getMaxLines() != thisLineCount) {

                            if (item_expand_ll.getVisibility() != View.VISIBLE) {
                                item_expand_ll.setVisibility(View.VISIBLE);
                            }

                            if (!isExpand) {
                                item_expand_textview.setMaxLines(MyLinearLayout.this.maxLines);
                            } else {
                                item_expand_textview.setMaxLines(thisLineCount);
                            }
                        }
                    }
                    // Returning true lets the current draw go ahead.
                    return true;
                }
            });
        } else {
            // Without the toggle, the text is cut to maxLines with an ellipsis at the end, and the
            // toggle row is hidden.
            item_expand_textview.setMaxLines(maxLines);
            item_expand_textview.setEllipsize(TextUtils.TruncateAt.END);
            item_expand_ll.setVisibility(GONE);
        }
    }

    /**
     * 作用：展开/合拢文本布局的切换监听器
     */
    public class MyTurnListener implements View.OnClickListener {

        private MyTurnListener() {
        }

        @Override
        public void onClick(View v) {
            // isExpand is flipped first, so the branch below handles the state being entered:
            // false collapses to maxLines, and true expands to thisLineCount.
            isExpand = !isExpand;
            item_expand_textview.clearAnimation();
            item_expand.clearAnimation();
            int height = item_expand_textview.getHeight();

            if (!isExpand) {
                int singleLineHeight = item_expand_textview.getLineHeight();
                int line = maxLines;

                // The arrow turns from 180 back to 0 degrees around its centre over 500 ms.
                // setFillAfter keeps the final angle once the animation ends.
                Animation rotateAnimation = new RotateAnimation(180, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setFillAfter(true);
                imageview.startAnimation(rotateAnimation);
                item_expand.setText("展开更多");
                item_expand_textview.setMaxLines(maxLines);
            } else {
                int singleLineHeight = item_expand_textview.getLineHeight();
                int line = thisLineCount;

                // This is the reverse turn, from 0 to 180 degrees, so the arrow's final angle
                // marks the expanded state.
                Animation rotateAnimation = new RotateAnimation(0, 180,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                rotateAnimation.setDuration(500);
                rotateAnimation.setFillAfter(true);
                imageview.startAnimation(rotateAnimation);
                item_expand.setText("收起全部");
                item_expand_textview.setMaxLines(thisLineCount);
            }
        }
    }
}
