/*
 * Read-only holder for an upgrade notice. It has no setters, so its four text fields are set only
 * by reflection and stay null until then.
 */
package com.quarevex.net;

/**
 * Upgrade notice: newest version, size text, release notes and the APK's download address.
 */
public class AppUpgradeInfo {
    private String appVersion;
    private String oldVersion;
    private String appContent;
    private String downloadUrl;

    public String getAppVersion() { return appVersion; }
    public String getOldVersion() { return oldVersion; }
    public String getAppContent() { return appContent; }
    public String getDownloadUrl() { return downloadUrl; }
}
