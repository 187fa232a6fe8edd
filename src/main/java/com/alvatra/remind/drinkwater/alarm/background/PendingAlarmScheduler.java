/*
 * Broadcast receiver that reads an alarm id from the intent and hands it to an AlarmRescheduleTask
 * on a new thread, keeping the database and scheduling work off the receiver's main thread.
 */
package com.alvatra.remind.drinkwater.alarm.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reschedules the alarm whose id is passed in the broadcast extra.
 */
public class PendingAlarmScheduler extends BroadcastReceiver {

    public static final String EXTRA_ID = "com.litre.clock.alarms.background.PendingAlarmScheduler.extra.ALARM_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the default when the extra is absent; any negative id throws instead of starting
        // the task.
        long alarmId = intent.getLongExtra(EXTRA_ID, -1);
        if (alarmId >= 0) {
            // onReceive returns at once after starting the thread, without waiting for it to
            // finish.
            new Thread(new AlarmRescheduleTask(this,context,alarmId)).start();
        } else {
            throw new IllegalStateException("No alarm id received");
        }
    }

}
