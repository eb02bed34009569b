/*
 * Immutable list row: the constructor stores the type, name and list as given, and getDates
 * returns that same list rather than a copy, so changes to it show in the row.
 */
package com.common.bean;

import java.util.List;

/**
 * A row of the lucky-day list: type 0 is a term ("嫁娶") with its coming days, type 1 an ad row.
 */
public class LuckDayItemBean {
    private int itemType;
    private String name;
    private List<LuckDayDaoEntity> dates;

    public LuckDayItemBean(int itemType, String name, List<LuckDayDaoEntity> dates) {
        this.itemType = itemType;
        this.name = name;
        this.dates = dates;
    }

    public int getItemType() { return itemType; }
    public String getName() { return name; }
    public List<LuckDayDaoEntity> getDates() { return dates; }
}
