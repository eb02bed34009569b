// Stand-in for the app maker's server requests (com.quarevex.api.ApiRequest); that client and its server are
// not served here. Every request answers onError on the main thread, so screens fall back to the data that
// ships with the app.
package com.quarevex.api;

import android.os.Handler;
import android.os.Looper;

import com.quarevex.net.Zodiac;

import java.util.List;

public final class ApiRequest {
    private ApiRequest() {
    }

    public static void getZodiac(String sign, NetCallback<List<Zodiac>> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError("offline"));
    }
}
