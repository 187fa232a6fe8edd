package com.alvatra.remind.drinkwater.alarm.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * One reminder: the time of day, the repeat days (index 0 is Sunday, 6 is Saturday, as in
 * Calendar.DAY_OF_WEEK - 1) and the ringing options. Rows of AlarmsTableManager; the ringtone
 * service receives it parcelled.
 */
public class AlarmData implements Parcelable {
    // Package-private so that AlarmCursor can fill them from a row.
    long id;
    int hour;
    int minute;
    String title = "";
    // An empty string means silent.
    String ringtone = "";
    boolean vibrate;
    boolean enabled;
    int snoozeMinutes = 10;
    boolean[] recurringDays = new boolean[7];
    boolean ignoreUpcoming;
    // Epoch millis of the ring that is scheduled; 0 while none is.
    long nextTriggerTime;

    public AlarmData() {
    }

    protected AlarmData(Parcel in) {
        // The read order must match writeToParcel.
        id = in.readLong();
        hour = in.readInt();
        minute = in.readInt();
        title = in.readString();
        ringtone = in.readString();
        vibrate = in.readInt() != 0;
        enabled = in.readInt() != 0;
        snoozeMinutes = in.readInt();
        in.readBooleanArray(recurringDays);
        ignoreUpcoming = in.readInt() != 0;
        nextTriggerTime = in.readLong();
    }

    public static AlarmDataBuilder builder() {
        return new AlarmDataBuilder();
    }

    /**
     * The builder starts from every value of this alarm. The repeat days array is shared, not
     * copied, so the days toggled on the detail screen reach the alarm it builds.
     */
    public AlarmDataBuilder toBuilder() {
        AlarmDataBuilder builder = new AlarmDataBuilder();
        builder.alarm.copyFrom(this);
        builder.alarm.recurringDays = recurringDays;
        return builder;
    }

    public void copyFrom(AlarmData other) {
        id = other.id;
        hour = other.hour;
        minute = other.minute;
        title = other.title;
        ringtone = other.ringtone;
        vibrate = other.vibrate;
        enabled = other.enabled;
        snoozeMinutes = other.snoozeMinutes;
        System.arraycopy(other.recurringDays, 0, recurringDays, 0, recurringDays.length);
        ignoreUpcoming = other.ignoreUpcoming;
        nextTriggerTime = other.nextTriggerTime;
    }

    public long getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTitle() {
        return title;
    }

    public String getRingtone() {
        return ringtone;
    }

    public boolean isRingtoneEnabled() {
        return !ringtone.isEmpty();
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSnoozeMinutes() {
        return snoozeMinutes;
    }

    public void setSnooze(int minutes) {
        this.snoozeMinutes = minutes;
    }

    /**
     * The alarm's own array, not a copy: RecurringDaysRvAdapter writes the toggled days into it.
     */
    public boolean[] getRecurringDays() {
        return recurringDays;
    }

    public void setRecurring(int day, boolean recurring) {
        recurringDays[day] = recurring;
    }

    public void setRepeat(boolean[] repeat) {
        System.arraycopy(repeat, 0, recurringDays, 0, recurringDays.length);
    }

    public boolean hasRecurrence() {
        for (boolean day : recurringDays) {
            if (day) {
                return true;
            }
        }
        return false;
    }

    /**
     * The setting a new reminder starts with (AlarmUtils.getDefaultVibrate): whether it vibrates.
     */
    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isIgnoreUpcoming() {
        return ignoreUpcoming;
    }

    public void setIgnoreUpcoming(boolean ignoreUpcoming) {
        this.ignoreUpcoming = ignoreUpcoming;
    }

    public long getNextTriggerTime() {
        return nextTriggerTime;
    }

    public void setNextTriggerTime(long nextTriggerTime) {
        this.nextTriggerTime = nextTriggerTime;
    }

    /**
     * Sets the next trigger time to the coming ring by hour, minute and repeat days.
     */
    public void recalculate() {
        nextTriggerTime = calculateTriggerTime(System.currentTimeMillis());
    }

    /**
     * Milliseconds from now until the coming ring by hour, minute and repeat days.
     */
    public long getTriggerDelay() {
        long now = System.currentTimeMillis();
        return calculateTriggerTime(now) - now;
    }

    /**
     * The first time after now at this hour and minute; with repeat days, the first such time on
     * one of them. Without repeat days the alarm rings once, at the next such time.
     */
    private long calculateTriggerTime(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (hasRecurrence()) {
            while (!recurringDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return calendar.getTimeInMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeString(title);
        dest.writeString(ringtone);
        dest.writeInt(vibrate ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(snoozeMinutes);
        dest.writeBooleanArray(recurringDays);
        dest.writeInt(ignoreUpcoming ? 1 : 0);
        dest.writeLong(nextTriggerTime);
    }

    public static final Creator<AlarmData> CREATOR = new Creator<AlarmData>() {
        @Override
        public AlarmData createFromParcel(Parcel in) {
            return new AlarmData(in);
        }

        @Override
        public AlarmData[] newArray(int size) {
            return new AlarmData[size];
        }
    };

    public static class AlarmDataBuilder {
        private final AlarmData alarm = new AlarmData();

        public AlarmDataBuilder setHour(int hour) {
            alarm.hour = hour;
            return this;
        }

        public AlarmDataBuilder setMinute(int minute) {
            alarm.minute = minute;
            return this;
        }

        public AlarmDataBuilder setEnabled(boolean enabled) {
            alarm.enabled = enabled;
            return this;
        }

        public AlarmDataBuilder setRingtone(String ringtone) {
            alarm.ringtone = ringtone;
            return this;
        }

        public AlarmDataBuilder setVibrate(boolean vibrate) {
            alarm.vibrate = vibrate;
            return this;
        }

        public AlarmData build() {
            AlarmData built = new AlarmData();
            built.copyFrom(alarm);
            built.recurringDays = alarm.recurringDays;
            return built;
        }
    }
}
