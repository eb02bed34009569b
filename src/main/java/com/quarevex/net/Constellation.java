/*
 * Read-only holder for one fortune period of a star sign. It has no setters, so it is filled by
 * reflection. Every field is a String, and any field the data lacks stays null.
 */
package com.quarevex.net;

/**
 * One period (今日/本周/本月/本年) of a star sign's fortune; scores are text read by StarUtils.getStarNum.
 */
public class Constellation {
    /**
     * One of 今日, 本周, 本月 or 本年, naming the period this object covers.
     */
    private String typeTime;
    /**
     * The scores are kept as String rather than as numbers, so whatever text arrives is held
     * unchanged; StarUtils.getStarNum is what reads them as numbers.
     */
    private String comprehensive;
    private String love;
    private String work;
    private String financial;
    /**
     * Each reading is free text shown as given, so it may be long or null.
     */
    private String comprehensiveReading;
    private String loveReading;
    private String workReading;
    private String financialReading;
    /**
     * The lucky fields, bearing, advantage and disadvantage are text held as given, with no
     * parsing here.
     */
    private String luckyColor;
    private String luckyNumbers;
    private String bearing;
    private String luckyConstellation;
    private String luckyDay;
    private String luckyFood;
    private String luckThings;
    private String advantage;
    private String disadvantage;

    public String getTypeTime() { return typeTime; }
    public String getComprehensive() { return comprehensive; }
    public String getLove() { return love; }
    public String getWork() { return work; }
    public String getFinancial() { return financial; }
    public String getComprehensiveReading() { return comprehensiveReading; }
    public String getLoveReading() { return loveReading; }
    public String getWorkReading() { return workReading; }
    public String getFinancialReading() { return financialReading; }
    public String getLuckyColor() { return luckyColor; }
    public String getLuckyNumbers() { return luckyNumbers; }
    public String getBearing() { return bearing; }
    public String getLuckyConstellation() { return luckyConstellation; }
    public String getLuckyDay() { return luckyDay; }
    public String getLuckyFood() { return luckyFood; }
    public String getLuckThings() { return luckThings; }
    public String getAdvantage() { return advantage; }
    public String getDisadvantage() { return disadvantage; }
}
