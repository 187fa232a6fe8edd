/*
 * Forwards a click on the bound drink-water view to MainActivity.onClickDrinkWater. The
 * ButterKnife debouncing base ignores rapid repeat taps, and the binding and activity are fixed at
 * construction.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DrinkWaterClickListener extends DebouncingOnClickListener {

  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  DrinkWaterClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickDrinkWater();
  }
}
