package com.alvatra.remind.drinkwater.alarm.data;

import android.content.Context;

import com.alvatra.remind.drinkwater.alarm.misc.AlarmController;

/**
 * Adds and removes alarms: the table row and the schedule together.
 */
public class AlarmStore {

    private final AlarmsTableManager alarmsTable;
    private final AlarmController alarmController;

    public AlarmStore(Context context, AlarmController alarmController) {
        this.alarmsTable = new AlarmsTableManager(context);
        this.alarmController = alarmController;
    }

    /**
     * Stores the alarm as a new row and schedules it if it is enabled.
     */
    public void insertAlarm(AlarmData alarm) {
        alarmsTable.insertAlarm(alarm);
        if (alarm.isEnabled()) {
            alarmController.scheduleAlarm(alarm);
        }
    }

    /**
     * Cancels the alarm's schedule and removes its row.
     */
    public void deleteAlarm(AlarmData alarm) {
        alarmController.cancelAlarm(alarm, false);
        alarmsTable.deleteAlarm(alarm);
    }

    public void clearAll() {
        alarmsTable.deleteAllAlarms();
    }
}
