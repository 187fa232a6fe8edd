package com.alvatra.remind.drinkwater.view;

import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.base.ActivityProvider;
import com.alvatra.remind.drinkwater.bean.WaterRecord;

import java.util.List;

/**
 * List screen callbacks. insertRecord takes the position first, while deleteRecord and
 * updateRecord take the record first, so check the argument order.
 */
public interface RecordListView extends ActivityProvider {

    void deleteRecord(WaterRecord record, int position);

    void insertRecord(int position, WaterRecord record);

    void updateRecord(WaterRecord record, int position);

    void removeItemAt(int position);

    void showRecords(List<WaterRecord> recordList);

    void showEmpty();

    void showAlarms(List<AlarmData> alarmList);

}
