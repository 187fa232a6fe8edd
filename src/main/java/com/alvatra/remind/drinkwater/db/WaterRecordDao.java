/*
 * Room DAO for drink_water_record, where both range methods take a half-open interval over
 * timestamp.
 */
package com.alvatra.remind.drinkwater.db;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

import java.util.List;

public interface WaterRecordDao{
    /**
     * 第一个时间类型是 >=
     * 第二个时间类型是 <
     */
    List<WaterRecord> getRecordsBetween(long start, long end);

    void insert(WaterRecord record);

    int updateAll(List<WaterRecord> records);

    void update(WaterRecord record);

    void delete(WaterRecord record);

    /**
     * Adds up the current intake, not the running total, over the range.
     */
    int sumIntakeBetween(long begin, long end);
}
