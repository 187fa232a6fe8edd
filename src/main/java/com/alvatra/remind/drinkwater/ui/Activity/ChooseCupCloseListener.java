/*
 * Click handler that closes the cup chooser by finishing its activity, setting no result here.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

class ChooseCupCloseListener implements View.OnClickListener {

    final ChooseCupActivity activity;

    ChooseCupCloseListener(ChooseCupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
