/*
 * Keeps the dialog's context and one listener, stored in two fields, and sizes the window from
 * getters that subclasses can override. By default the window is full width and wraps its height.
 * Subclasses change the getters, then call setGravity so that the gravity and size are applied
 * together.
 */
package com.quarevex.purecalendar.remind.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base for the reminder action sheets. setWindowGravity/setGravity place the window and size it
 * to getDialogWidth() x getDialogHeight(), which default to the content size.
 */
public class BaseDialog extends Dialog {

    public Context context;

    public DismissListener dismissListener;

    public DismissListener changeListener;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public int getContentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public int getContentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogWidth() {
        return getContentWidth();
    }

    public int getDialogHeight() {
        return getContentHeight();
    }

    public void setWindowGravity(int gravity) {
        Window window = getWindow();
        // The attributes are read, changed and set back, because changing the returned params
        // alone does not reach the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        window.setAttributes(params);
    }

    public void setGravity(int gravity) {
        setWindowGravity(gravity);
    }

    /**
     * Called when the dialog closes, and by subclasses (through onChanged) after they change data.
     */
    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        // Both fields hold the same listener, so onChanged falls back to the dismiss action unless
        // the listener overrides it.
        this.changeListener = listener;
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    public interface DismissListener {
        void onDismiss();

        /**
         * Implementers that need no separate change handling get onDismiss for both events.
         */
        default void onChanged() {
            onDismiss();
        }
    }
}
