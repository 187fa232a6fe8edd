/*
 * Click handler for a drink record row that asks the adapter to show its edit popup for the record
 * captured at bind time.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.bean.WaterRecord;

/**
 * 喝水记录点击事件
 */
class DrinkRecordClickListener implements View.OnClickListener {

    final TodayDrinkWaterRecordRvAdapter adapter;
    final TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder holder;
    final WaterRecord record;

    DrinkRecordClickListener(TodayDrinkWaterRecordRvAdapter adapter,TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder holder,WaterRecord record){
        this.adapter=adapter;
        this.holder=holder;
        this.record=record;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored at the holder's menu icon and built from the clicked view's
        // context, not the adapter's.
        adapter.showEditPopup(v.getContext(),holder.menuIcon,holder,record);
    }
}
