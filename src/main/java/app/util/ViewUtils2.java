/*
 * Activity-level view helpers. They hide the soft keyboard, and read or set the window's display
 * cutout mode, which only takes effect from API 28, where the attribute exists.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import com.blankj.utilcode.util.KeyboardUtils;

public final class ViewUtils2 {

    private ViewUtils2() {
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * Readies the activity before a dialog lays out its views: the soft keyboard is closed so it
     * does not cover the dialog.
     */
    public static void prepare(Activity activity) {
        // Same call as hideSoftInput; no other preparation is done.
        KeyboardUtils.hideSoftInput(activity);
    }

    /**
     * True once adaptNotch has let the window draw into the display cutout (API 28+).
     */
    public static boolean isNotchAdapted(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        // Reads the attribute back, so it is also true when code other than adaptNotch set the
        // mode.
        return activity.getWindow().getAttributes().layoutInDisplayCutoutMode
                == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Lets the window lay out into the short-edge display cutout (API 28+; no effect below).
     */
    public static void adaptNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // The changed mode only takes effect once the params go back through setAttributes.
        activity.getWindow().setAttributes(lp);
    }
}
