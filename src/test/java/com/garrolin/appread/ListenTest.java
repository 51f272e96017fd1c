package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.service.TtsService;
import com.garrolin.appread.ui.activity.SpeakActivity;
import com.garrolin.appread.ui.dialog.TimingDialog;
import com.garrolin.appread.ui.dialog.VoiceDialog;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dialog.DialogHelper;
import storage.StoragePaths;
import stubserver.StubServer;

/** J14: listening to a chapter, through the engine stand-ins' callbacks. */
@RunWith(AppRunner.class)
public class ListenTest {
    private StubServer server;

    /** The app's start (launcher, consent), the voice list the backend serves, the voice packs on disk. */
    @Before
    public void start() {
        server = AppDriver.server();
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.agree();
        shadowOf(app).clearNextStartedActivities();
        List<Voice> voices = new Gson().fromJson(server.store.objects("voices").toString(), new TypeToken<List<Voice>>() {}.getType());
        ReadSettings.getInstance().setListenConfig(voices);
        for (String pack : new String[] {"https://img.novelapp.example/voice/common.jet", voices.get(0).getpUrl(), voices.get(1).getpUrl()}) {
            new File(DownloadManager.getInstance().getLocalPath(pack).replaceAll("\\.[a-z]+$", "")).mkdirs();
        }
    }

    private SpeakActivity openListening(Chapter chapter) {
        ARouter.getInstance().build("/read/speak").withString("novel_id", "1001").withString("novel_name", "星河旅人")
                .withSerializable("chapter", chapter).navigation();
        Activity next = AppDriver.next();
        assertTrue(String.valueOf(next), next instanceof SpeakActivity);
        return (SpeakActivity) next;
    }

    @Test
    public void listenToAChapter() {
        Chapter chapter = new Gson().fromJson(server.store.find("chapters", "chapterId", "100101"), Chapter.class);
        File audio = new File(StoragePaths.LISTEN_CACHE_PATH + "1001/100101/" + ReadSettings.getInstance().getListenSpeed() + "/xtts.wav");
        SpeakActivity speak = openListening(chapter);
        assertTrue("no audio synthesized", AppDriver.waitFor(audio::exists, 50));
        AppDriver.waitFor(() -> ((TextView) speak.findViewById(R.id.tv_chapters)).length() > 0, 50);
        AppDriver.screen("listen", speak.getWindow().getDecorView());
        List<String> texts = AppDriver.texts(speak.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("星河旅人", "第1章", "共4章", SpeakActivity.VOICE_NAMES[0])));

        // the reader's read-aloud: TtsService bound by Messenger, one paragraph a message, the next on each end
        List<Integer> replies = new ArrayList<>();
        List<String> paragraphs = Arrays.asList(chapter.getContent().split("\n"));
        Messenger service = new Messenger(Robolectric.buildService(TtsService.class).create().get().onBind(new Intent()));
        int[] spoken = {0};
        Messenger reader = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(msg.what == 89 ? 1000 + msg.arg1 : msg.what);
                if (msg.what == 87 && ++spoken[0] < paragraphs.size()) send(service, this, 85, paragraphs.get(spoken[0]));
            }
        });
        send(service, reader, 86, null);
        send(service, reader, 85, paragraphs.get(0));
        assertTrue(replies.toString(), AppDriver.waitFor(() -> spoken[0] == paragraphs.size(), 50));
        assertEquals(Arrays.asList(98, 1100, 87, 98, 1100, 87, 98, 1100, 87), replies);

        // the timing and voice choices: kept, and the screen then speaks with the chosen voice
        int[] picked = {-1, -1};
        DialogHelper.show(speak, new TimingDialog(speak, minute -> picked[0] = minute));
        AppDriver.waitFor(() -> AppDriver.top(speak).findViewById(R.id.rl_half) != null, 50);
        AppDriver.click(AppDriver.top(speak).findViewById(R.id.rl_half));
        DialogHelper.show(speak, new VoiceDialog(speak, id -> ReadSettings.getInstance().setSpeakIndex(picked[1] = id)));
        AppDriver.waitFor(() -> AppDriver.top(speak).findViewById(R.id.rl_two) != null, 50);
        AppDriver.click(AppDriver.top(speak).findViewById(R.id.rl_two));
        assertEquals(30, picked[0]);
        assertEquals(2, ReadSettings.getInstance().getTimingIndex());
        assertEquals(1, picked[1]);
        speak.finish();
        audio.delete();
        SpeakActivity again = openListening(chapter);
        assertTrue("no audio with the new voice", AppDriver.waitFor(audio::exists, 50));
        assertTrue(AppDriver.texts(again.getWindow().getDecorView()).contains(SpeakActivity.VOICE_NAMES[1]));
    }

    private static void send(Messenger to, Handler from, int what, String content) {
        send(to, new Messenger(from), what, content);
    }

    private static void send(Messenger to, Messenger from, int what, String content) {
        Message msg = Message.obtain(null, what);
        msg.replyTo = from;
        Bundle data = new Bundle();
        if (content != null) data.putString("content", content);
        msg.setData(data);
        try {
            to.send(msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
