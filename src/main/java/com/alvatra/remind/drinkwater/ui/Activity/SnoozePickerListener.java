/*
 * Snooze picker callback that writes the chosen value into the alarm being edited, shows it on the
 * detail screen and closes the picker dialog.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.SnoozeListRvAdapter;
import com.alvatra.remind.drinkwater.dialog.CustomDialog;

class SnoozePickerListener implements SnoozeListRvAdapter.SnoozeSelectListener {

    final AlarmDetailActivity activity;
    final CustomDialog dialog;

    SnoozePickerListener(AlarmDetailActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSnoozeSelected(int snooze) {
        activity.alarm.setSnooze(snooze);
        // The number is passed to the format string as text, so picking 5 fills the placeholder
        // with "5".
        activity.mTvAlarmSnooze.setText(
                activity.getResources().getString(R.string.alarm_detail_snooze_value_text_abbr, String.valueOf(snooze)));
        dialog.dismiss();
    }
}
