/*
 * Forwards a left-button click to the builder's left listener with the dialog and 0. It does not
 * dismiss the dialog itself.
 */
package com.alvatra.remind.drinkwater.dialog;

import android.view.View;

class LeapsiLeftButtonListener implements View.OnClickListener {
    final LeapsiDialog.Builder builder;
    final LeapsiDialog dialog;

    LeapsiLeftButtonListener(LeapsiDialog.Builder builder, LeapsiDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (builder.leftListener != null) {
            builder.leftListener.onClick(dialog, 0);
        }
    }
}
