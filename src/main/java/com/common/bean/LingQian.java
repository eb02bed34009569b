/*
 * An immutable stick record set once in the constructor; jq and kq are kept as raw JSON text and
 * are never parsed here, so reading them is left to callers.
 */
package com.common.bean;

/**
 * One fortune stick. jq (解签) and kq (看签) are JSON arrays of strings: element 0 is
 * "签文|等级", the rest are "标题|内容" rows.
 */
public class LingQian {
    private int id;
    private String jq;
    private String kq;

    public LingQian(int id, String jq, String kq) {
        this.id = id;
        this.jq = jq;
        this.kq = kq;
    }

    public int getId() { return id; }
    public String getJq() { return jq; }
    public String getKq() { return kq; }
}
