/*
 * Opens a 12-hour time picker for the wake-up time, starting at the current clock time, and passes
 * the chosen value to EarlyMorningTimeSetListener. It replaces the fragment's shared calendar,
 * which that listener later writes into.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.app.TimePickerDialog;
import android.view.View;

import com.alvatra.remind.drinkwater.R;

import java.util.Calendar;

class EarlyMorningClickListener implements View.OnClickListener {

    final TimeSettingFragment fragment;

    EarlyMorningClickListener(TimeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The set listener reads fragment.calendar, so it must be created here before the picker
        // can report a time.
        fragment.calendar = Calendar.getInstance();
        fragment.calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = fragment.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = fragment.calendar.get(Calendar.MINUTE);
        // The final false selects 12-hour mode, matching the AM/PM text the set listener writes.
        new TimePickerDialog(fragment.getActivity(), R.style.FreshThemeTimePickerDialogTheme, new EarlyMorningTimeSetListener(this),
                hour, minute, false).show();
    }
}
