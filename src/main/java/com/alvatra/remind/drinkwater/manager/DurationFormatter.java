/*
 * Turns a millisecond duration into a localized phrase of days, hours and minutes. formatDuration
 * splits the value with breakdown, rounds the leftover seconds into minutes, and then picks a
 * string resource from one of two decision trees, one abbreviated and one full. The full tree also
 * picks singular forms for values of exactly 1. Every chosen resource is formatted with days,
 * hours and minutes as its three arguments, in that order.
 */
package com.alvatra.remind.drinkwater.manager;

import android.content.Context;

import com.alvatra.remind.drinkwater.R;

import java.util.concurrent.TimeUnit;

public class DurationFormatter {

    /**
     * Formats the given duration to show the appropriate number of days, hours, and minutes.
     * @param context used to resolve internationalized strings.
     * @param millis time duration in milliseconds
     * @param abbreviated if {@code true} words, such as
     * "hour" or "minute" are abbreviated.
     */
    public static String formatDuration(Context context, long millis, boolean abbreviated) {
        // breakdown(millis) has already rounded the milliseconds into seconds, so seconds here
        // lies from 0 to 59 for a non-negative duration.
        long[] components = breakdown(millis);
        long days = components[0];
        long hours = components[1];
        long minutes = components[2];
        long seconds = components[3];

        // round up to the next minute if appropriate (>30secs)
        if (seconds >= 31) {
            // The carry can ripple through every unit. 1 h 59 m 31 s becomes 2 h 0 m, and 23 h 59
            // m 45 s becomes 1 day 0 h 0 m. Because of the earlier millisecond rounding, 30.5 s
            // also counts as 31 s here.
            minutes++;
            if (minutes == 60) {
                hours++;
                if (hours == 24) {
                    days++;
                    hours = 0;
                    minutes = 0;
                } else {
                    minutes = 0;
                }
            }
        }

        // Only days, hours and minutes decide the resource. A duration under 31 seconds ends with
        // all three at zero and picks the less-than-one-minute text.
        int id;
        if (abbreviated) {
            id = pickAbbrevResId(days, hours, minutes);
        } else {
            id = pickFullResId(days, hours, minutes);
        }

        // All three values are passed whichever units the resource shows, and the resource's
        // placeholders decide which of them are printed.
        return context.getString(id, days, hours, minutes);
    }

    /**
     * Splits a duration in milliseconds into days, hours, minutes, seconds and milliseconds,
     * rounding to the nearest second.
     */
    public static long[] breakdown(long millis) {
        return breakdown(millis, TimeUnit.MILLISECONDS, true);
    }

    /**
     * Splits a duration into days, hours, minutes, seconds and milliseconds.
     * @param roundMillis if {@code true}, 500ms or more round up to the next second
     */
    public static long[] breakdown(long duration, TimeUnit unit, boolean roundMillis) {
        // Each unit is taken from the whole duration and reduced modulo the next larger unit, so
        // days is unbounded while the others stay below 24, 60, 60 and 1000 for non-negative
        // input. For example, 90,061,500 ms splits into 1 d 1 h 1 m 1 s 500 ms.
        long days = unit.toDays(duration);
        long hours = unit.toHours(duration) % 24;
        long minutes = unit.toMinutes(duration) % 60;
        long seconds = unit.toSeconds(duration) % 60;
        long msecs = unit.toMillis(duration) % 1000;

        // Rounding carries upward through every unit. 90,061,500 ms becomes {1, 1, 1, 2, 0}, and
        // 86,399,500 ms (23:59:59.500) becomes {1, 0, 0, 0, 0}. The msecs field is cleared only
        // when rounding happens.
        if (roundMillis && msecs >= 500) {
            seconds++;
            msecs = 0;
            if (seconds == 60) {
                seconds = 0;
                minutes++;
                if (minutes == 60) {
                    minutes = 0;
                    hours++;
                    if (hours == 24) {
                        hours = 0;
                        days++;
                    }
                }
            }
        }
        // Array order is days, hours, minutes, seconds, milliseconds. formatDuration reads the
        // first four by index.
        return new long[] { days, hours, minutes, seconds, msecs };
    }


