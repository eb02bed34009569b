/*
 * Fire-and-forget playback of a raw resource through one shared instance.
 */
package com.common.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a short raw sound once and releases the player when it ends.
 */
public class VoicePlay {

    private static final VoicePlay instance = new VoicePlay();

    public static VoicePlay getInstance() {
        return instance;
    }

    public void paly(Context context, int rawRes) {
        // create returns null when the resource cannot be prepared, and then nothing plays.
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player == null) return;
        // The player is not kept anywhere, so it cannot be stopped early; releasing it on
        // completion frees it.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
