// Stand-in for the splash-ad SDK's ad loader (com.bytedance.sdk.openadsdk.TTAdNative), which no registry here
// serves. There is no ad service behind it: every splash request fails, on the main thread, so the splash
// screen moves on at once.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    /** No ad to give: posts onSplashLoadFail to the main thread. The timeout is not needed. */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSplashLoadFail(new CSJAdError(-1, "no ad")));
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
}
