package com.quarevex.net;

/**
 * Upgrade notice: newest version, size text and release notes.
 */
public class AppUpgradeInfo {
    private String appVersion;
    private String oldVersion;
    private String appContent;

    public String getAppVersion() { return appVersion; }
    public String getOldVersion() { return oldVersion; }
    public String getAppContent() { return appContent; }
}
