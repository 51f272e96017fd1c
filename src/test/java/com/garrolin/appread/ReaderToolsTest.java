/*
 * Exercises the reader's menu and tools: page modes, the settings screen, colour themes,
 * auto-subscribe and offline download, each test starting after consent. Choices made through the
 * menu land in the ReadSettings singleton and must carry over to a reader opened later.
 * Auto-subscribe and purchases are read from or seeded into the StubServer store's switches and
 * purchases records, and downloads are checked on disk under StoragePaths.CHAPTER_PATH through
 * FileCacheUtil. The helpers open the menu with a synthetic tap at the page's centre and read the
 * current page through the reader's pageLoader field; cache folders and store edits are cleared or
 * restored by the tests that touch them.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.PageMode;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.ui.activity.ChaptersActivity;
import com.garrolin.appread.ui.activity.NovelActivity;
import com.garrolin.appread.ui.activity.PurchaseActivity;
import com.garrolin.appread.ui.activity.ReadConfigActivity;
import com.garrolin.appread.ui.activity.ReadingActivity;
import com.garrolin.appread.ui.adapter.ChapterAdapter;
import com.garrolin.appread.ui.adapter.ReadAdapter;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.util.file.FileCacheUtil;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import storage.StoragePaths;
import stubserver.StubServer;

/** The reader's tools from the app's start: its settings, auto-subscribe, offline download. */
@RunWith(AppRunner.class)
public class ReaderToolsTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void start() {
        server = AppDriver.server();
        assertTrue(AppDriver.agree());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The book's detail page, from its card in the book city. */
    private static NovelActivity openDetail(String bookName) {
        return (NovelActivity) AppDriver.openBook(bookName);
    }

    /** The detail page's "read". */
    private static ReadingActivity openReader(String bookName) {
        NovelActivity detail = openDetail(bookName);
        // AppDriver.tap returns the activity the tap started, cast to the reader; 50 settle steps
        // then let its first page load.
        ReadingActivity reader = (ReadingActivity) AppDriver.tap(detail.findViewById(R.id.tv_read));
        AppDriver.settle(50);
        return reader;
    }

    /** Taps a view and lets the screen answer (the reader lets one tap through per half second). */
    private static void press(View view) {
        AppDriver.click(view);
        AppDriver.settle(40);
    }

    /** A tap in the middle of the page, which opens the reader's menu. */
    private static void tapCentre(View pages) {
        // A down and an up at the same central point with one start time, 50 ms apart, so the page
        // view receives a single short tap.
        long t = SystemClock.uptimeMillis();
        float x = pages.getWidth() / 2f, y = pages.getHeight() / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle(20);
    }

    /** The page-mode sheet of the reader's menu (a tap in the page's middle, settings, page mode), and a mode of it. */
    private static void pageMode(ReadingActivity reader, int mode) {
        // The menu is opened only while its bottom bar is hidden, so a second call with the menu
        // still up goes straight to the page-mode entry.
        if (reader.findViewById(R.id.ll_bottom).getVisibility() != View.VISIBLE) {
            tapCentre(reader.findViewById(R.id.mPageView));
            assertEquals(View.VISIBLE, reader.findViewById(R.id.ll_bottom).getVisibility());
            press(reader.findViewById(R.id.iv_setting));
        }
        press(reader.findViewById(R.id.ll_page));
        // mode is a view id inside the sheet now on top, such as R.id.rl_simulate, R.id.rl_scroll
        // or R.id.rl_cover.
        press(AppDriver.top(reader).findViewById(mode));
    }

