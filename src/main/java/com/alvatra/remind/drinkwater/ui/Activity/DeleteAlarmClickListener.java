/*
 * Debounced click handler on the alarm detail screen that hands the tapped view to the activity's
 * clickDelete.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteAlarmClickListener extends DebouncingOnClickListener {
    final AlarmDetailActivity_ViewBinding binding;
    final AlarmDetailActivity activity;

    DeleteAlarmClickListener(AlarmDetailActivity_ViewBinding binding, AlarmDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The superclass filters clicks before this runs, so a quick double tap produces a single
     * clickDelete call.
     */
    @Override
    public void doClick(View view) {
        activity.clickDelete(view);
    }
}
