/*
 * Builds an ACTION_VIEW intent for a URL. The caller still has to start it, and the text is parsed
 * but not checked.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Opens url in the browser.
     */
    public static Intent createBrowserIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
