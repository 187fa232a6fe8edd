/*
 * Receives the wake-up time chosen in the picker. It writes the time into the fragment's calendar,
 * shows it in 12-hour form in mEtv and saves the 24-hour value through
 * SettingsStore.setWakeUpTime. The fragment is reached through the EarlyMorningClickListener that
 * created this listener, which must already have set the calendar.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;

import java.util.Calendar;

class EarlyMorningTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final EarlyMorningClickListener parent;

    EarlyMorningTimeSetListener(EarlyMorningClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Resets to now first, so the date and seconds are current and only hour and minute come
        // from the picker.
        parent.fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        parent.fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        parent.fragment.calendar.set(Calendar.MINUTE, minute);

        // Pads to two digits, e.g. 7 becomes "07" and 23 stays "23".
        String hourString = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
        String minuteString = minute < 10 ? "0" + minute : "" + minute;
        // Hours 1 to 11 keep their number with the AM label, e.g. 9:05 gives AM label, "09" and
        // "05" joined by colons.
        if (hourOfDay < 12 && hourOfDay != 0) {
            parent.fragment.mEtv.setText(parent.fragment.getString(R.string.abbrev_am) + ":" + hourString
                    + ":" + minuteString);
        } else if (hourOfDay == 0) {
            // Hour 0 (midnight) is shown as 12 with the AM label, e.g. 0:30 gives "12" and "30".
            parent.fragment.mEtv.setText(parent.fragment.getString(R.string.abbrev_am) + ":" + "12" +
                    ":" + minuteString);
        } else if (hourOfDay != 12) {
            // Hours 13 to 23 drop 12, e.g. 18:07 becomes "06" and "07" with the PM label.
            int twelveBaseHour = hourOfDay - 12;
            String twelveHourString = twelveBaseHour < 10 ? "0" + twelveBaseHour : "" + twelveBaseHour;
            parent.fragment.mEtv.setText(parent.fragment.getString(R.string.abbrev_PM) + ":" + twelveHourString
                    + ":" + minuteString);
        } else {
            // Only hour 12 reaches here, shown as 12 with the PM label.
            parent.fragment.mEtv.setText(parent.fragment.getString(R.string.abbrev_PM) + ":" + 12
                    + ":" + minuteString);
        }
        // Saved in 24-hour form, independent of the display text.
        SettingsStore.setWakeUpTime(hourOfDay, minute);
    }
}
