/*
 * Sticky foreground service that keeps alarms scheduled. On creation it goes foreground,
 * reschedules enabled alarms, starts a ten-second heartbeat loop through HeartbeatTask and saves
 * "start_time". On destruction it cancels notification 1001 and asks KeepAliveManager to start it
 * again. handler and heartbeatTask are package-visible so that HeartbeatTask can post itself
 * again.
 */
package com.alvatra.remind.drinkwater.keeplive;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.manager.AlarmScheduler;
import com.alvatra.remind.drinkwater.util.NotificationHelper;
import com.alvatra.remind.drinkwater.util.PrefsHelper;
import com.alvatra.remind.drinkwater.util.TimeUtils;

public class ResidentService extends Service {

    public final String tag = ResidentService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KeepAliveManager.getInstance().showForegroundNotification(this, NotificationHelper.getInstance().createNotification(this));
        AlarmScheduler.getInstance().rescheduleEnabled();
        // handler must exist before the first post, because HeartbeatTask reads service.handler on
        // every run. The no-argument Handler binds to the looper of the thread running onCreate.
        handler = new Handler();
        handler.postDelayed(heartbeatTask, 10000);
        PrefsHelper.putString(DrinkWaterApplication.getInstance(), "start_time", TimeUtils.formatDateTime(System.currentTimeMillis()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != notificationManager) {
            notificationManager.cancel(1001);
        }
        KeepAliveManager.getInstance().startResidentService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KeepAliveManager.getInstance().showForegroundNotification(this, NotificationHelper.getInstance().createNotification(this));
        // START_STICKY asks the system to recreate the service after it is killed. The
        // notification is rebuilt on every start command.
        return START_STICKY;
    }

    Handler handler;

    Runnable heartbeatTask = new HeartbeatTask(this);


}
