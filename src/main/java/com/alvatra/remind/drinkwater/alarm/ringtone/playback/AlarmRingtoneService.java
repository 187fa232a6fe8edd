/*
 * Specializes the generic ringtone service for drink-water reminders. It supplies the AlarmData
 * creator, the ringtone uri and the rules for whether to ring and whether to play sound, and it
 * builds the ongoing notification with snooze and dismiss actions. Taps on those actions come back
 * as intents to onStartCommand, which snoozes or stops the alarm through AlarmController. On
 * dismiss, it then either posts an event to a running MainActivity or launches it. alarmController
 * is only created in onCreate, so it must exist before onStartCommand or silenceAlarm runs.
 */
package com.alvatra.remind.drinkwater.alarm.ringtone.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.alarm.misc.AlarmController;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.keeplive.KeepAliveManager;
import com.alvatra.remind.drinkwater.ui.Activity.MainActivity;
import com.alvatra.remind.drinkwater.util.IconUtils;
import com.alvatra.remind.drinkwater.util.SettingsStore;

public class AlarmRingtoneService extends RingtoneService<AlarmData> {


    /**
     * Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK because the service has no
     * task of its own. CLEAR_TOP brings an existing MainActivity to the front instead of stacking
     * a second one, and the boolean extra marks the launch as coming from a drink reminder.
     */
    private void launchMainActivity() {
        Intent dismissClockIntent = new Intent(this, MainActivity.class);
        dismissClockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        dismissClockIntent.putExtra("common_extra_key_drink_water", true);
        startActivity(dismissClockIntent);
    }

    /**
     * Set in onCreate and shared by the snooze action, the dismiss action and silenceAlarm.
     */
    private AlarmController alarmController;


    @Override
    protected boolean shouldPlayRingtone() {
        // Sound is a per-alarm choice; shouldRing below decides whether the alarm fires at all.
        return getAlarmData().isRingtoneEnabled();
    }

    @Override
    protected boolean shouldRing() {
        // Only while the drawer's switch is on and, once today's goal is met, only if the goal
        // dialog asked for later reminders.
        return SettingsStore.isRemindSwitch()
                && (!SettingsStore.isGoalAchievedToday() || SettingsStore.isRemindGoalAchievedLater());
    }

    @Override
    protected Notification createNotification() {
        // An alarm saved with an empty title shows the app name instead.
        String title = getAlarmData().getTitle().isEmpty() ? getString(R.string.app_name) :
                getAlarmData().getTitle();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels only exist from Android O on, and creating the same channel id again does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Drink_Water_Alarm", "Drink_Water", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The notification is ongoing, so it cannot be swiped away; it leaves only through the two
        // actions. Each action intent carries the alarm id, and its action string must match the
        // ones tested in onStartCommand.
        return new NotificationCompat.Builder(DrinkWaterApplication.getInstance(), "Drink_Water_Alarm")
                .setSmallIcon(R.drawable.icon_notification)
                .setColor(getResources().getColor(R.color.purple))
                .setAutoCancel(true)
                .setLargeIcon(IconUtils.getBitmap(R.mipmap.ic_launcher_round))
                .setContentTitle(title)
                .setContentText(getResources().getString(R.string.drink_water_remind_notification_tip))
                .setOngoing(true)

                .addAction(R.drawable.ic_notification_snooze, getString(R.string.common_later),
                        createActionIntent("com.litre.clock.ringtone.action.SNOOZE", getAlarmData().getId()))
                .addAction(R.drawable.ic_notification_drink, getString(R.string.common_sure),
                        createActionIntent("com.litre.clock.ringtone.action.DISMISS", getAlarmData().getId()))
                .build();

    }

    @Override
    protected Parcelable.Creator<AlarmData> getCreator() {
        return AlarmData.CREATOR;
    }

    @Override
    protected Uri getRingtoneUri() {
        String uriStr = getAlarmData().getRingtone();
        // A null or empty stored ringtone gives a null uri rather than parsing "".
        return uriStr != null && !uriStr.isEmpty() ? Uri.parse(uriStr) : null;
    }

    @Override
    protected void silenceAlarm() {
        // Called by SilenceTask; it stops the alarm with the same true flag that the dismiss
        // action uses.
        alarmController.stopAlarm(getAlarmData(), true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created after super.onCreate so the service context is fully set up.
        alarmController = new AlarmController(this);
    }

    @Override
    public int onStartCommand(Intent intent, final int flags, final int startId) {
        // Intents with no action skip this block and go straight to the base class.
        if (intent != null && intent.getAction() != null) {
            if ("com.litre.clock.ringtone.action.SNOOZE".equals(intent.getAction())) {
                alarmController.snoozeAlarm(getAlarmData());
            } else if ("com.litre.clock.ringtone.action.DISMISS".equals(intent.getAction())) {
                alarmController.stopAlarm(getAlarmData(), true);
                // If MainActivity is already running, it is told through event code 19 instead of
                // being launched a second time.
                if (KeepAliveManager.getInstance().isMainActivityRunning(this)) {
                    EventBusHelper.postEvent(19);
                } else {
                    launchMainActivity();
                }
            } else {
                // Any other action is rejected outright.
                throw new UnsupportedOperationException();
            }

            // stopSelf(startId) stops the service only if no newer start request has arrived. The
            // ringtone is released here, yet the intent still reaches the base onStartCommand
            // below.
            stopSelf(startId);
            releaseRingtone();
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
