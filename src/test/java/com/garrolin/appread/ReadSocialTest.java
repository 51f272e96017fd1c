/*
 * Covers the paid social actions around a book and the end page of a finished book, logged in as
 * the user that start signs in by phone. Rewards and monthly tickets are sent from sheets over the
 * detail page. The tests seed or credit the StubServer store's account and tickets records
 * directly, then check its fans, tickets and books records after the app's requests. The end page
 * is reached by turning pages until the reader starts another activity. onScreen and shows check
 * layout and text on real view roots.
 */
package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.garrolin.appread.ui.activity.NovelFansActivity;
import com.garrolin.appread.ui.activity.ReadEndActivity;
import com.garrolin.appread.component.reading.PageView;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Gifts and fan ranking, the end of a book: from the start, the book opened from its card in the book city. */
@RunWith(AppRunner.class)
public class ReadSocialTest {
    private static final String PHONE = "13800000522";
    private StubServer server;

    @Before
    public void start() {
        server = AppDriver.server();
        // As in the other reading tests, the read.log system property routes Robolectric's log to
        // the console.
        if (Boolean.getBoolean("read.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        assertTrue(AppDriver.agree());
        // Activity starts queued during consent are cleared before the phone log-in, so the tests'
        // own started-activity checks don't pick them up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.loginByPhone(PHONE);
    }

    private static boolean shows(View root, String text) {
        for (String t : AppDriver.texts(root)) if (t.contains(text)) return true;
        return false;
    }

    /** Whether the view is shown whole within the window, once a scrolling page is scrolled to it (as a user scrolls). */
    private static boolean onScreen(View view) {
        // With immediate set, the view's ancestors are asked to scroll the whole view into sight
        // at once; it then passes only if shown and its visible part is exactly the view's width
        // and height, so a clipped view fails.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth();
    }

    private static Activity detail(String bookName) {
        return AppDriver.openBook(bookName);
    }

    /** A reward from the detail page: refused without coins (recharge page), through after a credit; the fan ranking shows the sender on its podium, its tabs on their band. */
    @Test
    public void giftAndFans() {
        JsonObject user = server.store.find("users", "phone", PHONE);
        Activity detail = detail("星河旅人");
        AppDriver.click(detail.findViewById(R.id.ll_reward));
        assertTrue(AppDriver.waitFor(() -> shows(AppDriver.top(detail), "纸灯笼"), 50));
        View sheet = AppDriver.top(detail);
        AppDriver.screen("gift", sheet);
        // Picks the second gift in the sheet's list and sends it.
        AppDriver.click(((android.view.ViewGroup) sheet.findViewById(R.id.rv_list)).getChildAt(1));
        AppDriver.click(sheet.findViewById(R.id.tv_go));
        AppDriver.settle(50);
        // a new user has no coins: refused (102), the recharge page opens
        Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Right after the refused send, the next started activity must be the charge screen, and
        // no fan record may link the user to book 1001.
        assertTrue(String.valueOf(charge), charge != null && charge.getComponent().getClassName().endsWith("ChargeActivity"));
        assertTrue(server.store.objects("fans").stream().noneMatch(f -> f.get("cmUserId").equals(user.get("cmUserId")) && f.get("bookId").getAsInt() == 1001));

        JsonObject account = server.store.find("account", "cmUserId", user.get("cmUserId").getAsString());
        // With 100 coins credited in the store, the same sheet's send goes through and spends all
        // of them, so the balance falls to 0.
        account.addProperty("currencyBalance", 100);
        AppDriver.click(sheet.findViewById(R.id.tv_go));
        assertTrue(AppDriver.waitFor(() -> account.get("currencyBalance").getAsInt() == 0, 50));

        // the book opened again lists its fans, and their ranking opens with the sender first
        Activity again = detail("星河旅人");
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_fans).getVisibility());
        AppDriver.click(again.findViewById(R.id.tv_fans));
        Activity fans = AppDriver.next();
        assertTrue(fans instanceof NovelFansActivity);
        assertTrue(AppDriver.waitFor(() -> shows(fans.getWindow().getDecorView(), user.get("nickName").getAsString()), 50));
        AppDriver.screen("fans", fans.getWindow().getDecorView());
        // The rank text must read 1, the sender's name in the header must be fully visible once
        // scrolled to, and the first podium avatar must be square.
        assertEquals("1", ((TextView) fans.findViewById(R.id.tv_rank)).getText().toString());
        assertTrue(onScreen(AppDriver.find(fans.findViewById(R.id.mHeader), user.get("nickName").getAsString())));
        View head = fans.findViewById(R.id.rank_user_one).findViewById(R.id.iv_head);
        assertEquals(head.getWidth(), head.getHeight());
        // 周榜 (white) lies on the week's coloured band
        View band = fans.findViewById(R.id.rl_bg);
        // The week tab's text rect must lie inside the band's visible rect, and the band's
        // background must be a plain colour equal to the week colour resource.
        Rect week = new Rect(), behind = new Rect();
        AppDriver.find(fans.getWindow().getDecorView(), "周榜").getGlobalVisibleRect(week);
        assertTrue(band.getGlobalVisibleRect(behind) && behind.contains(week) && band.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) band.getBackground()).getColor() == fans.getColor(R.color.color_rank_week));
    }

    /** Tickets: the monthly ticket tab's number picker spends that many of the user's monthly tickets on the book, and its page counts them. */
    @Test
    public void monthlyTickets() {
        JsonObject tickets = new JsonObject();
        // Seeds a tickets record for this user with two monthly tickets and no records before the
        // detail page opens, so the sheet reports two owned.
        tickets.add("cmUserId", server.store.find("users", "phone", PHONE).get("cmUserId"));
        tickets.addProperty("monthCount", 2);
        tickets.add("records", new com.google.gson.JsonArray());
        server.store.array("tickets").add(tickets);
        Activity detail = detail("长夜书");
        AppDriver.click(detail.findViewById(R.id.ll_month));
        assertTrue(AppDriver.waitFor(() -> shows(AppDriver.top(detail), "拥有：2月票"), 50));
        AppDriver.click(AppDriver.top(detail).findViewById(R.id.tv_count));
        View picker = AppDriver.top(detail);
        ((TextView) picker.findViewById(R.id.etNum)).setText("2");
        // Sends the two typed into the number picker; the store's count falling from 2 to 0 shows
        // that both were spent.
        AppDriver.click(picker.findViewById(R.id.tv_send));
        assertTrue(AppDriver.waitFor(() -> tickets.get("monthCount").getAsInt() == 0, 50));
        // The book's total is read from the store once, after the send, and the detail page's
        // month text must come to equal it.
        String total = server.store.find("books", "bookId", "1002").get("totalMonthCount").getAsString();
        assertTrue(AppDriver.waitFor(() -> total.contentEquals(((TextView) detail.findViewById(R.id.tv_month)).getText()), 50));
    }

    /** Turning past the last page of a finished book opens its end page: finished, the books its readers also read, its fans and its circle (书圈) on the page or its scroll, auto-subscribe. */
    @Test
    public void endOfBook() {
        Activity detail = detail("山海小馆");
        AppDriver.click(detail.findViewById(R.id.tv_read));
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50);
        Activity reader = AppDriver.next();
        PageView pages = reader.findViewById(R.id.mPageView);
        Intent next = null;
        // Up to 12 page turns, each followed by 100 settle steps, stopping as soon as the reader
        // has started another activity; peek leaves that start queued for AppDriver.next.
        for (int i = 0; i < 12 && next == null; i++) {
            pages.turnToNext();
            AppDriver.settle(100);
            next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        }
        assertNotNull("no end page", next);
        Activity end = AppDriver.next();
        assertTrue(end instanceof ReadEndActivity);
        // the recommendations and the book's state come by their own calls
        assertTrue(AppDriver.texts(end.getWindow().getDecorView()).toString(), AppDriver.waitFor(() ->
                shows(end.getWindow().getDecorView(), "星河旅人") && shows(end.getWindow().getDecorView(), "全书完"), 50));
        AppDriver.screen("end", end.getWindow().getDecorView());
        // The circle entry is waited for on its own before the fans row, the circle and the review
        // entry are checked as fully visible.
        assertTrue(AppDriver.waitFor(() -> AppDriver.find(end.getWindow().getDecorView(), "书圈") != null, 50));
        assertTrue(onScreen(end.findViewById(R.id.rl_fans)));
        assertTrue(onScreen(AppDriver.find(end.getWindow().getDecorView(), "书圈")));
        assertTrue(onScreen(AppDriver.find(end.getWindow().getDecorView(), "写书评")));
        // its switch subscribes the user to the book's new chapters
        AppDriver.click(end.findViewById(R.id.iv_switch));
        // The switch's selected state is what shows the subscription took.
        assertTrue(AppDriver.waitFor(() -> end.findViewById(R.id.iv_switch).isSelected(), 50));
    }
}
