/*
 * Marks male as chosen on the basic-info page: it puts the plain male and female backgrounds on
 * the buttons, makes the male text white and the female text a fixed color, and stores sex 0. It
 * is the mirror of FemaleSwitchListener, which uses the "_switch" drawables and stores 1.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;

class MaleSwitchListener implements View.OnClickListener {

    final BasicInfoSettingFragment fragment;

    MaleSwitchListener(BasicInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Plain drawables, not the "_switch" ones that FemaleSwitchListener applies.
        Drawable maleBg = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.corner_view_male, null);
        Drawable femaleBg = ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.corner_view_female, null);
        fragment.mMale.setBackground(maleBg);
        fragment.mMale.setTextColor(Color.WHITE);
        fragment.mFemale.setBackground(femaleBg);
        fragment.mFemale.setTextColor(Color.parseColor("#332BA6"));
        // Same value BasicInfoSettingFragment writes on setup, so male is stored until female is
        // tapped.
        SettingsStore.setSex(0);
    }
}