    /**
     * Chooses among eight resources by which of days, hours and minutes are zero. For example, 0 d
     * 2 h 0 m picks abbrev_hours and 3 d 0 h 5 m picks abbrev_days_and_minutes.
     */
    private static int pickAbbrevResId(long days, long hours, long minutes) {
        int id;
        if (days == 0) {
            if (hours == 0) {
                if (minutes == 0) {
                    id = R.string.abbrev_less_than_one_minute;
                } else {
                    id = R.string.abbrev_minutes;
                }
            } else {
                if (minutes == 0) {
                    id = R.string.abbrev_hours;
                } else {
                    id = R.string.abbrev_hours_and_minutes;
                }
            }
        } else {
            if (hours == 0) {
                if (minutes == 0) {
                    id = R.string.abbrev_days;
                } else {
                    id = R.string.abbrev_days_and_minutes;
                }
            } else {
                if (minutes == 0) {
                    id = R.string.abbrev_days_and_hours;
                } else {
                    id = R.string.abbrev_days_hours_and_minutes;
                }
            }
        }
        return id;
    }

    /**
     * Each unit is tested for 0, 1 or more, giving 27 leaves, so singular and plural wording can
     * differ per unit. For example, 1 d 2 h 1 m picks day_hours_and_minute and 0 d 1 h 0 m picks
     * hour.
     */
    private static int pickFullResId(long days, long hours, long minutes) {
        int id;
        if (days == 0) {
            if (hours == 0) {
                if (minutes == 0) {
                    id = R.string.less_than_one_minute;
                } else if (minutes == 1) {
                    id = R.string.minute;
                } else {
                    id = R.string.minutes;
                }
            } else if (hours == 1) {
                if (minutes == 0) {
                    id = R.string.hour;
                } else if (minutes == 1) {
                    id = R.string.hour_and_minute;
                } else {
                    id = R.string.hour_and_minutes;
                }
            } else {
                if (minutes == 0) {
                    id = R.string.hours;
                } else if (minutes == 1) {
                    id = R.string.hours_and_minute;
                } else {
                    id = R.string.hours_and_minutes;
                }
            }
        } else if (days == 1) {
            if (hours == 0) {
                if (minutes == 0) {
                    id = R.string.day;
                } else if (minutes == 1) {
                    id = R.string.day_and_minute;
                } else {
                    id = R.string.day_and_minutes;
                }
            } else if (hours == 1) {
                if (minutes == 0) {
                    id = R.string.day_and_hour;
                } else if (minutes == 1) {
                    id = R.string.day_hour_and_minute;
                } else {
                    id = R.string.day_hour_and_minutes;
                }
            } else {
                if (minutes == 0) {
                    id = R.string.day_and_hours;
                } else if (minutes == 1) {
                    id = R.string.day_hours_and_minute;
                } else {
                    id = R.string.day_hours_and_minutes;
                }
            }
        } else {
            if (hours == 0) {
                if (minutes == 0) {
                    id = R.string.days;
                } else if (minutes == 1) {
                    id = R.string.days_and_minute;
                } else {
                    id = R.string.days_and_minutes;
                }
            } else if (hours == 1) {
                if (minutes == 0) {
                    id = R.string.days_and_hour;
                } else if (minutes == 1) {
                    id = R.string.days_hour_and_minute;
                } else {
                    id = R.string.days_hour_and_minutes;
                }
            } else {
                if (minutes == 0) {
                    id = R.string.days_and_hours;
                } else if (minutes == 1) {
                    id = R.string.days_hours_and_minute;
                } else {
                    id = R.string.days_hours_and_minutes;
                }
            }
        }
        return id;
    }

}
