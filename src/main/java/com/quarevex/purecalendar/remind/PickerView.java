/*
 * Keeps a copied list of strings, a selected index and a pixel drag offset. onTouchEvent changes
 * the index and the offset, and onDraw reads both to paint up to seven rows around the selection,
 * with the centre row larger and in centerColor. On release the offset returns to zero and
 * onSelectedIndex reports the index. Subclasses override that hook to add their own callbacks.
 */
package com.quarevex.purecalendar.remind;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items. The centre row is the selection; dragging moves it one row per
 * row height, and on release the listener gets the centred text.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    protected final List<String> items = new ArrayList<>();
    protected int selected;
    private OnSelectListener onSelectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int centerColor = Color.BLACK;
    private int textColor = Color.GRAY;
    /** Drag offset in pixels while the finger is down. */
    private float offset;
    private float lastY;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        items.clear();
        items.addAll(data);
        // Keeps selected inside the new list: with selected 9 and 4 items it becomes min(9, 3) =
        // 3, and an empty list gives 0.
        selected = Math.min(selected, Math.max(0, items.size() - 1));
        invalidate();
    }

    /** Centres the item whose text equals text; does nothing if none does. */
    public void setSelected(String text) {
        int index = items.indexOf(text);
        if (index >= 0) {
            selected = index;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setCenterColor(int color) {
        centerColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    protected float rowHeight() {
        // Five rows span the view, so a view 300 px tall gets 60 px rows; before layout the height
        // is 0 and 48 px is used.
        return getHeight() > 0 ? getHeight() / 5f : 48f;
    }

    /** Called when the drag ends on a row. */
    protected void onSelectedIndex(int index) {
        if (onSelectListener != null) {
            // items.get needs a valid index; onTouchEvent only calls this after checking that
            // items is not empty.
            onSelectListener.onSelect(items.get(index));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float row = rowHeight();
        float centerY = getHeight() / 2f + offset;
        // Draws at most three rows on each side, clipped to the list: selected 1 of 10 paints rows
        // 0 to 4.
        for (int i = Math.max(0, selected - 3); i <= Math.min(items.size() - 1, selected + 3); i++) {
            float y = centerY + (i - selected) * row;
            boolean center = i == selected;
            paint.setColor(center ? centerColor : textColor);
            paint.setTextSize(center ? row * 0.55f : row * 0.4f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs are centred on y.
            canvas.drawText(items.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture once a drag starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each half row of travel moves the selection and shifts offset back by a full
                // row: with 60 px rows, offset 70 becomes 10 and selected drops by one, so
                // dragging down shows earlier items. At either end of the list the offset keeps
                // growing instead.
                while (offset > row / 2 && selected > 0) {
                    selected--;
                    offset -= row;
                }
                while (offset < -row / 2 && selected < items.size() - 1) {
                    selected++;
                    offset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                onSelectedIndex(selected);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
