/*
 * Robolectric tests of manga: the detail page, reading, switching chapters and buying a locked
 * chapter. Setup agrees to consent and clears the queued activities. Helpers open the detail page
 * through AppDriver.openBook and open the reader by its read button, then wait for its pages,
 * which are read by reflection from the private mangaAdapter field. Checks use both the texts of
 * the top window and the chapter ids of the loaded pages. The paid test changes the account
 * balance in the StubServer's store between two buy attempts.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.appread.ui.activity.MangaActivity;
import com.garrolin.appread.ui.activity.MangaChaptersActivity;
import com.garrolin.appread.ui.adapter.BaseMangaAdapter;
import com.garrolin.appread.ui.activity.MangaDetailActivity;
import com.garrolin.libservice.server.entity.read.MangaPage;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The manga jobs from the app's start: consent and activation, then the manga's detail page opened
 * from its card in the home screen's book city (the comics channel), then the clicks a reader makes.
 */
@RunWith(AppRunner.class)
public class MangaJobsTest {

    @Before
    public void start() {
        // Setting the system property read.log sends Robolectric's log output to standard out.
        if (Boolean.getBoolean("read.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        assertTrue(AppDriver.agree());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static boolean shows(Activity screen, String text) {
        // Matches a substring of any text under the top window, so labels such as "1/2" are found
        // inside longer texts.
        for (String t : AppDriver.texts(AppDriver.top(screen))) if (t.contains(text)) return true;
        return false;
    }

    /** Opens the detail page as a manga card does and lets its own calls finish. */
    private static MangaDetailActivity openDetail(String bookName) {
        return (MangaDetailActivity) AppDriver.openBook(bookName);
    }

    /** The manga's detail page shows its name, author, state and chapters from the store. */
    @Test
    public void mangaDetail() {
        MangaDetailActivity detail = openDetail("纸鹤飞行日记");
        AppDriver.screen("manga-detail", detail.getWindow().getDecorView());
        assertTrue(shows(detail, "木子"));
        assertTrue(shows(detail, "完本 | 漫画 | 3话"));
        assertTrue(shows(detail, "目录 共3话"));
    }

    /** Taps the row of a list that shows the text, as a finger on it would. */
    private static void tapRow(RecyclerView list, String text) {
        // Only rows laid out now are searched; a row scrolled out of view fails, with the list's
        // texts in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppDriver.texts(row).toString().contains(text)) {
                AppDriver.click(row);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(list));
    }

    @SuppressWarnings("unchecked")
    private static List<MangaPage> pages(MangaActivity reader) {
        try {
            // The private field is read by name, so renaming mangaAdapter makes every helper that
            // calls pages fail with IllegalStateException.
            java.lang.reflect.Field f = MangaActivity.class.getDeclaredField("mangaAdapter");
            f.setAccessible(true);
            return ((BaseMangaAdapter) f.get(reader)).getData();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the reader's toolbar as a tap in the middle of the page does. */
    private static void showToolbar(MangaActivity reader) {
        android.util.DisplayMetrics screen = reader.getResources().getDisplayMetrics();
        // x takes half the shorter side and y half the longer, which is the middle of a portrait
        // screen whatever order the metrics come in; 1080 by 1920 gives (540, 960).
        float x = Math.min(screen.widthPixels, screen.heightPixels) / 2f, y = Math.max(screen.widthPixels, screen.heightPixels) / 2f;
        View pages = reader.findViewById(R.id.rvList);
        // A down and an up at the same point ten milliseconds apart form a tap on the page list,
        // after which the top bar rl_top must be visible.
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.rl_top).getVisibility());
    }

    /** Opens the reader from the detail page's "read" and waits for its pages. */
    private static MangaActivity openReader(String bookName) {
        MangaDetailActivity detail = openDetail(bookName);
        AppDriver.click(detail.findViewById(R.id.tv_read));
        // The click only queues the reader; waiting for it keeps next() from finding nothing.
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50);
        MangaActivity reader = (MangaActivity) AppDriver.next();
        // The adapter fills only after the chapter loads, so an empty page list means the chapter
        // has not arrived yet.
        assertTrue(AppDriver.waitFor(() -> !pages(reader).isEmpty(), 50));
        AppDriver.settle(50);
        return reader;
    }

    /** Taps a chapter in the reader's chapter sheet (ChapterMangaDialog). */
    private static void pickChapter(MangaActivity reader, String name) {
        AppDriver.click(reader.findViewById(R.id.iv_catalog_port));
        AppDriver.settle(50);
        // The sheet opens in a window above the reader, so its list is taken from the top window.
        tapRow(AppDriver.top(reader).findViewById(R.id.rvList), name);
    }

