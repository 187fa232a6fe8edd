/*
 * Click handler that makes a cup the current one. It logs "change_cup" when the volume differs,
 * repaints the holder with the cup's background and icon, stores the volume in SettingsStore and
 * posts event code 3.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.View;

import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.model.CupItem;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.umeng.analytics.MobclickAgent;

class CupSelectClickListener implements View.OnClickListener {

    final ChooseCupAdapter adapter;
    final CupItem cup;
    final ChooseCupAdapter.ChooseCupViewHolder holder;

    CupSelectClickListener(ChooseCupAdapter adapter,CupItem cup,ChooseCupAdapter.ChooseCupViewHolder holder){
        this.adapter=adapter;
        this.cup=cup;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // Compared by volume, not by cup, so picking another cup with the same volume, e.g. 250
        // after 250, logs nothing.
        if (SettingsStore.getCurrentWaterIntake()!=cup.getVolume()) {
            MobclickAgent.onEvent(adapter.getContext(), "change_cup");// umeng统计
        }

        holder.cupBackground.setBackgroundResource(cup.getBackground());
        holder.cupIcon.setImageResource(cup.getImage());

        // Written after the comparison above; reversing these steps would make the check always
        // see equal volumes.
        SettingsStore.setCurrentWaterIntake(cup.getVolume());
        EventBusHelper.postEvent(3);
    }

}
