/*
 * Turns each change of the vibrate switch into a new alarm value: it rebuilds activity.alarm with
 * the vibrate flag set, then swaps it in.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.widget.CompoundButton;

import com.alvatra.remind.drinkwater.alarm.data.AlarmData;

class AlarmVibrateListener implements CompoundButton.OnCheckedChangeListener {

    final AlarmDetailActivity activity;

    AlarmVibrateListener(AlarmDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Starts from the current alarm's builder; only the vibrate flag is set here.
        AlarmData.AlarmDataBuilder builder = activity.alarm.toBuilder();
        builder.setVibrate(isChecked);
        AlarmData updated = builder.build();
        activity.alarm.copyFrom(updated);
        activity.alarm = updated;
    }
}
