package com.garrolin.rb;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb jobs: reading a book from its detail (in the app's reader), and the reading history listing the books read. */
@RunWith(com.garrolin.start.AppRunner.class)
public class ReadHistoryTest {

    /** From rb's splash: the shop's card of a book, then "read" on its detail opens the app's reader on the book. */
    @Test
    public void readFromTheDetail() {
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(RbTestSupport.fromSplash(), "星河旅人");
        android.app.Activity reader = com.garrolin.start.AppDriver.tap(detail.findViewById(R.id.aBookDetail_Layout_ReadNow));
        com.garrolin.start.AppDriver.screen("rb-read", reader.getWindow().getDecorView());
        // the reader opens the book on its cover page, the chapters following it
        assertTrue(reader instanceof com.garrolin.appread.ui.activity.ReadingActivity);
        assertTrue(com.garrolin.start.AppDriver.texts(reader.getWindow().getDecorView()).contains("星河旅人"));
    }

    @Test
    public void historyListed() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000084");
        RbTestSupport.book(server, 504);
        JsonObject h = new JsonObject();
        h.addProperty("recordId", server.store.nextId());
        h.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        h.addProperty("bookId", 504);
        h.addProperty("readChapterName", "第1章");
        server.store.array("history").add(h);
        com.garrolin.rb.ui.activity.ReadHistoryActivity history = RbTestSupport.start(com.garrolin.rb.ui.activity.ReadHistoryActivity.class, new Intent());
        RecyclerView rv = history.findViewById(R.id.aReadHistory_Recycler);
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }
}
