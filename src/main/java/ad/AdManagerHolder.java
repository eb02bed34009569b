/*
 * Wraps the ad SDK's static entry points. init configures the SDK once per process with the app's
 * name. It then asks the SDK to start on every call and passes the outcome to an optional
 * AdInitCallback. get hands out the SDK's manager.
 */
package ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.quarevex.purecalendar.R;

/**
 * Starts the splash-ad SDK once and hands out its manager.
 */
public class AdManagerHolder {

    /**
     * Process-wide flag; once true, later init calls skip configuration and only request another
     * start.
     */
    private static boolean initialized;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Initialises the SDK (only the first time) and starts it; the callback may be null.
     */
    public static void init(Context context, AdInitCallback callback) {
        if (!initialized) {
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder()
                    .appName(context.getString(R.string.app_name))
                    .build());
            initialized = true;
        }
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void fail(int code, String msg) {
                // The error code and message are dropped, so callers learn only that the start
                // failed.
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }
}
