/*
 * Defers building the content to show time. Both show methods run prepare, which asks the subclass
 * for a new content view and its width and height, and adds the PopupMask unless setAddMask(false)
 * was called. dismiss removes the mask every time, whether or not one was added.
 */
package com.quarevex.purecalendar.kalendar.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup whose content view and size come from the subclass when it is shown, with a dimmed mask
 * laid under it over the rest of the window (setAddMask(false) turns the mask off).
 */
public abstract class PopupWindowMask extends PopupWindow {

    private final PopupMask mask;

    private boolean addMask = true;

    public PopupWindowMask(Context context) {
        super(context);
        this.mask = new PopupMask(context);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public abstract int getContentHeight();

    public abstract int getContentWidth();

    /**
     * Returns the view to show; called each time the popup is shown.
     */
    public abstract View setContentView();

    public void setAddMask(boolean addMask) {
        this.addMask = addMask;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        prepare(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        prepare(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        mask.remove();
        super.dismiss();
    }

    private void prepare(View anchor) {
        // The inner call is the subclass's no-argument method; its result goes to
        // PopupWindow.setContentView(View), replacing the previous content on each show.
        setContentView(setContentView());
        // Sizes are read after the content is built, so they may depend on it.
        setWidth(getContentWidth());
        setHeight(getContentHeight());
        if (addMask) {
            mask.show(anchor);
        }
    }
}
