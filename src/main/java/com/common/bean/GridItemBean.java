/*
 * Immutable description of one grid cell: the constructor sets all nine values and the getters
 * only read them afterwards. Both a local icon and an icon URL are kept side by side, and hasTag
 * travels with tag.
 */
package com.common.bean;

/**
 * One cell of an entry grid: a local icon or an icon URL, a title, an optional tag and a page to open.
 */
public class GridItemBean {
    private int iconRes;
    private String iconUrl;
    private String title;
    private String tag;
    private boolean show;
    private boolean hasTag;
    private String h5;
    private boolean hasInAd;
    private boolean hasOutAd;

    /**
     * Arguments are stored as given with no checks, so a null iconUrl, tag or h5 passes straight
     * through to the getters.
     */
    public GridItemBean(int iconRes, String iconUrl, String title, String tag, boolean show, boolean hasTag,
                        String h5, boolean hasInAd, boolean hasOutAd) {
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
        this.title = title;
        this.tag = tag;
        this.show = show;
        this.hasTag = hasTag;
        this.h5 = h5;
        this.hasInAd = hasInAd;
        this.hasOutAd = hasOutAd;
    }

    public int getIconRes() { return iconRes; }
    public String getIconUrl() { return iconUrl; }
    public String getTitle() { return title; }
    public String getTag() { return tag; }
    public boolean isHasTag() { return hasTag; }
    public String getH5() { return h5; }
    public boolean isHasInAd() { return hasInAd; }
    public boolean isHasOutAd() { return hasOutAd; }
}
