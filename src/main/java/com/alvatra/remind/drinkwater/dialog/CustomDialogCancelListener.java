/*
 * Closes the list dialog when its negative button is clicked. CustomDialog attaches it in
 * initViews.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class CustomDialogCancelListener implements View.OnClickListener {
    final CustomDialog dialog;

    CustomDialogCancelListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
