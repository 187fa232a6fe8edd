/*
 * Closes the height picker when cancel is pressed; the fragment's dialog field is cleared by the
 * dismiss listener that StatureClickListener installs.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.view.View;

class StatureCancelListener implements View.OnClickListener {
    final StatureClickListener parent;

    StatureCancelListener(StatureClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.dialog.dismiss();
    }
}
