/*
 * Moves setup to its second page by handing a new TimeSettingFragment to the host activity. The
 * host is cast to PersonalInfoRecordActivity, so the fragment must sit in that activity or the
 * cast throws ClassCastException.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.view.View;

import com.alvatra.remind.drinkwater.ui.Activity.PersonalInfoRecordActivity;

class NextClickListener implements View.OnClickListener {

    final BasicInfoSettingFragment fragment;

    NextClickListener(BasicInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((PersonalInfoRecordActivity) fragment.getActivity()).moveToSecondPage(new TimeSettingFragment());
    }
}
