package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garrolin.appread.ui.activity.ChaptersActivity;
import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.server.entity.reading.Line;
import com.garrolin.appread.server.entity.reading.TxtPage;
import com.garrolin.appread.ui.activity.NovelActivity;
import com.garrolin.appread.ui.activity.ReadingActivity;
import com.garrolin.libservice.helper.manager.ReadRecordManager;
import com.garrolin.libservice.util.file.FileCacheUtil;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.state.UserManager2;
import storage.StoragePaths;
import stubserver.StubServer;

/**
 * The reading jobs from the app's start: the launcher's consent and the device's activation, then
 * the book's card tapped in the home screen's book city, then the clicks a reader makes.
 */
@RunWith(AppRunner.class)
public class ReadJobsTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void start() {
        server = AppDriver.server();
        if (Boolean.getBoolean("read.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.agree();
        shadowOf(app).clearNextStartedActivities();
    }

    /** The session a phone-code log-in leaves: the user's token in the stand-in and in the app. */
    private JsonObject logIn() {
        JsonObject user = server.store.find("users", "phone", PHONE);
        String token = "t-" + PHONE;
        user.addProperty("token", token);
        UserManager2.getInstance().setToken(token);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    private static boolean shows(Activity screen, String text) {
        List<String> texts = AppDriver.texts(AppDriver.top(screen));
        for (String t : texts) if (t.contains(text)) return true;
        return false;
    }

    /** The novel's detail page shows the book from the store, its author and its chapters. */
    @Test
    public void novelDetail() {
        NovelActivity detail = (NovelActivity) AppDriver.openBook("星河旅人");
        AppDriver.screen("novel-detail", detail.getWindow().getDecorView());
        assertTrue(shows(detail, "青木"));
        // its place by popularity among the store's books and its copyright notes, from the store
        assertTrue(AppDriver.texts(AppDriver.top(detail)).stream().anyMatch(t -> t.matches("人气 +第\\d+名")) && shows(detail, "本书由青木授权发布"));
        assertTrue(AppDriver.texts(detail.getWindow().getDecorView()).stream().noneMatch(t -> t.contains("content view in SmartRefreshLayout is empty")));
    }

    /** A whole-book discount without a time limit shows on the detail page, which then asks for the book no more. */
    @Test
    public void fullDiscountWithoutTimeLimit() throws Exception {
        JsonObject book = server.store.find("books", "bookId", "1001");
        java.util.Map<String, StubServer.Handler> routes = org.robolectric.util.ReflectionHelpers.getField(server, "routes");
        StubServer.Handler detail = routes.get("book/getBookDetail");
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        server.on("book/getBookDetail", call -> { asked.incrementAndGet(); return detail.handle(call); });
        book.addProperty("isFullDiscount", "1");
        book.addProperty("fullDiscount", 0.8);
        try {
            NovelActivity page = (NovelActivity) AppDriver.openBook("星河旅人");
            assertTrue(shows(page, "全本 8 折"));
            int before = asked.get();
            AppDriver.settle(100);
            assertEquals(before, asked.get());
        } finally {
            server.on("book/getBookDetail", detail);
            book.addProperty("isFullDiscount", "0");
            book.addProperty("fullDiscount", 0);
        }
    }

    /** The detail page's chapter entry opens the chapter list with the book's chapters. */
    @Test
    public void chapterList() {
        NovelActivity detail = (NovelActivity) AppDriver.openBook("星河旅人");
        AppDriver.click(detail.findViewById(R.id.tv_chapters));
        Activity list = AppDriver.next();
        assertTrue(list instanceof ChaptersActivity);
        assertTrue("chapters: " + AppDriver.texts(list.getWindow().getDecorView()), AppDriver.waitFor(() -> shows(list, "第2章"), 50));
        AppDriver.screen("chapters", list.getWindow().getDecorView());
        List<String> texts = AppDriver.texts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("第1章", "第2章", "第3章", "第4章")));
    }