    /**
     * The menu's page-mode sheet switches the reader to the simulated page turn; on the settings
     * screen the paragraph comments are hidden and the screen kept on, which the reader takes when
     * that screen closes; a reader opened later starts with them.
     */
    @Test
    public void readerSettings() {
        ReadingActivity reader = openReader("星河旅人");
        pageMode(reader, R.id.rl_simulate);
        assertEquals("仿真翻页", text(reader, R.id.tv_page));
        assertEquals(PageMode.SIMULATION, ReadSettings.getInstance().getPageMode());

        // ll_setting_more starts the settings screen, which must already show the simulated mode
        // chosen from the menu as selected.
        ReadConfigActivity config = (ReadConfigActivity) AppDriver.tap(reader.findViewById(R.id.ll_setting_more));
        assertTrue(config.findViewById(R.id.tv_simulate).isSelected());
        press(config.findViewById(R.id.tv_seg_hide));
        press(config.findViewById(R.id.iv_keep));
        AppDriver.screen("read-config", config.getWindow().getDecorView());
        // finish alone leaves the screen alive; destroyFinished runs its teardown before the
        // reader's labels and window flag are checked.
        config.finish();
        AppDriver.destroyFinished();
        AppDriver.settle(20);
        assertEquals("隐藏", text(reader, R.id.tv_segment));
        assertTrue(keepsScreenOn(reader));

        reader.finish();
        AppDriver.destroyFinished();
        // A fresh reader, so its page-mode and comment labels and its window flag can only come
        // from the saved settings.
        ReadingActivity again = openReader("星河旅人");
        assertEquals("仿真翻页", text(again, R.id.tv_page));
        assertEquals("隐藏", text(again, R.id.tv_segment));
        assertTrue(keepsScreenOn(again));
    }

