package com.sydedex.calling.confcall;

import android.content.Context;
import android.media.AudioManager;

/**
 * Puts the device's audio into call mode while a call is active and back to normal after it.
 */
public class HippoAudioManager {

    private static HippoAudioManager instance;
    private final AudioManager audioManager;

    private HippoAudioManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static HippoAudioManager getInstance(Context context) {
        if (instance == null)
            instance = new HippoAudioManager(context);
        return instance;
    }

    public void setActive(boolean active) {
        audioManager.setMode(active ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
    }
}
