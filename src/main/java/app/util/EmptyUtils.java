/*
 * Groups null and emptiness checks under several names that callers use interchangeably. The
 * Object forms delegate to the utility library; the Map, Collection, text and int array forms test
 * null and size themselves. Each isNot... method is the exact negation of its pair.
 */
package app.util;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.Collection;
import java.util.Map;

/**
 * Emptiness tests. null, "" and an empty collection, map or array are empty; any other object is
 * not. Only isBlank also takes a text of spaces as empty.
 */
public final class EmptyUtils {

    private EmptyUtils() {
    }

    public static boolean isEmpty(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * Only a null reference counts here; an empty collection or "" gives false.
     */
    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static boolean isEmptyObject(Object obj) {
        return isEmpty(obj);
    }

    public static boolean isNotEmptyObject(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmptyMap(map);
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return !isEmptyMap(map);
    }

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmptyList(Collection<?> list) {
        return !isEmptyList(list);
    }

    /**
     * Tests length only, so "  " is not empty text, though it is blank.
     */
    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmptyText(CharSequence text) {
        return !isEmptyText(text);
    }

    /**
     * Covers int arrays only; other array types go through isEmpty(Object).
     */
    public static boolean isNotEmptyArray(int[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
