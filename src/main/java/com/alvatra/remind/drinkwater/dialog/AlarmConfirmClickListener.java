/*
 * Click handler for the recommended-alarm dialog's confirm button: it posts event code 22 through
 * EventBusHelper, then dismisses the dialog.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

import com.alvatra.remind.drinkwater.event.EventBusHelper;

class AlarmConfirmClickListener implements View.OnClickListener {
    final UseRecommendAlarmDialog dialog;

    AlarmConfirmClickListener(UseRecommendAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        EventBusHelper.postEvent(22);
        dialog.dismiss();
    }
}
