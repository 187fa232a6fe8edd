/*
 * Assigns and later clears the views of a MainMenuHeaderViewHolder. ButterKnife.bind creates this
 * object, and the holder keeps it as its Unbinder. The constructor looks up each view by id in the
 * source view. unbind sets the same fields back to null so that the holder no longer references
 * those views.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class MainMenuHeaderViewHolder_ViewBinding
        implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null as a repeated call.
     */
    private MainMenuHeaderViewHolder target;

    public MainMenuHeaderViewHolder_ViewBinding(MainMenuHeaderViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the source view or is not of the requested
        // class. The quoted field description goes into that error, so a layout mismatch fails at
        // bind time rather than as a later null.
        target.mTvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'mTvVersionInfo'", TextView.class);
        target.mTvSupported = Utils.findRequiredViewAsType(source, R.id.tv_supported, "field 'mTvSupported'", TextView.class);
        target.mRlRateUs = Utils.findRequiredViewAsType(source, R.id.rl_rate_us, "field 'mRlRateUs'", RelativeLayout.class);
        target.mRlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'mRlFeedback'", RelativeLayout.class);
        target.mRlSettings = Utils.findRequiredViewAsType(source, R.id.rl_settings, "field 'mRlSettings'", RelativeLayout.class);
        target.mRlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'mRlPrivacyPolicy'", RelativeLayout.class);
        target.mRlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'mRlAboutUs'", RelativeLayout.class);
        target.mRlFAQ = Utils.findRequiredViewAsType(source, R.id.rl_FAQ, "field 'mRlFAQ'", RelativeLayout.class);
        target.mEtDailyWaterIntake = Utils.findRequiredViewAsType(source, R.id.et_daily_water_intake, "field 'mEtDailyWaterIntake'", EditText.class);
        target.mTbPermissionToNotify = Utils.findRequiredViewAsType(source, R.id.tb_permission_to_notify, "field 'mTbPermissionToNotify'", ToggleButton.class);
        target.mTbHourFormat = Utils.findRequiredViewAsType(source, R.id.tb_24hour_format, "field 'mTbHourFormat'", ToggleButton.class);
        target.mRlWaterVolumeAssessment = Utils.findRequiredViewAsType(source, R.id.rl_water_volume_assessment, "field 'mRlWaterVolumeAssessment'", RelativeLayout.class);
    }


    @Override
    public void unbind() {
        MainMenuHeaderViewHolder target = this.target;
        if (target != null) {
            // Clearing target first makes any further unbind call hit the exception below.
            this.target = null;
            target.mTvVersionInfo = null;
            target.mTvSupported = null;
            target.mRlRateUs = null;
            target.mRlFeedback = null;
            target.mRlSettings = null;
            target.mRlPrivacyPolicy = null;
            target.mRlAboutUs = null;
            target.mRlFAQ = null;
            target.mEtDailyWaterIntake = null;
            target.mTbPermissionToNotify = null;
            target.mTbHourFormat = null;
            target.mRlWaterVolumeAssessment = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
