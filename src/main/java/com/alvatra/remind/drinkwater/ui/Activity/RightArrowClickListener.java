/*
 * Debounced click handler that forwards a tap to `clickRightArrow` on the record activity. It
 * keeps the binding that created it next to the activity.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightArrowClickListener extends DebouncingOnClickListener {
  final DrinkWaterRecordActivity_ViewBinding binding;
  final DrinkWaterRecordActivity activity;

  RightArrowClickListener(DrinkWaterRecordActivity_ViewBinding binding, DrinkWaterRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.clickRightArrow();
  }
}
