/*
 * Background task that reloads one alarm by id and requires it to exist and be enabled. It clears
 * the alarm's ignore-upcoming flag, then cancels and reschedules the alarm through a new
 * AlarmController.
 */
package com.alvatra.remind.drinkwater.alarm.background;

import androidx.core.util.Preconditions;

import android.content.Context;

import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.alarm.data.AlarmsTableManager;
import com.alvatra.remind.drinkwater.alarm.misc.AlarmController;

class AlarmRescheduleTask implements Runnable {

    final PendingAlarmScheduler scheduler;
    final Context context;
    final long alarmId;

    AlarmRescheduleTask(PendingAlarmScheduler scheduler,Context context,long alarmId){
        this.scheduler=scheduler;
        this.context=context;
        this.alarmId=alarmId;
    }

    @Override
    public void run() {
        AlarmsTableManager alarmsTable = new AlarmsTableManager(context);

        // A fresh table manager and controller are built from the context for each run; a null
        // alarm stops the task at the next line.
        AlarmData alarm = alarmsTable.queryAlarm(alarmId).get();
        Preconditions.checkNotNull(alarm);
        // A disabled alarm throws here, so it is never rescheduled and the worker thread ends with
        // that exception.
        if (!alarm.isEnabled()) {
            throw new IllegalStateException("Alarm must be enabled!");
        }

        // Cleared before scheduling so the new schedule is built without the ignore-upcoming
        // setting.
        alarm.setIgnoreUpcoming(false);

        AlarmController controller = new AlarmController(context);
        // Cancel runs before schedule, passing false as its second argument.
        controller.cancelAlarm(alarm, false);
        controller.scheduleAlarm(alarm);
    }
}
