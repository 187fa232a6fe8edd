/*
 * Debounced click listener that forwards each click on the custom-ringtone row to
 * RingtoneListActivity; DebouncingOnClickListener drops rapid repeat clicks before they reach
 * doClick.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomSoundClickListener extends DebouncingOnClickListener{
    final RingtoneListActivity_ViewBinding binding;
    final RingtoneListActivity activity;
    CustomSoundClickListener(RingtoneListActivity_ViewBinding ringtoneListActivity_viewBinding,
                             RingtoneListActivity ringtoneListActivity) {
        this.binding = ringtoneListActivity_viewBinding;
        this.activity = ringtoneListActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity restores its backed-up custom ringtone as the selection and starts a
        // preview of it.
        activity.clickCustomSoundItem(view);
    }
}
