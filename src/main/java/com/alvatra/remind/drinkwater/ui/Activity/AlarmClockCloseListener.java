/*
 * Click handler that closes the alarm clock screen by finishing its activity.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

class AlarmClockCloseListener implements View.OnClickListener {

    final AlarmClockActivity activity;

    AlarmClockCloseListener(AlarmClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
