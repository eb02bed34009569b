/*
 * Adds an index callback to PickerView. setItems and setInitPosition feed the inherited list and
 * selected index, and on release the overridden hook fires the text listener first, then the index
 * listener with the same position.
 */
package com.quarevex.purecalendar.remind.loopview;

import android.content.Context;
import android.util.AttributeSet;

import com.quarevex.purecalendar.remind.PickerView;

import java.util.List;

/**
 * Wheel reporting the position of the centred item.
 */
public class LoopView extends PickerView {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items) {
        setData(items);
    }

    public void setInitPosition(int position) {
        selected = position;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectedIndex(int index) {
        // Calling super keeps PickerView's text listener working alongside the index listener.
        super.onSelectedIndex(index);
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
