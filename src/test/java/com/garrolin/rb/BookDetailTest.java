package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb job: book detail: the book shows, and it goes on the shelf. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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

    private static boolean onShelf(StubServer server, JsonObject user, int bookId) {
        for (JsonObject r : server.store.objects("shelf")) {
            if (r.get("cmUserId").getAsString().equals(user.get("cmUserId").getAsString())
                    && r.get("bookId").getAsInt() == bookId) return true;
        }
        return false;
    }
}
