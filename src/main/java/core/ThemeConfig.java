/*
 * A holder for one mutable static flag that cannot be instantiated; the flag stays false until
 * code sets it.
 */
package core;

/**
 * Theme switches read by the main screen.
 */
public final class ThemeConfig {

    private ThemeConfig() {
    }

    /** true gives the main screen's status bar white text; the default theme keeps dark text. */
    public static boolean darkStatusBar;
}
