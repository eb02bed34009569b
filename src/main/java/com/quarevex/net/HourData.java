/*
 * Immutable holder for one 时辰's almanac entry, built only through its constructor and read through
 * getters.
 */
package com.quarevex.net;

/**
 * One 时辰 of a day: branch name ("子"), its ganzhi ("壬子"), time span, 吉/凶, star god, 冲煞, and
 * the hour's 宜/忌 as space-separated terms.
 */
public class HourData {
    private String shiChen;
    private String shiChen1;
    private String time;
    private String luck;
    private String starGod;
    private String shafang;
    private String shiyi;
    private String shiji;

    /**
     * All eight arguments are Strings given in field order, so swapping two still compiles but
     * mislabels the hour; for example, passing time before shiChen1 would show the time span where
     * the ganzhi belongs.
     */
    public HourData(String shiChen, String shiChen1, String time, String luck, String starGod, String shafang,
                    String shiyi, String shiji) {
        this.shiChen = shiChen;
        this.shiChen1 = shiChen1;
        this.time = time;
        this.luck = luck;
        this.starGod = starGod;
        this.shafang = shafang;
        this.shiyi = shiyi;
        this.shiji = shiji;
    }

    public String getShiChen() { return shiChen; }
    public String getShiChen1() { return shiChen1; }
    public String getTime() { return time; }
    public String getLuck() { return luck; }
    public String getStarGod() { return starGod; }
    public String getShafang() { return shafang; }
    public String getShiyi() { return shiyi; }
    public String getShiji() { return shiji; }
}
