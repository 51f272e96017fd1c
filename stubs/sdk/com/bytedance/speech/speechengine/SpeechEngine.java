// Stand-in for the ByteDance speech engine SDK: no synthesis; it keeps the options and, for the
// synthesis directive, reports playback start, progress and end to the listener on the main thread.
package com.bytedance.speech.speechengine;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechEngine {
    /** Engine messages: playback started, finished, progress. */
    private static final int MESSAGE_TYPE_PLAYER_START_PLAY = 1401;
    private static final int MESSAGE_TYPE_PLAYER_FINISH_PLAY = 1402;
    private static final int MESSAGE_TYPE_PLAYER_PROGRESS = 1407;
    /** Directives: start and stop the engine, synthesize, pause and resume playback. */
    private static final int DIRECTIVE_START_ENGINE = 1000;
    private static final int DIRECTIVE_SYNC_STOP_ENGINE = 2001;
    private static final int DIRECTIVE_SYNTHESIS = 1400;
    private static final int DIRECTIVE_PAUSE_PLAYER = 1500;
    private static final int DIRECTIVE_RESUME_PLAYER = 1501;

    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private SpeechListener listener;
    private boolean created;
    private boolean started;
    private boolean paused;
    private int session;

    public long createEngine() {
        created = true;
        return 1L;
    }

    /** 0 when the engine was created and has a name. */
    public int initEngine() {
        return created && options.get("engine_name") != null ? 0 : -1;
    }

    public void destroyEngine() {
        created = false;
        started = false;
        session++;
        handler.removeCallbacksAndMessages(null);
    }

    public void setOptionString(String key, String value) {
        options.put(key, value);
    }

    public void setOptionInt(String key, int value) {
        options.put(key, value);
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    public int sendDirective(int directive, String data) {
        if (!created) return -1;
        switch (directive) {
            case DIRECTIVE_START_ENGINE:
                started = true;
                return 0;
            case DIRECTIVE_SYNC_STOP_ENGINE:
                started = false;
                session++;
                return 0;
            case DIRECTIVE_PAUSE_PLAYER:
                paused = true;
                return 0;
            case DIRECTIVE_RESUME_PLAYER:
                paused = false;
                return 0;
            case DIRECTIVE_SYNTHESIS:
                Object text = options.get("tts_text");
                if (!started || text == null || String.valueOf(text).isEmpty()) return -1;
                int current = ++session;
                handler.post(() -> play(current));
                return 0;
            default:
                return 0;
        }
    }

    private void play(int current) {
        if (current != session || listener == null) return;
        if (paused) {
            handler.postDelayed(() -> play(current), 50);
            return;
        }
        listener.onSpeechMessage(MESSAGE_TYPE_PLAYER_START_PLAY, new byte[0], 0);
        byte[] progress = "{\"progress\":1.0}".getBytes(StandardCharsets.UTF_8);
        listener.onSpeechMessage(MESSAGE_TYPE_PLAYER_PROGRESS, progress, progress.length);
        listener.onSpeechMessage(MESSAGE_TYPE_PLAYER_FINISH_PLAY, new byte[0], 0);
    }
}
