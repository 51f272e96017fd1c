package com.garrolin.rb;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Book detail: the book shows, and it goes on the shelf; its tag opens the tag's books. */
@RunWith(com.garrolin.start.AppRunner.class)
public class BookDetailTest {

    /**
     * From rb's splash: a book of one's own opened from the shop shows its name, author and intro on the screen, its
     * copyright notes and its place by popularity from the store; 加入书架 puts it on the shelf.
     */
    @Test
    public void detailShowsAndAddsToShelf() throws Exception {
        StubServer server = com.garrolin.start.AppDriver.server();
        int bookId = server.store.nextId();
        RbTestSupport.shopBook(server, bookId).addProperty("copyrightNotes", "版权" + bookId);
        android.app.Activity main = RbTestSupport.fromSplash();
        JsonObject user = RbTestSupport.logIn(server, String.format("139%08d", bookId));
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(main, "书" + bookId);
        com.garrolin.start.AppDriver.screen("rb-detail", detail.getWindow().getDecorView());
        for (int id : new int[] {R.id.aBookDetail_Txt_BookTittle, R.id.aBookDetail_Txt_BookAuthor, R.id.aBookDetail_Txt_Count}) {
            android.graphics.Rect shown = new android.graphics.Rect();
            View v = detail.findViewById(id);
            assertTrue(v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        }
        assertEquals("版权" + bookId, ((TextView) detail.findViewById(R.id.aBookDetail_Txt_CopyrightNotes)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.aBookDetail_Txt_PopularityLead)).getText().toString().matches("第\\d+名"));
        com.garrolin.start.AppDriver.click(RbTestSupport.tappable(detail.getWindow().getDecorView(), "加入书架"));
        RbTestSupport.waitFor(() -> onShelf(server, user, bookId));
    }

    /** From rb's splash: a book of one's own with a tag of its own; the detail's tag opens the tag's page, which lists the book. */
    @Test
    public void tagListsTheBook() {
        StubServer server = com.garrolin.start.AppDriver.server();
        int bookId = server.store.nextId();
        JsonObject tag = new JsonObject();
        tag.addProperty("tagId", String.valueOf(bookId));
        tag.addProperty("tagName", "标签" + bookId);
        tag.addProperty("bookType", "1");
        server.store.array("tags").add(tag);
        com.google.gson.JsonArray tagIds = new com.google.gson.JsonArray();
        tagIds.add(String.valueOf(bookId));
        RbTestSupport.shopBook(server, bookId).add("tagIds", tagIds);
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(RbTestSupport.fromSplash(), "书" + bookId);
        com.garrolin.rb.ui.activity.TagActivity page = com.garrolin.start.AppDriver.tap(RbTestSupport.tappable(detail.getWindow().getDecorView(), "标签" + bookId));
        com.garrolin.start.AppDriver.screen("rb-tag", page.getWindow().getDecorView());
        RecyclerView books = page.findViewById(R.id.aTag_Recycle_Book);
        org.junit.Assert.assertNotNull(com.garrolin.start.AppDriver.find(com.garrolin.start.AppDriver.row(books, 0), "书" + bookId));
    }

    /** From rb's splash: 下载 on a book of 25 paid chapters, its bar drawn near the end (rounding up past them) offers all 25. */
    @Test
    public void batchBarNearTheEndOffersAll() {
        View dialog = batchDialog(true);
        ((android.widget.SeekBar) dialog.findViewById(R.id.pBatchBuyChapter_SeekBar_Chapter)).setProgress(90);
        assertEquals("后25章", ((TextView) dialog.findViewById(R.id.pBatchBuyChapter_Txt_ChapterNum)).getText().toString());
    }

    /** The same dialog signed out, whose account reply carries no data: the bar moves and counts. */
    @Test
    public void batchBarMovesSignedOut() {
        View dialog = batchDialog(false);
        ((android.widget.SeekBar) dialog.findViewById(R.id.pBatchBuyChapter_SeekBar_Chapter)).setProgress(50);
        assertEquals("后17章", ((TextView) dialog.findViewById(R.id.pBatchBuyChapter_Txt_ChapterNum)).getText().toString());
    }