    /**
     * Scroll mode is a flag of its own over the page mode: chosen, the chapter shows as a scrolling
     * list; a paged mode chosen again leaves it, back to pages.
     */
    @Test
    public void scrollModeOverridesThePageMode() {
        ReadingActivity reader = openReader("星河旅人");
        pageMode(reader, R.id.rl_scroll);
        assertEquals("上下滑动", text(reader, R.id.tv_page));
        assertTrue(ReadSettings.getInstance().isModeScroll());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rl_recycler).getVisibility());
        ReadAdapter pagesInList = (ReadAdapter) ((RecyclerView) reader.findViewById(R.id.rvList)).getAdapter();
        // the chapter the reader is on (the one of the book's reading record, which an earlier test may have moved on)
        assertTrue(AppDriver.waitFor(() -> pagesInList.getData().stream().anyMatch(p -> text(p).contains("阿远")), 50));
        // Choosing the cover mode afterwards must clear the scroll flag, set the page mode to
        // COVER and hide the list again.
        pageMode(reader, R.id.rl_cover);
        assertEquals("左右滑动", text(reader, R.id.tv_page));
        assertFalse(ReadSettings.getInstance().isModeScroll());
        assertEquals(PageMode.COVER, ReadSettings.getInstance().getPageMode());
        assertEquals(View.GONE, reader.findViewById(R.id.rl_recycler).getVisibility());
    }

    /** The menu's catalogue opens the chapter sheet with the book's chapters in every reader theme (the menu's colours). */
    @Test
    public void chapterSheetInEveryTheme() {
        ReadingActivity reader = openReader("星河旅人");
        tapCentre(reader.findViewById(R.id.mPageView));
        RecyclerView colours = reader.findViewById(R.id.rv_colors);
        // Walks every entry of the reader's pageStyles: tapping each colour row must set that
        // style as the background, and the catalogue sheet opened under it must list the second
        // chapter.
        for (int i = 0; i < reader.pageStyles.length; i++) {
            press(AppDriver.row(colours, i));
            assertEquals(reader.pageStyles[i], ReadSettings.getInstance().getBgStyle());
            press(reader.findViewById(R.id.iv_catalog));
            View sheet = AppDriver.top(reader);
            AppDriver.screen("chapter-sheet-" + i, sheet);
            assertTrue(AppDriver.texts(sheet).toString(), AppDriver.texts(sheet).contains("第2章"));
            // The latest dialog is dismissed so the menu's colour row can be tapped again on the
            // next round.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            AppDriver.settle(20);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean keepsScreenOn(Activity screen) {
        // Tests the keep-screen-on bit among the window's layout flags.
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * Auto-subscribe turned on in the reader's options for a paid book is stored by the stand-in;
     * the purchase screen, reached from the settings screen, lists the book, and its close turns it off.
     * Settings is reached from the home screen's me tab.
     */
    @Test
    public void autoSubscribe() {
        AppDriver.loginByPhone(PHONE);
        JsonObject user = server.store.find("users", "phone", PHONE);
        // auto-buy starts off (a purchase at the pay wall with it ticked, as in ReadJobsTest, turns it on)
        for (JsonObject sw : server.store.objects("switches")) if (sw.get("cmUserId").equals(user.get("cmUserId"))) sw.addProperty("isOpen", "0");
        ReadingActivity reader = openReader("长夜书");
        tapCentre(reader.findViewById(R.id.mPageView));
        press(reader.findViewById(R.id.iv_option));
        // The options sheet counts as open once the top window is no longer the reader's own decor
        // view.
        assertTrue(AppDriver.waitFor(() -> AppDriver.top(reader) != reader.getWindow().getDecorView(), 50));
        press(AppDriver.top(reader).findViewById(R.id.tv_auto_next));
        assertTrue(AppDriver.waitFor(() -> isOpen(user, 1002), 50));

        // Home is reached through its route, then the me tab, settings and the purchase screen,
        // each AppDriver.tap returning the activity it started.
        ARouter.getInstance().build("/home/home").navigation();
        Activity home = AppDriver.next();
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_mine));
        AppDriver.settle(100);
        Activity settings = AppDriver.tap(home.findViewById(com.garrolin.appuser.R.id.tv_setting));
        PurchaseActivity purchases = (PurchaseActivity) AppDriver.tap(settings.findViewById(com.garrolin.appuser.R.id.tv_purchase));
        RecyclerView list = purchases.findViewById(R.id.rv_list);
        View item = AppDriver.row(list, 0);
        assertTrue(AppDriver.texts(item).toString(), AppDriver.texts(item).contains("长夜书"));
        AppDriver.screen("auto-subscribe", purchases.getWindow().getDecorView());
        // Closing the row must turn the book's switch off in the store and leave the list empty.
        press(item.findViewById(R.id.tv_close));
        assertTrue(AppDriver.waitFor(() -> !isOpen(user, 1002), 50));
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 0, 50));
    }

    private boolean isOpen(JsonObject user, int bookId) {
        // Gives the isOpen value of the first type-1 switch record for this user and book,
        // compared as the string "1"; false when the user has no such record.
        for (JsonObject sw : server.store.objects("switches")) {
            if (sw.get("cmUserId").equals(user.get("cmUserId")) && sw.get("resourceId").getAsInt() == bookId
                    && "1".equals(sw.get("switchType").getAsString())) return "1".equals(sw.get("isOpen").getAsString());
        }
        return false;
    }

    /**
     * A chapter's download button in the chapter list caches it (encrypted, where the code's
     * file cache puts it); the chapter then opens from the cache: the stand-in's text is changed
     * meanwhile, and the reader shows the downloaded one.
     */
    @Test
    public void offlineDownload() {
        // as on a fresh install (the cache folder outlives a test: a reader opened earlier filled it)
        FileCacheUtil.deleteRecursive(StoragePaths.CHAPTER_PATH + "1001");
        // The detail page's chapter entry opens the chapter list, whose second chapter is
        // downloaded below.
        NovelActivity detail = openDetail("星河旅人");
        ChaptersActivity chapters = (ChaptersActivity) AppDriver.tap(detail.findViewById(R.id.tv_chapters));
        RecyclerView list = chapters.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("第2章"), 50));
        ChapterAdapter adapter = (ChapterAdapter) list.getAdapter();
        // Position of the first chapter with the expected name in the adapter's data; get throws
        // when the list has none.
        int at = adapter.getData().indexOf(adapter.getData().stream().filter(c -> "第2章".equals(c.getChapterName())).findFirst().get());
        Chapter second = adapter.getItem(at);
        // Not cached before the tap and cached after it; read back raw, the file must not hold the
        // chapter's plain text.
        assertFalse(FileCacheUtil.isChapterCached(second, "1001"));
        press(AppDriver.row(list, at).findViewById(R.id.iv_download));
        assertTrue(AppDriver.waitFor(() -> FileCacheUtil.isChapterCached(second, "1001"), 50));
        String cached = FileCacheUtil.readTextWithIndent(FileCacheUtil.getChapterFile(second, "1001"));
        assertFalse(cached.contains("天亮时"));
        // The row's download button is hidden once the chapter is cached.
        assertEquals(View.GONE, AppDriver.row(list, at).findViewById(R.id.iv_download).getVisibility());

        // Replaces chapter 100102's stored content, so the reader can only show the original text
        // by reading the cache; finally puts the original element back.
        JsonObject stored = server.store.find("chapters", "chapterId", "100102");
        JsonElement text = stored.get("content");
        stored.addProperty("content", "改过的正文");
        try {
            ReadingActivity reader = (ReadingActivity) AppDriver.tap(AppDriver.row(list, at));
            assertTrue(AppDriver.waitFor(() -> pageText(reader) != null && pageText(reader).contains("天亮时"), 50));
        } finally {
            stored.add("content", text);
        }
    }

    /**
     * The reader's download button keeps the chapters a user may read: the free ones, and a bought one
     * under the user's own name; a locked one is left out.
     */
    @Test
    public void readerDownloadKeepsWhatTheUserMayRead() {
        AppDriver.loginByPhone(PHONE);
        JsonObject bought = new JsonObject();
        bought.add("cmUserId", server.store.find("users", "phone", PHONE).get("cmUserId"));
        bought.addProperty("bookId", 1001);
        bought.addProperty("chapterId", 100103);
        // Seeds a purchase of chapter 100103 for this user, removed again in finally.
        server.store.array("purchases").add(bought);
        try {
            ReadingActivity reader = openReader("星河旅人");
            // The cache is cleared only after the reader opens, since opening it can already write
            // chapters there, so only the download's own files are counted.
            FileCacheUtil.deleteRecursive(StoragePaths.CHAPTER_PATH + "1001");
            tapCentre(reader.findViewById(R.id.mPageView));
            press(reader.findViewById(R.id.iv_download));
            View sheet = AppDriver.top(reader);
            press(sheet.findViewById(R.id.tv_download));
            press(sheet.findViewById(R.id.ll_pay));
            File folder = new File(StoragePaths.CHAPTER_PATH + "1001");
            // Waits for at least three files, then settles 20 more steps so any further file lands
            // before the listing is read.
            assertTrue(AppDriver.waitFor(() -> folder.list() != null && folder.list().length >= 3, 50));
            AppDriver.settle(20);
            String[] files = folder.list();
            Arrays.sort(files);
            // The sorted names must be exactly the two free chapters' files and the bought
            // chapter's file with an extra numeric part; a locked chapter's file would break the
            // match.
            assertTrue(Arrays.toString(files), Arrays.toString(files).matches("\\[100101_encrypt1.acg, 100102_encrypt1.acg, 100103_[0-9]+_encrypt1.acg]"));
        } finally {
            server.store.array("purchases").remove(bought);
        }
    }

    private static String text(TxtPage page) {
        // Joins the page's lines with no separator; a page without lines gives an empty string.
        StringBuilder out = new StringBuilder();
        if (page.getLines() != null) for (Line line : page.getLines()) out.append(line.getText());
        return out.toString();
    }

    /** The text of the reader's current page (the page view draws it; the loader holds it). */
    private static String pageText(ReadingActivity reader) {
        // Unlike ReadJobsTest's version, null here covers both no page and a page without lines,
        // so waits on it treat an empty page as not loaded yet.
        PageLoader loader = org.robolectric.util.ReflectionHelpers.getField(reader, "pageLoader");
        TxtPage page = loader == null ? null : loader.getCurrentPage();
        return page == null || page.getLines() == null ? null : text(page);
    }
}
