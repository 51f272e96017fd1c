/*
 * Runs the app from the splash with AppRunner and checks the shop tab. The first test uses a book
 * (星河旅人), a region (主编力荐) and a rank content (人气榜) that it does not add itself. It checks their
 * layout, the channel label's contrast, the region's "more" list and the rank page. The second
 * test adds a style "2" region with two new books. It checks that the region's title and 更多 show,
 * that the page's end text shows, and that each card opens its own book.
 */
package com.garrolin.rb;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** From rb's splash: the shop tab shows its channel's regions, whose card, "more" and rank content open. */
@RunWith(AppRunner.class)
public class ShopMoreTest {

    /** The first channel (精选): its region's book card opens the book, its "more" the region's books, its rank content the rank. */
    @Test
    public void shopTabCardMoreAndRank() {
        Activity main = RbTestSupport.fromSplash();
        // Opens 星河旅人's detail from the shop tab; the detail stays open, and the checks below read
        // the views of main, whose shop tab is still selected.
        RbTestSupport.openDetail(main, "星河旅人");
        View shop = main.getWindow().getDecorView();
        // Saves the main screen's window as it looks after openDetail.
        AppDriver.screen("rb-shop", shop);

        // The region's title view; its grandparent is taken below as the region's own view.
        View region = AppDriver.find(shop, "主编力荐");
        // the channels in one row over the top of the pager, which fills the page, and the first region on the screen below them
        View channels = main.findViewById(R.id.fBookShelf_Recycle_Tab), pager = main.findViewById(R.id.fBookShop_Page);
        // All four rects are in screen coordinates, from getGlobalVisibleRect.
        android.graphics.Rect tabs = new android.graphics.Rect(), pages = new android.graphics.Rect(), page = new android.graphics.Rect(), first = new android.graphics.Rect();
        channels.getGlobalVisibleRect(tabs);
        pager.getGlobalVisibleRect(pages);
        main.findViewById(R.id.aMain_Layout_Page).getGlobalVisibleRect(page);
        // The pager's visible rect must equal aMain_Layout_Page's. The channel row must start at
        // or below the pager's top and end above the pager's vertical centre.
        assertTrue("channels not over the pager's top", pages.equals(page) && tabs.top >= pages.top && tabs.bottom < pages.centerY());
        assertTrue("first region not on the screen", region.getGlobalVisibleRect(first) && first.top >= tabs.bottom && first.bottom <= pages.bottom);
        // the channel's white word readable on the channel's backdrop, which shows a plain colour where no image has come
        android.graphics.drawable.Drawable backdrop = main.findViewById(R.id.fBookShop_Img_Background).getBackground();
        // Only a ColorDrawable gives a colour to test; any other backdrop, null included, is
        // checked against white.
        int back = backdrop instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) backdrop).getColor() : android.graphics.Color.WHITE;
        // Passes only at a contrast of 4.5 or more, as readable computes it.
        assertTrue("精选 unreadable on its backdrop", RbTestSupport.readable(AppDriver.find(channels, "精选").getCurrentTextColor(), back));
        // Searching for 更多 only inside the region's view keeps it from matching another region's
        // "more".
        com.garrolin.rb.ui.activity.BookShopMoreActivity more = AppDriver.tap(RbTestSupport.tappable((View) region.getParent().getParent(), "更多"));
        RecyclerView rv = more.findViewById(R.id.aBookShopMore_RecycleBookList);
        // the region's six books, the first shown by name
        AppDriver.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6, 50);
        // row() lays out the whole root at 1080 by 1920 until the list binds the position, so the
        // row exists before it is searched.
        assertNotNull(AppDriver.find(AppDriver.row(rv, 0), "星河旅人"));
        // the list is the refresh layout's content (which pulls and pages it), not beside it under an empty one's warning
        android.view.ViewGroup refresh = more.findViewById(R.id.aBookShopMore_Refresh);
        // findViewById returns rv from refresh only if the list lies inside the refresh layout.
        assertTrue(refresh.findViewById(R.id.aBookShopMore_RecycleBookList) == rv
                && !AppDriver.texts(refresh).toString().contains("content view in SmartRefreshLayout is empty"));
        // more than one book on the page: the second row below the first and whole within the refresh layout's height
        View second = AppDriver.row(rv, 1);
        // The second row must have a height, start at or below the first row's bottom, and end
        // within the refresh layout's height.
        assertTrue("second book not on screen", second.getHeight() > 0
                && second.getTop() >= AppDriver.row(rv, 0).getBottom() && second.getBottom() <= refresh.getHeight());

        // a content the store keeps for the region goes by its own connType/jumpParam: the rank (9) opens its rank page
        com.garrolin.rb.ui.activity.ClassificationNewActivity rank = AppDriver.tap(RbTestSupport.tappable(shop, "人气榜"));
        // The rank page's list; its first row must hold the top book.
        RecyclerView books = rank.findViewById(R.id.aClassificationNew_Recycle_RightTab);
        // the novels by their popularity (pvCount): 星河旅人 (98000) heads the list
        assertNotNull(AppDriver.find(AppDriver.row(books, 0), "星河旅人"));
    }

    /** A region of another style (2: three cards a row) added to 精选: its title, 更多, its cards, each opening its book, and the page's end. */
    @Test
    public void regionOfAnotherStyle() {
        StubServer server = AppDriver.server();
        JsonArray ids = new JsonArray();
        // Two books with fresh ids; the region receives their bookId elements as the store holds
        // them.
        for (int i = 0; i < 2; i++) ids.add(RbTestSupport.book(server, server.store.nextId()).get("bookId"));
        // styleType "2", with a name such as 新书15 taken from its own id.
        JsonObject mine = RbTestSupport.region(server, "2", ids);

        Activity main = RbTestSupport.fromSplash();
        View shop = main.getWindow().getDecorView();
        // The shop tab is tapped here directly, as fromSplash stops on the main screen.
        AppDriver.click(RbTestSupport.tappable(shop, "书城"));
        String name = mine.get("name").getAsString();
        assertTrue(name + " not shown", AppDriver.waitFor(() -> AppDriver.find(shop, name) != null, 50));
        // The title's grandparent stands for the whole region, as in the first test.
        View region = (View) AppDriver.find(shop, name).getParent().getParent();
        // Called only for its wait and check: it throws if 更多 never shows in the region.
        RbTestSupport.tappable(region, "更多");
        // Checked once, without waiting, after the wait above has already run the looper.
        assertNotNull(AppDriver.find(shop, "已经到底了"));
        for (com.google.gson.JsonElement id : ids) {
            String book = "书" + id.getAsString();
            // Each detail is left open; the next tap still goes to the main screen's region view,
            // which tappable searches again.
            com.garrolin.rb.ui.activity.BookDetailActivity detail = AppDriver.tap(RbTestSupport.tappable(region, book));
            android.widget.TextView title = detail.findViewById(R.id.aBookDetail_Txt_BookTittle);
            assertTrue(book + " did not open", AppDriver.waitFor(() -> book.contentEquals(title.getText()), 50));
        }
    }
}
