/*
 * Lazy singleton that holds at most one MediaPlayer. onAudioReady releases the old player, then
 * builds and prepares a new one that starts itself once ready.
 */
package com.garrolin.libservice.helper.manager;

import android.media.MediaPlayer;

import java.io.File;

/**
 * Plays the chapter audio that the listen screen synthesizes to a file, one file at a time.
 */
public class SpeechCacheManager {
    private static SpeechCacheManager instance;
    private MediaPlayer player;

    public static synchronized SpeechCacheManager getInstance() {
        if (instance == null) {
            instance = new SpeechCacheManager();
        }
        return instance;
    }

    /** Plays the synthesized file at path, in place of what was playing. */
    public void onAudioReady(String path) {
        // Releases first, so a missing file still stops the earlier audio and leaves nothing
        // playing.
        release();
        if (path == null || !new File(path).exists()) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepareAsync returns at once; playback begins in this listener when preparation
            // ends.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            // When the data source cannot be set, no player is left behind.
            release();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
