package com.garrolin.appread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** J22 gifts and fan ranking, J23 the end of a book: from the start, the book opened from its card in the book city. */
@RunWith(AppRunner.class)
public class ReadSocialTest {
    private static final String PHONE = "13800000522";
    private StubServer server;

    @Before
    public void start() {
        server = AppDriver.server();
        if (Boolean.getBoolean("read.log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        assertTrue(AppDriver.agree());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppDriver.loginByPhone(PHONE);
    }

    private static boolean shows(View root, String text) {
        for (String t : AppDriver.texts(root)) if (t.contains(text)) return true;
        return false;
    }

    private static Activity detail(String bookName) {
        return AppDriver.openBook(bookName);
    }

    /** J22: a reward from the detail page: refused without coins (recharge page), through after a credit; the fan ranking shows the sender. */
    @Test
    public void giftAndFans() {
        JsonObject user = server.store.find("users", "phone", PHONE);
        Activity detail = detail("星河旅人");
        AppDriver.click(detail.findViewById(R.id.ll_reward));
        assertTrue(AppDriver.waitFor(() -> shows(AppDriver.top(detail), "纸灯笼"), 50));
        View sheet = AppDriver.top(detail);
        AppDriver.screen("gift", sheet);
        AppDriver.click(((android.view.ViewGroup) sheet.findViewById(R.id.rv_list)).getChildAt(1));
        AppDriver.click(sheet.findViewById(R.id.tv_go));
        AppDriver.settle(50);
        // a new user has no coins: refused (102), the recharge page opens
        Intent charge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(charge), charge != null && charge.getComponent().getClassName().endsWith("ChargeActivity"));
        assertTrue(server.store.objects("fans").stream().noneMatch(f -> f.get("cmUserId").equals(user.get("cmUserId")) && f.get("bookId").getAsInt() == 1001));

        JsonObject account = server.store.find("account", "cmUserId", user.get("cmUserId").getAsString());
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
        assertEquals("1", ((TextView) fans.findViewById(R.id.tv_rank)).getText().toString());
    }

    /** J22 tickets: the monthly ticket tab's number picker spends that many of the user's monthly tickets on the book, and its page counts them. */
    @Test
    public void monthlyTickets() {
        JsonObject tickets = new JsonObject();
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
        AppDriver.click(picker.findViewById(R.id.tv_send));
        assertTrue(AppDriver.waitFor(() -> tickets.get("monthCount").getAsInt() == 0, 50));
        String total = server.store.find("books", "bookId", "1002").get("totalMonthCount").getAsString();
        assertTrue(AppDriver.waitFor(() -> total.contentEquals(((TextView) detail.findViewById(R.id.tv_month)).getText()), 50));
    }

    /** J23: turning past the last page of a finished book opens its end page: finished, the books its readers also read, auto-subscribe. */
    @Test
    public void endOfBook() {
        Activity detail = detail("山海小馆");
        AppDriver.click(detail.findViewById(R.id.tv_read));
        AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50);
        Activity reader = AppDriver.next();
        PageView pages = reader.findViewById(R.id.mPageView);
        Intent next = null;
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
        // its switch subscribes the user to the book's new chapters
        AppDriver.click(end.findViewById(R.id.iv_switch));
        assertTrue(AppDriver.waitFor(() -> end.findViewById(R.id.iv_switch).isSelected(), 50));
    }
}
