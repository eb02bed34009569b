/*
 * Stores each placement's ad show state for the current day in SpUtils stores whose names join
 * DateUtils.getToday() with @index, @count or @last_time. A new day therefore reads fresh stores
 * and everything restarts at 0. The count is kept per placement and ignores adCode.
 */
package com.common.util;

import com.common.huangli.DateUtils;

import java.util.Date;

import app.util.SpUtils;

public class AdStateRecordByDay implements IAdStateRecord{
    @Override
    public void updateLastTime_Index_CountOfAdShow(String posId, String adCode) {
        // Index and count are read and then written back plus one, so an index of 2 becomes 3.
        SpUtils.getInstance(DateUtils.getToday() + "@index").putInt(posId, getIndexOfAdShow(posId) + 1);
        SpUtils.getInstance(DateUtils.getToday() + "@count").putInt(posId, getCountOfAdShow(posId, adCode) + 1);
        SpUtils.getInstance(DateUtils.getToday() + "@last_time").putLong(posId, new Date().getTime());
    }

    @Override
    public void clean() {

    }

    @Override
    public int getCountOfAdShow(String posId, String adCode) {
        return SpUtils.getInstance(DateUtils.getToday() + "@count").getInt(posId, 0);
    }

    @Override
    public int getIndexOfAdShow(String adPosId) {
        return SpUtils.getInstance(DateUtils.getToday() + "@index").getInt(adPosId, 0);
    }

    @Override
    public long getLastTimeOfAdShow(String adPosId) {
        return SpUtils.getInstance(DateUtils.getToday() + "@last_time").getLong(adPosId, 0L);
    }
}
