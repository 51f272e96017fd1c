/*
 * Drives the account screens of the rb module under a plain Application with
 * RobolectricTestRunner, using RbTestSupport to set up the stub server, log in and start
 * activities. Most tests seed rows in the server's store, start a screen by hand, and wait until
 * the screen or the store reflects them. Robolectric records started activities instead of running
 * them, so next drains the recorded intents to find the one a click asked for. fill reads a
 * recharge gear's background colour. buy calls the same chapter-purchase entry the buy dialogs use
 * and waits for its callback's code.
 */
package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Account: the consumption records list what was bought; the coupons; a recharge stays unpaid; buying charges once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTest {

    @Test
    public void consumptionListed() throws Exception {
        // setUp returns the server, and logIn returns the user record whose cmUserId links seeded
        // rows to that user.
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000085");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", server.store.nextId());
        order.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        order.addProperty("bookName", "书505");
        order.addProperty("consumeType", "1");
        order.addProperty("buyCount", 1);
        order.addProperty("currencyCount", 10);
        // The order belongs to the logged-in user, so the records screen has exactly one row to
        // list.
        server.store.array("rbOrders").add(order);
        com.garrolin.rb.jd_user.usercenter.ui.activity.ConsumptionHistoryActivity records = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.ConsumptionHistoryActivity.class, new Intent());
        RecyclerView rv = records.findViewById(R.id.aConsumptionHistory_Recycler);
        // No assertion follows, so the outcome rests on how RbTestSupport.waitFor ends if the
        // count never reaches 1.
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void couponsListed() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000094");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponId", server.store.nextId());
        coupon.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        coupon.addProperty("sendType", "2");
        coupon.addProperty("balance", "300");
        coupon.addProperty("totalAmount", "300");
        coupon.addProperty("couponStatus", "1");
        coupon.addProperty("effectEndTime", "2027-01-31 00:00:00");
        server.store.array("rbCoupons").add(coupon);
        com.garrolin.rb.jd_user.usercenter.ui.activity.MyUserInfoActivity me = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.MyUserInfoActivity.class, new Intent());
        // The click only records a start request, and the coupon list is then started by hand from
        // the intent that next finds.
        me.findViewById(R.id.aMyUserInfo_Layout_BookCoupon).performClick();
        com.garrolin.rb.jd_user.usercenter.ui.activity.BookCouponListActivity coupons = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.BookCouponListActivity.class, next("BookCouponListActivity"));
        RecyclerView rv = coupons.findViewById(R.id.aBookCouponList_Recycler);
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    /** Coupons opened with the log-in lapsed: the app asks for a log-in; back on the coupons, a pull to refresh only ends. */
    @Test
    public void couponsPulledWithoutAccount() throws Exception {
        RbTestSupport.setUp();
        com.garrolin.rb.jd_user.usercenter.ui.activity.BookCouponListActivity coupons = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.BookCouponListActivity.class, new Intent());
        // Without a log-in, opening coupons must ask for the log-in screen; the wait ends once
        // that start request is found.
        RbTestSupport.waitFor(() -> next("LoginPhoneActivity") != null);
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = coupons.findViewById(R.id.aBookCouponListRefresh);
        pull.autoRefresh();
        // Three seconds of main-looper time let the refresh run its course.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // State None means the pull ended and the layout is not left spinning.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, pull.getState());
    }

    @Test
    public void rechargeStaysUnpaid() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000095");
        // as the Application sets it up
        com.garrolin.rb.jd_core.common.BaseApplication.api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(
                org.robolectric.RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID", true);
        com.garrolin.rb.jd_user.usercenter.ui.activity.MyUserInfoActivity me = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.MyUserInfoActivity.class, new Intent());
        me.findViewById(R.id.aMyUserInfo_Layout_Recharge).performClick();
        com.garrolin.rb.ui.activity.RechageActivity recharge = RbTestSupport.start(com.garrolin.rb.ui.activity.RechageActivity.class, next("RechageActivity"));
        RecyclerView gears = recharge.findViewById(R.id.aRechage_Recycle_Rechage);
        TextView coins = recharge.findViewById(R.id.aRechage_Txt_NowBookMoney);
        // The wait needs three gears laid out and a balance of 0 before any tap, so the later
        // state is compared with a known start.
        RbTestSupport.waitFor(() -> gears.getChildCount() == 3 && "0".contentEquals(coins.getText()));
        // The second gear (index 1) is tapped before paying, so the order must carry that gear's
        // id.
        gears.getChildAt(1).findViewById(R.id.iRechargeMoney_Layout_Alls).performClick();
        recharge.findViewById(R.id.aRechage_Layout_PayGo).performClick();
        // One recharge record is created; it stays unpaid and the balance stays 0.
        RbTestSupport.waitFor(() -> server.store.objects("rbRecharges").size() == 1);
        JsonObject order = server.store.objects("rbRecharges").get(0);
        assertEquals("12", order.get("gearId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        // The account row is matched on cmUserId as a string.
        assertEquals(0, server.store.find("account", "cmUserId", user.get("cmUserId").getAsString()).get("currencyBalance").getAsInt());
    }

    /** The recharge's gears: a tapped gear alone is drawn chosen, the others stay plain. */
    @Test
    public void rechargeGearChosenAlone() throws Exception {
        RbTestSupport.assumeLegacyClassesLoad();
        RbTestSupport.logIn(RbTestSupport.setUp(), "13900000098");
        com.garrolin.rb.ui.activity.RechageActivity recharge = RbTestSupport.start(com.garrolin.rb.ui.activity.RechageActivity.class, new Intent());
        RecyclerView gears = recharge.findViewById(R.id.aRechage_Recycle_Rechage);
        // Three gears must be laid out before the second one is tapped.
        RbTestSupport.waitFor(() -> gears.getChildCount() == 3);
        gears.getChildAt(1).findViewById(R.id.iRechargeMoney_Layout_Alls).performClick();
        // Only the tapped gear at index 1 takes the chosen fill; the check polls because the
        // redraw may follow the click.
        RbTestSupport.waitFor(() -> fill(gears, 1) == recharge.getResources().getColor(R.color.color_FFFAF5));
        // The untapped first gear keeps the plain white fill.
        assertEquals(recharge.getResources().getColor(R.color.color_white), fill(gears, 0));
    }

    /**
     * Reads the fill colour of a gear row's box; the box's background must be a GradientDrawable,
     * or the cast throws.
     */
    private static int fill(RecyclerView gears, int row) {
        return ((android.graphics.drawable.GradientDrawable) gears.getChildAt(row).findViewById(R.id.iRechargeMoney_Layout_Box).getBackground()).getColor().getDefaultColor();
    }

    /** The me tab's account entry (/user/userotheraccount): the user's id and the accounts joined to it. */
    @Test
    public void otherAccountsShown() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000097");
        // The entry is opened through its ARouter path, and the account screen is then started
        // from the intent that navigation recorded.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/userotheraccount").navigation();
        com.garrolin.rb.jd_user.usercenter.ui.activity.AccountSecurityActivity account = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.AccountSecurityActivity.class, next("AccountSecurityActivity"));
        TextView phone = account.findViewById(R.id.aEditMaterals_Txt_Phone);
        // The phone text shows once the user's data has loaded; the other fields are read only
        // after that.
        RbTestSupport.waitFor(() -> "13900000097".contentEquals(phone.getText()));
        // The id field shows the user's oid from the store.
        assertEquals(user.get("oid").getAsString(), ((TextView) account.findViewById(R.id.aEditMaterals_Txt_XiYueNum)).getText().toString());
        // A QQ account was never seeded, so that row shows the unbound text.
        assertEquals("未绑定", ((TextView) account.findViewById(R.id.aEditMaterals_Txt_QQ)).getText().toString());
    }

    /** Buying (as the buy dialogs call it) charges a fee chapter once: a free one and one bought before cost nothing; short coins answer 102. */
    @Test
    public void buyingChargesFeeChaptersOnce() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000096");
        RbTestSupport.book(server, 525);
        // The assertions read the same JsonObject that was added to the store, so they see the
        // server's balance changes to it.
        JsonObject account = new JsonObject();
        account.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        account.addProperty("currencyBalance", 10);
        server.store.array("account").add(account);
        // Trace: the balance starts at 10; chapter 52501 answers 200 and leaves it at 10, so it
        // cost nothing.
        assertEquals("200", buy(525, 52501));
        assertEquals(10, account.get("currencyBalance").getAsInt());
        // Chapter 52502 is bought twice, each answering 200, and the balance drops from 10 to 0,
        // so only the first purchase charged.
        assertEquals("200", buy(525, 52502));
        assertEquals("200", buy(525, 52502));
        assertEquals(0, account.get("currencyBalance").getAsInt());
        // With 0 coins left, chapter 52503 is refused with 102.
        assertEquals("102", buy(525, 52503));
        // Across all four calls only one order exists for book 525, for the single charged
        // purchase.
        assertEquals(1, server.store.objects("rbOrders").stream().filter(o -> o.get("bookId").getAsString().equals("525")).count());
    }

    /**
     * A one-slot array carries the callback's code out; failure is recorded as "failed", so the
     * wait ends on either outcome.
     */
    private static String buy(int bookId, long chapterId) throws InterruptedException {
        String[] code = new String[1];
        com.garrolin.rb.read.utils.UtilityBusiness.buyChapter("1", "1", bookId, chapterId, 1, new com.garrolin.rb.read.interfaces.IBuyOneChapterListener() {
            @Override
            public void onBuyOneChapterSuccess(com.garrolin.rb.jd_core.bean.RbSuccessBean answer) {
                code[0] = answer.getCode();
            }

            @Override
            public void onBuyOneChapterFail() {
                code[0] = "failed";
            }
        });
        RbTestSupport.waitFor(() -> code[0] != null);
        return code[0];
    }

    /** The screen the app started last of this class. */
    private static Intent next(String screen) {
        // Start requests are drained in order until one ends with the given class name; those
        // skipped are lost, and null comes back when none match.
        Intent i = RbTestSupport.nextStarted();
        while (i != null && !i.getComponent().getClassName().endsWith(screen)) i = RbTestSupport.nextStarted();
        return i;
    }
}
