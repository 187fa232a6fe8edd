package com.alvatra.remind.drinkwater.alarm.ringtone.playback;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.TimeUnit;

/**
 * Rings for one object of type T: shows the subclass's notification in the foreground, plays its
 * ringtone and silences it after a while. The ringing object comes marshalled in the start intent
 * under EXTRA_RINGING_OBJECT; intents with an action are the notification's actions, which the
 * subclass handles before passing them on.
 */
public abstract class RingtoneService<T extends Parcelable> extends Service {

    public static final String EXTRA_RINGING_OBJECT = "com.litre.clock.ringtone.extra.RINGING_OBJECT";

    // Must differ from ResidentService's notification 1001.
    private static final int NOTIFICATION_ID = 1002;
    private static final long SILENCE_AFTER_MILLIS = TimeUnit.MINUTES.toMillis(1);

    private T alarmData;
    private RingtonePlayer ringtonePlayer;
    private Handler handler;
    private final Runnable silenceTask = new SilenceTask(this);

    protected abstract boolean shouldPlayRingtone();

    protected abstract boolean shouldRing();

    protected abstract Notification createNotification();

    protected abstract Parcelable.Creator<T> getCreator();

    protected abstract Uri getRingtoneUri();

    protected abstract void silenceAlarm();

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.getAction() != null) {
            // Snooze or dismiss, already handled by the subclass: the ring is over.
            handler.removeCallbacks(silenceTask);
            stopForeground(true);
            return START_NOT_STICKY;
        }
        byte[] bytes = intent.getByteArrayExtra(EXTRA_RINGING_OBJECT);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        alarmData = getCreator().createFromParcel(parcel);
        parcel.recycle();

        startForeground(NOTIFICATION_ID, createNotification());
        if (!shouldRing()) {
            // Passed over: set for its next time as a dismissed ring is. The notification, which
            // startForegroundService requires, goes at once.
            silenceAlarm();
            stopForeground(true);
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A new ring replaces one still sounding.
        releaseRingtone();
        Uri ringtoneUri = getRingtoneUri();
        if (ringtoneUri != null && shouldPlayRingtone()) {
            ringtonePlayer = new RingtonePlayer(this, ringtoneUri);
            ringtonePlayer.play();
        }
        handler.removeCallbacks(silenceTask);
        handler.postDelayed(silenceTask, SILENCE_AFTER_MILLIS);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(silenceTask);
        releaseRingtone();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected T getAlarmData() {
        return alarmData;
    }

    /**
     * A PendingIntent that sends the action to this service; the id keeps each object's actions
     * apart.
     */
    protected PendingIntent createActionIntent(String action, long id) {
        Intent intent = new Intent(this, getClass()).setAction(action);
        return PendingIntent.getService(this, (int) id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected void releaseRingtone() {
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer = null;
        }
    }
}
