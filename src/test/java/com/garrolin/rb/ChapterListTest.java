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

/** rb job: a book's chapter list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChapterListTest {

    @Test
    public void chaptersListed() throws Exception {
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.logIn(server, "13900000083");
        RbTestSupport.book(server, 503);
        com.garrolin.rb.ui.activity.ChapterListActivity chapters = RbTestSupport.start(com.garrolin.rb.ui.activity.ChapterListActivity.class,
                new Intent().putExtra("bookId", "503").putExtra("isRack", "0").putExtra("copyright", "1").putExtra("coverImg", ""));
        RecyclerView rv = chapters.findViewById(R.id.afChapterList_recycleView);
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        assertTrue(rv.getAdapter().getItemCount() > 0);
    }
}
