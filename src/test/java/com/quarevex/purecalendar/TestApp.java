/*
 * Clears per-process state before the application starts, so each Robolectric test begins empty:
 * App's instance is reset and the cached SPUtils stores are emptied, then the normal startup runs.
 */
package com.quarevex.purecalendar;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Robolectric builds a fresh App for every test and uses this class for it (the "Test" + name
 * convention). A real process has one App, so App keeps the first instance and the utility
 * library caches its preference stores; here both are dropped, so no test sees an earlier
 * test's application or stored values.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        instance = null;
        try {
            // If the field is absent, startup fails with IllegalStateException rather than letting
            // stored values carry over.
            Field stores = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
