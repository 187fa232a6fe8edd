/*
 * Click handler on the alarm clock screen that opens a fresh dialog for adding a new alarm and
 * records an add_alarm analytics event.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import com.alvatra.remind.drinkwater.dialog.AddNewAlarmDialog;
import com.umeng.analytics.MobclickAgent;

class AddAlarmClickListener implements View.OnClickListener {
    final AlarmClockActivity activity;

    AddAlarmClickListener(AlarmClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddNewAlarmDialog dialog = new AddNewAlarmDialog(activity);
        dialog.show();
        // The event is sent on every tap, whether or not an alarm is saved afterwards.
        MobclickAgent.onEvent(activity.activity, "add_alarm");
    }
}
