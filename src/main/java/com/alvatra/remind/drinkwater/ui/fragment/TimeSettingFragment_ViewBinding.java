/*
 * Connects TimeSettingFragment's text views and buttons to views in its inflated layout and clears
 * them again. The constructor looks up each id and checks its type, and a missing view makes the
 * lookup throw. unbind nulls the fields and forbids a second call.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.alvatra.remind.drinkwater.R;

public class TimeSettingFragment_ViewBinding implements Unbinder {
    private TimeSettingFragment target;

    public TimeSettingFragment_ViewBinding(TimeSettingFragment target, View source) {
        this.target = target;

        // tv_bg_up receives the wake-up time text and tv_bg_down the bedtime text.
        target.mEtv = Utils.findRequiredViewAsType(source, R.id.tv_bg_up, "field 'mEtv'", TextView.class);
        target.mStv = Utils.findRequiredViewAsType(source, R.id.tv_bg_down, "field 'mStv'", TextView.class);
        target.mEtn = Utils.findRequiredViewAsType(source, R.id.btn_early_morning, "field 'mEtn'", Button.class);
        target.mStn = Utils.findRequiredViewAsType(source, R.id.btn_sleep_time, "field 'mStn'", Button.class);
        target.mComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'mComplete'", Button.class);
    }

    @Override
    public void unbind() {
        TimeSettingFragment target = this.target;
        // A repeated unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above catches any later call.
        this.target = null;

        target.mEtv = null;
        target.mStv = null;
        target.mEtn = null;
        target.mStn = null;
        target.mComplete = null;
    }
}
