/*
 * When the time page's complete button is pressed, opens the main screen by passing the fragment's
 * host activity to MainActivity.start.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.view.View;

import com.alvatra.remind.drinkwater.ui.Activity.MainActivity;

class CompleteClickListener implements View.OnClickListener {

    final TimeSettingFragment fragment;

    CompleteClickListener(TimeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MainActivity.start(fragment.getActivity());
    }
}
