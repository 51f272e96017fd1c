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

/** rb job: book detail: the book shows, and it goes on the shelf; its tag opens the tag's books. */
@RunWith(com.garrolin.start.AppRunner.class)
public class BookDetailTest {

    @Test
    public void detailShowsAndAddsToShelf() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000082");
        RbTestSupport.book(server, 502);
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.start(com.garrolin.rb.ui.activity.BookDetailActivity.class,
                new Intent().putExtra("bookIds", "502"));
        TextView title = detail.findViewById(R.id.aBookDetail_Txt_BookTittle);
        RbTestSupport.waitFor(() -> "书502".contentEquals(title.getText()));
        detail.findViewById(R.id.aBookDetail_Layout_AddBookShelf).performClick();
        RbTestSupport.waitFor(() -> onShelf(server, user, 502));
    }

    /** From rb's splash: a book of one's own with a tag of its own; the detail's tag opens the tag's page, which lists the book. */
    @Test
    public void tagListsTheBook() {
        StubServer server = com.garrolin.start.AppDriver.server();
        int bookId = server.store.nextId();
        JsonObject tag = new JsonObject();
        tag.addProperty("tagId", String.valueOf(bookId));
        tag.addProperty("tagName", "标签" + bookId);
        tag.addProperty("bookType", "1");
        server.store.array("tags").add(tag);
        com.google.gson.JsonArray tagIds = new com.google.gson.JsonArray();
        tagIds.add(String.valueOf(bookId));
        RbTestSupport.shopBook(server, bookId).add("tagIds", tagIds);
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(RbTestSupport.fromSplash(), "书" + bookId);
        com.garrolin.rb.ui.activity.TagActivity page = com.garrolin.start.AppDriver.tap(RbTestSupport.tappable(detail.getWindow().getDecorView(), "标签" + bookId));
        com.garrolin.start.AppDriver.screen("rb-tag", page.getWindow().getDecorView());
        RecyclerView books = page.findViewById(R.id.aTag_Recycle_Book);
        org.junit.Assert.assertNotNull(com.garrolin.start.AppDriver.find(com.garrolin.start.AppDriver.row(books, 0), "书" + bookId));
    }

    private static boolean onShelf(StubServer server, JsonObject user, int bookId) {
        for (JsonObject r : server.store.objects("shelf")) {
            if (r.get("cmUserId").getAsString().equals(user.get("cmUserId").getAsString())
                    && r.get("bookId").getAsInt() == bookId) return true;
        }
        return false;
    }
}
