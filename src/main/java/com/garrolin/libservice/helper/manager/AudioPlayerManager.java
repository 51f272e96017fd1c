/*
 * Wraps one shared MediaPlayer on the music stream and drives playback through its prepared
 * callback. loadResource resets the player, sets the data source and prepares it, and because this
 * manager is registered as the OnPreparedListener, playback is started from onPrepared rather than
 * by the loader. pause and start act on whatever player the field currently holds, and release
 * stops and frees it.
 */
package com.garrolin.libservice.helper.manager;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 音频播放器管理器 - 封装MediaPlayer提供音频播放功能
 * 
 * 管理音频播放的生命周期，提供加载、播放、暂停和释放功能
 * 实现单例模式，确保全局唯一的播放器实例
 * 实现OnPreparedListener接口，处理音频准备完成后的播放
 */
public class AudioPlayerManager implements MediaPlayer.OnPreparedListener {

    /**
     * 单例实例 - 使用双重校验锁确保线程安全
     */
    private static volatile AudioPlayerManager instance;
    
    /**
     * Android多媒体播放器实例
     */
    private MediaPlayer player;

    /**
     * 私有构造函数，防止外部实例化
     * 初始化MediaPlayer并设置音频类型和监听器
     */
    private AudioPlayerManager() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
    }

    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    // Double-checked locking on the volatile field means the constructor, and with
                    // it the first MediaPlayer, is created once even when several threads call
                    // getInstance together.
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    @SuppressLint("NewApi")
    public void loadResource(String url) {
        if (player == null) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(this);
        }
        try {
            // reset returns the player to its idle state, so setDataSource is accepted even if a
            // track was already loaded or playing.
            player.reset();
            player.setDataSource(url);
            // prepare blocks the calling thread until the source is ready. A failure in any of
            // these three calls is only printed, which leaves the player in whatever state the
            // failing call left it.
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After release the field is null; loadResource creates a new player with the same prepared
     * listener and stream type set.
     */
    public void release() {
        if (player != null) {
            // stop runs before release so that playback ends before the native resources are
            // freed.
            player.stop();
            player.release();
            player = null;
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            // The isPlaying check keeps start from being called on a player that is already
            // playing, and any exception from start is ignored.
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Like pause, does nothing after release.
     */
    public void start() {
        if (player != null) {
            player.start();
        }
    }
}
