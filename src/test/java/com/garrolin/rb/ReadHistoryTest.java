package com.garrolin.rb;

import android.app.Activity;

import com.garrolin.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reading a book from its detail, in the app's reader; the shelf's 阅读记录 then lists it (the me tab's: MainTabsTest). */
@RunWith(com.garrolin.start.AppRunner.class)
public class ReadHistoryTest {

    /** From rb's splash: the shop's card of a book, then "read" on its detail opens the app's reader on the book's cover. */
    @Test
    public void readFromTheDetail() {
        StubServer server = AppDriver.server();
        int bookId = server.store.nextId();
        RbTestSupport.shopBook(server, bookId);
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(RbTestSupport.fromSplash(), "书" + bookId);
        android.app.Activity reader = com.garrolin.start.AppDriver.tap(detail.findViewById(R.id.aBookDetail_Layout_ReadNow));
        // the reader opens on the book and stays open
        assertTrue(reader instanceof com.garrolin.appread.ui.activity.ReadingActivity);
        assertEquals("书" + bookId, reader.getIntent().getStringExtra("bookName"));
        com.garrolin.start.AppDriver.settle(100);
        assertTrue(!reader.isFinishing());
        // on its first page, the cover: the frame the reader lays on the page (a view), with the book's name, author and copyright, within the page
        android.view.ViewGroup page = reader.findViewById(com.garrolin.appread.R.id.mPageView);
        // (the page draws the views laid on it into itself as it draws: they show from its next drawing)
        page.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppDriver.screen("rb-read", page);
        java.util.List<String> cover = AppDriver.texts(page);
        assertTrue(cover.toString(), cover.contains("书" + bookId) && cover.contains("作者" + bookId) && cover.stream().anyMatch(t -> t.contains("版权所有")));
        android.view.View title = AppDriver.find(page, "书" + bookId);
        android.graphics.Rect onPage = new android.graphics.Rect();
        title.getDrawingRect(onPage);
        page.offsetDescendantRectToMyCoords(title, onPage);
        assertTrue(onPage.toString(), onPage.top >= 0 && onPage.bottom <= page.getHeight());
        // on the page's own colour: nothing between the words and the page paints a background over it
        for (android.view.View v = (android.view.View) title.getParent(); v != page; v = (android.view.View) v.getParent()) {
            assertTrue(v + " covers the page", v.getBackground() == null);
        }
    }

    /** From rb's splash, logged in: a book of one's own read from its detail is listed by the shelf's more, 阅读记录. */
    @Test
    public void readBookIsInTheHistory() {
        StubServer server = AppDriver.server();
        int bookId = server.store.nextId();
        RbTestSupport.shopBook(server, bookId);
        Activity main = RbTestSupport.fromSplash();
        RbTestSupport.logIn(server, String.format("139%08d", bookId));
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(main, "书" + bookId);
        Activity reader = AppDriver.tap(detail.findViewById(R.id.aBookDetail_Layout_ReadNow));
        AppDriver.settle(100);
        reader.onBackPressed();
        detail.onBackPressed();
        Activity history = history(main);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(history.getWindow().getDecorView()).contains("书" + bookId), 50));
    }

    /** From rb's splash, logged in: a row of 阅读记录 held down asks to delete it; the screen turned with that open comes back without it. */
    @Test
    public void deleteSheetGoneAfterATurn() {
        StubServer server = AppDriver.server();
        int bookId = server.store.nextId();
        RbTestSupport.shopBook(server, bookId);
        Activity main = RbTestSupport.fromSplash();
        com.google.gson.JsonObject record = new com.google.gson.JsonObject();
        record.addProperty("recordId", server.store.nextId());
        record.addProperty("cmUserId", RbTestSupport.logIn(server, String.format("139%08d", bookId)).get("cmUserId").getAsInt());
        record.addProperty("bookId", bookId);
        server.store.array("history").add(record);
        com.garrolin.rb.ui.activity.ReadHistoryActivity history = history(main);
        AppDriver.row(history.findViewById(R.id.aReadHistory_Recycler), 0).findViewById(R.id.iBookHistory_Layout_All).performLongClick();
        assertTrue(AppDriver.waitFor(() -> history.getSupportFragmentManager().findFragmentByTag("pro") instanceof com.garrolin.rb.ui.pop.BookHistoryDelete_Pop, 50));
        RbTestSupport.turn(history);
    }

    /** The shelf's more, 阅读记录: the reading history, from rb's main screen. */
    private static <T extends Activity> T history(Activity main) {
        AppDriver.click(RbTestSupport.tappable(main.getWindow().getDecorView(), "书架"));
        AppDriver.settle(50);
        AppDriver.click(main.findViewById(R.id.iv_more));
        return AppDriver.tap(AppDriver.top(main).findViewById(R.id.tv_record));
    }
}
