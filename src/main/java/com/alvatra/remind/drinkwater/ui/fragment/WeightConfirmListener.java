/*
 * Applies the weight picked on the wheel: it shows it in mTvWeight through the weight_value
 * format, closes the dialog and clears the fragment's dialog field. It then saves the value as an
 * int through SettingsStore.setBodyWeight.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.view.View;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.widget.WheelView;

class WeightConfirmListener implements View.OnClickListener {
    final WeightClickListener parent;
    final WheelView wheel;

    WeightConfirmListener(WeightClickListener parent, WheelView wheel) {
        this.parent = parent;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        String value = wheel.getSelectedItem();
        parent.fragment.mTvWeight.setText(parent.fragment.getResources().getString(R.string.weight_value, value));
        parent.fragment.dialog.dismiss();
        // Redundant with the dismiss listener, but it leaves the field null even before that
        // listener runs.
        parent.fragment.dialog = null;
        // Labels are the digits 0 to 299, so parseInt gives a whole weight, e.g. "65" becomes 65.
        SettingsStore.setBodyWeight(Integer.parseInt(value));
    }
}