    /** From rb's splash: a book's 目录, a paid chapter tapped signed out: the screen turned with its buy dialog open comes back without it. */
    @Test
    public void buyDialogGoneAfterATurn() {
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(RbTestSupport.fromSplash(), "星河旅人");
        com.garrolin.rb.ui.activity.ChapterListActivity chapters = com.garrolin.start.AppDriver.tap(RbTestSupport.tappable(detail.getWindow().getDecorView(), "目录"));
        com.garrolin.start.AppDriver.click(RbTestSupport.tappable(chapters.findViewById(R.id.afChapterList_recycleView), "第3章"));
        assertTrue(com.garrolin.start.AppDriver.waitFor(() -> chapters.getSupportFragmentManager().findFragmentByTag("pro") instanceof com.garrolin.rb.ui.pop.BuyChapter2Dialog, 50));
        RbTestSupport.turn(chapters);
    }

    /** From rb's splash, signed in: a book's detail turned with each of its sheets open (下载's batch buy, share, reward) comes back without it. */
    @Test
    public void detailSheetsGoneAfterATurn() {
        StubServer server = com.garrolin.start.AppDriver.server();
        int bookId = server.store.nextId();
        RbTestSupport.shopBook(server, bookId);
        android.app.Activity main = RbTestSupport.fromSplash();
        RbTestSupport.logIn(server, String.format("139%08d", bookId));
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(main, "书" + bookId);
        int[] opens = {R.id.aBookDetail_Layout_DownLoad, R.id.aBookDetail_Img_Share, R.id.aBookDetail_Layout_Reward};
        Class<?>[] sheets = {com.garrolin.rb.ui.pop.BatchBuyChapter2Dialog.class, com.garrolin.rb.ui.pop.BookDetailShare_Pop.class, com.garrolin.rb.ui.pop.GiveNewDialog.class};
        for (int i = 0; i < opens.length; i++) {
            com.garrolin.rb.ui.activity.BookDetailActivity screen = detail;
            Class<?> sheet = sheets[i];
            com.garrolin.start.AppDriver.settle(50);
            com.garrolin.start.AppDriver.click(screen.findViewById(opens[i]));
            assertTrue(sheet.getSimpleName(), com.garrolin.start.AppDriver.waitFor(() -> sheet.isInstance(screen.getSupportFragmentManager().findFragmentByTag("pro")), 50));
            detail = RbTestSupport.turn(screen);
        }
    }

    /** The batch dialog of a shop book of one's own (first chapter free, 25 paid after it), once its account reply came. */
    private static View batchDialog(boolean signedIn) {
        StubServer server = com.garrolin.start.AppDriver.server();
        int bookId = server.store.nextId();
        RbTestSupport.shopBook(server, bookId);
        for (int i = 4; i <= 26; i++) {
            JsonObject ch = server.store.objects("chapters").get(server.store.objects("chapters").size() - 1).deepCopy();
            ch.addProperty("chapterId", bookId * 100 + i);
            ch.addProperty("chapterName", "第" + i + "章");
            ch.addProperty("sortNum", i);
            server.store.array("chapters").add(ch);
        }
        android.app.Activity main = RbTestSupport.fromSplash();
        if (signedIn) RbTestSupport.logIn(server, String.format("139%08d", bookId));
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(main, "书" + bookId);
        com.garrolin.start.AppDriver.settle(50);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        com.garrolin.start.AppDriver.click(RbTestSupport.tappable(detail.getWindow().getDecorView(), "下载"));
        assertTrue(com.garrolin.start.AppDriver.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("pro") instanceof com.garrolin.rb.ui.pop.BatchBuyChapter2Dialog
                && detail.getSupportFragmentManager().findFragmentByTag("pro").getView() != null, 50));
        View dialog = detail.getSupportFragmentManager().findFragmentByTag("pro").getView();
        TextView balance = dialog.findViewById(R.id.pBatchBuyChapter_Txt_BookCurrencyBalance);
        assertTrue(com.garrolin.start.AppDriver.waitFor(() -> signedIn ? balance.getText().toString().endsWith("书币")
                : org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && "请先登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 50));
        return dialog;
    }

    private static boolean onShelf(StubServer server, JsonObject user, int bookId) {
        for (JsonObject r : server.store.objects("shelf")) {
            if (r.get("cmUserId").getAsString().equals(user.get("cmUserId").getAsString())
                    && r.get("bookId").getAsInt() == bookId) return true;
        }
        return false;
    }
}
