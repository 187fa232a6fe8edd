package com.alvatra.remind.drinkwater.alarm.misc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcel;

import com.alvatra.remind.drinkwater.alarm.background.PendingAlarmScheduler;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.alarm.data.AlarmsTableManager;
import com.alvatra.remind.drinkwater.alarm.ringtone.playback.AlarmRingtoneService;
import com.alvatra.remind.drinkwater.alarm.ringtone.playback.RingtoneService;

/**
 * Schedules alarms through AlarmManager. A ring starts AlarmRingtoneService with the alarm
 * parcelled into the intent; every change of schedule is saved to the alarms table.
 */
public class AlarmController {

    private final Context context;
    private final AlarmManager alarmManager;
    private final AlarmsTableManager alarmsTable;

    public AlarmController(Context context) {
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        this.alarmsTable = new AlarmsTableManager(this.context);
    }

    /**
     * Schedules the coming ring by hour, minute and repeat days. While the upcoming ring is
     * ignored, PendingAlarmScheduler is called at its time instead, and schedules the one after.
     */
    public void scheduleAlarm(AlarmData alarm) {
        alarm.recalculate();
        if (alarm.isIgnoreUpcoming()) {
            setAlarm(alarm.getNextTriggerTime(), rescheduleIntent(alarm));
        } else {
            setAlarm(alarm.getNextTriggerTime(), ringIntent(alarm));
        }
        alarmsTable.updateAlarm(alarm);
    }

    /**
     * Cancels whatever is scheduled for the alarm and saves it, leaving no next trigger time; with
     * rescheduleIfRecurring, a repeating alarm is scheduled again for its next ring.
     */
    public void cancelAlarm(AlarmData alarm, boolean rescheduleIfRecurring) {
        alarmManager.cancel(ringIntent(alarm));
        alarmManager.cancel(rescheduleIntent(alarm));
        alarm.setNextTriggerTime(0);
        if (rescheduleIfRecurring && alarm.hasRecurrence()) {
            scheduleAlarm(alarm);
        } else {
            alarmsTable.updateAlarm(alarm);
        }
    }

    /**
     * After a restart: a stored trigger time still ahead (a snooze included) is set again as it
     * was; otherwise the alarm is scheduled for its next ring.
     */
    public void restoreAlarm(AlarmData alarm) {
        if (alarm.getNextTriggerTime() > System.currentTimeMillis()) {
            setAlarm(alarm.getNextTriggerTime(), alarm.isIgnoreUpcoming() ? rescheduleIntent(alarm) : ringIntent(alarm));
        } else {
            scheduleAlarm(alarm);
        }
    }

    /**
     * Ends a ring: an alarm without repeat days has rung its once and is switched off; a repeating
     * one is scheduled for its next ring when rescheduleIfRecurring is set.
     */
    public void stopAlarm(AlarmData alarm, boolean rescheduleIfRecurring) {
        if (!alarm.hasRecurrence()) {
            alarm.setEnabled(false);
        }
        cancelAlarm(alarm, rescheduleIfRecurring);
    }

    /**
     * Rings the alarm again after its snooze minutes.
     */
    public void snoozeAlarm(AlarmData alarm) {
        alarm.setNextTriggerTime(System.currentTimeMillis() + alarm.getSnoozeMinutes() * 60 * 1000L);
        setAlarm(alarm.getNextTriggerTime(), ringIntent(alarm));
        alarmsTable.updateAlarm(alarm);
    }

    public void saveAlarm(AlarmData alarm) {
        saveAlarm(alarm, true);
    }

    /**
     * Saves the alarm, scheduling it, or with schedule false cancelling its schedule.
     */
    public void saveAlarm(AlarmData alarm, boolean schedule) {
        if (schedule) {
            scheduleAlarm(alarm);
        } else {
            cancelAlarm(alarm, false);
        }
    }

    private void setAlarm(long triggerAtMillis, PendingIntent operation) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        }
    }

    /**
     * Starts AlarmRingtoneService with the alarm, marshalled to bytes because the system cannot
     * unparcel the app's own classes. One PendingIntent per alarm id; a new one replaces the extras.
     */
    private PendingIntent ringIntent(AlarmData alarm) {
        Parcel parcel = Parcel.obtain();
        alarm.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        Intent intent = new Intent(context, AlarmRingtoneService.class);
        intent.putExtra(RingtoneService.EXTRA_RINGING_OBJECT, bytes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, (int) alarm.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return PendingIntent.getService(context, (int) alarm.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent rescheduleIntent(AlarmData alarm) {
        Intent intent = new Intent(context, PendingAlarmScheduler.class);
        intent.putExtra(PendingAlarmScheduler.EXTRA_ID, alarm.getId());
        return PendingIntent.getBroadcast(context, (int) alarm.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
