/*
 * Closes the weight picker when cancel is pressed and clears the fragment's dialog field directly,
 * alongside the dismiss listener from WeightClickListener that does the same.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.view.View;

class WeightCancelListener implements View.OnClickListener {
    final WeightClickListener parent;

    WeightCancelListener(WeightClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.dialog.dismiss();
        parent.fragment.dialog = null;
    }
}
