/*
 * Start-up hook that registers the App instance with the utility library. It holds no state and
 * cannot be instantiated.
 */
package setting;

import com.blankj.utilcode.util.Utils;
import com.quarevex.purecalendar.App;

/**
 * App-wide set-up run first in App.onCreate.
 */
public final class AppSettings {

    private AppSettings() {
    }

    /**
     * Hands the application to the utility library, which SpUtils and the other helpers read
     * their Context from.
     */
    public static void setup() {
        Utils.init(App.getInstance());
    }
}
