/*
 * Renders one toggle per day name and keeps the checked states in the checkedDays array, indexed
 * by row position. Rows are square and sized so that seven fit across the screen after 104 dp of
 * padding. The first holder computes that size, and it is cached on the adapter for the rest. Each
 * bind hands the adapter and holder to a new RecurringDayCheckListener.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.DisplayUtils;

import java.util.List;

public class RecurringDaysRvAdapter extends BaseQuickAdapter<String,RecurringDaysRvAdapter.RecurringDaysViewHolder> {
    /**
     * Package-visible. A null array passed in is replaced by seven unchecked days on the first
     * bind.
     */
    boolean[] checkedDays;
    private int itemSize;

    public RecurringDaysRvAdapter(int layoutResId, List<String> data,boolean[] checkedDays) {
        super(layoutResId, data);
        this.checkedDays=checkedDays;

    }

    @Override
    protected void convert(RecurringDaysViewHolder holder, String item) {
        Log.e("convert", "item = " +item );
        // The same text is used for on and off, so the label does not change with the check state.
        holder.dayToggle.setTextOff(item);
        holder.dayToggle.setTextOn(item);
        if (checkedDays==null){
            checkedDays=new boolean[7];
        }
        // The row position indexes checkedDays, so the list may hold no more items than the array
        // has entries. The new listener is attached after this call, so it does not see this
        // programmatic check.
        holder.dayToggle.setChecked(checkedDays[holder.getLayoutPosition()]);
        holder.dayToggle.setOnCheckedChangeListener(new RecurringDayCheckListener(this,holder));

    }



    public  class RecurringDaysViewHolder extends BaseViewHolder {
        private final ToggleButton dayToggle;

        public RecurringDaysViewHolder(View view) {
            super(view);
            dayToggle=view.findViewById(R.id.cb_day_of_week);
            ViewGroup.LayoutParams params = dayToggle.getLayoutParams();
            calculateItemSize();
            params.height=params.width=itemSize;
            dayToggle.setLayoutParams(params);
        }

        public void calculateItemSize() {
            if (itemSize==0){
                int screenWidth = DisplayUtils.getScreenWidth(getContext());
                int scrollViewPadding = DisplayUtils.dpToPx(getContext(), 104.0F);
                // Example: a 1080 px screen at density 3 has 312 px of padding, so each item is
                // (1080 - 312) / 7 = 109 px after integer division.
                itemSize =(screenWidth-scrollViewPadding)/7;
            }
        }
    }
}
