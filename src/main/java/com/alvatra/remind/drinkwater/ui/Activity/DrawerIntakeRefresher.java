/*
 * Refreshes the drawer menu header's daily-goal text each time the drawer finishes opening. The
 * text is built from a string resource and SettingsStore's total water intake, and the slide,
 * close and state callbacks do nothing.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;

/**
 * 监听侧边栏，刷新菜单中显示的日常饮水量。
 */
class DrawerIntakeRefresher implements DrawerLayout.DrawerListener {

  final MainActivity activity;

  DrawerIntakeRefresher(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {

  }

  @Override
  public void onDrawerClosed(View drawerView) {

  }

  @Override
  public void onDrawerOpened(View drawerView) {
    // The goal is read again on every open rather than cached, so a goal changed elsewhere shows
    // up the next time the drawer opens.
    activity.menuHeader.mEtDailyWaterIntake.setText(
          activity.getResources().getString(R.string.main_water_intake,
          SettingsStore.getTotalWaterIntake()));
  }

  @Override
  public void onDrawerStateChanged(int newState) {

  }
}
