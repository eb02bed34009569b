/*
 * Contract for per-position ad counters: the update call records a show, and clean resets them.
 */
package com.common.util;

/** Counts of ad shows per ad position, kept for a day or for one launch. */
public interface IAdStateRecord {
    void updateLastTime_Index_CountOfAdShow(String posId, String adCode);

    void clean();

    int getCountOfAdShow(String posId, String adCode);

    int getIndexOfAdShow(String adPosId);

    long getLastTimeOfAdShow(String adPosId);
}
