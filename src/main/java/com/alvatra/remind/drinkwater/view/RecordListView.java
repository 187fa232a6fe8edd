package com.alvatra.remind.drinkwater.view;

import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.base.ActivityProvider;
import com.alvatra.remind.drinkwater.bean.WaterRecord;

import java.util.List;

/**
 * List screen callbacks. replaceRecord takes the position first, while deleteRecord and
 * appendRecord take the record first, so check the argument order.
 */
public interface RecordListView extends ActivityProvider {

    void deleteRecord(WaterRecord record, int totalVolume);

    void replaceRecord(int position, WaterRecord record);

    void appendRecord(WaterRecord record, int totalVolume);

    void showTodayTotal(int totalVolume);

    void showRecords(List<WaterRecord> recordList);

    void showSelectedCup();

    void showAlarms(List<AlarmData> alarmList);

}
