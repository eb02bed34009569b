/*
 * Mutable record of one day's query results: the filling code sets each field, and list or log
 * code reads them back. No setter checks its value or links it to the others, so date, lDate and
 * the text fields are only consistent if they are all set together.
 */
package com.common.bean;

import java.util.Date;

/**
 * One day of a lucky-day query, filled by LuckDayUtil. yearmonth is "y.m", nongli the lunar month
 * and day (e.g. "八月十五"), week e.g. "星期六 ".
 */
public class LuckDayDaoEntity {
    private String yearmonth;
    private String day;
    /**
     * Kept apart from lDate: setting one does not update the other.
     */
    private Date date;
    private long lDate;
    private String nongli;
    private String week;
    private String yi;
    private String ji;
    private String shiershen;
    private String heidao;
    private String huangdao;
    private String shengxiao;
    private String duichong;

    public String getYearmonth() { return yearmonth; }
    public void setYearmonth(String yearmonth) { this.yearmonth = yearmonth; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
    public void setLDate(long lDate) { this.lDate = lDate; }
    public String getNongli() { return nongli; }
    public void setNongli(String nongli) { this.nongli = nongli; }
    public String getWeek() { return week; }
    public void setWeek(String week) { this.week = week; }
    public String getYi() { return yi; }
    public void setYi(String yi) { this.yi = yi; }
    public String getJi() { return ji; }
    public void setJi(String ji) { this.ji = ji; }
    public String getShiershen() { return shiershen; }
    public void setShiershen(String shiershen) { this.shiershen = shiershen; }
    public String getHeidao() { return heidao; }
    public void setHeidao(String heidao) { this.heidao = heidao; }
    public String getHuangdao() { return huangdao; }
    public void setHuangdao(String huangdao) { this.huangdao = huangdao; }
    public String getShengxiao() { return shengxiao; }
    public void setShengxiao(String shengxiao) { this.shengxiao = shengxiao; }
    public String getDuichong() { return duichong; }
    public void setDuichong(String duichong) { this.duichong = duichong; }

    @Override
    public String toString() {
        // Joins yearmonth and day with a dot, then appends week and nongli with no separator
        // between them, since week already ends in a space; a null field prints as "null".
        return "LuckDayDaoEntity{" + yearmonth + "." + day + " " + week + nongli + " 宜:" + yi + " 忌:" + ji + '}';
    }
}
