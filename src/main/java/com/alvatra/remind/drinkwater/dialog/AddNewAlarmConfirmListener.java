/*
 * Validates the hour and minute typed into the add-alarm dialog, then builds an enabled alarm with
 * the system default alarm ringtone and the default repeat. It saves the alarm through the
 * scheduler, posts event 7 and closes the dialog. A failed check shows a toast and leaves the
 * dialog open.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.alarm.data.AlarmData;
import com.alvatra.remind.drinkwater.alarm.misc.AlarmUtils;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.manager.AlarmScheduler;

class AddNewAlarmConfirmListener implements View.OnClickListener {
    final AddNewAlarmDialog dialog;

    AddNewAlarmConfirmListener(AddNewAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If either field is empty, the method stops here, so the parses below never see an empty
        // string.
        if (TextUtils.isEmpty(dialog.hourEdit.getText()) || TextUtils.isEmpty(dialog.minEdit.getText())) {
            Toast.makeText(dialog.context, dialog.context.getString(R.string.time_empty_err), Toast.LENGTH_SHORT).show();
            return;
        }
        int hour = Integer.parseInt(dialog.hourEdit.getText().toString());
        int minute = Integer.parseInt(dialog.minEdit.getText().toString());
        // Only upper bounds are checked here. For example, 24:00 or 12:60 is rejected, while 23:59
        // passes.
        if (hour > 23 || minute > 59) {
            Toast.makeText(dialog.context, dialog.context.getString(R.string.time_set_err), Toast.LENGTH_SHORT).show();
            return;
        }
        Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(dialog.getContext(), RingtoneManager.TYPE_ALARM);

        AlarmData.AlarmDataBuilder builder = AlarmData.builder();
        builder.setHour(hour);
        builder.setMinute(minute);
        builder.setEnabled(true);
        // A null default URI is stored as an empty string, so the alarm always carries a non-null
        // ringtone value.
        builder.setRingtone(defaultRingtoneUri == null ? "" : defaultRingtoneUri.toString());
        AlarmData alarmData = builder.build();
        // The repeat days come from AlarmUtils after the build, and enabled is set once more on
        // the built object.
        alarmData.setRepeat(AlarmUtils.defaultRepeat(dialog.getContext()));
        alarmData.setEnabled(true);
        AlarmScheduler.getInstance().saveAlarm(alarmData);
        EventBusHelper.postEvent(7);
        dialog.dismiss();
    }
}
