/*
 * Read-only holder for one house ad, filled by reflection; all four fields are text and any of
 * them may be null.
 */
package com.quarevex.net;

/**
 * An own (house) ad.
 */
public class OwnAd {
    private String advertisingType;
    private String type;
    private String h5;
    private String photo;

    public String getAdvertisingType() { return advertisingType; }
    public String getType() { return type; }
    public String getH5() { return h5; }
    public String getPhoto() { return photo; }
}
