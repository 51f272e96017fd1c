package com.garrolin.rb;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertNotNull;

/** rb job from its splash: the shop tab shows its channel's regions, whose card, "more" and rank content open. */
@RunWith(AppRunner.class)
public class ShopMoreTest {

    /** The first channel (精选): its region's book card opens the book, its "more" the region's books, its rank content the rank. */
    @Test
    public void shopTabCardMoreAndRank() {
        Activity main = RbTestSupport.fromSplash();
        RbTestSupport.openDetail(main, "星河旅人");
        View shop = main.getWindow().getDecorView();
        AppDriver.screen("rb-shop", shop);

        View region = AppDriver.find(shop, "主编力荐");
        com.garrolin.rb.ui.activity.BookShopMoreActivity more = AppDriver.tap(RbTestSupport.tappable((View) region.getParent().getParent(), "更多"));
        RecyclerView rv = more.findViewById(R.id.aBookShopMore_RecycleBookList);
        // the region's six books, the first shown by name
        AppDriver.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6, 50);
        assertNotNull(AppDriver.find(AppDriver.row(rv, 0), "星河旅人"));

        // a content the store keeps for the region goes by its own connType/jumpParam: the rank (9) opens its rank page
        com.garrolin.rb.ui.activity.ClassificationNewActivity rank = AppDriver.tap(RbTestSupport.tappable(shop, "人气榜"));
        RecyclerView books = rank.findViewById(R.id.aClassificationNew_Recycle_RightTab);
        // the novels by their popularity (pvCount): 星河旅人 (98000) heads the list
        assertNotNull(AppDriver.find(AppDriver.row(books, 0), "星河旅人"));
    }
}
