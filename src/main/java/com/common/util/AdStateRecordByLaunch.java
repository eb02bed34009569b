/*
 * Keeps per-position ad counters in three maps that live only as long as this object. Every getter
 * returns 0 for a position that was never recorded, which is also the state after clean.
 */
package com.common.util;

import java.util.HashMap;
import java.util.Map;

/** The counters of AdStateRecordByDay, held in memory for one launch. */
public class AdStateRecordByLaunch implements IAdStateRecord {
    private final Map<String, Integer> indexes = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Long> lastTimes = new HashMap<>();

    @Override
    public void updateLastTime_Index_CountOfAdShow(String posId, String adCode) {
        // Each counter's old value is read before the put, so on a first show the index and count
        // both go from 0 to 1; the time is wall-clock milliseconds.
        indexes.put(posId, getIndexOfAdShow(posId) + 1);
        // The count is keyed by posId alone and adCode plays no part, so all codes at one position
        // share a single count.
        counts.put(posId, getCountOfAdShow(posId, adCode) + 1);
        lastTimes.put(posId, System.currentTimeMillis());
    }

    @Override
    public void clean() {
        indexes.clear();
        counts.clear();
        lastTimes.clear();
    }

    @Override
    public int getCountOfAdShow(String posId, String adCode) {
        Integer count = counts.get(posId);
        return count == null ? 0 : count;
    }

    @Override
    public int getIndexOfAdShow(String adPosId) {
        Integer index = indexes.get(adPosId);
        return index == null ? 0 : index;
    }

    @Override
    public long getLastTimeOfAdShow(String adPosId) {
        Long time = lastTimes.get(adPosId);
        return time == null ? 0L : time;
    }
}
