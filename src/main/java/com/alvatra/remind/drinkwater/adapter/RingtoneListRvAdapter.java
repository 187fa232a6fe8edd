/*
 * Lists ringtones as key/value pairs, showing the key as the name. The item equal to
 * selectedRingtone gets a selected row and a visible check icon. setSelectedRingtone replaces the
 * choice and rebinds every row so that the old mark disappears. Taps go to a RingtoneClickListener
 * built with this adapter and the tapped item, and setSelectListener stores a
 * RingtoneSelectListener.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.model.KeyValueParcel;

import java.util.List;

public class RingtoneListRvAdapter extends BaseQuickAdapter<KeyValueParcel,RingtoneListRvAdapter.RingtoneListRvViewHolder> {
    RingtoneSelectListener listener;
    KeyValueParcel selectedRingtone;


    public RingtoneListRvAdapter(int layoutResId, List<KeyValueParcel> data, KeyValueParcel selected) {
        super(layoutResId, data);
        selectedRingtone = selected;
    }

    @Override
    protected void convert(RingtoneListRvViewHolder holder, KeyValueParcel item) {
        // A null or empty value gets the icon_close_ringtone_light drawable; any other value gets
        // ic_alarm_del_ringtone.
        holder.ringtoneIcon.setImageResource(TextUtils.isEmpty(item.getValue())? R.drawable.icon_close_ringtone_light : R.drawable.ic_alarm_del_ringtone);
        holder.ringtoneName.setText(item.getKey());
        // Selection compares items with KeyValueParcel.equals rather than by position.
        holder.rootView.setSelected(item.equals(selectedRingtone));
        holder.checkedIcon.setVisibility(item.equals(selectedRingtone)?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(new RingtoneClickListener(this,item));

    }

    public void setSelectListener(RingtoneSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedRingtone(KeyValueParcel selectedRingtone) {
        this.selectedRingtone = selectedRingtone;
        // A full refresh is used because both the old and the new selected rows need rebinding,
        // and their positions are not tracked.
        notifyDataSetChanged();
    }

    public  class RingtoneListRvViewHolder extends BaseViewHolder {
        private final View rootView;
        private final ImageView ringtoneIcon;
        private final TextView ringtoneName;
        private final View checkedIcon;

        public RingtoneListRvViewHolder(View view) {
            super(view);
            rootView=view.findViewById(R.id.rl_item_root);
            ringtoneIcon = view.findViewById(R.id.iv_ringtone);
            ringtoneName = view.findViewById(R.id.tv_ringtone_name);
            checkedIcon=view.findViewById(R.id.iv_checked);
        }
    }

    /**
     * Callback that receives the chosen ringtone item.
     */
    public interface RingtoneSelectListener {
        void onSelected(KeyValueParcel item);
    }
}
