/*
 * Runs a foreground service that reads text aloud with a speech synthesizer and is driven through
 * a Messenger. A client binds, receives the Messenger that wraps the handler, and sends numbered
 * messages to speak text, switch voice, pause, resume, reload the cached voice config or apply a
 * new speed. The synthesizer listener reports start, progress percent and completion back to
 * whichever Messenger last arrived as replyTo. onCreate must run before anything else, because it
 * builds the Messenger, the notification channel, the speed table and the synthesizer that every
 * other path uses.
 */
package com.garrolin.appread.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.libbase.util.logger.Logger;
import com.garrolin.libservice.helper.manager.DownloadManager;

import java.util.Arrays;
import java.util.List;

/**
 * 讯飞合成引擎服务
 *
 */
public class SpeakService extends Service {
    /**
     * Public and static, and overwritten by setVoice, so other code can read the last voice
     * chosen.
     */
    public static String currentVoice = "xiaowei";
    public static final String VOICE_RES_URL = "https://img.reader.example/voice/common.jet";
    /**
     * Speed table indexed by the stored listen speed: index 0 gives "52" and index 13 gives "104".
     * An index outside 0–13 makes the list lookup throw.
     */
    public final static String[] SPEED_LEVELS = new java.lang.String[]{"52", "56", "60", "64", "68", "72", "76", "80", "84", "88", "92", "96", "100", "104"};

    public static final String TAG = SpeakService.class.getSimpleName();
    // 云端语音合成对象
    private SpeechSynthesizer synthesizer;
    private String currentText;
    // 服务端通信器
    private Messenger serviceMessenger;
    // 客户端通信器
    private Messenger clientMessenger;
    private List<Voice> voices;
    /**
     * Read in step with voices: setVoice uses one index both to pick a name here and to pick that
     * entry's resource URL from voices.
     */
    private String[] voiceNames = new String[]{"xiaowei", "xiaofeng", "xiaohou", "xiaofang", "xiaoyan", "yiping"};
    private String channelId = "callingChannelId";
    private String channelName = "callingChannelName";
    // 语速档位
    private int speedIndex;
    private List<String> speedValues;

