/*
 * Dismisses the edit-cup dialog on a click of its no view without changing any record or volume.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class EditCupCancelListener implements View.OnClickListener {
    final EditCupDialog dialog;

    EditCupCancelListener(EditCupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
