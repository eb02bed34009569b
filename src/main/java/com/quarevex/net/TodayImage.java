/*
 * Read-only pair of a creation time and a photo value, both text, filled by reflection.
 */
package com.quarevex.net;

/**
 * Picture of the day.
 */
public class TodayImage {
    private String createTime;
    private String photo;

    public String getCreateTime() { return createTime; }
    public String getPhoto() { return photo; }
}
