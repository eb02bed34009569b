// Stand-in for the splash-ad SDK's start-up settings (com.bytedance.sdk.openadsdk.TTAdConfig), which no registry
// here serves. It only carries the app name, which the stand-in SDK logs.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appName;

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
