/*
 * An immutable list row built in one constructor call from text that is already formatted; days is
 * a String, so any counting is done before the row is built.
 */
package com.common.bean;

/**
 * A row of LuckDayQueryDetailActivity's list (item type 0).
 */
public class LuckDayDetailEntity {
    /**
     * Never assigned here, so it is always 0, the row type named in the class comment.
     */
    private int itemType;
    private String yearmonth;
    private String day;
    private String week;
    private String nongli;
    private String shiershen;
    private String huangdao;
    private String days;

    public LuckDayDetailEntity(String yearmonth, String day, String week, String nongli, String shiershen,
                               String huangdao, String days) {
        this.yearmonth = yearmonth;
        this.day = day;
        this.week = week;
        this.nongli = nongli;
        this.shiershen = shiershen;
        this.huangdao = huangdao;
        this.days = days;
    }

    public int getItemType() { return itemType; }
    public String getYearmonth() { return yearmonth; }
    public String getDay() { return day; }
    public String getWeek() { return week; }
    public String getNongli() { return nongli; }
    public String getShiershen() { return shiershen; }
    public String getHuangdao() { return huangdao; }
    public String getDays() { return days; }
}
