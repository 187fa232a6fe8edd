/*
 * Binds the splash layout's animation_view to SplashActivity.mAnimation_view, failing if the id is
 * missing or is not a LottieAnimationView, and clears the field on unbind.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.remind.drinkwater.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.mAnimation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimation_view'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SplashActivity localTarget = this.target;
        // A null target means bindings were already cleared, so unbinding twice throws.
        if (localTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            localTarget.mAnimation_view = null;
        }
    }
}
