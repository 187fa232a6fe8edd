/*
 * Click handler for an alarm row's switch that copies the switch's checked state into the alarm,
 * saves it through the adapter's controller and posts event code 23. Enabled alarms use the
 * one-argument save; disabled ones pass false and also log "turn_off_alarm".
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.umeng.analytics.MobclickAgent;

class AlarmSwitchClickListener implements View.OnClickListener {

    final AlarmAdapter adapter;
    final AlarmData alarm;
    final AlarmAdapter.AlarmRvViewHolder holder;

    AlarmSwitchClickListener(AlarmAdapter adapter,AlarmData alarm,AlarmAdapter.AlarmRvViewHolder holder){
        this.adapter=adapter;
        this.alarm=alarm;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // With no controller the click changes nothing: the alarm keeps its old flag and no event
        // is posted.
        if (adapter.alarmController != null) {
            // Reads the switch's current checked state, so the alarm's flag follows the switch.
            alarm.setEnabled(holder.alarmSwitch.isChecked());
            if(alarm.isEnabled()){
                adapter.alarmController.saveAlarm(alarm);
            }else{
                adapter.alarmController.saveAlarm(alarm,false);
                MobclickAgent.onEvent(adapter.getContext(), "turn_off_alarm");
            }
            EventBusHelper.postEvent(23);
        }
    }
}
