/*
 * Ad limits split across nine parallel lists: index i of every list describes the same entry, so a
 * reader must use one index across all getters, and the lists must have equal length. There are no
 * setters or constructor, so values arrive only by reflection, and any list may be null.
 */
package com.quarevex.net;

import java.util.List;

/**
 * Per-day ad settings; the lists run in parallel by index.
 */
public class AdDaysVo {
    private List<Integer> adCount;
    private List<String> adCode;
    private List<Integer> platform;
    private List<String> rendeForm;
    private List<Integer> frequency;
    private List<Integer> intervals;
    private List<String> adStyle;
    private List<String> adForm;
    private List<Integer> adDays;

    public List<Integer> getAdCount() { return adCount; }
    public List<String> getAdCode() { return adCode; }
    public List<Integer> getPlatform() { return platform; }
    public List<String> getRendeForm() { return rendeForm; }
    public List<Integer> getFrequency() { return frequency; }
    public List<Integer> getIntervals() { return intervals; }
    public List<String> getAdStyle() { return adStyle; }
    public List<String> getAdForm() { return adForm; }
    public List<Integer> getAdDays() { return adDays; }
}
