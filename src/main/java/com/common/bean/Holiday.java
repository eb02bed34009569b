/*
 * Immutable pair set by the constructor; num is not checked, so a negative value is stored as
 * given.
 */
package com.common.bean;

/**
 * A coming festival or solar term: its name and the number of days until it (0 = today).
 */
public class Holiday {
    private String dayName;
    private int num;

    public Holiday(String dayName, int num) {
        this.dayName = dayName;
        this.num = num;
    }

    public String getDayName() { return dayName; }
    public int getNum() { return num; }
}
