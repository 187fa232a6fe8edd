/*
 * Lazily created singleton that keeps ResidentService running. showForegroundNotification promotes
 * a service to the foreground under notification id 1001. startResidentService starts
 * ResidentService only when it is not already running. isMainActivityRunning looks for
 * MainActivity among the running tasks. ResidentService calls the first from onCreate and
 * onStartCommand and the last from onDestroy.
 */
package com.alvatra.remind.drinkwater.keeplive;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alvatra.remind.drinkwater.ui.Activity.MainActivity;
import com.alvatra.remind.drinkwater.util.AppUtils;

import java.util.List;

public class KeepAliveManager {

    private KeepAliveManager() {
    }

    private static KeepAliveManager instance;

    /**
     * The null check is repeated inside the lock so that two threads passing the outer check
     * together still create a single instance.
     */
    public static KeepAliveManager getInstance() {
        if (instance == null) {
            synchronized (KeepAliveManager.class) {
                if (instance == null) {
                    instance = new KeepAliveManager();
                }
            }
        }
        return instance;
    }

    /**
     * 启动前台进程
     */
    public void showForegroundNotification(Service service, Notification notification) {
        // A null notification skips startForeground. Id 1001 must match the id that
        // ResidentService.onDestroy cancels.
        if (null != notification) {
            service.startForeground(1001, notification);
        }
    }

    public boolean isMainActivityRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 10 tasks are checked, and a match on either the top or the base activity counts
        // as running.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getClassName().equals(MainActivity.class.getName()) || info.baseActivity.getClassName().equals(MainActivity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开启轮询服务
     */
    public void startResidentService(Context context) {
        if (!AppUtils.isServiceRunning(context, ResidentService.class)) {
            Intent intent = new Intent(context, ResidentService.class);
            // From Android O, a start from the background must use startForegroundService, which
            // requires the service to call startForeground soon after. ResidentService does that
            // in onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }
}