    /**
     * "Read" on the detail page opens the reader on the first chapter, whose pages show; the
     * toolbar's next-chapter button moves on to the next chapter and its chapter sheet back to the
     * first; the detail's chapter list opens the reader on the chapter tapped.
     */
    @Test
    public void readManga() {
        MangaActivity reader = openReader("猫的日常");
        // "Read" starts on chapter 200201, whose title and the position 1/2 must show.
        assertEquals(200201, pages(reader).get(0).getChapterId());
        assertTrue(shows(reader, "第1话 猫来了") && shows(reader, "1/2"));
        RecyclerView shown = reader.findViewById(R.id.rvList);
        assertTrue("the first page's image", AppDriver.waitFor(() -> shown.getChildCount() > 0
                && ((ImageView) shown.getChildAt(0).findViewById(R.id.iv_manga)).getDrawable() != null, 50));
        AppDriver.screen("manga-reader", reader.getWindow().getDecorView());
        // the volume key turns the page; the key is taken, so the volume stays as it was
        assertTrue(reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        showToolbar(reader);
        AppDriver.click(reader.findViewById(R.id.iv_progress_port));
        AppDriver.click(reader.findViewById(R.id.iv_chapter_next_port));
        assertTrue(AppDriver.waitFor(() -> shows(reader, "第2话 猫的午睡") && shows(reader, "2/2"), 50));
        // After the move, the adapter holds three pages of chapter 200202; the chapter sheet then
        // brings page 0 back to 200201.
        assertEquals(3, pages(reader).stream().filter(p -> p.getChapterId() == 200202).count());
        pickChapter(reader, "第1话 猫来了");
        assertTrue(AppDriver.waitFor(() -> shows(reader, "1/2") && pages(reader).get(0).getChapterId() == 200201, 50));
        AppDriver.click(reader.findViewById(R.id.iv_option));
        AppDriver.settle(50);
        // The option menu must offer subscribing to the next chapter.
        assertTrue(shows(reader, "订阅下一话"));

        // A fresh detail page is opened. Its chapters list starts a new MangaActivity on the
        // tapped chapter, which is checked by the chapter id of its first page.
        MangaDetailActivity detail = openDetail("猫的日常");
        AppDriver.click(detail.findViewById(R.id.tv_chapters));
        MangaChaptersActivity list = (MangaChaptersActivity) AppDriver.next();
        assertTrue(AppDriver.waitFor(() -> shows(list, "第2话 猫的午睡"), 50));
        AppDriver.screen("manga-chapters", list.getWindow().getDecorView());
        tapRow(list.findViewById(R.id.rv_list), "第2话 猫的午睡");
        MangaActivity second = (MangaActivity) AppDriver.next();
        assertTrue(AppDriver.waitFor(() -> !pages(second).isEmpty() && pages(second).get(0).getChapterId() == 200202, 50));
    }

    /**
     * A paid chapter stays locked for a reader without coins: picking it opens the buy sheet, buying
     * is refused (102, the charge page asked for) and its pages do not show; once the test's own
     * call credits coins, buying spends them and the chapter's pages show.
     */
    @Test
    public void lockedChapterNeedsCoins() {
        AppDriver.loginByPhone("13800000131");
        // The store's user record gives the cmUserId that is used below to find this reader's
        // account.
        JsonObject user = AppDriver.server().store.find("users", "phone", "13800000131");
        MangaActivity reader = openReader("纸鹤飞行日记");
        pickChapter(reader, "第2话");
        assertTrue(AppDriver.waitFor(() -> AppDriver.top(reader).findViewById(R.id.tv_subscribe) != null, 50));
        AppDriver.screen("manga-locked", AppDriver.top(reader));
        AppDriver.click(AppDriver.top(reader).findViewById(R.id.tv_subscribe));
        AppDriver.settle(50);
        // Buying without coins queues an activity whose class name ends with ChargeActivity, and
        // chapter 200302's pages stay out of the adapter.
        Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(charge), charge != null && charge.getComponent().getClassName().endsWith("ChargeActivity"));
        assertTrue(pages(reader).stream().noneMatch(p -> p.getChapterId() == 200302));

        JsonObject account = AppDriver.server().store.find("account", "cmUserId", user.get("cmUserId").getAsString());
        // The account object is the store's own record, so writing 20 here is what the next buy
        // sees. The same object later shows 12, a charge of eight coins.
        account.addProperty("currencyBalance", 20);
        pickChapter(reader, "第2话");
        assertTrue(AppDriver.waitFor(() -> AppDriver.top(reader).findViewById(R.id.tv_subscribe) != null, 50));
        AppDriver.click(AppDriver.top(reader).findViewById(R.id.tv_subscribe));
        assertTrue(AppDriver.waitFor(() -> pages(reader).stream().anyMatch(p -> p.getChapterId() == 200302), 50));
        assertEquals(12, account.get("currencyBalance").getAsInt());
    }
}
