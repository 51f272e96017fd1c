package com.garrolin.rb;

import android.app.Activity;

import com.garrolin.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb job: reading a book from its detail, in the app's reader; the shelf's 阅读记录 then lists it (the me tab's: MainTabsTest). */
@RunWith(com.garrolin.start.AppRunner.class)
public class ReadHistoryTest {

    /** From rb's splash: the shop's card of a book, then "read" on its detail opens the app's reader on the book. */
    @Test
    public void readFromTheDetail() {
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(RbTestSupport.fromSplash(), "星河旅人");
        android.app.Activity reader = com.garrolin.start.AppDriver.tap(detail.findViewById(R.id.aBookDetail_Layout_ReadNow));
        com.garrolin.start.AppDriver.screen("rb-read", reader.getWindow().getDecorView());
        // the reader opens on the book, where the reader left it (its page is drawn, not a text view), and stays open
        assertTrue(reader instanceof com.garrolin.appread.ui.activity.ReadingActivity);
        assertEquals("星河旅人", reader.getIntent().getStringExtra("bookName"));
        com.garrolin.start.AppDriver.settle(100);
        assertTrue(!reader.isFinishing());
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
        AppDriver.click(RbTestSupport.tappable(main.getWindow().getDecorView(), "书架"));
        AppDriver.settle(50);
        AppDriver.click(main.findViewById(R.id.iv_more));
        Activity history = AppDriver.tap(AppDriver.top(main).findViewById(R.id.tv_record));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(history.getWindow().getDecorView()).contains("书" + bookId), 50));
    }
}
