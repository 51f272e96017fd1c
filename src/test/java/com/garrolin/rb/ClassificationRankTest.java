/*
 * Checks the 分类 tab's rank view on the main screen and two activities that are started straight
 * from intent extras. rankListed works through the live tab: it picks a rank and compares the
 * on-screen rectangles of the left tabs, right pane and first row. It then narrows the rank by
 * type and opens a book. The other tests call RbTestSupport.setUp, start their activity and check
 * only what the store's books yield; rect supplies the screen rectangles for the layout checks.
 */
package com.garrolin.rb;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** Classification and rank: the 分类 tab's rank tabs come from the server and a rank lists its books. */
@RunWith(AppRunner.class)
public class ClassificationRankTest {

    /**
     * From rb's splash, the 分类 tab: its left tabs (分类, then the server's ranks) stand beside the right pane, both the
     * page's height, the chosen one on its background; a rank tab lists the rank's books in the pane, a right tab narrows
     * them to its type and a rank row opens its book's detail.
     */
    @Test
    public void rankListed() {
        android.app.Activity main = RbTestSupport.fromSplash();
        AppDriver.click(RbTestSupport.tappable(main.getWindow().getDecorView(), "分类"));
        AppDriver.settle(50);
        RecyclerView left = main.findViewById(R.id.fClassification_Recycle_LeftTab);
        AppDriver.click(RbTestSupport.tappable(left, "人气榜"));
        RecyclerView books = main.findViewById(R.id.fClassification_Recycle_RightTab);
        // The rank's books come from the server, so the test waits until the pane's first adapter
        // position has a view holder.
        assertTrue(AppDriver.waitFor(() -> books.findViewHolderForAdapterPosition(0) != null, 50));
        AppDriver.screen("rb-rank", main.getWindow().getDecorView());
        View pane = main.findViewById(R.id.fClassification_SmartRefresh);
        // All three rectangles are in screen coordinates, so views under different parents compare
        // directly.
        android.graphics.Rect l = rect(left), p = rect(pane), row = rect(books.findViewHolderForAdapterPosition(0).itemView);
        // The left tabs must end at or before the pane's left edge, start no lower than it and end
        // on the same bottom line.
        assertTrue(l.right <= p.left && l.top <= p.top && l.bottom == p.bottom);
        assertTrue(p.contains(row) && AppDriver.find(books.findViewHolderForAdapterPosition(0).itemView, "星河旅人") != null);
        // The left tab at adapter position 1 must have its background image laid out with a height
        // above zero.
        assertTrue(left.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iClassification_Img_Bg).getHeight() > 0);
        // the right tab 玄幻 tapped on its word narrows the rank (星河以南 is 都市); a rank row tapped on its name opens the book's detail
        AppDriver.click(RbTestSupport.tappable(main.findViewById(R.id.fClassification_Recycle_RightClassificationTab), "玄幻"));
        // The filter works when 星河以南, which is not of the chosen type, no longer appears in the
        // pane.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(books, "星河以南") == null, 50));
        com.garrolin.rb.ui.activity.BookDetailActivity detail = AppDriver.tap(RbTestSupport.tappable(books, "星河旅人"));
        // The detail fills its title after opening, so the title is polled until it reads the
        // tapped book's name.
        assertTrue(AppDriver.waitFor(() -> "星河旅人".contentEquals(((android.widget.TextView) detail.findViewById(R.id.aBookDetail_Txt_BookTittle)).getText()), 50));
    }

    /**
     * Builds a view's rectangle from getLocationOnScreen plus its width and height; a view at (10,
     * 200) that is 300 wide and 50 high gives (10, 200, 310, 250).
     */
    private static android.graphics.Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** The rank counts by the count type asked: the hot rank by collections heads with 星河以南 (by popularity 星河旅人 would). */
    @Test
    public void rankCountsByItsType() throws Exception {
        RbTestSupport.setUp();
        // The extras pick the rank code and the field it counts by. Only row 0 is checked, so the
        // outcome depends on how the store's books compare by collectCount.
        com.garrolin.rb.ui.activity.ClassificationNewActivity page = RbTestSupport.start(com.garrolin.rb.ui.activity.ClassificationNewActivity.class,
                new Intent().putExtra("rankCode", "hot").putExtra("countType", "collectCount"));
        RecyclerView books = page.findViewById(R.id.aClassificationNew_Recycle_RightTab);
        // The adapter and its first item may both arrive after start, so both are polled.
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
        // The count must be exactly 2, so a list that also showed books outside firstClassify 3
        // would fail.
        org.junit.Assert.assertEquals(2, books.getAdapter().getItemCount());
    }
}
