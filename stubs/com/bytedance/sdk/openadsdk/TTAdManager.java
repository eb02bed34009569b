// Stand-in for the splash-ad SDK's manager (com.bytedance.sdk.openadsdk.TTAdManager), which no registry here
// serves. It hands out the stand-in loader, which has no ad to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
