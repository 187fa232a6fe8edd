/*
 * Static helpers around LocalBroadcastManager, so broadcasts sent and received here stay inside
 * the app process. registerReceiver builds one IntentFilter that covers every action passed in,
 * and sendBroadcast wraps an action and optional Bundle extras in an Intent. A receiver registered
 * here is removed by passing the same object to unregisterReceiver.
 */
package com.alvatra.remind.drinkwater.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class BroadcastUtils {

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String ... actions) {
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    public static void sendBroadcast(Context context, String action) {
        BroadcastUtils.sendBroadcast(context, action, null);
    }

    /**
     * With null data the Intent carries only the action and no extras.
     */
    public static void sendBroadcast(Context context, String action, Bundle data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtras(data);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
