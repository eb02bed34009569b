/*
 * Converts between dp and px. dp2px and dpToPx are the same call under two names. px2dp divides by
 * the system density, so 90 px at density 3 is 30 dp.
 */
package app.util;

import android.content.res.Resources;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp/px conversion with the system display density, so it works before any Activity exists
 * (dpToPx runs in field initialisers).
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static float px2dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
