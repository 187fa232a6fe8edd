/*
 * ButterKnife binder for AboutUsActivity. The constructor finds the version and privacy-policy
 * TextViews in the source view, assigns them to the activity's fields and attaches a click
 * listener to the policy label. unbind() clears the fields and the listener. It can run only once:
 * a second call finds target null and throws IllegalStateException.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.remind.drinkwater.R;

public class AboutUsActivity_ViewBinding implements Unbinder {

    private AboutUsActivity target;

    private View privacyPolicyView;

    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView. The
        // quoted text names the field in that error.
        target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy' and method 'clickPrivacyPolicy'");
        target.mTvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'mTvPrivacyPolicy'", TextView.class);
        // The same view is both the field and the click target. It is kept so unbind() can remove its
        // listener.
        this.privacyPolicyView = view;
        view.setOnClickListener(new PrivacyPolicyClickListener(this,target));
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvVersionName = null;
        target.mTvPrivacyPolicy = null;

        this.privacyPolicyView.setOnClickListener(null);
        this.privacyPolicyView = null;
    }
}
