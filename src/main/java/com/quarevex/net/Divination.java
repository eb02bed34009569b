/*
 * A hexagram reading filled by reflection, since it has no setters or constructor. Serializable
 * lets it travel in an Intent extra or a Bundle. Any String field may be null when the data lacks
 * it.
 */
package com.quarevex.net;

import java.io.Serializable;

/**
 * A hexagram reading, as the server's JSON gives it.
 */
public class Divination implements Serializable {
    /**
     * The int fields read 0 when absent.
     */
    private int id;
    private int divinationId;
    private String createTime;
    private String divinationName;
    private String divinationExplain;
    private String divinationLevel;
    private String iconoclasm;
    private String work;
    private String business;
    private String nomenclature;
    private String goout;
    private String dating;
    private String making;

    public String getDivinationName() { return divinationName; }
    public String getDivinationExplain() { return divinationExplain; }
    public String getDivinationLevel() { return divinationLevel; }
    public String getIconoclasm() { return iconoclasm; }
    public String getWork() { return work; }
    public String getBusiness() { return business; }
    public String getNomenclature() { return nomenclature; }
    public String getGoout() { return goout; }
    public String getDating() { return dating; }
    public String getMaking() { return making; }
}
