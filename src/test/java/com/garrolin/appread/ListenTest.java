/*
 * Robolectric tests that drive the listening screens end to end against a stub backend. Before
 * each test the consent is accepted and pending activity starts are cleared. The backend's voice
 * list is loaded into the read settings, and the voice pack folders are made on disk. The tests
 * then open screens by route or tap, poll with AppDriver until files or texts appear, and assert
 * on what was synthesized, spoken or saved. The reader test routes TtsService through a recording
 * Messenger.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.Voice;
import com.garrolin.appread.service.TtsService;
import com.garrolin.appread.ui.activity.ReadingActivity;
import com.garrolin.appread.ui.activity.SpeakActivity;
import com.garrolin.appread.ui.dialog.TimingDialog;
import com.garrolin.appread.ui.dialog.VoiceDialog;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.util.file.FileCacheUtil;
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

/** Listening to a chapter, through the engine stand-ins' callbacks. */
@RunWith(AppRunner.class)
public class ListenTest {
    /**
     * The shared stub backend; its store supplies the voices and chapters the tests read.
     */
    private StubServer server;

    /** The app's start (launcher, consent), the voice list the backend serves, the voice packs on disk. */
    @Before
    public void start() {
        server = AppDriver.server();
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.agree();
        // Drops activities started during launch, so the next started activity seen later is one
        // the test itself opened.
        shadowOf(app).clearNextStartedActivities();
        // A TypeToken is needed for Gson to build a generic List<Voice>; the list becomes the
        // listen config before any screen reads it.
        List<Voice> voices = new Gson().fromJson(server.store.objects("voices").toString(), new TypeToken<List<Voice>>() {}.getType());
        ReadSettings.getInstance().setListenConfig(voices);
        for (String pack : new String[] {"https://img.novelapp.example/voice/common.jet", voices.get(0).getpUrl(), voices.get(1).getpUrl(),
                "https://img.novel.example/tts/aispeech_tts_zh-cn.zip", "https://img.novel.example/tts/voice_0.zip", "https://img.novel.example/tts/voice_1.zip"}) {
            // Each pack's local path, minus a trailing lower-case extension, becomes a folder: a
            // path ending in x.zip gives a folder named x.
            new File(DownloadManager.getInstance().getLocalPath(pack).replaceAll("\\.[a-z]+$", "")).mkdirs();
        }
    }

    private SpeakActivity openListening(Chapter chapter) {
        ARouter.getInstance().build("/read/speak").withString("novel_id", "1001").withString("novel_name", "星河旅人")
                .withSerializable("chapter", chapter).navigation();
        Activity next = AppDriver.next();
        // Fails with the activity's string form, or null, when the route opened anything but the
        // listening screen.
        assertTrue(String.valueOf(next), next instanceof SpeakActivity);
        return (SpeakActivity) next;
    }

    @Test
    public void listenToAChapter() {
        Chapter chapter = new Gson().fromJson(server.store.find("chapters", "chapterId", "100101"), Chapter.class);
        // The path depends on book, chapter and current listen speed; this file appearing is the
        // test's sign that synthesis ran.
        File audio = new File(StoragePaths.LISTEN_CACHE_PATH + "1001/100101/" + ReadSettings.getInstance().getListenSpeed() + "/xtts.wav");
        SpeakActivity speak = openListening(chapter);
        assertTrue("no audio synthesized", AppDriver.waitFor(audio::exists, 50));
        // This wait's result is not checked; the text assertion below checks the outcome instead.
        AppDriver.waitFor(() -> ((TextView) speak.findViewById(R.id.tv_chapters)).length() > 0, 50);
        AppDriver.screen("listen", speak.getWindow().getDecorView());
        List<String> texts = AppDriver.texts(speak.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("星河旅人", "第1章", "共4章", SpeakActivity.VOICE_NAMES[0])));

