/*
 * Holds the views of the main menu header. ButterKnife.bind finds the matching
 * MainMenuHeaderViewHolder_ViewBinding class and assigns every public field from the given view.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class MainMenuHeaderViewHolder {
    public  TextView mTvVersionInfo;
    public  TextView mTvSupported;
    public  RelativeLayout mRlRateUs;
    public  RelativeLayout mRlFeedback;
    public  RelativeLayout mRlSettings;
    public  RelativeLayout mRlPrivacyPolicy;
    public  RelativeLayout mRlAboutUs;
    public  RelativeLayout mRlFAQ;
    public  EditText mEtDailyWaterIntake;
    public  ToggleButton mTbPermissionToNotify;
    public  ToggleButton mTbHourFormat;
    public  RelativeLayout mRlWaterVolumeAssessment;
    /**
     * The Unbinder returned by bind. unbind clears the fields through it, and a second call still
     * reaches the binding's "Bindings already cleared." exception despite the null check.
     */
    private final Unbinder unbinder;

    public MainMenuHeaderViewHolder(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    
}
