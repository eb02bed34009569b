/*
 * Holds one h5 link; no setter or constructor sets it, so it starts null.
 */
package com.common.bean;

public class NewsInfo {
    private String h5;

    public String getH5() {
        return h5;
    }
}
