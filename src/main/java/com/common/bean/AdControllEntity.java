/*
 * Holds one ad slot's settings as plain mutable fields. These are the slot name and type, an
 * on/off state, up to three alternative entries of code, platform, form, style and render, and the
 * showing limits. Values arrive through setters. Readers get the primary code, the limits, the
 * show index and the disabled check.
 */
package com.common.bean;

/**
 * One ad slot configuration built by AdConfigManager from the server's ad config.
 */
public class AdControllEntity {
    private String advertisingType;
    private String adPosName;
    private String state;
    /**
     * The unsuffixed, 2 and 3 fields form three parallel entries, each combining a code with the
     * platform, form, style and render that share its suffix.
     */
    private String adCode, adCode2, adCode3;
    private String adPlatform, adPlatform2, adPlatform3;
    private String adForm, adForm2, adForm3;
    private String adStyle, adStyle2, adStyle3;
    private String render, render2, render3;
    private String ownAdType;
    /**
     * int fields default to 0 until set, so an entity whose frequency was never set has no limit
     * on showings.
     */
    private int frequency;
    private int interval;
    private int showIndex;

    public void setAdvertisingType(String advertisingType) { this.advertisingType = advertisingType; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public void setState(String state) { this.state = state; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public void setAdCode2(String adCode2) { this.adCode2 = adCode2; }
    public void setAdCode3(String adCode3) { this.adCode3 = adCode3; }
    public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
    public void setAdPlatform2(String adPlatform2) { this.adPlatform2 = adPlatform2; }
    public void setAdPlatform3(String adPlatform3) { this.adPlatform3 = adPlatform3; }
    public void setAdForm(String adForm) { this.adForm = adForm; }
    public void setAdForm2(String adForm2) { this.adForm2 = adForm2; }
    public void setAdForm3(String adForm3) { this.adForm3 = adForm3; }
    public void setAdStyle(String adStyle) { this.adStyle = adStyle; }
    public void setAdStyle2(String adStyle2) { this.adStyle2 = adStyle2; }
    public void setAdStyle3(String adStyle3) { this.adStyle3 = adStyle3; }
    public void setRender(String render) { this.render = render; }
    public void setRender2(String render2) { this.render2 = render2; }
    public void setRender3(String render3) { this.render3 = render3; }
    public void setOwnAdType(String ownAdType) { this.ownAdType = ownAdType; }
    public void setFrequency(int frequency) { this.frequency = frequency; }
    public void setInterval(int interval) { this.interval = interval; }
    public void setShowIndex(int showIndex) { this.showIndex = showIndex; }

    public String getAdCode() { return adCode; }
    /** 0 means no limit on the number of showings. */
    public int getFrequency() { return frequency; }
    /** Seconds that must pass between two showings. */
    public int getInterval() { return interval; }
    public int getShowIndex() { return showIndex; }

    public boolean isDisabled() {
        // The literal is the receiver, so a null state returns false instead of throwing. Any
        // state not exactly equal to the literal, including other spellings or surrounding spaces,
        // counts as enabled.
        return "关闭".equals(state);
    }
}
