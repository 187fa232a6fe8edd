/*
 * Click handler that deletes the alarm captured at bind time from the shared AlarmScheduler's
 * store. It then posts event code 23, the same code the switch listener posts after saving an
 * alarm.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.manager.AlarmScheduler;
import com.alvatra.remind.drinkwater.event.EventBusHelper;

class AlarmDeleteClickListener implements View.OnClickListener {

    final AlarmAdapter adapter;
    final AlarmData alarm;

    AlarmDeleteClickListener(AlarmAdapter adapter,AlarmData alarm){
        this.adapter=adapter;
        this.alarm=alarm;
    }

    @Override
    public void onClick(View v) {
        AlarmScheduler.getInstance().getAlarmStore().deleteAlarm(alarm);
        EventBusHelper.postEvent(23);
    }
}
