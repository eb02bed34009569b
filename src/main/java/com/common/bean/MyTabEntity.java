/*
 * Feeds MyCommonTabLayout through the TabEntity methods with a title and two icon resources, and
 * also carries two optional icon URLs. All five values are fixed in the constructor and returned
 * unchanged.
 */
package com.common.bean;

import com.quarevex.purecalendar.kalendar.view.MyCommonTabLayout;

/**
 * A bottom tab: title and local icons; the two URL icons are optional (null = use the local ones).
 */
public class MyTabEntity implements MyCommonTabLayout.TabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;
    private String selectedIconUrl;
    private String unSelectedIconUrl;

    public MyTabEntity(String title, int selectedIcon, int unSelectedIcon, String selectedIconUrl, String unSelectedIconUrl) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIconUrl = selectedIconUrl;
        this.unSelectedIconUrl = unSelectedIconUrl;
    }

    @Override
    public String getTabTitle() { return title; }

    @Override
    public int getTabSelectedIcon() { return selectedIcon; }

    @Override
    public int getTabUnselectedIcon() { return unSelectedIcon; }

    /**
     * Returned as given, possibly null; when it is null the local icon from getTabSelectedIcon is
     * the one to use.
     */
    public String getTabSelectedIconUrl() { return selectedIconUrl; }

    /**
     * Same rule as the selected URL: null means the local icon from getTabUnselectedIcon applies.
     */
    public String getTabUnselectedIconUrl() { return unSelectedIconUrl; }
}
