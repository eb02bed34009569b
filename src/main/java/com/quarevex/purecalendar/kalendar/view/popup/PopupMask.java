/*
 * Adds a full-size view as its own panel window on top of an anchor's window and removes it again;
 * maskView holds the added view and is null when none is shown.
 */
package com.quarevex.purecalendar.kalendar.view.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** The dimmed window laid under a popup, over the rest of the window, while the popup shows. */
public class PopupMask {

    private static final int MASK_COLOR = 0x80000000;

    private final Context context;

    private final WindowManager windowManager;

    private View maskView;

    public PopupMask(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show(View anchor) {
        // Any earlier mask goes first, so repeated shows keep at most one.
        remove();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // Not focusable and not touchable, so input passes through the mask to the windows beneath
        // it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        // A panel window needs its parent's token, so the anchor must already be attached to a
        // window.
        params.token = anchor.getWindowToken();
        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        windowManager.addView(maskView, params);
    }

    public void remove() {
        if (maskView != null) {
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }
}
