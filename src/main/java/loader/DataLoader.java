/*
 * Start-up entry point that runs the InitUtils holiday and star-sign list calls in order on the
 * caller's thread. Their results are not kept here.
 */
package loader;

import android.content.Context;

import com.common.util.InitUtils;

/**
 * Loads the shared data screens and notifications read from App at start-up.
 */
public final class DataLoader {

    private DataLoader() {
    }

    /**
     * Fills the App holiday, festival and solar-term lists for the coming year, and caches today's
     * star-sign readings from the bundled texts when missing.
     */
    public static void start(Context context) {
        InitUtils.getHolidayList();
        InitUtils.getConstellationList();
    }
}
