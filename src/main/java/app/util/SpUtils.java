/*
 * Wraps the utility library's SPUtils so screens read and write settings by key without using
 * SharedPreferences directly. Every factory call makes a new wrapper, but the data lives in the
 * wrapped store, so two wrappers over the same store see the same values. The put and putX methods
 * are the same writes under two naming styles, chosen by argument type.
 */
package app.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * Key-value settings. getInstance() and getDefault() are one default SharedPreferences store, so a
 * key written on one screen reads back on every other; getInstance(name) is a separate named store.
 * A missing string reads "".
 */
public final class SpUtils {

    /**
     * The store that all reads and writes go to, fixed at construction.
     */
    private final SPUtils sp;

    private SpUtils(SPUtils sp) {
        this.sp = sp;
    }

    public static SpUtils getInstance() {
        return new SpUtils(SPUtils.getInstance());
    }

    public static SpUtils getDefault() {
        return getInstance();
    }

    public static SpUtils getInstance(String name) {
        return new SpUtils(SPUtils.getInstance(name));
    }

    public String getString(String key) {
        return sp.getString(key);
    }

    public String getString(String key, String defaultValue) {
        // defaultValue is returned only when the key is absent.
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void put(String key, String value) {
        sp.put(key, value);
    }

    public void put(String key, int value) {
        sp.put(key, value);
    }

    public void put(String key, long value) {
        sp.put(key, value);
    }

    public void put(String key, boolean value) {
        sp.put(key, value);
    }

    public void putString(String key, String value) {
        sp.put(key, value);
    }

    public void putInt(String key, int value) {
        sp.put(key, value);
    }

    public void putLong(String key, long value) {
        sp.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        sp.put(key, value);
    }

    public void remove(String key) {
        // After remove, the getters return their default for this key again.
        sp.remove(key);
    }
}
