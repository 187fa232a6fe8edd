package com.alvatra.remind.drinkwater.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Day and month bounds in the default time zone. Ends are the first instant after the range, to
 * match the DAO queries, which take start inclusive and end exclusive.
 */
public class DateUtils {

    /**
     * Midnight at the start of the day of date.
     */
    public static Date getDayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Midnight at the start of the next day.
     */
    public static Date getDayEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDayStart(date));
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * Midnight on the first day of the month of date.
     */
    public static Date getPeriodStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDayStart(date));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Midnight on the first day of the next month.
     */
    public static Date getPeriodEnd(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getPeriodStart(date));
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }
}
