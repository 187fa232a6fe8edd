/*
 * Confirm handler for the custom ringtone list that ends the screen through finishWithResult, not
 * a plain finish.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

class CustomRingtoneConfirmListener implements View.OnClickListener {

    final CustomRingtoneListActivity activity;

    CustomRingtoneConfirmListener(CustomRingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
