/*
 * Plays a ringtone in a loop on the alarm stream. The uri is either a number, used as a raw
 * resource id, or an ordinary uri. Each call to play builds a new MediaPlayer, and stop releases
 * it. When a setup step throws IOException or SecurityException, the player is released, so
 * mediaPlayer is null after such a failure.
 */
package com.alvatra.remind.drinkwater.alarm.ringtone.playback;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public final class RingtonePlayer {

    /**
     * Null before play and after any release.
     */
    private MediaPlayer mediaPlayer;
    private final Context context;
    private final AudioManager audioManager;
    private Uri uri;

    public RingtonePlayer(Context context, Uri uri) {
        this.context = context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.uri = uri;
    }

    /**
     * The player is reset before it is released, and the field is cleared so stop and later
     * releases do nothing.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void play() {
        try {
            mediaPlayer = new MediaPlayer();
            if (uri != null) {
                // A numeric uri string is treated as a raw resource id
                int resId = -1;
                try {
                    resId = Integer.parseInt(uri.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resId != -1) {
                    AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(resId);
                    if (assetFileDescriptor != null) {
                        try {
                            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                                    assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                            // The player no longer needs the caller's descriptor once
                            // setDataSource returns, so it is closed at once.
                            assetFileDescriptor.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            releasePlayer();
                            return;
                        }
                    } else {
                        return;
                    }
                } else mediaPlayer.setDataSource(context, uri);
            }
            // Using the alarm stream makes the volume follow the device's alarm volume. It must be
            // set before prepare to take effect.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            mediaPlayer.setLooping(true);
            // prepare is synchronous, so start can follow straight away.
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IOException | SecurityException e) {
            releasePlayer();
        }
    }


    /**
     * Calling stop repeatedly, or before play, is harmless.
     */
    public void stop() {
        if (mediaPlayer != null) {
            releasePlayer();
        }
    }

}
