/*
 * When run, this task silences the given service's alarm, broadcasts a silenced notice and stops
 * the whole service, in that order. It holds the raw RingtoneService type, so any alarm-data
 * subtype works.
 */
package com.alvatra.remind.drinkwater.alarm.ringtone.playback;

import com.alvatra.remind.drinkwater.manager.BroadcastUtils;

class SilenceTask implements Runnable {

    final RingtoneService service;

    SilenceTask(RingtoneService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.silenceAlarm();
        BroadcastUtils.sendBroadcast(service, "com.litre.clock.ringtone.action.SHOW_SILENCED");
        service.stopSelf();
    }
}
