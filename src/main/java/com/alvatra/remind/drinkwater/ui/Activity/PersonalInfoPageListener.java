/*
 * Page-change listener for PersonalInfoRecordActivity. When a page becomes selected, it calls
 * setCurrentItem on the activity's viewPager with that position. The scroll callbacks are empty,
 * and the activity's viewPager must be set before any page is selected.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener for PersonalInfoRecordActivity; only onPageSelected acts, moving viewPager to the given
 * position.
 */
class PersonalInfoPageListener implements ViewPager.OnPageChangeListener {

  final PersonalInfoRecordActivity activity;

  PersonalInfoPageListener(PersonalInfoRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    activity.viewPager.setCurrentItem(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
