/*
 * An immutable value holder: the constructor sets the year, animal and ganzhi once, and the
 * getters only read them back, since there are no setters.
 */
package com.common.bean;

/**
 * One birth year for BirthYearSearchActivity: year, its animal and the year's ganzhi (e.g. "甲辰").
 */
public class BirthSearchDayEntity {
    private int year;
    private String zodiac;
    private String yearGz;

    public BirthSearchDayEntity(int year, String zodiac, String yearGz) {
        this.year = year;
        this.zodiac = zodiac;
        this.yearGz = yearGz;
    }

    public int getYear() { return year; }
    public String getZodiac() { return zodiac; }
    public String getYearGz() { return yearGz; }
}
