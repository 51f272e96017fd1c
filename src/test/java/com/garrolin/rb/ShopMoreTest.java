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

/** rb job: the shop's "more" page lists a region's books. */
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
}
