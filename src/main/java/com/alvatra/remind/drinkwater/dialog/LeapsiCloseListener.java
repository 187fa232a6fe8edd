/*
 * Closes a Leapsi dialog from its cancel icon, then calls the builder's DismissListener, if one
 * was set, after the dismiss.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class LeapsiCloseListener implements View.OnClickListener {
    final LeapsiDialog.Builder builder;
    final LeapsiDialog dialog;

    LeapsiCloseListener(LeapsiDialog.Builder builder, LeapsiDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (builder.dismissListener != null) {
            builder.dismissListener.onDismiss();
        }
    }
}
