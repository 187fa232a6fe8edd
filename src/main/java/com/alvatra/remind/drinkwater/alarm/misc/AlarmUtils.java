package com.alvatra.remind.drinkwater.alarm.misc;

import android.content.Context;
import android.os.Vibrator;

import java.util.Arrays;

public final class AlarmUtils {

    /**
     * Whether a new reminder vibrates: when the device has a vibrator.
     */
    public static boolean getDefaultVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator != null && vibrator.hasVibrator();
    }

    /**
     * The repeat days of a reminder added by hand: every day, like the hourly reminders.
     */
    public static boolean[] defaultRepeat(Context context) {
        boolean[] repeat = new boolean[7];
        Arrays.fill(repeat, true);
        return repeat;
    }
}
