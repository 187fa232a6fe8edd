/*
 * Shows a Lottie splash animation with no toolbar or presenter; when it ends,
 * SplashAnimationListener picks the next screen and closes this activity.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.base.BasePresenter;

public class SplashActivity extends BaseActivity {
    LottieAnimationView mAnimation_view;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Navigation waits for the animation's end rather than a timer, so it happens only once
        // the listener sees that end.
        mAnimation_view.addAnimatorListener(new SplashAnimationListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useToolBar() {
        return false;
    }

}
