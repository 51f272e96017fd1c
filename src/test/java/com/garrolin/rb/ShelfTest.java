package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb job: the main screen's shelf tab lists the user's shelf, on the screen, and a long press enters its edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShelfTest {

    @Test
    public void shelfListed() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000088");
        RbTestSupport.book(server, 510);
        JsonObject r = new JsonObject();
        r.addProperty("rackId", server.store.nextId());
        r.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        r.addProperty("bookId", 510);
        server.store.array("shelf").add(r);
        MainRbActivity main = RbTestSupport.start(MainRbActivity.class, new Intent());
        main.findViewById(R.id.aMain_Layout_BookShelf).performClick();
        RbTestSupport.waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_list);
            // the shelf's books and its add-a-book tile
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2;
        });
        // the book's row lies wholly on the screen; the edit bar shows only in edit mode (a long press on the row)
        android.view.View row = ((RecyclerView) main.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView;
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight() && !main.findViewById(R.id.rl_manage).isShown());
        row.performLongClick();
        assertTrue(main.findViewById(R.id.rl_manage).isShown());
    }
}
