/*
 * Applies the height picked on the wheel: it shows it in mTvStature through the stature_value
 * format, closes the dialog and saves the value as a float. Closing the dialog fires the dismiss
 * listener from StatureClickListener, which clears the fragment's dialog field.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.view.View;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.widget.WheelView;

class StatureConfirmListener implements View.OnClickListener {
    final StatureClickListener parent;
    final WheelView wheel;

    StatureConfirmListener(StatureClickListener parent, WheelView wheel) {
        this.parent = parent;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View v) {
        String value = wheel.getSelectedItem();
        parent.fragment.mTvStature.setText(parent.fragment.getResources().getString(R.string.stature_value, value));
        parent.fragment.dialog.dismiss();
        // Labels are the integers 0 to 299, so the saved value is whole, e.g. "172" gives 172.0.
        SettingsStore.setStature(Float.parseFloat(value));
    }
}
