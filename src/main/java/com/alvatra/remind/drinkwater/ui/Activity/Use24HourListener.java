/*
 * Reacts to the 24-hour switch by storing the new choice, posting event 25 and recording an
 * analytics event. The choice is stored before the event is posted, so code handling event 25 can
 * already read the new value.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.widget.CompoundButton;

import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.umeng.analytics.MobclickAgent;

class Use24HourListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    Use24HourListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsStore.setHourSwitch(isChecked);
        EventBusHelper.postEvent(25);
        MobclickAgent.onEvent(activity.activity, "use_24hour_format");
    }
}