    /**
     * On API 26 and above, the notification names the channel that onCreate registers before it
     * calls startForeground.
     */
    private Notification buildNotification() {
        Notification.Builder builder = new Notification.Builder(this).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("阅读器").setContentText("听书服务正在运行");
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(channelId);
        }
        return builder.build();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.replyTo != null) {
                // The most recent message that carries a replyTo sets the reply target, so a
                // newly bound client takes over from the previous one.
                clientMessenger = msg.replyTo;
            }
            Bundle bundle = msg.getData();
            switch (msg.what) {
                case 85:// 合成语音
                    // When the bundle has no content, a single space is spoken instead.
                    currentText = bundle.getString("content", " ");
                    speak(currentText);
                    break;
                case 86:// 切换音色
                    int index = bundle.getInt("index", 0);
                    setVoice(index);
                    break;
                case 96:// 暂停播音
                    if (synthesizer != null) {
                        synthesizer.pauseSpeaking();
                    }
                    break;
                case 97:// 继续播音
                    if (synthesizer != null) {
                        synthesizer.resumeSpeaking();
                    }
                    break;
                case 100:// 更新音色缓存
                    voices = ReadSettings.getInstance().getListenConfig();
                    break;
                // Restarts the current text from its beginning, so the new speed is heard at once.
                // The message has no effect while the synthesizer is null.
                case 99:// 更新语速
                    if (synthesizer != null) {
                        speedIndex = ReadSettings.getInstance().getListenSpeed();
                        synthesizer.setParameter("speed", getSpeedValue(speedIndex));
                        speak(currentText);
                    }
                    break;
            }
        }
    };

    /**
     * Resolves each URL to its local download path and turns it into a path-type resource. The two
     * results are joined with a semicolon, shared resource first and voice-specific one second,
     * e.g. "<common>;<voice>".
     */
    private String buildResourcePath(String url1, String url2) {
        StringBuffer buffer = new StringBuffer();
        ResourceUtil.RESOURCE_TYPE path = ResourceUtil.RESOURCE_TYPE.path;
        return buffer.append(ResourceUtil.generateResourcePath(this, path, DownloadManager.getInstance().getLocalPath(url1))).append(";")
                .append(ResourceUtil.generateResourcePath(this, path, DownloadManager.getInstance().getLocalPath(url2))).toString();
    }

    /**
     * Looks the index up in speedValues, which must already be set. Index 2 yields "60".
     */
    private String getSpeedValue(int index) {
        return speedValues.get(index);
    }

    // 发送信息给客户端
    private void sendToClient(Message msg) {
        try {
            clientMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    // 发送合成进度给客户端
    private void sendProgress(int progress) {
        Message msg = new Message();
        msg.what = 89;
        msg.arg1 = progress;
        try {
            clientMessenger.send(msg);
        } catch (Exception e) {
        }
    }

    /**
     * 合成回调，将播放状态转发给客户端
     */
    private SynthesizerListener synthListener = new SynthesizerListener() {

        @Override
        public void onSpeakBegin() {
            Message msg = new Message();
            msg.what = 98;
            sendToClient(msg);
        }

        @Override
        public void onSpeakPaused() {
            Logger.e(TAG, "暂停播放：" + System.currentTimeMillis());
        }

        @Override
        public void onSpeakResumed() {
            Logger.e(TAG, "继续播放：" + System.currentTimeMillis());
        }

        @Override
        public void onBufferProgress(int percent, int v1, int v2, String s) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            sendProgress(percent);
        }

        @Override
        public void onCompleted(SpeechError error) {
            Message msg = new Message();
            // No error with the fixed subscription prompt as text gives 101. No error with any
            // other text gives 87, and any error gives 88. This lets the client tell the prompt
            // apart from a finished passage.
            msg.what = error == null ? TextUtils.equals("阁下，请先订阅章节哦", currentText) ? 101 : 87 : 88;
            sendToClient(msg);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
            if (20001 == eventType) {
                bundle.getString("audio_url");
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Depends on onCreate having built serviceMessenger. Every bound client talks to the same
        // handler.
        return serviceMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceMessenger = new Messenger(handler);
        NotificationManager man = (NotificationManager) getSystemService
                (Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            man.createNotificationChannel(channel);
        }
        startForeground(1, buildNotification());
        // Built before applyParameters, which reads the speed through this list.
        speedValues = Arrays.asList(SPEED_LEVELS);
        // 初始化合成对象
        synthesizer = SpeechSynthesizer.createSynthesizer(SpeakService.this, initListener);
        voices = ReadSettings.getInstance().getListenConfig();
        // A failed synthesizer start is only reported through initListener. applyParameters checks
        // for null alone.
        applyParameters();
    }

    private void applyParameters() {
        if (synthesizer != null) {
            speedIndex = ReadSettings.getInstance().getListenSpeed();
            synthesizer.setParameter("params", null);
            // 根据合成引擎设置相应参数
            synthesizer.setParameter("engine_type", "purextts");
            // 设置合成语速
            synthesizer.setParameter("speed", getSpeedValue(speedIndex));
            // 设置合成音调
            synthesizer.setParameter("pitch", "50");
            // 设置合成音量
            synthesizer.setParameter("volume", "100");
            // 设置播放器音频流类型
            synthesizer.setParameter("stream_type", "3");
            // 设置播放合成音频打断音乐播放
            synthesizer.setParameter("request_audio_focus", "true");
        }
    }

    /**
     * Indices at or beyond the six names are ignored. If no voices are cached, the config is
     * reloaded but no voice is applied, so the client has to send the switch again.
     */
    public void setVoice(int index) {
        if (synthesizer != null) {
            if (null != voices && voices.size() > 0) {
                if (index < voiceNames.length) {
                    currentVoice = voiceNames[index];
                    synthesizer.setParameter("voice_name", currentVoice);
                    String resPath = buildResourcePath(VOICE_RES_URL, voices.get(index).getpUrl());
                    synthesizer.setParameter("tts_res_path", resPath);
                }
            } else voices = ReadSettings.getInstance().getListenConfig();
        }
    }


    /**
     * A non-zero init code shows a long toast containing that code. Zero passes silently.
     */
    private InitListener initListener = code -> {
        if (code != 0) {
            ToastUtils.showLong("听书启动失败，可在设置页面清除听书缓存，错误码：" + code);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Speaking is stopped before the synthesizer is destroyed. The field is then nulled so any
        // later handler message skips it.
        if (synthesizer != null) {
            synthesizer.stopSpeaking();
            // 退出时释放连接
            synthesizer.destroy();
            synthesizer = null;
        }
    }

    /**
     * Synthesis reports back through synthListener, which forwards start, progress and completion
     * to the client. While the synthesizer is null, the text is dropped.
     */
    public void speak(String text) {
        if (synthesizer != null) {
            synthesizer.startSpeaking(text, synthListener);
        }
    }
}
