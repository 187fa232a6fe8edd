package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

class SnoozeClickListener implements View.OnClickListener{

    final SnoozeListRvAdapter adapter;
    final int snoozeValue;

    SnoozeClickListener(SnoozeListRvAdapter adapter,int snoozeValue){
        this.adapter=adapter;
        this.snoozeValue=snoozeValue;
    }

    @Override
    public void onClick(View v) {
        // The snooze value was captured at bind time and is stored before the optional listener
        // hears of it.
        adapter.snoozeValue = snoozeValue;
        if (adapter.listener != null) {
            adapter.listener.onSnoozeSelected(snoozeValue);
        }
    }
}
