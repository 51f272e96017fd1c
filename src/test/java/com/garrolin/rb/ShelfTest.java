/*
 * Three tests of the main screen's shelf tab. Each adds a user, books and "shelf" records (rackId,
 * cmUserId, bookId) to the store, then starts MainRbActivity directly and taps the shelf tab. All
 * of them are skipped unless the JVM runs with the verifier flag. The private shelf() does the
 * shared set-up, and with reopened it first runs one main screen through to destroy. The counts
 * rely on the list holding one row per book plus an add tile at the end, e.g. one book gives 2.
 */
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

/** The main screen's shelf tab lists the user's shelf, on the screen, and a long press enters its edit mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShelfTest {

    @Test
    public void shelfListed() throws Exception {
        // Assume comes first, so a skipped run starts no server.
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000088");
        RbTestSupport.book(server, 510);
        JsonObject r = new JsonObject();
        r.addProperty("rackId", server.store.nextId());
        // cmUserId comes from the logged-in user, which ties the shelf record to that user.
        r.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        r.addProperty("bookId", 510);
        server.store.array("shelf").add(r);
        MainRbActivity main = RbTestSupport.start(MainRbActivity.class, new Intent());
        main.findViewById(R.id.aMain_Layout_BookShelf).performClick();
        RbTestSupport.waitFor(() -> {
            // Looked up again in every round, because the shelf's list may not exist until the
            // tab's content is built.
            RecyclerView rv = main.findViewById(R.id.rv_list);
            // the shelf's books and its add-a-book tile
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2;
        });
        // the book's row lies wholly on the screen; the edit bar shows only in edit mode (a long press on the row)
        android.view.View row = ((RecyclerView) main.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView;
        // getGlobalVisibleRect returns false when no part of the row shows; a visible height equal
        // to the row's full height means the row is not clipped.
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight() && !main.findViewById(R.id.rl_manage).isShown());
        // A long press on a row enters edit mode, which must make the rl_manage bar show.
        row.performLongClick();
        assertTrue(main.findViewById(R.id.rl_manage).isShown());
    }

    /** A book removed from the shelf (a long press, the remove bar, the dialog's 移出书架): the add-a-book tile that follows the other book shows no book's title. */
    @Test
    public void addTileBareAfterRemoval() throws Exception {
        // Books 512 and 513 give three items. After 512 is removed, two remain: 513 at position 0
        // and the tile at position 1.
        MainRbActivity main = shelf(false, 512, 513);
        RecyclerView rv = main.findViewById(R.id.rv_list);
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        main.findViewById(R.id.fBookShelf_Layout_Remove).performClick();
        // The remove confirmation appears as the top view; tv_remove is clicked once it exists.
        RbTestSupport.waitFor(() -> com.garrolin.start.AppDriver.top(main).findViewById(R.id.tv_remove) != null);
        com.garrolin.start.AppDriver.top(main).findViewById(R.id.tv_remove).performClick();
        // Waits for all three: the shorter count, a bound holder at position 1, and 书513 moved up
        // to position 0.
        RbTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null
                && com.garrolin.start.AppDriver.find(rv.findViewHolderForAdapterPosition(0).itemView, "书513") != null);
        // The tile's tv_title must be empty, meaning no book's title is left on it.
        assertEquals("", ((android.widget.TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    /** On a main screen opened again after an earlier one closed, the add-a-book tile opens the shop tab. */
    @Test
    public void addTileOnReopenedMainOpensShop() throws Exception {
        // One book (511), so the add tile sits at position 1.
        MainRbActivity main = shelf(true, 511);
        ((RecyclerView) main.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The shop tab counts as opened once its label turns to the colour R.color.color_FF2E5A.
        RbTestSupport.waitFor(() -> ((android.widget.TextView) main.findViewById(R.id.aMain_Txt_BookShop)).getCurrentTextColor()
                == main.getResources().getColor(R.color.color_FF2E5A));
    }

    /** A user with these books on the shelf; the main screen (opened after an earlier one closed if reopened) on its shelf tab, listing them and the add tile. */
    private static MainRbActivity shelf(boolean reopened, int... bookIds) throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        // Each caller gets its own phone and so its own user.
        JsonObject user = RbTestSupport.logIn(server, reopened ? "13900000090" : "13900000089");
        for (int bookId : bookIds) {
            RbTestSupport.book(server, bookId);
            JsonObject r = new JsonObject();
            r.addProperty("rackId", server.store.nextId());
            r.addProperty("cmUserId", user.get("cmUserId").getAsInt());
            r.addProperty("bookId", bookId);
            server.store.array("shelf").add(r);
        }
        // This earlier main screen goes through setup, pause, stop and destroy before the one
        // under test is started.
        if (reopened) org.robolectric.Robolectric.buildActivity(MainRbActivity.class, new Intent()).setup().pause().stop().destroy();
        MainRbActivity main = RbTestSupport.start(MainRbActivity.class, new Intent());
        main.findViewById(R.id.aMain_Layout_BookShelf).performClick();
        RbTestSupport.waitFor(() -> {
            RecyclerView rv = main.findViewById(R.id.rv_list);
            // Also waits for the tile's holder at position bookIds.length, e.g. position 2 for two
            // books, so callers can use it at once.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == bookIds.length + 1
                    && rv.findViewHolderForAdapterPosition(bookIds.length) != null;
        });
        return main;
    }
}
