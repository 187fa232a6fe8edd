/*
 * Selection listener for the ringtone list that stores the chosen entry on the activity and
 * previews it, stopping any preview already playing.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.net.Uri;

import com.alvatra.remind.drinkwater.adapter.RingtoneListRvAdapter;
import com.alvatra.remind.drinkwater.alarm.ringtone.playback.RingtonePlayer;
import com.alvatra.remind.drinkwater.model.KeyValueParcel;

class RingtonePreviewListener implements RingtoneListRvAdapter.RingtoneSelectListener {

    final CustomRingtoneListActivity activity;

    RingtonePreviewListener(CustomRingtoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(KeyValueParcel ringtone) {
        // Set before the null check, so an entry with no value still counts as a selection.
        activity.hasResult = true;
        activity.selectedRingtone = ringtone;
        // Stopping first keeps at most one preview playing when entries are tapped in a row.
        if (activity.player != null) {
            activity.stopPlayer();
        }
        // An entry with a null value only stops playback and starts nothing.
        if (ringtone.getValue() != null) {
            activity.player = new RingtonePlayer(activity, Uri.parse(ringtone.getValue()));
            activity.player.play();
        }
    }
}
