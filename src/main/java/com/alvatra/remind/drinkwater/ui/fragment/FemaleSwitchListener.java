/*
 * Marks female as chosen on the basic-info page: it gives both buttons their "_switch"
 * backgrounds, makes the female text white and the male text a fixed color, and stores sex 1.
 * MaleSwitchListener does the reverse with the plain backgrounds and stores 0, so these two
 * listeners decide which button looks selected.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;

class FemaleSwitchListener implements View.OnClickListener {

    final BasicInfoSettingFragment fragment;

    FemaleSwitchListener(BasicInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both drawables are loaded again on each click; the null theme resolves them without a
        // theme.
        Drawable maleBg =
                ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.corner_view_male_switch, null);
        Drawable femaleBg =
                ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.corner_view_female_switch, null);
        fragment.mFemale.setBackground(femaleBg);
        fragment.mFemale.setTextColor(Color.WHITE);
        fragment.mMale.setBackground(maleBg);
        fragment.mMale.setTextColor(Color.parseColor("#332BA6"));
        // 1 stands for female here; BasicInfoSettingFragment writes 0 when the page is set up.
        SettingsStore.setSex(1);
    }
}
