package com.quarevex.purecalendar.kalendar.view.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup whose content view and size come from the subclass when it is shown, with a dimmed mask
 * laid under it over the rest of the window (setAddMask(false) turns the mask off).
 */
public abstract class PopupWindowMask extends PopupWindow {

    private static final int MASK_COLOR = 0x80000000;

    private final Context context;

    private final WindowManager windowManager;

    private boolean addMask = true;

    private View maskView;

    public PopupWindowMask(Context context) {
        super(context);
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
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
        removeMask();
        super.dismiss();
    }

    private void prepare(View anchor) {
        setContentView(setContentView());
        setWidth(getContentWidth());
        setHeight(getContentHeight());
        if (addMask) {
            addMask(anchor);
        }
    }

    private void addMask(View anchor) {
        removeMask();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.token = anchor.getWindowToken();
        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        windowManager.addView(maskView, params);
    }

    private void removeMask() {
        if (maskView != null) {
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }
}
