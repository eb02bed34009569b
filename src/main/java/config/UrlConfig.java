/*
 * Holds two constant file URLs into the packaged assets, so opening either page needs no network.
 */
package config;

/** Pages opened from the privacy dialog and the desktop shortcut; they ship in assets/web. */
public class UrlConfig {
    public static final String SDK_POLICY_URL = "file:///android_asset/web/sdk_policy.html";
    public static final String COMPOSE_URL = "file:///android_asset/web/compose.html";
}
