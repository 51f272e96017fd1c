/*
 * Opens a book's chapter list from its detail screen, checks its layout and checks its link to the
 * reader. The outer list has a row per volume, and each row nests a RecyclerView of that volume's
 * chapters. The nested rows are measured against their list before the first chapter is tapped and
 * the reader's intent is read.
 */
package com.garrolin.rb;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A book's chapter list. */
@RunWith(AppRunner.class)
public class ChapterListTest {

    /**
     * From rb's splash: a book's detail, its 目录: the list fills the rest of the screen, its volume's row holds all its chapters,
     * one below another; a tap on a chapter's row (its word inside, the row's width) opens the reader on that chapter.
     */
    @Test
    public void chaptersListed() throws Exception {
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(RbTestSupport.fromSplash(), "星河旅人");
        com.garrolin.rb.ui.activity.ChapterListActivity chapters = AppDriver.tap(RbTestSupport.tappable(detail.getWindow().getDecorView(), "目录"));
        RecyclerView rv = chapters.findViewById(R.id.afChapterList_recycleView);
        // The chapters load after the screen opens, so the test waits for a first row before
        // measuring.
        assertTrue(AppDriver.waitFor(() -> rv.getChildCount() > 0, 50));
        // The list's bottom equals its parent's height, so it reaches the bottom of its container.
        assertEquals(((View) rv.getParent()).getHeight(), rv.getBottom());
        RecyclerView volume = rv.getChildAt(0).findViewById(R.id.iChapetrListFather_Recycle);
        int n = volume.getChildCount();
        // Child count equal to item count means every chapter was laid out at once. The second row
        // starting at or below the first one's bottom means the rows stack without overlapping.
        assertTrue(n > 1 && n == volume.getAdapter().getItemCount() && volume.getChildAt(1).getTop() >= volume.getChildAt(0).getBottom());
        // The last row's bottom matching the list's height shows the volume's list is sized to
        // wrap its rows.
        assertEquals(volume.getHeight(), volume.getChildAt(n - 1).getBottom());
        View row = RbTestSupport.tappable(volume, "第1章");
        assertEquals(volume.getWidth(), row.getWidth());
        android.app.Activity reader = AppDriver.tap(row);
        // The reader receives the chapter as the serializable "chapter" extra; its name proves the
        // tapped row's chapter was passed along.
        assertEquals("第1章", ((com.garrolin.libservice.server.entity.read.Chapter) reader.getIntent().getSerializableExtra("chapter")).getChapterName());
    }
}
