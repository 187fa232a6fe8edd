/*
 * About screen built on BaseActivity, which gets the layout and title from getLayoutId and
 * getTitleRes. initData fills in the version name and underlines the privacy-policy label. A tap
 * on that label, wired up by AboutUsActivity_ViewBinding, opens the policy page in
 * WebViewActivity. No presenter is used, so createPresenter returns null.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.alvatra.remind.drinkwater.DrinkWaterApplication;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.util.AppUtils;

public class AboutUsActivity extends BaseActivity {


    TextView mTvVersionName;
    TextView mTvPrivacyPolicy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData(Bundle bundle) {

        setupViews();
    }

    /**
     * Both TextView fields are assigned only by AboutUsActivity_ViewBinding, so this needs the
     * binding to have run first.
     */
    private void setupViews() {
        mTvVersionName.setText(getResources().getString(R.string.main_menu_version_name,AppUtils.getVersionName(DrinkWaterApplication.getInstance())));
        String content = getResources().getString(R.string.privacy_policy);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        // The underline covers the whole string, from 0 to its length. INCLUSIVE_INCLUSIVE extends
        // it over text inserted at either end.
        spannableString.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvPrivacyPolicy.setText(spannableString);
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,AboutUsActivity.class));
    }

    public void clickPrivacyPolicy(View view) {
        WebViewActivity.start(this,getResources().getString(R.string.privacy_policy),"http://app.example/privacy_policy.html");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getTitleRes() {
        return R.string.main_menu_about_us_title;
    }
}
