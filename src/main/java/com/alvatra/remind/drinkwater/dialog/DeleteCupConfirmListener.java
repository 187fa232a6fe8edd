/*
 * Removes the dialog's cup volume from the '@'-separated list of custom cup volumes in
 * SettingsStore, then posts event 21 and closes the dialog.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.text.TextUtils;
import android.view.View;

import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.util.SettingsStore;

class DeleteCupConfirmListener implements View.OnClickListener {
    final DeleteCupDialog dialog;

    DeleteCupConfirmListener(DeleteCupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no stored list, nothing is written and no event is posted, but the dialog still
        // closes.
        String addWaterVolume = SettingsStore.getAddWaterVolume();
        if (!TextUtils.isEmpty(addWaterVolume)) {
            String[] addWaterVolumes = addWaterVolume.split("@");
            String minusCupVolume = "";
            for (int i = 0; i < addWaterVolumes.length; i++) {
                int volume = dialog.parseCupVolume(addWaterVolumes[i]);
                // Entries equal to the cup's volume are dropped, as are entries that do not parse
                // to a positive number. For example, '200@300@x' with a 300 cup becomes '200'.
                if (volume != dialog.cup.getVolume() && volume > 0) {
                    if (TextUtils.isEmpty(minusCupVolume)) {
                        minusCupVolume = addWaterVolumes[i];
                    } else {
                        minusCupVolume += "@" + addWaterVolumes[i];
                    }
                }
            }
            SettingsStore.setAddWaterVolume(minusCupVolume);
            EventBusHelper.postEvent(21);
        }
        dialog.dismiss();
    }
}
