/*
 * Forwards every broadcast it receives to the app's event bus as event code 25, without reading
 * the intent; subscribers do the real work.
 */
package com.alvatra.remind.drinkwater.alarm.timechange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvatra.remind.drinkwater.event.EventBusHelper;

public class TimeChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBusHelper.postEvent(25);
    }
}
