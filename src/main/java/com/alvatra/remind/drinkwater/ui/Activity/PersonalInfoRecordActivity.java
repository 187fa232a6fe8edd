/*
 * Hosts the personal-info setup pages in a ViewPager fed by SettingsPagerAdapter, with no toolbar
 * or presenter. Pages can ask to advance through moveToSecondPage, and page changes are reported
 * to PersonalInfoPageListener. Back handling pops the fragment back stack while more than one
 * entry remains, and otherwise finishes.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.SettingsPagerAdapter;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.base.BasePresenter;

public class PersonalInfoRecordActivity extends BaseActivity implements View.OnClickListener{

    public static final String TAG = "PersonalInfoRecordActivity";

    ViewPager viewPager;

    /**
     * Launches with no extras; this screen reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalInfoRecordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter uses this activity's support fragment manager, the same one exit() inspects.
        SettingsPagerAdapter pagerAdapter = new SettingsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PersonalInfoPageListener(this));
    }

    /**
     * Advances only from page 0 to page 1; from any later page the pager stays where it is.
     */
    public void moveToSecondPage(Fragment fragment) {
        if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    protected boolean useToolBar() {
        return false;
    }

    @Override
    protected void exit() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Two or more entries pop one, one or zero finish: with count 2 a fragment is popped, with
        // count 1 the activity closes instead of emptying the stack.
        int count = fragmentManager.getBackStackEntryCount();
        Log.i(TAG, "onClickBack stack count ==> " + count);
        if (count > 1)
            fragmentManager.popBackStack();
        else
            finish();
    }
}
