/*
 * Heartbeat for ResidentService. Each run logs, posts the service's heartbeatTask again on the
 * service handler with a ten-second delay, and saves the current time under "end_time".
 */
package com.alvatra.remind.drinkwater.keeplive;

import android.util.Log;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.util.PrefsHelper;
import com.alvatra.remind.drinkwater.util.TimeUtils;

class HeartbeatTask implements Runnable {

    final ResidentService service;

    HeartbeatTask(ResidentService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Log.i(ResidentService.class.getSimpleName(), "task is running");
        service.handler.postDelayed(service.heartbeatTask, 10000);
        // Each tick overwrites "end_time", so it holds the time of the last heartbeat, to set
        // against "start_time" from ResidentService.onCreate.
        PrefsHelper.putString(DrinkWaterApplication.getInstance(), "end_time", TimeUtils.formatDateTime(System.currentTimeMillis()));
    }
}
