/*
 * Holds a star name, a second text and a selection flag as public fields that callers change in
 * place.
 */
package com.common.bean;

public class ConstellationPopRecycleBean {
    public String starName;
    public String second;
    public boolean isSelected;

    public ConstellationPopRecycleBean(String starName, String second, boolean isSelected) {
        this.starName = starName;
        this.second = second;
        this.isSelected = isSelected;
    }
}
