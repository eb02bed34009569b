/*
 * Tags a list row with an item type fixed in the constructor; the section is attached afterwards
 * with setGuaBean and stays null until then.
 */
package com.common.bean;

import com.quarevex.purecalendar.kalendar.activity.GuaXiangActivity;

/**
 * A row of GuaXiangActivity's list: type 0 holds a section (GuaBean), type 1 is the ad row.
 */
public class GuaItem {
    private final int itemType;
    private GuaXiangActivity.GuaBean guaBean;

    public GuaItem(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() { return itemType; }
    public GuaXiangActivity.GuaBean getGuaBean() { return guaBean; }
    public void setGuaBean(GuaXiangActivity.GuaBean guaBean) { this.guaBean = guaBean; }
}
