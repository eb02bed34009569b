/*
 * Holds the bottom tab titles and an int-keyed text map; nothing here fills either, so callers see
 * only the defaults.
 */
package com.common.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters a server could change at run time. Without one the defaults apply: the 黄历 tab is on.
 */
public class DynamicParameter {
    private List<String> tabList = new ArrayList<>(Arrays.asList("万年历", "黄历", "关于"));
    private Map<Integer, String> kv = new HashMap<>();

    public List<String> getTabList() {
        return tabList;
    }

    /**
     * Returns null for any key that is not in the map, which starts empty.
     */
    public String getKv(int key) {
        return kv.get(key);
    }
}
