/*
 * Handles the confirm click of the edit-cup dialog, which has two modes chosen by the dialog's
 * action text. One mode changes a water record's intake; the other adds a custom cup volume to the
 * '@'-separated list in SettingsStore. Results reach the rest of the app only as EventBus events.
 * The dialog stays open on invalid input or a duplicate volume.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.util.SettingsStore;

import java.util.ArrayList;
import java.util.List;

class EditCupConfirmListener implements View.OnClickListener {
    final EditCupDialog dialog;

    EditCupConfirmListener(EditCupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty, non-positive or too large volume shows a toast and keeps the dialog open.
        boolean invalid;
        try {
            // Non-numeric or out-of-int-range text throws NumberFormatException, which is caught
            // and also treated as invalid.
            invalid = TextUtils.isEmpty(dialog.volumeEdit.getText()) || Integer.parseInt(dialog.volumeEdit.getText().toString()) <= 0;
        } catch (NumberFormatException e) {
            invalid = true;
        }
        if (invalid) {
            Toast.makeText(dialog.context, dialog.context.getString(R.string.err_add_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // An action equal to the edit_intake text (ignoring case) updates the record's intake and
        // posts event 15 with [position, record]. Any other action adds a custom cup volume.
        if (!TextUtils.isEmpty(dialog.action) && dialog.action.equalsIgnoreCase(dialog.getContext().getString(R.string.edit_intake))) {
            int volume = Integer.parseInt(dialog.volumeEdit.getText().toString().trim());
            dialog.record.setCurrentWaterIntake(volume);
            List<Object> objs = new ArrayList<>();
            objs.add(dialog.position);
            objs.add(dialog.record);
            EventBusHelper.postEvent(15, objs);
        } else {
            // A volume that matches a built-in capacity string posts event 5 and returns, leaving
            // the dialog open. The match is exact text, so a leading zero makes a different
            // string.
            String[] defaultWaterCupCapacity = v.getContext().getResources().getStringArray(R.array.water_cup_capacity);
            for (int i = 0; i < defaultWaterCupCapacity.length; i++) {
                if (defaultWaterCupCapacity[i].equals(dialog.volumeEdit.getText().toString())) {
                    EventBusHelper.postEvent(5);
                    return;
                }
            }
            String addWaterVolume = SettingsStore.getAddWaterVolume();
            if (!TextUtils.isEmpty(addWaterVolume)) {
                String[] addWaterVolumes = addWaterVolume.split("@");
                for (int i = 0; i < addWaterVolumes.length; i++) {
                    if (addWaterVolumes[i].equals(dialog.volumeEdit.getText().toString())) {
                        EventBusHelper.postEvent(5);
                        return;
                    }
                }
                // A new volume is appended after an '@'. For example, '150@250' plus 300 becomes
                // '150@250@300'.
                addWaterVolume = addWaterVolume + "@" + dialog.volumeEdit.getText().toString();
            } else {
                // With no stored list, the new volume becomes the whole list.
                addWaterVolume = dialog.volumeEdit.getText().toString();
            }
            SettingsStore.setAddWaterVolume(addWaterVolume);
            //添加diy的addwatervolume
            EventBusHelper.postEvent(4);
        }

        dialog.dismiss();
    }
}
