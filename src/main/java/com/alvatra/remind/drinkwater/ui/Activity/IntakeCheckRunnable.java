/*
 * Chooses which dialog to show after a drink is recorded. If goal is 2000 and intake 2100 and
 * reachedGoal is false, the completed dialog shows; otherwise succeedPending is set and the
 * succeed dialog shows.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import com.alvatra.remind.drinkwater.util.SettingsStore;

/**
 * 检查饮水量并显示达标或成功对话框
 */
class IntakeCheckRunnable implements Runnable {

  final MainActivity activity;
  final int todayIntake;

  IntakeCheckRunnable(MainActivity activity, int todayIntake) {
    this.activity = activity;
    this.todayIntake = todayIntake;
  }

  @Override public void run() {
    int dailyGoal = SettingsStore.getTotalWaterIntake();
    if (todayIntake >= dailyGoal && !activity.reachedGoal) {
      // 达到每日目标且之前未达标，显示完成对话框
      activity.showCompletedDialog();
    } else {
      // 否则标记并显示成功对话框
      activity.succeedPending = true;
      activity.showSucceedDialog();
    }
  }
}
