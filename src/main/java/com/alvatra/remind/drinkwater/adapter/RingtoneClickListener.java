/*
 * Click handler that reports a ringtone to the adapter's optional listener, then records it as the
 * selected ringtone.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.model.KeyValueParcel;

class RingtoneClickListener implements View.OnClickListener {

    final RingtoneListRvAdapter adapter;
    final KeyValueParcel ringtone;

    RingtoneClickListener(RingtoneListRvAdapter adapter,KeyValueParcel ringtone){
        this.adapter=adapter;
        this.ringtone=ringtone;
    }


    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSelected(ringtone);
        }
        adapter.selectedRingtone = ringtone;
        // Rebinds every row, so both the previously and the newly selected rows repaint.
        adapter.notifyDataSetChanged();
    }
}
