/*
 * Wraps one static main-looper Handler for posting work.
 */
package com.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class UiUtils {

    private static Handler handler;

    /**
     * Creates the main-thread handler; App.onCreate calls it.
     */
    public static void initThread() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable runnable) {
        // handler stays null until initThread has run, so any post before that throws.
        handler.post(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
