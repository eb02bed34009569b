// Stand-in for the splash-ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk), which no registry here
// serves. Start-up always succeeds, on the main thread, and the manager it gives has no ad to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init (stand-in, no ads) app=" + config.getAppName());
    }

    /** Reports success on the main thread. */
    public static void start(Callback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    /** Works without init, as the app's non-first launch uses it directly. */
    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
