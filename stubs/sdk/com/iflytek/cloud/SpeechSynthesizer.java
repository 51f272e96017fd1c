// Stand-in for iFlytek MSC's SpeechSynthesizer: no speech engine; it keeps the parameters, "speaks"
// a text by reporting begin, progress and completion on the main thread, and writes a silent WAV
// file for synthesizeToUri.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private SynthesizerListener speaking;
    private boolean paused;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(() -> listener.onInit(0));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) {
            return false;
        }
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (text == null || text.isEmpty()) {
            return 20009;
        }
        speaking = listener;
        paused = false;
        handler.post(() -> {
            if (speaking != listener) return;
            listener.onSpeakBegin();
            listener.onBufferProgress(100, 0, text.length(), null);
            finish(listener, text);
        });
        return 0;
    }

    private void finish(SynthesizerListener listener, String text) {
        if (speaking != listener) return;
        if (paused) {
            handler.postDelayed(() -> finish(listener, text), 50);
            return;
        }
        listener.onSpeakProgress(100, 0, text.length());
        speaking = null;
        listener.onCompleted(null);
    }

    public int synthesizeToUri(String text, String uri, SynthesizerListener listener) {
        try {
            File file = new File(uri);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(silentWav());
            }
        } catch (IOException e) {
            handler.post(() -> listener.onCompleted(new SpeechError(10114, e.getMessage())));
            return 10114;
        }
        handler.post(() -> {
            listener.onBufferProgress(100, 0, text.length(), null);
            listener.onCompleted(null);
        });
        return 0;
    }

    /** A 16 kHz mono 16-bit WAV header with no samples. */
    private static byte[] silentWav() {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        le32(h, 4, 36);
        put(h, 8, "WAVEfmt ");
        le32(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        le32(h, 24, 16000);
        le32(h, 28, 32000);
        h[32] = 2;
        h[34] = 16;
        put(h, 36, "data");
        return h;
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void le32(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }

    public void pauseSpeaking() {
        if (speaking != null && !paused) {
            paused = true;
            speaking.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking != null && paused) {
            paused = false;
            speaking.onSpeakResumed();
        }
    }

    public void stopSpeaking() {
        speaking = null;
        paused = false;
    }

    public boolean destroy() {
        stopSpeaking();
        handler.removeCallbacksAndMessages(null);
        return true;
    }
}
