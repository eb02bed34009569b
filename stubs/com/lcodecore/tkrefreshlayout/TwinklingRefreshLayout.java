// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout), which no
// registry here serves. No screen uses the refresh layout itself; App only names its default header and footer,
// which are kept here and used by nothing else.
package com.lcodecore.tkrefreshlayout;

public final class TwinklingRefreshLayout {
    private static String defaultHeader;
    private static String defaultFooter;

    private TwinklingRefreshLayout() {
    }

    public static void setDefaultHeader(String className) {
        defaultHeader = className;
    }

    public static void setDefaultFooter(String className) {
        defaultFooter = className;
    }
}
