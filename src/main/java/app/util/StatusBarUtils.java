/*
 * Forwards status and navigation bar queries and styling to the utility library's BarUtils.
 * setStatusBarColor also pushes the page content down so it starts below the bar.
 */
package app.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.BarUtils;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static boolean hasNavigationBar(Activity activity) {
        return BarUtils.isSupportNavBar();
    }

    public static int getNavigationBarHeight() {
        return BarUtils.getNavBarHeight();
    }

    public static boolean isNavigationBarShown(Activity activity) {
        return BarUtils.isNavBarVisible(activity);
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static void setStatusBarColor(Window window, int color) {
        BarUtils.setStatusBarColor(window, color);
        // Takes the first child of the content frame, so setContentView must already have run.
        // That view gets a top margin equal to the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * light = true gives dark status bar icons, for a light bar.
     */
    public static void setLightMode(Activity activity, boolean light) {
        BarUtils.setStatusBarLightMode(activity, light);
    }
}
