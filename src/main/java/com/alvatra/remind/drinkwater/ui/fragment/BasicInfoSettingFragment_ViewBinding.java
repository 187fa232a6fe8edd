/*
 * Connects BasicInfoSettingFragment's view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in source, checks its type and stores it on the target;
 * a missing or mistyped view makes findRequiredViewAsType throw. unbind is the counterpart that
 * the fragment calls from onDestroyView.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.alvatra.remind.drinkwater.R;

public class BasicInfoSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so it also records whether the bindings are
     * still live.
     */
    private BasicInfoSettingFragment target;

    public BasicInfoSettingFragment_ViewBinding(BasicInfoSettingFragment target, View source) {
        this.target = target;

        target.mMale = Utils.findRequiredViewAsType(source, R.id.btn_male, "field 'mMale'", Button.class);
        target.mFemale = Utils.findRequiredViewAsType(source, R.id.btn_female, "field 'mFemale'", Button.class);
        target.mStature = Utils.findRequiredViewAsType(source, R.id.btn_stature, "field 'mStature'", Button.class);
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.btn_weight, "field 'mWeight'", Button.class);
        // The height label is bound to tv_bg_middle and the weight label to tv_bg_down, within
        // this fragment's own layout.
        target.mTvStature = Utils.findRequiredViewAsType(source, R.id.tv_bg_middle, "field 'mTvStature'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_bg_down, "field 'mTvWeight'", TextView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNext'", Button.class);
    }

    @Override
    public void unbind() {
        BasicInfoSettingFragment target = this.target;
        // A second unbind fails loudly instead of silently nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so the guard above trips on any later call.
        this.target = null;

        target.mMale = null;
        target.mFemale = null;
        target.mStature = null;
        target.mWeight = null;
        target.mTvStature = null;
        target.mTvWeight = null;
        target.mNext = null;
    }
}
