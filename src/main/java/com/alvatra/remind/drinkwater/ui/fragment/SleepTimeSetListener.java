/*
 * Receives the bedtime chosen in the picker. It writes the time into the fragment's calendar,
 * shows it in 12-hour form in mStv and saves the 24-hour value through SettingsStore.setSleepTime.
 * The fragment is reached through the SleepTimeClickListener that created this listener; the
 * formatting rules match EarlyMorningTimeSetListener.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;

import java.util.Calendar;

class SleepTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final SleepTimeClickListener parent;

    SleepTimeSetListener(SleepTimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Starts from now so only hour and minute reflect the choice; the date stays today.
        parent.fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        parent.fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        parent.fragment.calendar.set(Calendar.MINUTE, minute);

        // Two-digit padding, e.g. 5 becomes "05".
        String hourString = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        String minuteString = minute < 10 ? "0" + minute : "" + minute;
        // Hours 1 to 11 are shown as they are with the AM label, e.g. 10:45 gives "10" and "45".
        if (hourOfDay < 12 && hourOfDay != 0) {
            parent.fragment.mStv.setText(parent.fragment.getString(R.string.abbrev_am) + ":" +
                    hourString + ":" + minuteString);
        } else if (hourOfDay == 0){
            // Midnight (hour 0) is shown as 12 with AM, e.g. 0:15 gives "12" and "15".
            parent.fragment.mStv.setText(parent.fragment.getString(R.string.abbrev_am) + ":" + "12" +
                    ":" + minuteString);
        } else if (hourOfDay != 12) {
            // Hours 13 to 23 subtract 12, e.g. 22:30 becomes "10" and "30" with the PM label.
            int twelveBaseHour = hourOfDay - 12;
            String twelveHourString = twelveBaseHour < 10 ? "0" + twelveBaseHour : "" + twelveBaseHour;
            parent.fragment.mStv.setText(parent.fragment.getString(R.string.abbrev_PM) + ":" + twelveHourString
                    + ":" + minuteString);
        } else {
            // Only noon (hour 12) is left, shown as 12 with the PM label.
            parent.fragment.mStv.setText(parent.fragment.getString(R.string.abbrev_PM) + ":" + 12
                    + ":" + minuteString);
        }
        // The stored value stays in 24-hour form, e.g. 22 rather than 10.
        SettingsStore.setSleepTime(hourOfDay, minute);
    }
}
