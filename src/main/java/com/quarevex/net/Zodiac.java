/*
 * Read-only holder for one period of an animal sign's fortune, filled by reflection. All 23 fields
 * are String, so indexes and day entries stay text until StarUtils.getZodiacNum reads the indexes.
 */
package com.quarevex.net;

/**
 * One period (今日/本周/本月/本年) of an animal sign's fortune; indexes are text read by StarUtils.getZodiacNum.
 */
public class Zodiac {
    /**
     * Names the period as 今日, 本周, 本月 or 本年. ZodiacUI places entry i of its array on page i, so the
     * array order decides the page, not this field.
     */
    private String typeTime;
    private String composite;
    private String color;
    private String mascots;
    private String noble;
    private String comprehensiveReading;
    private String loveReading;
    private String workReading;
    private String financialReading;
    /**
     * The three indexes are text here; turning them into numbers is left to
     * StarUtils.getZodiacNum.
     */
    private String loveIndex;
    private String utilityIndex;
    private String fortuneIndex;
    private String generalTransport;
    private String advice;
    private String onstar;
    private String infortune;
    /**
     * One text value per weekday, Monday through Sunday, each null when the data lacks it.
     */
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;

    public String getTypeTime() { return typeTime; }
    public String getComposite() { return composite; }
    public String getColor() { return color; }
    public String getMascots() { return mascots; }
    public String getNoble() { return noble; }
    public String getComprehensiveReading() { return comprehensiveReading; }
    public String getLoveReading() { return loveReading; }
    public String getWorkReading() { return workReading; }
    public String getFinancialReading() { return financialReading; }
    public String getLoveIndex() { return loveIndex; }
    public String getUtilityIndex() { return utilityIndex; }
    public String getFortuneIndex() { return fortuneIndex; }
    public String getGeneralTransport() { return generalTransport; }
    public String getAdvice() { return advice; }
    public String getOnstar() { return onstar; }
    public String getInfortune() { return infortune; }
    public String getMonday() { return monday; }
    public String getTuesday() { return tuesday; }
    public String getWednesday() { return wednesday; }
    public String getThursday() { return thursday; }
    public String getFriday() { return friday; }
    public String getSaturday() { return saturday; }
    public String getSunday() { return sunday; }
}
