/*
 * Receives list selections from RingtoneListRvAdapter and writes RingtoneListActivity's
 * package-private state directly. The chosen ringtone becomes the selection, the custom row loses
 * its selected and checked look, and any playing preview is replaced by one for the new choice.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alvatra.remind.drinkwater.adapter.RingtoneListRvAdapter;
import com.alvatra.remind.drinkwater.alarm.ringtone.playback.RingtonePlayer;
import com.alvatra.remind.drinkwater.model.KeyValueParcel;

class RingtoneSelectionHandler implements RingtoneListRvAdapter.RingtoneSelectListener {
    final RingtoneListActivity activity;

    RingtoneSelectionHandler(RingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(KeyValueParcel ringtone) {
        activity.selectedRingtone = ringtone;
        activity.mRlCustomItemRoot.setSelected(false);
        activity.mIvChecked.setVisibility(View.GONE);
        if (activity.ringtonePlayer != null) {
            activity.releasePlayer();
        }
        // A null or empty value stops the old preview without starting another.
        if(!TextUtils.isEmpty(ringtone.getValue())){
            activity.ringtonePlayer = new RingtonePlayer(activity, Uri.parse(ringtone.getValue()));
            activity.ringtonePlayer.play();
        }
    }
}
