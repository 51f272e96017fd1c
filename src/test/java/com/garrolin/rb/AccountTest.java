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

/** rb job: account: the consumption records list what was bought; the coupons; a recharge stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTest {

    @Test
    public void consumptionListed() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000085");
        JsonObject order = new JsonObject();
        order.addProperty("orderId", server.store.nextId());
        order.addProperty("cmUserId", user.get("cmUserId").getAsInt());
        order.addProperty("bookName", "书505");
        order.addProperty("consumeType", "1");
        order.addProperty("buyCount", 1);
        order.addProperty("currencyCount", 10);
        server.store.array("rbOrders").add(order);
        com.garrolin.rb.jd_user.usercenter.ui.activity.ConsumptionHistoryActivity records = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.ConsumptionHistoryActivity.class, new Intent());
        RecyclerView rv = records.findViewById(R.id.aConsumptionHistory_Recycler);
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
        me.findViewById(R.id.aMyUserInfo_Layout_BookCoupon).performClick();
        com.garrolin.rb.jd_user.usercenter.ui.activity.BookCouponListActivity coupons = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.BookCouponListActivity.class, next("BookCouponListActivity"));
        RecyclerView rv = coupons.findViewById(R.id.aBookCouponList_Recycler);
        RbTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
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
        RbTestSupport.waitFor(() -> gears.getChildCount() == 3 && "0".contentEquals(coins.getText()));
        gears.getChildAt(1).findViewById(R.id.iRechargeMoney_Layout_Alls).performClick();
        recharge.findViewById(R.id.aRechage_Layout_PayGo).performClick();
        RbTestSupport.waitFor(() -> server.store.objects("rbRecharges").size() == 1);
        JsonObject order = server.store.objects("rbRecharges").get(0);
        assertEquals("12", order.get("gearId").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals(0, server.store.find("account", "cmUserId", user.get("cmUserId").getAsString()).get("currencyBalance").getAsInt());
    }

    /** The me tab's account entry (/user/userotheraccount): the user's id and the accounts joined to it. */
    @Test
    public void otherAccountsShown() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000096");
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/userotheraccount").navigation();
        com.garrolin.rb.jd_user.usercenter.ui.activity.AccountSecurityActivity account = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.AccountSecurityActivity.class, next("AccountSecurityActivity"));
        TextView phone = account.findViewById(R.id.aEditMaterals_Txt_Phone);
        RbTestSupport.waitFor(() -> "13900000096".contentEquals(phone.getText()));
        assertEquals(user.get("oid").getAsString(), ((TextView) account.findViewById(R.id.aEditMaterals_Txt_XiYueNum)).getText().toString());
        assertEquals("未绑定", ((TextView) account.findViewById(R.id.aEditMaterals_Txt_QQ)).getText().toString());
    }

    /** The screen the app started last of this class. */
    private static Intent next(String screen) {
        Intent i = RbTestSupport.nextStarted();
        while (i != null && !i.getComponent().getClassName().endsWith(screen)) i = RbTestSupport.nextStarted();
        return i;
    }
}
