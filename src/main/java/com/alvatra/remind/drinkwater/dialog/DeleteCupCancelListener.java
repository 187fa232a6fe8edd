/*
 * Closes the delete-cup dialog on a click of its no view, leaving the stored cup volumes
 * untouched.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class DeleteCupCancelListener implements View.OnClickListener {
    final DeleteCupDialog dialog;

    DeleteCupCancelListener(DeleteCupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
