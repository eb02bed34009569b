/*
 * Static checks for activities: showing the keyboard, screen aspect ratio, navigation bar
 * visibility and whether an activity is in the back stack.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

public class ViewUtils {

    /** Focuses the field and opens the soft keyboard on it. */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Making the view focusable first lets requestFocus succeed even on a field declared
        // non-focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A full-screen device: the long side is at least 1.97 times the short one. */
    public static boolean isAllScreenDevice(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include the system bars, so the ratio is taken over the whole panel.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        float longSide = Math.max(dm.widthPixels, dm.heightPixels);
        float shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // For example, 1080×2340 gives 2.17 and counts, while 1080×1920 gives 1.78 and does not; a
        // zero short side returns false instead of dividing.
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }

    public static boolean phoneHasNav(Activity activity) {
        return BarUtils.isNavBarVisible(activity);
    }

    /** Whether an activity of the given class is still in the app's stack. */
    public static boolean isExistMainActivity(Context context, Class<? extends Activity> clz) {
        // The context argument is not read; the check goes by class only.
        return ActivityUtils.isActivityExistsInStack(clz);
    }
}
