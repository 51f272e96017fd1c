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

/** rb job: reading history lists the books read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadHistoryTest {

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
