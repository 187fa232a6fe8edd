/*
 * Dismisses the add-alarm dialog on a click of its cancel view, saving nothing from its hour and
 * minute fields.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class AddNewAlarmCancelListener implements View.OnClickListener {
    final AddNewAlarmDialog dialog;

    AddNewAlarmCancelListener(AddNewAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
