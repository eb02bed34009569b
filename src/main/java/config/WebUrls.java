/*
 * String constants only; each is a file URL into the packaged assets and loads without network
 * access.
 */
package config;

/** The policy pages the settings screens open; they ship with the app in assets/web. */
public class WebUrls {
    public static final String PRIVACY_POLICY_URL = "file:///android_asset/web/privacy_policy.html";
    public static final String USER_AGREEMENT_URL = "file:///android_asset/web/user_agreement.html";
}
