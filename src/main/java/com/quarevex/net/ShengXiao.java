/*
 * Read-only holder for one animal sign's profile from bundled data. Every field is a String filled
 * by reflection, so year and numbers stay as text and are never parsed here.
 */
package com.quarevex.net;

/**
 * Profile of one animal sign (bundled data). should/taboo hold items separated by "；".
 */
public class ShengXiao {
    private String name;
    private String year;
    /**
     * should and taboo hold several items joined by the full-width "；". A split on the ASCII ";"
     * yields a single item, so "a；b" separates into "a" and "b" only on "；".
     */
    private String should;
    private String taboo;
    private String five;
    private String fo;
    private String color;
    private String fierceColor;
    /**
     * lockyNum, fierceNum and the other number fields are text, so any number format the data uses
     * passes through as is.
     */
    private String lockyNum;
    private String fierceNum;
    private String luckyFlower;
    private String deirect;
    private String think;
    private String gooder;
    private String shortcomming;
    private String work;
    private String love;
    private String money;
    private String health;
    private String shouldmain;
    private String taboomain;

    public String getName() { return name; }
    public String getYear() { return year; }
    public String getShould() { return should; }
    public String getTaboo() { return taboo; }
    public String getFive() { return five; }
    public String getFo() { return fo; }
    public String getColor() { return color; }
    public String getFierceColor() { return fierceColor; }
    public String getLockyNum() { return lockyNum; }
    public String getFierceNum() { return fierceNum; }
    public String getLuckyFlower() { return luckyFlower; }
    public String getDeirect() { return deirect; }
    public String getThink() { return think; }
    public String getGooder() { return gooder; }
    public String getShortcomming() { return shortcomming; }
    public String getWork() { return work; }
    public String getLove() { return love; }
    public String getMoney() { return money; }
    public String getHealth() { return health; }
    public String getShouldmain() { return shouldmain; }
    public String getTaboomain() { return taboomain; }
}
