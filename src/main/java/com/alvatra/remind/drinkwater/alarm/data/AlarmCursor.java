/*
 * Wraps a cursor over the alarms table and turns its rows into AlarmData: getAlarm maps the
 * current row column by column, and get reads only the first row and then closes the cursor.
 */
package com.alvatra.remind.drinkwater.alarm.data;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Reads AlarmData rows from a query on the alarms table.
 */
public class AlarmCursor extends CursorWrapper {

    public AlarmCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * The alarm in the current row.
     */
    public AlarmData getAlarm() {
        AlarmData alarm = new AlarmData();
        // Columns are found by name, so any projection works if it holds every column; a missing
        // one throws IllegalArgumentException.
        alarm.id = getLong(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_ID));
        alarm.hour = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_HOUR));
        alarm.minute = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_MINUTE));
        alarm.title = getString(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_TITLE));
        alarm.ringtone = getString(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_RINGTONE));
        // Booleans are stored as integers, and any non-zero value reads as true.
        alarm.vibrate = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_VIBRATE)) != 0;
        alarm.enabled = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_ENABLED)) != 0;
        alarm.snoozeMinutes = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_SNOOZE_MINUTES));
        // COLUMN_DAYS[i] fills recurringDays[i], so both must keep the same Sunday-first order.
        for (int i = 0; i < AlarmsTableManager.COLUMN_DAYS.length; i++) {
            alarm.recurringDays[i] = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_DAYS[i])) != 0;
        }
        alarm.ignoreUpcoming = getInt(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_IGNORE_UPCOMING)) != 0;
        alarm.nextTriggerTime = getLong(getColumnIndexOrThrow(AlarmsTableManager.COLUMN_NEXT_TRIGGER_TIME));
        return alarm;
    }

    /**
     * The alarm in the first row, or null when there is none. The cursor is closed afterwards.
     */
    public AlarmData get() {
        try {
            return moveToFirst() ? getAlarm() : null;
        } finally {
            // Closing in finally frees the cursor even when reading the row throws.
            close();
        }
    }
}
