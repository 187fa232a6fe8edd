/*
 * Debounced click handler on the about screen that hands the tapped view to the activity's
 * clickPrivacyPolicy.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyPolicyClickListener extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    PrivacyPolicyClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The superclass filters clicks before this runs, so a quick double tap produces a single
     * clickPrivacyPolicy call.
     */
    @Override
    public void doClick(View view) {
        activity.clickPrivacyPolicy(view);
    }
}
