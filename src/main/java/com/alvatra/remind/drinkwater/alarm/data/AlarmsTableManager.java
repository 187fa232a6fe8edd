/*
 * Stores alarms in an SQLite table and returns them as AlarmCursor objects. Instances share one
 * static SQLiteOpenHelper, replaced only when a different application context arrives, and every
 * call gets its database through that helper. toContentValues writes the same columns that
 * AlarmCursor.getAlarm reads and onCreate defines, so all three must change together. List queries
 * are ordered by time of day, then id.
 */
package com.alvatra.remind.drinkwater.alarm.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The alarms table in the app's own database "alarms.db". Every instance made with the same
 * application shares one open helper, so the main thread and the reschedule thread use the same
 * connection.
 */
public class AlarmsTableManager {

    static final String TABLE_ALARMS = "alarms";
    static final String COLUMN_ID = "_id";
    static final String COLUMN_HOUR = "hour";
    static final String COLUMN_MINUTE = "minute";
    static final String COLUMN_TITLE = "title";
    static final String COLUMN_RINGTONE = "ringtone";
    static final String COLUMN_VIBRATE = "vibrate";
    static final String COLUMN_ENABLED = "enabled";
    static final String COLUMN_SNOOZE_MINUTES = "snooze_minutes";
    // Sunday to Saturday, in the order of AlarmData.getRecurringDays.
    static final String[] COLUMN_DAYS = {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};
    static final String COLUMN_IGNORE_UPCOMING = "ignore_upcoming";
    static final String COLUMN_NEXT_TRIGGER_TIME = "next_trigger_time";

    /**
     * Earliest time of day first, with ties broken by id: 07:30 id 5, then 07:30 id 9, then 08:00
     * id 2.
     */
    private static final String SORT_ORDER = COLUMN_HOUR + " ASC, " + COLUMN_MINUTE + " ASC, " + COLUMN_ID + " ASC";

    private static AlarmsDatabaseHelper sharedHelper;

    private final AlarmsDatabaseHelper helper;

    public AlarmsTableManager(Context context) {
        synchronized (AlarmsTableManager.class) {
            // The comparison is by identity. A new helper is made the first time or when the
            // application context differs, and instances built earlier keep their old helper.
            if (sharedHelper == null || sharedHelper.context != context.getApplicationContext()) {
                sharedHelper = new AlarmsDatabaseHelper(context.getApplicationContext());
            }
            helper = sharedHelper;
        }
    }

    public AlarmCursor queryAllAlarms() {
        return new AlarmCursor(helper.getReadableDatabase().query(TABLE_ALARMS, null, null, null, null, null, SORT_ORDER));
    }

    /**
     * The enabled alarms, which are the ones to schedule again after a restart.
     */
    public AlarmCursor queryAlarmsForRestore() {
        // Booleans are written as 1 or 0, and the column's integer affinity makes the text
        // argument "1" compare equal to a stored 1.
        return new AlarmCursor(helper.getReadableDatabase().query(TABLE_ALARMS, null, COLUMN_ENABLED + " = ?",
                new String[]{"1"}, null, null, SORT_ORDER));
    }

    /**
     * Left unordered because the id is the primary key and matches at most one row.
     */
    public AlarmCursor queryAlarm(long id) {
        return new AlarmCursor(helper.getReadableDatabase().query(TABLE_ALARMS, null, COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null));
    }

    /**
     * Stores a new row and gives the alarm its id.
     */
    public long insertAlarm(AlarmData alarm) {
        // The database assigns the id; AUTOINCREMENT keeps ids of deleted rows from being reused.
        long id = helper.getWritableDatabase().insert(TABLE_ALARMS, null, toContentValues(alarm));
        alarm.id = id;
        return id;
    }

    /**
     * Returns the number of rows changed: 0 when no row has the alarm's id, for example before
     * insertAlarm has given it one.
     */
    public int updateAlarm(AlarmData alarm) {
        return helper.getWritableDatabase().update(TABLE_ALARMS, toContentValues(alarm), COLUMN_ID + " = ?",
                new String[]{String.valueOf(alarm.getId())});
    }

    public int deleteAlarm(AlarmData alarm) {
        return helper.getWritableDatabase().delete(TABLE_ALARMS, COLUMN_ID + " = ?",
                new String[]{String.valueOf(alarm.getId())});
    }

    public int deleteAllAlarms() {
        return helper.getWritableDatabase().delete(TABLE_ALARMS, null, null);
    }

    /**
     * The id is left out, so an insert gets a new one and an update never changes it.
     */
    private static ContentValues toContentValues(AlarmData alarm) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_HOUR, alarm.getHour());
        values.put(COLUMN_MINUTE, alarm.getMinute());
        values.put(COLUMN_TITLE, alarm.getTitle());
        values.put(COLUMN_RINGTONE, alarm.getRingtone());
        values.put(COLUMN_VIBRATE, alarm.isVibrate());
        values.put(COLUMN_ENABLED, alarm.isEnabled());
        values.put(COLUMN_SNOOZE_MINUTES, alarm.getSnoozeMinutes());
        boolean[] days = alarm.getRecurringDays();
        for (int i = 0; i < COLUMN_DAYS.length; i++) {
            values.put(COLUMN_DAYS[i], days[i]);
        }
        values.put(COLUMN_IGNORE_UPCOMING, alarm.isIgnoreUpcoming());
        values.put(COLUMN_NEXT_TRIGGER_TIME, alarm.getNextTriggerTime());
        return values;
    }

    private static class AlarmsDatabaseHelper extends SQLiteOpenHelper {

        final Context context;

        AlarmsDatabaseHelper(Context context) {
            // The database file name and schema version 1; raising the version calls onUpgrade,
            // which leaves the table unchanged.
            super(context, "alarms.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The column defaults match AlarmData's field defaults, such as an empty title and
            // ringtone and 10 snooze minutes.
            StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_ALARMS + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_HOUR + " INTEGER NOT NULL, "
                    + COLUMN_MINUTE + " INTEGER NOT NULL, "
                    + COLUMN_TITLE + " TEXT NOT NULL DEFAULT '', "
                    + COLUMN_RINGTONE + " TEXT NOT NULL DEFAULT '', "
                    + COLUMN_VIBRATE + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_ENABLED + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_SNOOZE_MINUTES + " INTEGER NOT NULL DEFAULT 10, ");
            // Each day column ends with a comma, which the columns appended after the loop rely
            // on.
            for (String day : COLUMN_DAYS) {
                sql.append(day).append(" INTEGER NOT NULL DEFAULT 0, ");
            }
            sql.append(COLUMN_IGNORE_UPCOMING + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_NEXT_TRIGGER_TIME + " INTEGER NOT NULL DEFAULT 0)");
            db.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
