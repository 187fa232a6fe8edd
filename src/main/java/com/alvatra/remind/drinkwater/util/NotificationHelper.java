/*
 * Builds an ongoing, low-importance notification from a custom RemoteViews layout whose root, when
 * tapped, opens MainActivity. getInstance hands out one lazily created helper; createNotification
 * registers the channel on Android O and later, then builds against the same channel id, so the
 * two id strings must stay equal. The notification is returned, not posted.
 */
package com.alvatra.remind.drinkwater.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.ui.Activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class NotificationHelper {

    private static NotificationHelper instance;

    /**
     * The second null check, made while holding the class lock, keeps two threads that both saw
     * null from each creating an instance.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance != null) {
                    return instance;
                } else {
                    instance = new NotificationHelper();
                    return instance;
                }
            }
        }
        return instance;
    }

    /**
     * The analytics event is logged when the intent is built, which is once per createNotification
     * call, not once per tap.
     */
    private PendingIntent createContentIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        MobclickAgent.onEvent(DrinkWaterApplication.getInstance(), "notification_bar_to_main");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The fixed request code 4097 with FLAG_UPDATE_CURRENT makes repeated calls reuse one
        // PendingIntent and refresh it instead of creating new ones.
        return PendingIntent.getActivity(context, 4097, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns null when context is null, so callers must check before posting.
     */
    public Notification createNotification(Context context) {
        if (context == null) {
            return null;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; registering an existing id again does not create a
        // duplicate, so this can run on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = "Drink_Water";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel("Drink_Water_foreground", channelName, importance);
            manager.createNotificationChannel(notificationChannel);
        }

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_keep_live_notification);
        contentView.setOnClickPendingIntent(R.id.ll_root, createContentIntent(context));

        // setOngoing(true) keeps the user from swiping it away; below Android O the builder
        // ignores the channel id.
        return new NotificationCompat.Builder(context, "Drink_Water_foreground")
                .setSmallIcon(R.drawable.icon_notification)
                .setContent(contentView)
                .setOngoing(true).build();
    }

}
