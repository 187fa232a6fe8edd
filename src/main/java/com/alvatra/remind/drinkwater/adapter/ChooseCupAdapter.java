/*
 * Shows the cup choices, each with a background, an icon and a label. An item's selected flag
 * picks either the colored background and image or the gray pair. Its isOther flag decides whether
 * a tap goes to CupSelectClickListener with the item and holder, or to EditCupClickListener, which
 * receives only this adapter. Every item also gets a CupLongClickListener, and all listeners are
 * rebound on each convert so that recycled rows act on their current item.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.model.CupItem;

import java.util.List;

public class ChooseCupAdapter extends BaseQuickAdapter<CupItem,ChooseCupAdapter.ChooseCupViewHolder> {

    public ChooseCupAdapter(int layoutResId, List<CupItem> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(ChooseCupViewHolder holder, CupItem item) {
        if (item.isSelected()){
            holder.cupBackground.setBackgroundResource(item.getBackground());
            holder.cupIcon.setImageResource(item.getImage());
        }else {
            holder.cupBackground.setBackgroundResource(item.getBackgroundGray());
            holder.cupIcon.setImageResource(item.getGrayImage());
        }
        // The "other" entry is not selectable like the rest; it gets a listener that is not told
        // which item was tapped.
        if (!item.isOther()){
            holder.cupItem.setOnClickListener(new CupSelectClickListener(this,item,holder));
        }else {
            holder.cupItem.setOnClickListener(new EditCupClickListener(this));
        }

        holder.contentText.setText(item.getLabel());
        holder.cupItem.setOnLongClickListener(new CupLongClickListener(this,item));

    }


    public  class ChooseCupViewHolder extends BaseViewHolder {
        private final TextView contentText;
        final ImageView cupBackground;
        final ImageView cupIcon;
        private final LinearLayout cupItem;

        public ChooseCupViewHolder(View view) {
            super(view);
            contentText = view.findViewById(R.id.tv_content);
            cupBackground = view.findViewById(R.id.iv_cup_bg);
            cupIcon = view.findViewById(R.id.iv_cup_ic);
            cupItem=view.findViewById(R.id.item_cup);
        }
    }
}
