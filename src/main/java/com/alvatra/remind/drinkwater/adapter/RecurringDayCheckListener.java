/*
 * Check listener that mirrors one day toggle into the adapter's checkedDays array at the holder's
 * layout position.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.widget.CompoundButton;

class RecurringDayCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RecurringDaysRvAdapter adapter;
    final RecurringDaysRvAdapter.RecurringDaysViewHolder holder;

    RecurringDayCheckListener(RecurringDaysRvAdapter adapter,RecurringDaysRvAdapter.RecurringDaysViewHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position is read at each change; a position outside checkedDays' bounds throws
        // ArrayIndexOutOfBoundsException.
        adapter.checkedDays[holder.getLayoutPosition()] = isChecked;
    }
}
