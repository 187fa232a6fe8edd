/*
 * Dismisses the list dialog on a click of its root layout, as wired in CustomDialog.initViews.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class CustomDialogRootListener implements View.OnClickListener {
    final CustomDialog dialog;

    CustomDialogRootListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
