/*
 * Click handler that opens the detail screen for the alarm captured when the row was bound, then
 * logs a "modification_clock" analytics event.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.app.Activity;
import android.view.View;

import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.ui.Activity.AlarmDetailActivity;
import com.umeng.analytics.MobclickAgent;

class AlarmEditClickListener implements View.OnClickListener {

    final AlarmAdapter adapter;
    final AlarmData alarm;

    AlarmEditClickListener(AlarmAdapter adapter,AlarmData alarm){
        this.adapter=adapter;
        this.alarm=alarm;
    }

    @Override
    public void onClick(View v) {
        // The cast needs the adapter's context to be an Activity; any other context throws
        // ClassCastException here, before the event is logged.
        AlarmDetailActivity.start((Activity) adapter.getContext(), alarm);
        MobclickAgent.onEvent(adapter.getContext(), "modification_clock");
    }
}
