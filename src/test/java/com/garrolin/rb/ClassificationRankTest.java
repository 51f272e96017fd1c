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

/** rb job: classification and rank: the rank tabs come from the server and a rank lists its books. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClassificationRankTest {

    @Test
    public void rankListed() throws Exception {
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.book(server, 509);
        JsonObject rank = new JsonObject();
        rank.addProperty("rankCode", "rb_hot");
        rank.addProperty("rankName", "热销榜");
        com.google.gson.JsonArray counts = new com.google.gson.JsonArray();
        JsonObject week = new JsonObject();
        week.addProperty("text", "周榜");
        week.addProperty("value", "1");
        counts.add(week);
        rank.add("countTypeList", counts);
        if (server.store.find("rankConfigs", "rankCode", "rb_hot") == null) server.store.array("rankConfigs").add(rank);
        com.garrolin.rb.ui.activity.ClassificationNewActivity page = RbTestSupport.start(com.garrolin.rb.ui.activity.ClassificationNewActivity.class,
                new Intent().putExtra("rankCode", "rb_hot").putExtra("countType", "1"));
        RecyclerView books = page.findViewById(R.id.aClassificationNew_Recycle_RightTab);
        RbTestSupport.waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 0);
    }

    /** The rank counts by the count type asked: the hot rank by collections heads with 星河以南 (by popularity 星河旅人 would). */
    @Test
    public void rankCountsByItsType() throws Exception {
        RbTestSupport.setUp();
        com.garrolin.rb.ui.activity.ClassificationNewActivity page = RbTestSupport.start(com.garrolin.rb.ui.activity.ClassificationNewActivity.class,
                new Intent().putExtra("rankCode", "hot").putExtra("countType", "collectCount"));
        RecyclerView books = page.findViewById(R.id.aClassificationNew_Recycle_RightTab);
        RbTestSupport.waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 0);
        org.junit.Assert.assertNotNull(com.garrolin.start.AppDriver.find(com.garrolin.start.AppDriver.row(books, 0), "星河以南"));
    }

    /** A tag's page (a detail's tag) lists that tag's books only: 职场 has two. */
    @Test
    public void tagListsItsBooks() throws Exception {
        RbTestSupport.setUp();
        com.garrolin.rb.ui.activity.TagActivity page = RbTestSupport.start(com.garrolin.rb.ui.activity.TagActivity.class,
                new Intent().putExtra("firstClassify", "3").putExtra("firstClassifyName", "职场"));
        RecyclerView books = page.findViewById(R.id.aTag_Recycle_Book);
        RbTestSupport.waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 0);
        org.junit.Assert.assertEquals(2, books.getAdapter().getItemCount());
    }
}