    /**
     * Once the first chapter was read, the chapters bought from the detail page's download are
     * downloaded, those after the chapter read too.
     */
    @Test
    public void boughtChaptersDownloadAfterReading() {
        JsonObject user = logIn();
        // the purchase's traces in the stand-in go when the test ends: later tests find the book unbought
        java.util.Map<String, com.google.gson.JsonArray> kept = new java.util.HashMap<>();
        for (String key : new String[] {"account", "purchases", "consumption", "fans"}) kept.put(key, server.store.array(key).deepCopy());
        try {
            server.store.find("account", "cmUserId", user.get("cmUserId").getAsString()).addProperty("currencyBalance", 100);
            // the first chapter read, from the chapter list
            ChaptersActivity chapters = (ChaptersActivity) AppDriver.tap(AppDriver.openBook("星河旅人").findViewById(R.id.tv_chapters));
            androidx.recyclerview.widget.RecyclerView list = chapters.findViewById(R.id.rv_list);
            assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("第1章"), 50));
            com.garrolin.appread.ui.adapter.ChapterAdapter adapter = (com.garrolin.appread.ui.adapter.ChapterAdapter) list.getAdapter();
            ReadingActivity reader = AppDriver.tap(AppDriver.row(list, adapter.getData().indexOf(adapter.getData().stream().filter(c -> "第1章".equals(c.getChapterName())).findFirst().get())));
            turnUntil(reader, reader.findViewById(R.id.mPageView), "夜里起了风");
            assertTrue(AppDriver.waitFor(() -> ReadRecordManager.getInstance().getRecordByNovelId(1001) != null
                    && ReadRecordManager.getInstance().getRecordByNovelId(1001).getChapter_id() == 100101, 50));
            FileCacheUtil.deleteRecursive(StoragePaths.CHAPTER_PATH + "1001");
            NovelActivity detail = (NovelActivity) AppDriver.openBook("星河旅人");
            AppDriver.click(detail.findViewById(R.id.tv_download));
            assertTrue(AppDriver.waitFor(() -> AppDriver.top(detail).findViewById(R.id.ll_pay) != null, 50));
            AppDriver.click(AppDriver.top(detail).findViewById(R.id.ll_pay));
            java.io.File folder = new java.io.File(StoragePaths.CHAPTER_PATH + "1001");
            assertTrue(AppDriver.waitFor(() -> folder.list() != null && java.util.Arrays.stream(folder.list()).anyMatch(f -> f.startsWith("100104_")), 50));
        } finally {
            AppDriver.drain();
            kept.forEach(server.store.data::add);
            FileCacheUtil.deleteRecursive(StoragePaths.CHAPTER_PATH + "1001");
        }
    }

    /** The text of the reader's current page (the page view draws it; the loader holds it). */
    private static String pageText(ReadingActivity reader) {
        try {
            java.lang.reflect.Field f = ReadingActivity.class.getDeclaredField("pageLoader");
            f.setAccessible(true);
            PageLoader loader = (PageLoader) f.get(reader);
            TxtPage page = loader == null ? null : loader.getCurrentPage();
            if (page == null) return null;
            if (page.getLines() == null) return "";
            StringBuilder out = new StringBuilder();
            for (Line line : page.getLines()) out.append(line.getText());
            return out.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void turnUntil(ReadingActivity reader, PageView pages, String text) {
        for (int i = 0; i < 5 && !String.valueOf(pageText(reader)).contains(text); i++) {
            pages.turnToNext();
            AppDriver.settle(100);
        }
    }

    /** "Read" on the detail page opens the reader on the first chapter; turning pages reaches the next chapter. */
    @Test
    public void readChapter() {
        // the book opens on its cover page (the book's frame); the chapter's text follows it
        ReadingActivity reader = openReader("星河旅人");
        PageView pages = reader.findViewById(R.id.mPageView);
        turnUntil(reader, pages, "夜里起了风");
        assertTrue("first chapter: " + pageText(reader), pageText(reader).contains("夜里起了风"));
        AppDriver.screen("reader", reader.getWindow().getDecorView());
        turnUntil(reader, pages, "天亮时");
        assertTrue("second chapter: " + pageText(reader), pageText(reader).contains("天亮时"));
    }

    /** Opens the reader from the detail page's "read" and waits for its first page. */
    static ReadingActivity openReader(String bookName) {
        NovelActivity detail = (NovelActivity) AppDriver.openBook(bookName);
        AppDriver.click(detail.findViewById(R.id.tv_read));
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50);
        ReadingActivity reader = (ReadingActivity) AppDriver.next();
        assertTrue(AppDriver.waitFor(() -> pageText(reader) != null, 50));
        return reader;
    }

    /**
     * A locked chapter shows its opening and the subscribe panel; buying with no coins is
     * refused (102); after the test's own credit the purchase goes through, the coins are spent and
     * the bought chapter's whole text is on the page; so is the last one's, bought through the custom purchase.
     */
    @Test
    public void buyChapter() {
        JsonObject user = logIn();
        ReadingActivity reader = openReader("长夜书");
        PageView pages = reader.findViewById(R.id.mPageView);
        turnUntil(reader, pages, "原来信是老人年轻时");
        assertTrue("locked chapter: " + pageText(reader), String.valueOf(pageText(reader)).contains("原来信是老人年轻时"));
        assertTrue(!pageText(reader).contains("那位船长"));
        // the pay wall shows by itself as the reader reaches the chapter, the menu closed
        assertTrue("no pay wall shown", AppDriver.waitFor(() -> shows(reader, "余额不足：15书币"), 50));
        View buy = reader.findViewById(R.id.rl_subscribe);
        assertTrue(buy.isShown());
        AppDriver.screen("reader-locked", reader.getWindow().getDecorView());

        Application app = RuntimeEnvironment.getApplication();
        AppDriver.click(buy);
        AppDriver.settle(100);
        // refused (102): nothing bought, the chapter stays locked; the presenter then asks for
        // /user/charge, whose route table comes with the user part
        assertTrue(server.store.objects("purchases").stream().noneMatch(p -> p.get("chapterId").getAsInt() == 100203));
        assertTrue(!String.valueOf(pageText(reader)).contains("那位船长"));
        Intent charge = shadowOf(app).getNextStartedActivity();
        if (charge != null) assertTrue(charge.getComponent().getClassName().endsWith("ChargeActivity"));

        JsonObject account = server.store.find("account", "cmUserId", user.get("cmUserId").getAsString());
        account.addProperty("currencyBalance", 100);
        AppDriver.click(buy);
        assertTrue("not bought", AppDriver.waitFor(() -> server.store.objects("purchases").stream().anyMatch(p -> p.get("chapterId").getAsInt() == 100203), 50));
        assertEquals(85, account.get("currencyBalance").getAsInt());
        // the bought chapter reloads: its whole text is on the page
        assertTrue("bought chapter: " + pageText(reader), wholeOnPage(reader, "100203"));
        // the wallet's consumption records list it first, with the chapter bought
        shadowOf(app).clearNextStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/consume").navigation();
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 50);
        androidx.recyclerview.widget.RecyclerView spent = AppDriver.next().findViewById(com.garrolin.appuser.R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> spent.getAdapter() != null && spent.getAdapter().getItemCount() > 0, 50));
        List<String> row = AppDriver.texts(AppDriver.row(spent, 0));
        assertTrue(row.toString(), row.containsAll(List.of("长夜书", "第3章", "-15")));

        // the last chapter, bought from the pay wall's batch dialog through the custom purchase, reloads too
        turnUntil(reader, pages, "她们一起");
        AppDriver.click(reader.findViewById(R.id.tv_batch));
        assertTrue(AppDriver.waitFor(() -> AppDriver.top(reader).findViewById(R.id.rv_list) != null, 50));
        android.view.ViewGroup batches = AppDriver.top(reader).findViewById(R.id.rv_list);
        Activity custom = AppDriver.tap(batches.getChildAt(5));
        AppDriver.click(custom.findViewById(R.id.tv_all));
        AppDriver.click(custom.findViewById(R.id.tv_sub));
        assertTrue(AppDriver.waitFor(() -> account.get("currencyBalance").getAsInt() == 70, 50));
        custom.finish();
        AppDriver.destroyFinished();
        assertTrue("last chapter: " + pageText(reader), wholeOnPage(reader, "100204"));
    }

    /** Whether every paragraph of the stored chapter comes to be on the reader's page. */
    private boolean wholeOnPage(ReadingActivity reader, String chapterId) {
        String[] paragraphs = server.store.find("chapters", "chapterId", chapterId).get("content").getAsString().split("\n");
        return AppDriver.waitFor(() -> java.util.Arrays.stream(paragraphs).allMatch(String.valueOf(pageText(reader))::contains), 50);
    }
}
