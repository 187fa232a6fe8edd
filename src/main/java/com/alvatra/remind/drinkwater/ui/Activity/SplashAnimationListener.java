/*
 * Runs when the splash animation ends: picks setup or the main screen from the stored first-use
 * flag, then finishes the splash.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvatra.remind.drinkwater.util.SettingsStore;

class SplashAnimationListener extends AnimatorListenerAdapter {
    final SplashActivity activity;
    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (SettingsStore.isFirstUse()) {
            PersonalInfoRecordActivity.start(activity);
            // The flag is cleared after setup is launched, so later starts go to MainActivity.
            SettingsStore.completeFirstUse();
        } else {
            MainActivity.start(activity);
        }
        // Finishing here takes the splash off the back stack on both paths.
        activity.finish();
    }
}
