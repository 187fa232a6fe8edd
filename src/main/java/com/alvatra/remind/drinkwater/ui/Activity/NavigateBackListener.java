/*
 * Toolbar-left click handler, supplied by getLeftClickListener, that closes RingtoneListActivity
 * by returning its current selection.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

class NavigateBackListener implements View.OnClickListener {
    final RingtoneListActivity activity;

    NavigateBackListener(RingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.returnResult();
    }
}
