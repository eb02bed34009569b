/*
 * Exposes a configured entry through getters only, with no setters or constructor; match is the
 * only query rule it supports.
 */
package com.common.bean;

import com.common.manager.LitePalSupport;

import java.util.List;

/**
 * A third-party entry (link with icons) configured for a screen location, e.g. "查吉日". Stored with
 * LitePal and looked up by location.
 */
public class ThirdpartyEntity extends LitePalSupport {
    private String location;
    private String title;
    private String state;
    private String tag;
    private List<String> icon;
    private List<String> link;
    private int advertisingType;
    private boolean hasInAd;
    private boolean hasOutAd;

    public String getTitle() { return title; }
    /** "打开" or "关闭". */
    public String getState() { return state; }
    public String getTag() { return tag; }
    public List<String> getIcon() { return icon; }
    public List<String> getLink() { return link; }
    public int getAdvertisingType() { return advertisingType; }
    public boolean hasInAd() { return hasInAd; }
    public boolean hasOutAd() { return hasOutAd; }

    /**
     * Answers only for a field name that contains "location", comparing the value exactly with
     * this entry's location, and a null value never matches. Any other field throws
     * RuntimeException, so queries must filter by location alone.
     */
    @Override
    public boolean match(String field, String value) {
        if (field.contains("location")) {
            return value != null && value.equals(location);
        } else {
            throw new RuntimeException("未知的查询条件 field=" + field);
        }
    }
}
