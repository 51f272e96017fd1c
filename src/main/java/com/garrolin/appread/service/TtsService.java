/*
 * Runs a foreground service that speaks text through a SpeechEngine for a bound screen, and talks
 * to that screen only through Messenger messages. The client binds and sends integer-coded
 * messages to the handler. Replies go through the replyTo of the first message that carries one,
 * and that covers every progress, completion and focus-loss notice. speak does nothing until an
 * engine exists, which startEngine or the first-listen path in onCreate creates. The content and
 * index fields keep the last text and voice so that later messages can rebuild the engine and
 * replay the same text.
 */
package com.garrolin.appread.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.TtsRes;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class TtsService extends Service {
    /**
     * 语速取值，按语速档位下标取用
     */
    public static final int[] VOICE_IDS = new int[]{
            8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21
    };
    /**
     * 情绪风格
     */
    public static final String[] STYLE_NAMES = new String[]{
            "", "conniving", "tsundere", "charming", "storytelling", "radio"
    };
    /**
     * LOG TAG.
     */
    public static final String TAG = TtsService.class.getSimpleName();
    /**
     * 通知渠道 id
     */
    private String channelId = "cyj_tts";
    /**
     * 通知渠道名称
     */
    private String channelName = "次元姬听书";
    /**
     * 语音合成引擎
     */
    private SpeechEngine speechEngine;
    /**
     * 缓存目录
     */
    private String cachePath;
    /**
     * 播放进度回调数据
     */
    JSONObject progressJson;
    /**
     * 朗读内容
     */
    private String content;
    /**
     * 当前音色下标
     */
    private int index = 0;
    /**
     * 与界面通信
     */
    private Messenger serviceMessenger;
    /**
     * Set from the first incoming message whose replyTo is non-null and never replaced after that;
     * until then, sendReply and sendProgress throw on the null field inside their catch, so the
     * reply is dropped.
     */
    private Messenger replyMessenger;
    /**
     * 声音资源集合
     */
    private List<TtsRes> ttsResList;
    /**
     * 处理界面发来的消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message without replyTo leaves the field null, so the next message gets another
            // chance to set it.
            if (replyMessenger == null) {
                replyMessenger = msg.replyTo;
            }
            Bundle data = msg.getData();
            switch (msg.what) {
                case 85:
                    // A missing key defaults to a single space, which passes speak's
                    // TextUtils.isEmpty check. The text is stored before speaking so that messages
                    // 97, 99 and 130 can replay it later.
                    content = data.getString("content", " ");
                    speak(content);
                    break;
                case 86:
                    // The index is kept in the field; messages 99, 130 and 131 reuse it when they
                    // rebuild the engine.
                    index = data.getInt("index", 0);
                    startEngine(index);
                    break;
                case 96:
                    if (speechEngine != null) {
                        try {
                            // Each directive sent from the handler sits in its own try, so an
                            // engine exception cannot escape handleMessage.
                            speechEngine.sendDirective(1500, "");
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 129:
                    if (speechEngine != null) {
                        try {
                            speechEngine.sendDirective(1001, "");
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 97:
                    // 焦点状态标记为 true 时重新申请焦点并重启引擎，否则直接发送指令 1501
                    if (hasAudioFocus) {
                        requestAudioFocus();
                        // The voice here comes from ReadSettings' speak index, not from the index
                        // field set by message 86.
                        startEngine(ReadSettings.getInstance().getSpeakIndex());
                        speak(content);
                    } else {
                        if (speechEngine != null) {
                            try {
                                speechEngine.sendDirective(1501, "");
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;
                case 99:
                // Messages 99 and 130 rebuild the engine and replay the stored text; message 131
                // only rebuilds it and leaves playback to a later message 85.
                case 130:
                    startEngine(index);
                    speak(content);
                    break;
                case 131:
                    startEngine(index);
                    break;
                case 100:
                    // setVoice reloads this same list again on every startEngine call.
                    ttsResList = ReadSettings.getInstance().getListenTts();
                    break;
            }
        }
    };
    /**
     * 焦点对象
     */
    private AudioManager audioManager;
    /**
     * 焦点监听器
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    /**
     * Set to true when focus is lost or a focus request fails, and to false when focus is granted;
     * message 97 restarts the engine only while this is true.
     */
    private boolean hasAudioFocus = true;

    /**
     * Must run after createEngine and before initEngine; startEngine and initEngineIfNeeded both
     * keep that order. Log and license files go to getCachePath, which is an empty string when
     * external storage is not mounted.
     */
    private void initEngineOptions() {
        // 引擎名称
        speechEngine.setOptionString("engine_name", "tts");

        // 日志目录
        speechEngine.setOptionString("debug_path", getCachePath());

        // 工作模式
        speechEngine.setOptionInt("tts_work_mode", 2048);

        speechEngine.setOptionString("license_directory", this.getCachePath());

        // 授权配置
        speechEngine.setOptionString("authenticate_type", "late_bind");
        speechEngine.setOptionString("authenticate_address", "https://cv-tob.bytedance.com");
        speechEngine.setOptionString("authenticate_uri", "/v1/api/sdk/tob_license/getlicense");
        speechEngine.setOptionString("business_key", "YOUR_BUSINESS_KEY");
        speechEngine.setOptionString("authenticate_secret", "YOUR_AUTHENTICATE_SECRET");

        speechEngine.setOptionString("tts_scenario", "novel");
    }

    /**
     * 构建通知对象
     */
    private Notification buildNotification() {
        // The channel id is set only on Android O and later, matching the channel that onCreate
        // registers under the same id.
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("次元姬")
                .setContentText("听书服务正在运行");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }
        return builder.build();
    }

    /**
     * 初始化引擎
     */
    private void startEngine(int index) {
        // The engine is created and configured only once, but the voice options and initEngine run
        // on every call, so a new voice, speed or emotion takes effect on the next message 86, 97,
        // 99, 130 or 131.
        if (speechEngine == null) {
            speechEngine = SpeechEngineGenerator.getInstance();
            speechEngine.createEngine();
            initEngineOptions();
        }
        setVoice(index);
        int result = speechEngine.initEngine();
        if (result != 0) {
            new StringBuilder().append("初始化失败，返回值: ").append(result);
        }
        // The listener is attached again on each call; the first-listen path in initEngineIfNeeded
        // attaches none, so no events arrive before startEngine runs.
        speechEngine.setListener(this::onEngineEvent);
        // Directive 2001 is also what onDestroy sends just before destroyEngine.
        speechEngine.sendDirective(2001, "");
        speechEngine.sendDirective(1000, "");
    }

    /**
     * 焦点
     */
    private void onAudioFocusChange(int focusChange) {
        // Only full loss and full gain are handled; transient losses and ducking leave the flag
        // unchanged.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                hasAudioFocus = true;
                Message message = new Message();
                message.what = 132;
                // Message 132 tells the client that focus was lost.
                sendReply(message);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                hasAudioFocus = false;
                break;
        }
    }

    /**
     * 播放回调
     */
    private void onEngineEvent(int type, byte[] data, int len) {
        switch (type) {
            // Event 1401 is forwarded as message 98 and event 1402 as 87. Event 1402 becomes 101
            // instead when the spoken content is exactly the fixed subscription prompt, so the
            // client can tell the two cases apart.
            case 1401:
                Message message = new Message();
                message.what = 98;
                sendReply(message);
                break;
            case 1402:
                Message msg = new Message();
                msg.what = TextUtils.equals("阁下，请先订阅章节哦。开启自动订阅，听书更流畅。", content) ? 101 : 87;
                sendReply(msg);
                break;
            case 1407:
                try {
                    // The whole byte array is decoded as JSON with a fractional "progress" field.
                    String jsonString = new String(data);
                    progressJson = new JSONObject(jsonString);
                    // The cast truncates, so 0.375 becomes 37. An integer value such as 1 is
                    // parsed by JSONObject as an Integer, the Double cast throws, and that update
                    // is skipped.
                    int progress = (int) ((Double) progressJson.get("progress") * 100);
                    sendProgress(progress);
                } catch (Exception exception) {
                }
                break;
            default:
        }
    }

    /**
     * 发送播放进度
     */
    private void sendProgress(int progress) {
        // Message 89 carries the percentage in arg1 and uses the same reply channel and
        // silent-drop rule as sendReply.
        Message message = new Message();
        message.what = 89;
        message.arg1 = progress;
        try {
            replyMessenger.send(message);
        } catch (Exception exception) {
        }
    }

    /**
     * 申请焦点
     */
    public void requestAudioFocus() {
        // The listener is kept in a field so that onDestroy can abandon focus with the same
        // instance. Focus is requested permanently on the music stream.
        audioFocusListener = this::onAudioFocusChange;
        //获取焦点
        int result = audioManager
                .requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            //未获得焦点
            hasAudioFocus = true;
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            //获得焦点
            hasAudioFocus = false;
        }

    }

    /**
     * 设置音色
     */
    public void setVoice(int index) {
        int speed = ReadSettings.getInstance().getListenSpeed();
        // The listen-speed setting indexes VOICE_IDS, so setting 0 gives 8 and setting 13 gives
        // 21. Any setting outside 0..13 throws ArrayIndexOutOfBoundsException.
        speechEngine.setOptionInt("tts_speed", VOICE_IDS[speed]);
        if (speechEngine != null) {
            ttsResList = ReadSettings.getInstance().getListenTts();
            // Voice options change only when index falls inside the reloaded list; otherwise the
            // previously configured offline voice stays in effect, while the speed above still
            // updates.
            if (null != ttsResList && ttsResList.size() > 0 && index < ttsResList.size()) {
                TtsRes ttsRes = ttsResList.get(index);
                // The JSON maps the voice file name to a file of the same name under the fixed
                // external-storage base directory; the same name is then set as the offline voice
                // type.
                String resourcePath = "{\"base\":\"/storage/emulated/0/Android/data/com.garrolin.rb/files/aispeech_tts_zh-cn\",\"voice\":[{\"" + ttsRes.getFile() + "\":\"/storage/emulated/0/Android/data/com.garrolin.rb/files/" + ttsRes.getFile() + "\"}]}";
                speechEngine.setOptionString("tts_off_resource_path", resourcePath);
                speechEngine.setOptionString("tts_voice_offline", "other");
                String voiceType = ttsRes.getFile();
                speechEngine.setOptionString("tts_voice_type_offline", voiceType);
                // The emotion style from STYLE_NAMES, indexed by ReadSettings' emotion index,
                // applies only when voice 0 is selected.
                if (index == 0 && null != speechEngine) {
                    //设置情绪风格
                    speechEngine.setOptionString("tts_style_name", STYLE_NAMES[ReadSettings.getInstance().getEmotionIndex()]);
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Clients receive a Messenger that points at the handler; serviceMessenger is created in
        // onCreate, so binding relies on onCreate having run first.
        return serviceMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ttsResList = ReadSettings.getInstance().getListenTts();
        serviceMessenger = new Messenger(handler);
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //Android 8.0 及以上需创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Runs in the foreground under notification id 1 for the life of the service.
        startForeground(1, buildNotification());
        requestAudioFocus();
        // The engine is created here only when ReadSettings marks this as the first listen;
        // otherwise the first startEngine creates it.
        initEngineIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != speechEngine) {
            // Directive 2001 goes out before destroyEngine. Nulling the field means any later
            // startEngine builds a new engine.
            speechEngine.sendDirective(2001, "");
            speechEngine.destroyEngine();
            speechEngine = null;
        }
        if (null != audioManager && null != audioFocusListener) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }

    }

    /**
     * 获取缓存目录
     */
    public String getCachePath() {
        // Only a successful lookup is cached. Each failure returns an empty string without
        // caching, so a later call retries once storage is mounted.
        if (cachePath != null) {
            return cachePath;
        }
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File dir = getExternalFilesDir(null);
            if (dir == null) {
                return "";
            }
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return "";
                }
            }
            cachePath = dir.getAbsolutePath();
            return cachePath;
        }
        return "";
    }

    /**
     * 首次听书时初始化引擎
     */
    public void initEngineIfNeeded() {
        if (ReadSettings.getInstance().isFirstListen()) {
            // The flag is cleared before creating the engine, so this path runs at most once while
            // the stored flag stays false. It sets no voice, speed or listener.
            ReadSettings.getInstance().setFirstListen(false);
            if (speechEngine == null) {
                speechEngine = SpeechEngineGenerator.getInstance();
                speechEngine.createEngine();
                initEngineOptions();
                speechEngine.initEngine();
            }
        }
    }

    /**
     * 播放方法
     */
    public void speak(String content) {
        // A null engine or empty text is ignored; a single space still passes, so a message 85
        // without a "content" key speaks " ".
        if (null == speechEngine || TextUtils.isEmpty(content)) {
            return;
        }
        speechEngine.setOptionString("tts_text", content);
        speechEngine.sendDirective(1400, "");
    }

    /**
     * 回复界面消息
     */
    private void sendReply(Message message) {
        // Any failure, including a null replyMessenger before any client sent replyTo, drops the
        // message silently.
        try {
            replyMessenger.send(message);
        } catch (Exception exception) {
        }
    }

}
