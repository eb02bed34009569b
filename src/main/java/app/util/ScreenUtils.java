/*
 * Reads sizes from the Context's display metrics on every call. The dp values divide pixels by
 * density, so a 1080 px width at density 3 is 360 dp.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in px and dp for a Context. For the plain screen width/height in px callers use
 * com.blankj.utilcode.util.ScreenUtils.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float pxToDp(Context context, int px) {
        // Same division as DensityUtils.px2dp, but with this Context's density instead of the
        // system's.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
