/*
 * Formats an epoch-millisecond instant as a time of day, using DateFormat.getTimeFormat so the
 * device's 12- or 24-hour preference applies.
 */
package com.alvatra.remind.drinkwater.manager;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public final class TimeFormatter {

    public static String formatTime(Context context, long millisUTC) {
        return DateFormat.getTimeFormat(context).format(new Date(millisUTC));
    }
}
