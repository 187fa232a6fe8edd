/*
 * Runnable whose only work is dismissing the popup window it was built with, so the close can be
 * handed off as a task instead of run inline.
 */
package com.alvatra.remind.drinkwater.adapter;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

class DismissPopupRunnable implements Runnable {

    final TodayDrinkWaterRecordRvAdapter adapter;
    final RelativePopupWindow popupWindow;

    DismissPopupRunnable(TodayDrinkWaterRecordRvAdapter adapter,RelativePopupWindow popupWindow){
        this.adapter=adapter;
        this.popupWindow=popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
