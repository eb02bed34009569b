/*
 * Mutable holder for every value of one almanac day: the filling code calls the setters one by
 * one, and screens read them through the getters. Nothing is computed here and no setter checks
 * its input, so a field stays null until it is set, except pengZu, which stays empty. Only
 * huangLiMap is copied on the way in; the arrays and the Huanglidata object are kept by reference.
 */
package com.common.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One day of the almanac, as MyHuangLiUtils.getHuangLiData and LuckDayUtil fill it. The map holds
 * Strings and the int[] "九宫"; all of it is Serializable so a Bundle or Intent can carry it.
 */
public class HuangLiBean implements Serializable {
    private int year;
    private int month;
    private int day;
    private int lunarYear;
    private String lunarMonth;
    private String lunarDay;
    private String weekOfDay;
    private String weekDay;
    private String yearGz;
    private String monthGz;
    private String dayGz;
    private String zodiac;
    private String eightZi;
    private String xiGod;
    private String fuGod;
    private String caiGod;
    private String yangGod;
    private String yingGod;
    /**
     * Starts as the empty string rather than null, so it can be shown or concatenated before a
     * value is set.
     */
    private String pengZu = "";
    private String taiShen;
    private String chongSha;
    private String yiThings;
    private String jiThings;
    private String dizhiHour;
    /**
     * Stored as given rather than copied, so later changes the caller makes to this array show up
     * here too.
     */
    private String[] jiXiong;
    private int[] jiXiongIndex;
    /**
     * Kept by reference; Huanglidata is itself Serializable, so it travels with the bean.
     */
    private Huanglidata huanglidata;
    /**
     * A raw HashMap, so key and value types are not checked; any value put in must itself be
     * Serializable, or serializing the bean fails with NotSerializableException.
     */
    private HashMap huangLiMap = new HashMap();

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    /** 1..12. */
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public void setLunarYear(int lunarYear) { this.lunarYear = lunarYear; }
    public String getLunarMonth() { return lunarMonth; }
    public void setLunarMonth(String lunarMonth) { this.lunarMonth = lunarMonth; }
    public String getLunarDay() { return lunarDay; }
    public void setLunarDay(String lunarDay) { this.lunarDay = lunarDay; }
    public void setWeekOfDay(String weekOfDay) { this.weekOfDay = weekOfDay; }
    public String getWeekDay() { return weekDay; }
    public void setWeekDay(String weekDay) { this.weekDay = weekDay; }
    public String getYearGz() { return yearGz; }
    public void setYearGz(String yearGz) { this.yearGz = yearGz; }
    public String getMonthGz() { return monthGz; }
    public void setMonthGz(String monthGz) { this.monthGz = monthGz; }
    public String getDayGz() { return dayGz; }
    public void setDayGz(String dayGz) { this.dayGz = dayGz; }
    public String getZodiac() { return zodiac; }
    public void setZodiac(String zodiac) { this.zodiac = zodiac; }
    public String getEightZi() { return eightZi; }
    public void setEightZi(String eightZi) { this.eightZi = eightZi; }
    public String getXiGod() { return xiGod; }
    public void setXiGod(String xiGod) { this.xiGod = xiGod; }
    public String getFuGod() { return fuGod; }
    public void setFuGod(String fuGod) { this.fuGod = fuGod; }
    public String getCaiGod() { return caiGod; }
    public void setCaiGod(String caiGod) { this.caiGod = caiGod; }
    public String getYangGod() { return yangGod; }
    public void setYangGod(String yangGod) { this.yangGod = yangGod; }
    public String getYingGod() { return yingGod; }
    public void setYingGod(String yingGod) { this.yingGod = yingGod; }
    public String getPengZu() { return pengZu; }
    public void setPengZu(String pengZu) { this.pengZu = pengZu; }
    public String getTaiShen() { return taiShen; }
    public void setTaiShen(String taiShen) { this.taiShen = taiShen; }
    public String getChongSha() { return chongSha; }
    public void setChongSha(String chongSha) { this.chongSha = chongSha; }
    public String getYiThings() { return yiThings; }
    public void setYiThings(String yiThings) { this.yiThings = yiThings; }
    public String getJiThings() { return jiThings; }
    public void setJiThings(String jiThings) { this.jiThings = jiThings; }
    public String getDizhiHour() { return dizhiHour; }
    public void setDizhiHour(String dizhiHour) { this.dizhiHour = dizhiHour; }
    public String[] getJiXiong() { return jiXiong; }
    public void setJiXiong(String[] jiXiong) { this.jiXiong = jiXiong; }
    public int[] getJiXiongIndex() { return jiXiongIndex; }
    public void setJiXiongIndex(int[] jiXiongIndex) { this.jiXiongIndex = jiXiongIndex; }
    public void setHuanglidata(Huanglidata huanglidata) { this.huanglidata = huanglidata; }
    /**
     * Returns the internal map itself, so writes made through it change this bean.
     */
    public Map getHuangLiMap() { return huangLiMap; }
    /**
     * Copies the given map into a fresh HashMap, so later edits to the caller's map do not reach
     * the bean; a null argument makes the HashMap constructor throw NullPointerException.
     */
    public void setHuangLiMap(Map huangLiMap) { this.huangLiMap = new HashMap(huangLiMap); }
}
