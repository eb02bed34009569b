/*
 * Forwards the application and a completion callback to AdManagerHolder.init, which is the only
 * set-up step performed here.
 */
package sdk;

import android.app.Application;

import ad.AdInitCallback;
import ad.AdManagerHolder;

/**
 * Sets up the third-party SDKs once the user has agreed to the privacy policy.
 */
public class SdkInitializer {

    public static void init(Application app, AdInitCallback callback) {
        AdManagerHolder.init(app, callback);
    }
}
