/*
 * Opens a 12-hour time picker for bedtime, starting at the current clock time, and passes the
 * chosen value to SleepTimeSetListener. It replaces the fragment's shared calendar, the same field
 * the wake-up listeners use.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.app.TimePickerDialog;
import android.view.View;

import com.alvatra.remind.drinkwater.R;

import java.util.Calendar;

class SleepTimeClickListener implements View.OnClickListener {

    final TimeSettingFragment fragment;

    SleepTimeClickListener(TimeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // SleepTimeSetListener writes into fragment.calendar, so it has to exist before the picker
        // reports a time.
        fragment.calendar = Calendar.getInstance();
        fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = fragment.calendar.get(Calendar.MINUTE);
        // false requests 12-hour mode, consistent with the AM/PM label written afterwards.
        new TimePickerDialog(fragment.getActivity(), R.style.FreshThemeTimePickerDialogTheme, new SleepTimeSetListener(this),
                hour, minute, false).show();
    }
}
