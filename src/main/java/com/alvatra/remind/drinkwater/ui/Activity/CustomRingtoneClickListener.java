/*
 * Debounced click listener that forwards each click on the add-custom-ringtone entry to
 * RingtoneListActivity; DebouncingOnClickListener drops rapid repeat clicks before they reach
 * doClick.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomRingtoneClickListener extends DebouncingOnClickListener{
    final RingtoneListActivity_ViewBinding binding;
    final RingtoneListActivity activity;
    CustomRingtoneClickListener(RingtoneListActivity_ViewBinding ringtoneListActivity_viewBinding,
                                RingtoneListActivity ringtoneListActivity) {
        this.binding = ringtoneListActivity_viewBinding;
        this.activity = ringtoneListActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged, and the activity opens the custom picker
        // with request code 2.
        activity.clickCustomRingtone(view);
    }
}
