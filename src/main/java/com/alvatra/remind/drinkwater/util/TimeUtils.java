/*
 * Time display helpers: reading the system 12/24-hour setting, converting hours for 12-hour
 * display, and formatting epoch millis as local date-time text.
 */
package com.alvatra.remind.drinkwater.util;

import android.content.Context;
import android.provider.Settings;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    /**
     * Only changes the hour in 12-hour mode: 13 becomes 1, 0 becomes 12, and 12 stays 12; in
     * 24-hour mode the input comes back unchanged.
     */
    public static int convertTo12Hour(int hour) {
        int newHour = hour;
        if (!(TimeUtils.is24HourFormat(DrinkWaterApplication.getInstance()))) {
            if (newHour > 12) {
                newHour -= 12;
            }
            if (newHour == 0) {
                newHour = 12;
            }
        }
        return newHour;
    }

    public static String formatDateTime(Long millis) {
        // A new formatter is made per call, so no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(millis);
    }

    public static boolean is24HourFormat(Context context) {
        // A null setting counts as 12-hour here, since only the exact value "24", in any case,
        // returns true.
        String value = Settings.System.getString(context.getContentResolver(),
                Settings.System.TIME_12_24);
        return (value != null && value.equalsIgnoreCase("24"));
    }

}
