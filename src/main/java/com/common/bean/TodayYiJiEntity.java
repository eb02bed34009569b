/*
 * Row holder whose type is fixed in the constructor, while the title, text and yi flag are set
 * afterwards; until then they stay null and false.
 */
package com.common.bean;

/**
 * A row of the hour 宜/忌 list: type 1 宜 header, 2 忌 header, 0 a term with its explanation.
 */
public class TodayYiJiEntity {
    private final int itemType;
    private String title;
    private String contant;
    private boolean yi;

    public TodayYiJiEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() { return itemType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContant() { return contant; }
    public void setContant(String contant) { this.contant = contant; }
    public boolean getYi() { return yi; }
    public void setYi(boolean yi) { this.yi = yi; }
}
