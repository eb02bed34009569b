/*
 * Null-safe text tests and cleanups for display; neither cleanup returns null.
 */
package app.util;

/**
 * Text helpers for display.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * null and the text "null" both give "", so neither is shown.
     */
    public static String nullToEmpty(String text) {
        // Only the exact lowercase word is dropped; "NULL" or " null" comes back unchanged.
        return text == null || "null".equals(text) ? "" : text;
    }

    /**
     * Text as shown: null gives "", and the whitespace around the text is dropped.
     */
    public static String formatText(String text) {
        // Unlike nullToEmpty, this keeps the text "null". trim removes leading and trailing spaces
        // and control characters.
        return text == null ? "" : text.trim();
    }
}
