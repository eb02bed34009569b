/*
 * Read-only holder for one ad position's settings, filled by reflection. limitType is a primitive,
 * so it reads 0 when absent, never 1.
 */
package com.quarevex.net;

/**
 * One ad position in the server's ad configuration. state "关闭" = off; limitType 1 = per-day limit.
 */
public class ConfigurationVo {
    /**
     * Compared as text; only the exact value "关闭" means off.
     */
    private String state;
    private String adPos;
    private String advertisingType;
    private String ownAdType;
    private int limitType;
    /**
     * Two alternate sources may be given, and either may be null.
     */
    private AdSubstitute adSubstitute;
    private AdSubstitute adSubstitute2;
    private AdDaysVo adDaysVo;

    public String getState() { return state; }
    public String getAdPos() { return adPos; }
    public String getAdvertisingType() { return advertisingType; }
    public String getOwnAdType() { return ownAdType; }
    public int getLimitType() { return limitType; }
    public AdSubstitute getAdSubstitute() { return adSubstitute; }
    public AdSubstitute getAdSubstitute2() { return adSubstitute2; }
    public AdDaysVo getAdDaysVo() { return adDaysVo; }
}
