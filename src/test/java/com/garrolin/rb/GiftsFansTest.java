/*
 * Drives gift giving on a book's detail and what follows from it: the fan list, its rules page
 * and, when the balance is short, the recharge screen. Each test logs a user in and gives the
 * user's account coins through coins. It then opens the gift sheet through giftSheet and gives the
 * first gift. The account object that coins returns is the one the store holds, so the server's
 * deduction shows in it directly.
 */
package com.garrolin.rb;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Fans and gifts: a gift given from the book's detail puts the giver on its fan list, whose rules open their page. */
@RunWith(AppRunner.class)
public class GiftsFansTest {

    /**
     * From rb's splash: a gift given from a book's detail puts the giver first on its fan list (查看粉丝榜), whose rules
     * open the web page the stand-in serves.
     */
    @Test
    public void giftMakesAFanAndRulesPage() throws Exception {
        android.app.Activity main = RbTestSupport.fromSplash();
        StubServer server = AppDriver.server();
        JsonObject user = RbTestSupport.logIn(server, "13900000091");
        // Starting at 100 coins lets the balance check below measure exactly what the gift cost.
        JsonObject account = coins(server, user, 100);
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.openDetail(main, "星河旅人");
        DialogFragment sheet = giftSheet(detail);
        RecyclerView gifts = sheet.getView().findViewById(R.id.fGiveNewReward_Recycle);
        // the sheet's tabs, balance and 打赏 readable on its white
        int back = ((android.graphics.drawable.ColorDrawable) sheet.getView().getBackground()).getColor();
        for (int id : new int[]{R.id.pGiveNew_Txt_Reward, R.id.pGiveNew_Txt_MonthlyTicket, R.id.pGiveNew_Txt_RecommendTicket, R.id.pGiveNew_Txt_Blade, R.id.pGiveNew_Txt_Balance, R.id.pGiveNew_Txt_Give}) {
            assertTrue("unreadable on the sheet", RbTestSupport.readable(((TextView) sheet.getView().findViewById(id)).getCurrentTextColor(), back));
        }
        // the gifts' grid fills its page of the sheet
        assertEquals(((android.view.View) gifts.getParent()).getHeight(), gifts.getHeight());
        // The first gift is selected through its whole-item layout before 打赏 is clicked.
        AppDriver.click(AppDriver.row(gifts, 0).findViewById(R.id.iReward_Layout_All));
        AppDriver.click(sheet.getView().findViewById(R.id.pGiveNew_Txt_Give));
        // A drop from 100 to exactly 90 means the server charged the first gift's 10 coins once.
        RbTestSupport.waitFor(() -> account.get("currencyBalance").getAsInt() == 90);

        com.garrolin.rb.ui.activity.FansListActivity list = AppDriver.tap(RbTestSupport.tappable(detail.getWindow().getDecorView(), "查看粉丝榜"));
        TextView first = list.findViewById(R.id.fFansListWeek_Txt_OneUserName);
        TextView myRank = list.findViewById(R.id.fFansListWeek_Txt_MyRank);
        // Both fan list views fill asynchronously; the user's nickname must head the list and the
        // user's own rank must read 1.
        RbTestSupport.waitFor(() -> user.get("nickName").getAsString().contentEquals(first.getText()) && "1".contentEquals(myRank.getText()));
        // the pager of the two lists fills the rest of the screen
        android.view.View pager = list.findViewById(R.id.aFansList_Page);
        assertEquals(((android.view.View) pager.getParent()).getHeight(), pager.getBottom());

        com.garrolin.rb.ui.activity.JsWebActivity web = AppDriver.tap(list.findViewById(R.id.aFansList_Txt_Explain));
        android.webkit.WebView page = null;
        // Walks down through first children from the web container until it meets a WebView. Every
        // view passed on the way is cast to ViewGroup, so the WebView must lie on that first-child
        // path.
        for (android.view.View v = web.findViewById(R.id.aJsWeb_XWebView); page == null; v = ((android.view.ViewGroup) v).getChildAt(0)) {
            if (v instanceof android.webkit.WebView) page = (android.webkit.WebView) v;
        }
        // the page the web view loads: the stand-in's (the setting that points rb's API at it points its pages there too)
        String url = org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "app-fiction/explain/fans", url);
        // The URL is fetched over HTTP from the test's server, and its body must hold the heading
        // for that path.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>explain/fans</h1>"));
        }
    }

    @Test
    public void shortBalanceLeadsToRecharge() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000092");
        // 5 coins is the balance that must fall short of the first gift.
        coins(server, user, 5);
        RbTestSupport.book(server, 521);
        // The detail is started directly, with the book id passed as the "bookIds" string extra
        // instead of going through the splash.
        com.garrolin.rb.ui.activity.BookDetailActivity detail = RbTestSupport.start(com.garrolin.rb.ui.activity.BookDetailActivity.class,
                new Intent().putExtra("bookIds", "521"));
        TextView title = detail.findViewById(R.id.aBookDetail_Txt_BookTittle);
        // Waiting for the title 书521 ensures the book has loaded before the reward button is used.
        RbTestSupport.waitFor(() -> "书521".contentEquals(title.getText()));
        DialogFragment sheet = giftSheet(detail);
        RecyclerView gifts = sheet.getView().findViewById(R.id.fGiveNewReward_Recycle);
        // Three gift rows mean the grid is filled before its first item is clicked.
        RbTestSupport.waitFor(() -> gifts.getChildCount() == 3);
        // performClick calls the views' click handlers directly instead of going through
        // AppDriver.
        gifts.getChildAt(0).findViewById(R.id.iReward_Layout_All).performClick();
        sheet.getView().findViewById(R.id.pGiveNew_Txt_Give).performClick();
        // A short balance should start the recharge screen, so the test polls the next started
        // intent for a class name ending in RechageActivity.
        RbTestSupport.waitFor(() -> {
            Intent next = RbTestSupport.nextStarted();
            return next != null && next.getComponent().getClassName().endsWith("RechageActivity");
        });
    }

    /** The test's own credit: the user's account holds this many coins. */
    private static JsonObject coins(StubServer server, JsonObject user, int coins) {
        // Adds an account row that ties the user's cmUserId to the given balance, with no coupons.
        // It returns that same object, so the caller sees later server changes to currencyBalance.
        JsonObject a = new JsonObject();
        a.addProperty("accountId", server.store.nextId());
        a.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        a.addProperty("currencyBalance", coins);
        a.addProperty("couponBalance", 0);
        server.store.array("account").add(a);
        return a;
    }

    /** The gift sheet the detail's reward opens, once it shows its gifts. */
    private static DialogFragment giftSheet(com.garrolin.rb.ui.activity.BookDetailActivity detail) throws Exception {
        // The reward layout opens the sheet as a fragment tagged "pro". The wait needs both the
        // DialogFragment and its created view, because callers search that view at once.
        AppDriver.click(detail.findViewById(R.id.aBookDetail_Layout_Reward));
        RbTestSupport.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("pro") instanceof DialogFragment
                && ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("pro")).getView() != null);
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("pro");
    }
}
