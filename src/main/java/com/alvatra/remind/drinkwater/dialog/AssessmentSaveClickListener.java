/*
 * Save handler for the water-volume assessment dialog. It reads weight and stature from two text
 * fields, stores them in SettingsStore, posts event code 20 and closes the dialog. An empty field
 * or a weight of zero shows the same toast and leaves the dialog open.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.util.SettingsStore;

class AssessmentSaveClickListener implements View.OnClickListener {
    final WaterVolumeAssessmentDialog dialog;
    final EditText weightInput;
    final EditText statureInput;

    AssessmentSaveClickListener(WaterVolumeAssessmentDialog dialog, EditText weightInput,
                                EditText statureInput) {
        this.dialog = dialog;
        this.weightInput = weightInput;
        this.statureInput = statureInput;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(weightInput.getText())
                && !TextUtils.isEmpty(statureInput.getText())) {
            // Weight must be a whole number: "70" parses, but "70.5" makes Integer.parseInt throw
            // NumberFormatException.
            int weight = Integer.parseInt(weightInput.getText().toString().trim());
            if (weight == 0) {
                Toast.makeText(dialog.getContext(), R.string.please_enter_the_correct_weight,
                        Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Stature is parsed as a float, so "172.5" is accepted. Both values are written
                // only after weight proves non-zero.
                SettingsStore.setStature( Float.parseFloat(statureInput.getText().toString().trim()));
                SettingsStore.setBodyWeight(weight);
            }
            // HomePresenter reacts to code 20 by syncing today's records.
            EventBusHelper.postEvent(20);
            dialog.dismiss();
        } else {
            Toast.makeText(dialog.getContext(), R.string.please_enter_the_correct_weight,
                    Toast.LENGTH_SHORT).show();
        }
    }
}
