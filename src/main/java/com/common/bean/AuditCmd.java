/*
 * Holds one review switch, read through isHideQiFu; it starts false.
 */
package com.common.bean;

/**
 * Review switches. No server sends them, so the 祈福 tab is not hidden.
 */
public class AuditCmd {
    private boolean hideQiFu;

    public boolean isHideQiFu() {
        return hideQiFu;
    }
}