        // the timing and voice choices: kept, and the screen then speaks with the chosen voice
        int[] picked = {-1, -1};
        // An array lets the callbacks store their values, which a plain local could not take from
        // a lambda; -1 marks a callback not yet called.
        DialogHelper.show(speak, new TimingDialog(speak, minute -> picked[0] = minute));
        AppDriver.waitFor(() -> AppDriver.top(speak).findViewById(R.id.rl_half) != null, 50);
        AppDriver.click(AppDriver.top(speak).findViewById(R.id.rl_half));
        DialogHelper.show(speak, new VoiceDialog(speak, id -> ReadSettings.getInstance().setSpeakIndex(picked[1] = id)));
        AppDriver.waitFor(() -> AppDriver.top(speak).findViewById(R.id.rl_two) != null, 50);
        AppDriver.click(AppDriver.top(speak).findViewById(R.id.rl_two));
        // The half-hour row must give 30 minutes and timing index 2, and the second voice row must
        // give id 1, which is also saved as the speak index.
        assertEquals(30, picked[0]);
        assertEquals(2, ReadSettings.getInstance().getTimingIndex());
        assertEquals(1, picked[1]);
        // Finishing, deleting the audio and reopening make the screen synthesize afresh with the
        // saved voice instead of finding the old file.
        speak.finish();
        audio.delete();
        SpeakActivity again = openListening(chapter);
        assertTrue("no audio with the new voice", AppDriver.waitFor(audio::exists, 50));
        assertTrue(AppDriver.texts(again.getWindow().getDecorView()).contains(SpeakActivity.VOICE_NAMES[1]));
    }

    /**
     * The reader's listening: its listen button binds TtsService (the system's binding, recorded on the
     * way), which speaks the chapter's title and then each paragraph in turn as the engine ends the one
     * before; then the listen bar's timer and voice sheets. A book of its own: listening moves the book's
     * reading record on, where the other tests open theirs.
     */
    @Test
    public void listenInTheReader() {
        AppDriver.loginByPhone("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        List<String> spoken = new ArrayList<>();
        // A real TtsService is created and its binder wrapped, so the recorder can pass messages
        // on to it.
        Messenger tts = new Messenger(Robolectric.buildService(TtsService.class).create().get().onBind(new Intent()));
        // Keeps the content of each message with what 85, then forwards a copy;
        // Message.obtain(msg) copies because the looper recycles the original after handling.
        Messenger recorder = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 85) spoken.add(msg.getData().getString("content"));
            send(tts, Message.obtain(msg));
            return true;
        }));
        // Any bind to TtsService now gets the recorder's binder, so the app's messages pass
        // through the recorder first.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TtsService.class), recorder.getBinder());
        Chapter chapter = new Gson().fromJson(server.store.find("chapters", "chapterId", "100601"), Chapter.class);

        ReadingActivity reader = ReadJobsTest.openReader("山海小馆");
        AppDriver.settle(50);
        AppDriver.click(reader.findViewById(R.id.iv_listen));
        List<String> paragraphs = Arrays.asList(chapter.getContent().split("\n"));
        // More items than paragraphs are needed, because item 0 is the chapter title.
        AppDriver.waitFor(() -> spoken.size() > paragraphs.size(), 50);
        assertTrue(spoken.toString(), spoken.size() > paragraphs.size());
        AppDriver.settle(50);
        AppDriver.screen("reader-listening", reader.getWindow().getDecorView());
        assertTrue(spoken.get(0), spoken.get(0).contains("第1章"));
        // Item i+1 must equal paragraph i once both are stripped.
        for (int i = 0; i < paragraphs.size(); i++) assertEquals(paragraphs.get(i).strip(), spoken.get(i + 1).strip());

        // The timer and voice sheets open from the listen bar; the half-hour and second rows must
        // change the bar's tv_count and tv_voice labels.
        AppDriver.click(reader.findViewById(R.id.ll_count));
        AppDriver.waitFor(() -> AppDriver.top(reader).findViewById(R.id.rl_half) != null, 50);
        AppDriver.click(AppDriver.top(reader).findViewById(R.id.rl_half));
        assertEquals("定时·30分钟", ((TextView) reader.findViewById(R.id.tv_count)).getText().toString());
        AppDriver.settle(50);
        AppDriver.click(reader.findViewById(R.id.ll_voice));
        AppDriver.waitFor(() -> AppDriver.top(reader).findViewById(R.id.rl_two) != null, 50);
        AppDriver.click(AppDriver.top(reader).findViewById(R.id.rl_two));
        AppDriver.settle(50);
        assertEquals("沉稳男声", ((TextView) reader.findViewById(R.id.tv_voice)).getText().toString());
    }

    /** The listening screen's 下载 (its first taps fetch the book and the account) downloads the free chapters from its sheet. */
    @Test
    public void downloadFromListening() {
        AppDriver.loginByPhone("13800000001");
        SpeakActivity speak = openListening(new Gson().fromJson(server.store.find("chapters", "chapterId", "100101"), Chapter.class));
        File folder = new File(StoragePaths.CHAPTER_PATH + "1001");
        // Emptied before and after, so the count below sees only files this test downloads.
        FileCacheUtil.deleteRecursive(folder.getPath());
        // At most three taps; the loop stops as soon as the sheet's pay row exists.
        for (int i = 0; i < 3 && AppDriver.top(speak).findViewById(R.id.ll_pay) == null; i++) {
            AppDriver.click(speak.findViewById(R.id.tv_download));
            AppDriver.settle(50);
        }
        AppDriver.click(AppDriver.top(speak).findViewById(R.id.ll_pay));
        // Exactly two cached entries whose names begin with 10010 must appear.
        assertTrue(AppDriver.waitFor(() -> folder.list() != null && Arrays.stream(folder.list()).filter(f -> f.startsWith("10010")).count() == 2, 50));
        FileCacheUtil.deleteRecursive(folder.getPath());
    }

    /**
     * Wraps Messenger.send's checked exception so the recorder's handler lambda can call it.
     */
    private static void send(Messenger to, Message msg) {
        try {
            to.send(msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
