/*
 * Read-only holder for one replacement ad source: a code, a platform number, and form, style and
 * render-form text. It has no setters, so fields are set only by reflection.
 */
package com.quarevex.net;

/**
 * A stand-in ad source inside the server's ad configuration.
 */
public class AdSubstitute {
    private String adCode;
    private int platform;
    private String adForm;
    private String adStyle;
    private String rendeForm;

    public String getAdCode() { return adCode; }
    public int getPlatform() { return platform; }
    public String getAdForm() { return adForm; }
    public String getAdStyle() { return adStyle; }
    public String getRendeForm() { return rendeForm; }
}
