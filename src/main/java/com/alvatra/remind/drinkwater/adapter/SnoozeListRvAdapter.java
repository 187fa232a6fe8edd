/*
 * Lists snooze options given as numeric strings and marks the one equal to snoozeValue with a
 * check icon and a selected row. Each row's text picks a zero, singular or plural string from the
 * parsed number. A tap passes that number, along with this adapter, to a SnoozeClickListener.
 * setSelectListener stores the SnoozeSelectListener.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvatra.remind.drinkwater.R;

import java.util.List;

public class SnoozeListRvAdapter extends BaseQuickAdapter<String,SnoozeListRvAdapter.SnoozeRvViewHolder> {
    int snoozeValue;
    SnoozeSelectListener listener;


    public SnoozeListRvAdapter(int layoutResId, List<String> data,int selected) {
        super(layoutResId, data);
        snoozeValue=selected;
    }

    @Override
    protected void convert(SnoozeRvViewHolder holder, String item) {
        // Every item must parse as an int; a non-numeric string throws NumberFormatException here.
        int value=Integer.parseInt(item);
        // Example: "0" uses the zero text, "1" the singular format, and "10" the greater-than-one
        // format with "10" inserted.
        if (value==0){
            holder.valueText.setText(R.string.alarm_detail_snooze_value_zero);
        }else if (value==1){
            holder.valueText.setText(getContext().getResources().getString(R.string.alarm_detail_snooze_value,item));
        }else {
            holder.valueText.setText(getContext().getResources().getString(R.string.alarm_detail_snooze_value_greater_than_1,item));
        }
        // With snoozeValue 5, only the "5" row shows the check and the selected state.
        holder.checkIcon.setVisibility(snoozeValue==value?View.VISIBLE:View.GONE);
        holder.rootView.setSelected(snoozeValue==value);
        holder.rootView.setOnClickListener(new SnoozeClickListener(this,value));

    }

    public void setSelectListener(SnoozeSelectListener listener) {
        this.listener = listener;
    }

    public  class SnoozeRvViewHolder extends BaseViewHolder {
        private final View rootView;
        private final TextView valueText;
        private final View checkIcon;

        public SnoozeRvViewHolder(View view) {
            super(view);
            rootView=view.findViewById(R.id.rl_item_root);
            valueText = view.findViewById(R.id.tv_text);
            checkIcon=view.findViewById(R.id.iv_checked);
        }
    }

    /**
     * Callback that receives the chosen snooze value as an int.
     */
    public interface SnoozeSelectListener {
        void onSnoozeSelected(int snooze);
    }
}
