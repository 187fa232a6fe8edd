package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

class SnoozeClickListener implements View.OnClickListener{

    final SnoozeListRvAdapter adapter;
    final int position;

    SnoozeClickListener(SnoozeListRvAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // Position was captured at bind time and is stored before the optional listener hears of
        // it.
        adapter.snoozeValue = position;
        if (adapter.listener != null) {
            adapter.listener.onSnoozeSelected(position);
        }
    }
}
