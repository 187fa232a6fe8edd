/*
 * Debounced click handler that passes each tap on the alarm clock controls, with the tapped view,
 * to the activity's clickAllControl.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmClockControlListener extends DebouncingOnClickListener {
    final AlarmClockActivity_ViewBinding binding;
    final AlarmClockActivity activity;

    AlarmClockControlListener(AlarmClockActivity_ViewBinding binding, AlarmClockActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls doClick only for taps it lets through, so a quick burst of
     * taps reaches clickAllControl once.
     */
    @Override
    public void doClick(View view) {
        activity.clickAllControl(view);
    }
}
