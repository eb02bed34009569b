/*
 * Immutable pair set by the constructor; the date text and the rest flag are stored without any
 * check of format or range.
 */
package com.common.bean;

/**
 * A statutory day: date "yyyy-MM-dd" and rest = 1 for a day off, 0 for a shifted work day (班).
 */
public class RestDay {
    private String date;
    private int rest;

    public RestDay(String date, int rest) {
        this.date = date;
        this.rest = rest;
    }

    public String getDate() { return date; }
    public int getRest() { return rest; }
}
