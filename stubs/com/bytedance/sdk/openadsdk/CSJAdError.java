// Stand-in for the splash-ad SDK's error (com.bytedance.sdk.openadsdk.CSJAdError), which no registry here serves.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
