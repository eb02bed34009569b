/*
 * Provides a startup hook whose install method does nothing, whatever context it is given.
 */
package bootstrap;

import android.content.Context;

/**
 * Runs in App.attachBaseContext. It would install secondary dex files; with minSdk 21 the
 * platform loads them itself, so there is nothing to install.
 */
public final class BaseContextInstaller {

    private BaseContextInstaller() {
    }

    public static void install(Context context) {
    }
}
