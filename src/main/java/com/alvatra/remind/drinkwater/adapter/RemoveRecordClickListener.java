/*
 * Click handler behind the popup's remove entry. It does not delete the record here; it posts
 * event code 13 carrying the record, then dismisses the popup.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.bean.WaterRecord;
import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

class RemoveRecordClickListener implements View.OnClickListener {

    final TodayDrinkWaterRecordRvAdapter adapter;
    final WaterRecord record;
    final RelativePopupWindow popupWindow;

    RemoveRecordClickListener(TodayDrinkWaterRecordRvAdapter adapter,WaterRecord record,RelativePopupWindow popupWindow){
        this.adapter=adapter;
        this.record=record;
        this.popupWindow=popupWindow;
    }


    @Override
    public void onClick(View v) {
        EventBusHelper.postEvent(13, record);
        popupWindow.dismiss();
    }
}
