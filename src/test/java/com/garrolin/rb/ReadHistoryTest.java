package com.garrolin.rb;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb job: reading a book from its detail, in the app's reader (the history's list: MainTabsTest). */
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
}
