/*
 * Click handler that only dismisses the recommended-alarm dialog; unlike the confirm listener, it
 * posts no event.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class AlarmDismissClickListener implements View.OnClickListener {

    final UseRecommendAlarmDialog dialog;

    AlarmDismissClickListener(UseRecommendAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
