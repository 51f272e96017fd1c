/*
 * Drives the main screen's 我的 and 分类 tabs after rb's splash, first adding to the store the data
 * those screens show. meTabOpensItsEntries logs in and adds a read record, ticket counts and an
 * account with a VIP level. It then reads these off the tab and taps each entry, checking which
 * activity opens. classTapOpensItsBooks taps a class and checks the book list that opens, and show
 * screenshots each opened activity so calls can chain.
 */
package com.garrolin.rb;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From rb's splash: the me tab's entries open (the history lists the books read); a class of the classification tab opens its books. */
@RunWith(AppRunner.class)
public class MainTabsTest {

    @Test
    public void meTabOpensItsEntries() {
        Activity main = RbTestSupport.fromSplash();
        com.google.gson.JsonObject user = RbTestSupport.logIn(AppDriver.server(), "13900000120");
        // a book the user read
        com.google.gson.JsonObject read = new com.google.gson.JsonObject();
        // The record points at book 1001, for which the history screen is expected to show 星河旅人.
        read.addProperty("recordId", AppDriver.server().store.nextId());
        read.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        read.addProperty("bookId", 1001);
        read.addProperty("readChapterName", "第1章");
        AppDriver.server().store.array("history").add(read);
        // the user's tickets and VIP level, which the tab shows
        com.google.gson.JsonObject tickets = new com.google.gson.JsonObject();
        // The user's own cmUserId element is reused, so its JSON type matches the user row.
        tickets.add("cmUserId", user.get("cmUserId"));
        tickets.addProperty("monthCount", 3);
        tickets.addProperty("dayCount", 5);
        AppDriver.server().store.array("tickets").add(tickets);
        com.google.gson.JsonObject wallet = new com.google.gson.JsonObject();
        wallet.add("cmUserId", user.get("cmUserId"));
        wallet.addProperty("currencyBalance", 0);
        wallet.addProperty("couponBalance", 0);
        wallet.addProperty("vipLevelCode", "1");
        wallet.addProperty("vipLevelName", "VIP1");
        AppDriver.server().store.array("account").add(wallet);
        AppDriver.click(RbTestSupport.tappable(main.getWindow().getDecorView(), "我的"));
        AppDriver.settle(50);
        show(main);
        // monthCount 3 must show as the monthly ticket count, and dayCount 5 as the recommend
        // ticket count.
        assertEquals("3", ((TextView) main.findViewById(R.id.fMe_Txt_MonthlyTicket)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.fMe_Txt_RecommendTicket)).getText().toString());
        assertEquals("VIP1", ((TextView) main.findViewById(R.id.fMe_Txt_Vip)).getText().toString());
        RecyclerView list1 = main.findViewById(R.id.fMeRepair_Recycler_List1);
        RecyclerView list2 = main.findViewById(R.id.fMeRepair_Recycler_List2);
        // The rows these calls return are discarded; only the calls' effect on the lists matters
        // before the entries are looked up by text.
        AppDriver.row(list1, list1.getAdapter().getItemCount() - 1);
        AppDriver.row(list2, list2.getAdapter().getItemCount() - 1);
        Activity history = show(AppDriver.tap(RbTestSupport.tappable(list1, "阅读记录")));
        assertEquals(com.garrolin.rb.ui.activity.ReadHistoryActivity.class, history.getClass());
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(history.getWindow().getDecorView()).contains("星河旅人"), 50));
        assertEquals(com.garrolin.rb.jd_user.usercenter.ui.activity.SeetingActivity.class, show(AppDriver.tap(RbTestSupport.tappable(list2, "系统设置"))).getClass());
        // the account: a new user's coins
        Activity account = show(AppDriver.tap(main.findViewById(R.id.fMeRepair_Layout_Money)));
        // The account screen must show 0, the wallet's currencyBalance set above.
        assertEquals("0", ((TextView) account.findViewById(R.id.aMyUserInfo_Txt_BookMoney)).getText().toString());
        // The recharge screen is recognised by its 立即支付 text.
        assertTrue(AppDriver.texts(show(AppDriver.tap(main.findViewById(R.id.fMeRepair_Layout_Recharge))).getWindow().getDecorView()).contains("立即支付"));
        // the level's web page
        AppDriver.click(main.findViewById(R.id.fMe_Layout_Level));
        // Only the started intent is checked: its component must name JsWebActivity.
        assertEquals(com.garrolin.rb.ui.activity.JsWebActivity.class.getName(), RbTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void classTapOpensItsBooks() {
        Activity main = RbTestSupport.fromSplash();
        AppDriver.click(RbTestSupport.tappable(main.getWindow().getDecorView(), "分类"));
        AppDriver.settle(50);
        RecyclerView classes = main.findViewById(R.id.fClassification_Recycle_RightTab1);
        // Row 0 is fetched before the class is searched for by its text.
        AppDriver.row(classes, 0);
        Activity books = show(AppDriver.tap(RbTestSupport.tappable(classes, "玄幻")));
        assertEquals(com.garrolin.rb.ui.activity.ClassificationTwoActivity.class, books.getClass());
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(books.getWindow().getDecorView()).contains("星河旅人"), 50));
    }

    /**
     * Screenshots the activity under its simple class name and returns the same activity.
     */
    private static Activity show(Activity a) {
        AppDriver.screen(a.getClass().getSimpleName(), a.getWindow().getDecorView());
        return a;
    }
}
