/*
 * Draws a TextView's text itself, line by line, from the TextView's own Layout. Lines that end a
 * paragraph go out as one string at the Layout's position; every other line goes through
 * drawJustified, which places its characters one by one with equal extra gaps. Wrapping and line
 * heights still come from the normal TextView layout.
 */
package com.quarevex.purecalendar.kalendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose wrapped lines fill the whole width: the spare space of every line that wraps is
 * shared out between its characters, so Chinese text without spaces lines up on both edges. The
 * last line of each paragraph keeps its natural spacing. Text styling spans are not drawn.
 */
public class AlignTextView extends AppCompatTextView {

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first layout there are no lines to place, so the normal drawing is used.
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // super.onDraw is skipped, so the paint must take the current colour and state here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = layout.getText().toString();
        int left = getCompoundPaddingLeft();
        int top = getExtendedPaddingTop();
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            String line = text.substring(start, end);
            // getLineEnd counts a line's newline, so a line ending in one closes its paragraph;
            // the newline is then dropped so it is not drawn.
            boolean paragraphEnd = i == layout.getLineCount() - 1 || line.endsWith("\n");
            line = line.replace("\n", "");
            float y = top + layout.getLineBaseline(i);
            float x = left + layout.getLineLeft(i);
            if (paragraphEnd) {
                canvas.drawText(line, x, y, paint);
            } else {
                // Justified lines start at the left padding, not at getLineLeft, since they fill
                // the width anyway.
                drawJustified(canvas, line, left, y, width, paint);
            }
        }
    }

    private static void drawJustified(Canvas canvas, String line, float x, float y, float width, TextPaint paint) {
        int count = line.codePointCount(0, line.length());
        if (count < 2) {
            canvas.drawText(line, x, y, paint);
            return;
        }
        // Example: width 300, measured 240, six characters: gap is 60 / 5 = 12, so the last
        // character ends at 300.
        float gap = (width - paint.measureText(line)) / (count - 1);
        int index = 0;
        while (index < line.length()) {
            // Steps by code points, so a surrogate pair stays one character.
            int next = line.offsetByCodePoints(index, 1);
            String ch = line.substring(index, next);
            canvas.drawText(ch, x, y, paint);
            x += paint.measureText(ch) + gap;
            index = next;
        }
    }
}
