package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.garrolin.start.AppDriver;

/** rb job: the shop tab shows its channel's regions, whose cards and "more" open; the "more" page lists a region's books. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShopMoreTest {

    @Test
    public void regionBooksListed() throws Exception {
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.book(server, 507);
        RbTestSupport.book(server, 508);
        JsonObject region = new JsonObject();
        region.addProperty("regionId", 9507);
        region.addProperty("channelId", 9500);
        region.addProperty("name", "热门");
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add(507);
        ids.add(508);
        region.add("bookIds", ids);
        server.store.array("regions").add(region);
        com.garrolin.rb.ui.activity.BookShopMoreActivity more = RbTestSupport.start(com.garrolin.rb.ui.activity.BookShopMoreActivity.class,
                new Intent().putExtra("RegionId", "9507").putExtra("tittleName", "热门"));
        RecyclerView rv = more.findViewById(R.id.aBookShopMore_RecycleBookList);
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
    }

    /** The shop tab loads its first channel (精选): its region's book card opens the book, its "more" the region's list. */
    @Test
    public void shopTabRegionCardAndMore() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        RbTestSupport.setUp();
        MainRbActivity main = shop();
        com.garrolin.rb.ui.activity.BookDetailActivity detail = AppDriver.tap(card(main, "星河旅人"));
        TextView title = detail.findViewById(R.id.aBookDetail_Txt_BookTittle);
        RbTestSupport.waitFor(() -> "星河旅人".contentEquals(title.getText()));

        View region = AppDriver.find(main.getWindow().getDecorView(), "主编力荐");
        com.garrolin.rb.ui.activity.BookShopMoreActivity more = AppDriver.tap(((View) region.getParent().getParent()).findViewById(R.id.homeLayout4_Layout_More));
        RecyclerView rv = more.findViewById(R.id.aBookShopMore_RecycleBookList);
        // the region's six books, the first shown by name
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6);
        assertNotNull(AppDriver.find(AppDriver.row(rv, 0), "星河旅人"));
    }

    /** A region's content kept in the store goes by its own connType/jumpParam: the rank (9) opens its rank page. */
    @Test
    public void shopContentOpensItsRank() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        RbTestSupport.setUp();
        MainRbActivity main = shop();
        com.garrolin.rb.ui.activity.ClassificationNewActivity rank = AppDriver.tap(card(main, "人气榜"));
        RecyclerView books = rank.findViewById(R.id.aClassificationNew_Recycle_RightTab);
        // the novels by their popularity (pvCount): 星河旅人 (98000) heads the list
        RbTestSupport.waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 0);
        assertNotNull(AppDriver.find(AppDriver.row(books, 0), "星河旅人"));
    }

    /** The main screen on its shop tab, once the first channel shows its regions. */
    private static MainRbActivity shop() throws InterruptedException {
        MainRbActivity main = RbTestSupport.start(MainRbActivity.class, new Intent());
        // the shop loads its channels behind the shelf; its tab is tapped once they are in
        AppDriver.settle(50);
        AppDriver.click(main.findViewById(R.id.aMain_Layout_BookShop));
        RbTestSupport.waitFor(() -> AppDriver.find(main.getWindow().getDecorView(), "主编力荐") != null);
        AppDriver.settle(50);
        AppDriver.screen("rb-shop", main.getWindow().getDecorView());
        return main;
    }

    /** The tappable card that shows this name. */
    private static View card(MainRbActivity main, String name) throws InterruptedException {
        RbTestSupport.waitFor(() -> AppDriver.find(main.getWindow().getDecorView(), name) != null);
        View card = AppDriver.find(main.getWindow().getDecorView(), name);
        while (!card.isClickable()) card = (View) card.getParent();
        return card;
    }
}
