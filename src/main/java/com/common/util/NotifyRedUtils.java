/*
 * Holds one eagerly created instance; resetBadgeCount accepts a context and an icon resource and
 * does no work.
 */
package com.common.util;

import android.content.Context;

/**
 * Launcher badge ("red dot") count. Android launchers derive the badge from the app's posted
 * notifications, and the app posts no badge-only notification, so there is no count to clear.
 */
public class NotifyRedUtils {

    private static final NotifyRedUtils instance = new NotifyRedUtils();

    public static NotifyRedUtils getInstance() {
        return instance;
    }

    public void resetBadgeCount(Context context, int iconRes) {
    }
}
