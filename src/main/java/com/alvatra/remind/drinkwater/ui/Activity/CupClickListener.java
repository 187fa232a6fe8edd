/*
 * Forwards a click on the bound cup view to MainActivity.onClickCup. The ButterKnife debouncing
 * base ignores rapid repeat taps, and the binding and activity are fixed at construction.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CupClickListener extends DebouncingOnClickListener {

  final MainActivity_ViewBinding binding;
  final MainActivity activity;

  CupClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickCup();
  }
}
