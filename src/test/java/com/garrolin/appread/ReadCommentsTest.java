/*
 * Robolectric tests of paragraph comments, sharing and reporting on a novel. Setup agrees to
 * consent, clears the queue and logs in, so comments and reports carry the user ME. openChapter
 * opens the reader from the detail page and turns pages until the private pageLoader, reached by
 * reflection, holds enough paragraph bubbles. Bubbles are tapped with synthetic touches at their
 * rectangles, and the comment dialog is read from the top window. Each write is checked both in
 * the dialog and in the StubServer's store.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appread.component.reading.PageLoader;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.appread.server.entity.reading.SegmentClick;
import com.garrolin.appread.ui.activity.NovelActivity;
import com.garrolin.appread.ui.activity.ReadingActivity;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Paragraph comments and share and report from the app's start: launcher, consent and
 * activation, the log-in by phone code, then the book opened from its card in the home screen's book city.
 */
@RunWith(AppRunner.class)
public class ReadCommentsTest {
    /**
     * The user id that stored comments and reports must carry for the phone logged in at setup.
     */
    private static final String ME = "10001";
    private StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        server = AppDriver.server();
        assertTrue(AppDriver.agree());
        shadowOf(app).clearNextStartedActivities();
        AppDriver.loginByPhone("13800000001");
    }

    private NovelActivity openDetail() {
        return (NovelActivity) AppDriver.openBook("星河旅人");
    }

    private static PageLoader loader(ReadingActivity reader) {
        try {
            // The field is reached by name, so renaming pageLoader makes every helper that needs
            // it fail with IllegalStateException.
            java.lang.reflect.Field f = ReadingActivity.class.getDeclaredField("pageLoader");
            f.setAccessible(true);
            return (PageLoader) f.get(reader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first chapter's text page in the reader opened by the detail page's "read". */
    private ReadingActivity openChapter() {
        AppDriver.click(openDetail().findViewById(R.id.tv_read));
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 50);
        ReadingActivity reader = (ReadingActivity) AppDriver.next();
        PageView pages = reader.findViewById(R.id.mPageView);
        // Turns at most five pages and stops once four bubbles are registered; if the first page
        // holds two, turning goes on until four are known or five turns are spent.
        for (int i = 0; i < 5 && loader(reader).getSegmentClicks().size() < 4; i++) {
            pages.turnToNext();
            AppDriver.settle(100);
        }
        return reader;
    }

    /** The bubble the page drew at the end of paragraph {@code index}. */
    private static SegmentClick bubble(ReadingActivity reader, int index) {
        // A bubble is matched by a commentId equal to the paragraph index; when none matches,
        // orElseThrow ends the test with NoSuchElementException.
        return loader(reader).getSegmentClicks().stream().filter(c -> c.getCommentId() == index).findFirst().orElseThrow();
    }

    /** Taps a paragraph's bubble and answers the comment dialog it opens. */
    private static View tap(ReadingActivity reader, SegmentClick bubble) {
        PageView pages = reader.findViewById(R.id.mPageView);
        // Down and up share the bubble's centre and are 50 ms apart, timed from the current
        // uptime.
        long t = SystemClock.uptimeMillis();
        int x = bubble.getRect().centerX(), y = bubble.getRect().centerY();
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle(100);
        // The comment dialog opened by the tap is the top window.
        return AppDriver.top(reader);
    }

    /** "Say something" at the dialog's foot. */
    private static View foot(View dialog) {
        // Searching inside rl_bottom keeps any other tv_comment in the dialog from being found
        // first.
        return dialog.findViewById(R.id.rl_bottom).findViewById(R.id.tv_comment);
    }

    private JsonObject stored(String text) {
        // Returns the first stored reply whose content equals text, or null.
        return server.store.find("replies", "replyContent", text);
    }

    /** A paragraph's bubble shows its count; tapped, it lists the paragraph's comments; one written is stored and listed. */
    @Test
    public void paragraphComments() {
        ReadingActivity reader = openChapter();
        SegmentClick bubble = bubble(reader, 2);
        int count = bubble.getCommentNum();
        // Paragraph 2 must already have at least one comment in the store.
        assertTrue("bubble count " + count, count >= 1);
        View dialog = tap(reader, bubble);
        AppDriver.screen("paragraph-comments", dialog);
        // The header shows the count followed by " 条次元说"; with three comments it reads "3 条次元说",
        // and "4 条次元说" after the write below.
        assertTrue(AppDriver.texts(dialog).contains(count + " 条次元说"));
        assertTrue(AppDriver.texts(dialog).contains("灯芯这一段写得真细"));

        AppDriver.write(reader, foot(dialog), "风里有灯");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(dialog).contains("风里有灯"), 50));
        assertTrue(AppDriver.texts(dialog).contains((count + 1) + " 条次元说"));
        JsonObject comment = stored("风里有灯");
        // The stored comment carries the logged-in user, chapter 100101 and paragraph index 2.
        assertEquals(ME, comment.get("cmUserId").getAsString());
        assertEquals("100101", comment.get("chapterId").getAsString());
        assertEquals(2, comment.get("paragraphIndex").getAsInt());

        // a reply to it, its row tapped, goes in under it; the comment that was under it stays
        RecyclerView rows = dialog.findViewById(R.id.rvList);
        // Writing on row 0, which holds the new comment, makes a reply to it and raises the header
        // to two above the starting count.
        AppDriver.write(reader, AppDriver.row(rows, 0), "灯下有风");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(dialog).contains((count + 2) + " 条次元说"), 50));
        // Scrolling lays out the reply and then the older comment, so their texts can be read.
        rows.scrollToPosition(1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(dialog).contains("灯下有风"), 50));
        rows.scrollToPosition(2);
        AppDriver.settle(50);
        AppDriver.screen("paragraph-reply", dialog);
        assertTrue(AppDriver.texts(dialog).toString(), AppDriver.texts(dialog).contains("灯芯这一段写得真细"));
    }

    /** The first comment on a paragraph that has none lands on that paragraph and gives it its bubble count. */
    @Test
    public void firstCommentOnAParagraph() {
        ReadingActivity reader = openChapter();
        // Paragraph 3 starts with no comments, so its bubble count and its header both show zero.
        assertEquals(0, bubble(reader, 3).getCommentNum());
        View dialog = tap(reader, bubble(reader, 3));
        assertTrue(AppDriver.texts(dialog).contains("0 条次元说"));

        AppDriver.write(reader, foot(dialog), "灯不灭");
        // bubble() searches the loader afresh on each poll, so the wait sees the updated count.
        assertTrue(AppDriver.waitFor(() -> bubble(reader, 3).getCommentNum() == 1, 50));
        assertEquals(3, stored("灯不灭").get("paragraphIndex").getAsInt());
    }

    /**
     * The detail page shares the book circle's post through the share sheet (the share SDK is a
     * stand-in) and the share is recorded; its book share sheet's "report" reports the book.
     */
    @Test
    public void shareAndReport() {
        NovelActivity detail = openDetail();
        JsonObject post = server.store.find("posts", "postId", "5001");
        // The share count before the tap, compared afterwards with both the store and the detail
        // page's label.
        int shares = post.get("shareNum").getAsInt();
        AppDriver.click(detail.findViewById(R.id.tv_share));
        AppDriver.settle(50);
        View sheet = AppDriver.top(detail);
        AppDriver.screen("share-post", sheet);
        // the sheet names its targets, and 取消
        assertTrue(AppDriver.texts(sheet).toString(), AppDriver.texts(sheet).containsAll(java.util.Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "取消")));
        AppDriver.click(AppDriver.find(sheet, "微信"));
        assertTrue(AppDriver.waitFor(() -> post.get("shareNum").getAsInt() == shares + 1, 50));
        TextView label = detail.findViewById(R.id.tv_share);
        assertTrue(AppDriver.waitFor(() -> label.getText().toString().equals(String.valueOf(shares + 1)), 50));

        // The new report is appended, so it is read at the index equal to the old size.
        int reports = server.store.objects("reports").size();
        AppDriver.click(detail.findViewById(R.id.iv_share));
        AppDriver.settle(50);
        AppDriver.click(AppDriver.top(detail).findViewById(R.id.tv_report));
        AppDriver.settle(50);
        View report = AppDriver.top(detail);
        AppDriver.screen("report", report);
        // Choosing tv_3 is stored as reportType "3"; the report must also name book 1001, with
        // commentType "7".
        AppDriver.click(report.findViewById(com.garrolin.libservice.R.id.tv_3));
        AppDriver.click(report.findViewById(com.garrolin.libservice.R.id.tv_report));
        assertTrue(AppDriver.waitFor(() -> server.store.objects("reports").size() == reports + 1, 50));
        JsonObject stored = server.store.objects("reports").get(reports);
        assertEquals(ME, stored.get("cmUserId").getAsString());
        assertEquals("1001", stored.get("commentId").getAsString());
        assertEquals("7", stored.get("commentType").getAsString());
        assertEquals("3", stored.get("reportType").getAsString());
    }
}
