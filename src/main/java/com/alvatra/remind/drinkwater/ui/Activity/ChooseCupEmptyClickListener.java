/*
 * Click handler for the cup chooser whose tap does nothing.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

class ChooseCupEmptyClickListener implements View.OnClickListener {
    final ChooseCupActivity activity;

    ChooseCupEmptyClickListener(ChooseCupActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: a click on the view this listens to has no effect.
     */
    @Override
    public void onClick(View v) {

    }
}
