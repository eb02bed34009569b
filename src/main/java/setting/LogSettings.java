/*
 * Answers whether logging is on by asking the utility library whether the app is debuggable.
 */
package setting;

import com.blankj.utilcode.util.AppUtils;

public final class LogSettings {

    private LogSettings() {
    }

    /**
     * Logging is on in debuggable builds only.
     */
    public static boolean isLogEnabled() {
        return AppUtils.isAppDebug();
    }
}
