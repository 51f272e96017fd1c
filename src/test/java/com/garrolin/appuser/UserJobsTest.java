package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.appuser.server.entity.Shelf;
import com.garrolin.appuser.ui.activity.ChargeActivity;
import com.garrolin.appuser.ui.activity.ConsumeActivity;
import com.garrolin.appuser.ui.activity.CouponActivity;
import com.garrolin.appuser.ui.activity.EditActivity;
import com.garrolin.appuser.ui.activity.EditNameActivity;
import com.garrolin.appuser.ui.activity.HistoryActivity;
import com.garrolin.appuser.ui.activity.InfoActivity;
import com.garrolin.appuser.ui.activity.SettingActivity;
import com.garrolin.appuser.ui.activity.ShelfRemoveActivity;
import com.garrolin.appuser.ui.activity.UserSuggestActivity;
import com.garrolin.appuser.ui.fragment.ShellFragment;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.codes.CodedValue;
import app.state.UserManager2;
import storage.StoragePaths;
import stubserver.StubServer;

/**
 * The user part's jobs from the app's start: the launcher with its consent, the home screen, the
 * log-in by phone code through the app's own screens, then the user's screens, against the
 * stand-in backend's store.
 */
@RunWith(AppRunner.class)
public class UserJobsTest {
    private static final String PHONE = "13800000001";
    private StubServer server;
    private Activity home;

    @Before
    public void startAndLogIn() {
        server = AppDriver.server();
        home = home(PHONE);
    }

    /** The app's start (consent on the launcher, activation, the home screen), then the log-in by phone code. */
    static Activity home(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.agree();
        Intent[] asked = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> {
            asked[0] = shadowOf(app).getNextStartedActivity();
            return asked[0] != null && HomeActivity.class.getName().equals(asked[0].getComponent().getClassName());
        }, 100));
        Activity home = AppDriver.launch(HomeActivity.class, asked[0]);
        AppDriver.settle(100);
        AppDriver.loginByPhone(phone);
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    /** The me tab of the home screen (its tab in the tab bar: the tab's own page has an ll_mine too). */
    private View mine() {
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_tab).findViewById(com.garrolin.apphome.R.id.ll_mine));
        AppDriver.settle(100);
        return home.getWindow().getDecorView();
    }

    /**
     * A screen opened by its route, as the app's own links open it (a screen that no entry of the me
     * tab or the shelf leads to).
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T route(String path) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(path).navigation();
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50));
        return (T) AppDriver.next();
    }

    private JsonObject user() {
        return server.store.find("users", "phone", PHONE);
    }

    private static Object item(RecyclerView list, int position) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A book chosen on the shelf's manage page leaves the shelf after the confirm. */
    @Test
    public void removesAChosenBookFromTheShelf() {
        ShelfRemoveActivity screen = route("/user/shelf_remove");
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> count(list) > 0, 50));
        int shown = count(list);
        Shelf book = (Shelf) item(list, 0);
        AppDriver.click(AppDriver.row(list, 0));
        assertEquals("已选择1本", ((TextView) screen.findViewById(R.id.tv_selected)).getText().toString());
        AppDriver.click(screen.findViewById(R.id.tv_delete));
        AppDriver.click(AppDriver.top(screen).findViewById(R.id.tv_remove));
        assertTrue(AppDriver.waitFor(() -> count(list) == shown - 1, 50));
        assertNull(server.store.find("shelf", "rackId", String.valueOf(book.getRackId())));
    }

    /** A new group made from the shelf's manage page, and a chosen book moved into it. */
    @Test
    public void makesAGroupAndMovesABookIn() {
        ShelfRemoveActivity screen = route("/user/shelf_remove");
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> count(list) > 0, 50));
        Shelf book = (Shelf) item(list, 0);
        AppDriver.click(AppDriver.row(list, 0));
        AppDriver.click(screen.findViewById(R.id.tv_add));
        View form = AppDriver.top(screen);
        ((EditText) form.findViewById(R.id.et_title)).setText("睡前");
        AppDriver.click(form.findViewById(R.id.tv_done));
        assertTrue(AppDriver.waitFor(() -> server.store.find("groups", "groupName", "睡前") != null, 50));
        String groupId = server.store.find("groups", "groupName", "睡前").get("rackId").getAsString();
        AppDriver.settle(50);
        AppDriver.click(screen.findViewById(R.id.tv_add));
        RecyclerView groups = AppDriver.top(screen).findViewById(R.id.rv_list);
        AppDriver.click(AppDriver.row(groups, 0));
        AppDriver.click(AppDriver.top(screen).findViewById(R.id.tv_done));
        assertTrue(AppDriver.waitFor(() -> groupId.equals(server.store.find("shelf", "rackId",
                String.valueOf(book.getRackId())).get("parentId").getAsString()), 50));
    }

    /** The wallet's records: what was spent on which book, and the coupons with their balance. */
    @Test
    public void listsConsumptionAndCoupons() {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("accountId", 701);
        coupon.addProperty("balance", 300);
        coupon.addProperty("totalAmount", 390);
        coupon.addProperty("effectEndTime", "2026-12-31 23:59:59");
        server.store.array("coupons").add(coupon);
        Activity account = AppDriver.tap(mine().findViewById(R.id.ll_coin));
        ConsumeActivity consume = AppDriver.tap(account.findViewById(R.id.tv_consume));
        RecyclerView spent = consume.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> count(spent) > 0, 50));
        int last = ((BaseQuickAdapter<?, ?>) spent.getAdapter()).getData().size() - 1;
        assertEquals(List.of("山河旧梦", "批量购买3章", "2026-12-05 12:00:00", "-0 / -90"), AppDriver.texts(AppDriver.row(spent, last)));
        CouponActivity coupons = AppDriver.tap(account.findViewById(R.id.tv_coin));
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> count(list) > 0, 50));
        assertTrue(AppDriver.texts(AppDriver.row(list, 0)).contains("300/390"));
        // the tickets tab: the user's monthly tickets, and those sent
        Activity tickets = AppDriver.tap(mine().findViewById(R.id.ll_month));
        assertTrue(AppDriver.waitFor(() -> "2".equals(((TextView) tickets.findViewById(R.id.tv_month)).getText().toString()), 50));
        Activity votes = AppDriver.tap(tickets.findViewById(R.id.tv_vote));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(votes.getWindow().getDecorView()).contains("山河旧梦"), 50));
    }

    /** A book opened in the reader is first in the reading history (from the shelf menu), at the chapter opened. */
    @Test
    public void readingShowsInHistory() {
        Activity detail = AppDriver.openBook("星河旅人");
        AppDriver.tap(detail.findViewById(com.garrolin.appread.R.id.tv_read));
        AppDriver.settle(100);
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_shelf));
        AppDriver.settle(100);
        AppDriver.click(((FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShellFragment).findFirst().get().getView().findViewById(R.id.iv_more));
        HistoryActivity screen = AppDriver.tap(AppDriver.top(home).findViewById(R.id.tv_record));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> count(list) > 2, 50));
        List<String> first = AppDriver.texts(AppDriver.row(list, 0));
        assertTrue(first.toString(), first.containsAll(List.of("星河旅人", "加入书架")));
    }

    /** The history lists what was read, newest first; a book not on the shelf is added, a record deleted. */
    @Test
    public void historyAddsToShelfAndDeletes() {
        HistoryActivity screen = route("/user/history");
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> count(list) > 1, 50));
        ReadHistory first = (ReadHistory) item(list, 0);
        assertTrue(AppDriver.texts(AppDriver.row(list, 0)).contains(first.getBookName()));
        int off = ((ReadHistory) item(list, 1)).isShelf() ? 0 : 1;
        ReadHistory adding = (ReadHistory) item(list, off);
        assertFalse(adding.isShelf());
        AppDriver.click(AppDriver.row(list, off).findViewById(R.id.tv_option));
        assertTrue(AppDriver.waitFor(() -> server.store.objects("shelf").stream().anyMatch(r ->
                r.get("cmUserId").getAsInt() == 10001 && r.get("bookId").getAsInt() == adding.getBookId()), 50));
        AppDriver.row(list, 0).performLongClick();
        AppDriver.click(AppDriver.top(screen).findViewById(com.garrolin.libservice.R.id.tv_confirm));
        assertTrue(AppDriver.waitFor(() -> server.store.find("history", "recordId", String.valueOf(first.getRecordId())) == null, 50));
    }

    /** The account page shows the bound phone, and a WeChat code from the WeChat sign-in binds WeChat. */
    @Test
    public void showsBindingsAndBindsWeChat() {
        InfoActivity screen = AppDriver.tap(mine().findViewById(R.id.tv_safe));
        SuperTextView phone = screen.findViewById(R.id.tv_phone);
        SuperTextView wx = screen.findViewById(R.id.tv_wx);
        AppDriver.waitFor(() -> phone.getRightString().startsWith("138"), 50);
        assertTrue(AppDriver.texts(screen.getWindow().getDecorView()).toString(), phone.getRightString().startsWith("138"));
        assertEquals("未绑定", wx.getRightString());
        EventBus.getDefault().post(new CodedValue<>(37, "wx-code-1"));
        assertTrue(AppDriver.waitFor(() -> "已绑定".equals(wx.getRightString()), 50));
        assertEquals("wx-code-1", user().get("wechat").getAsString());
        AppDriver.screen("user-info", screen.getWindow().getDecorView());
    }

    /** The me tab shows the logged-in user's profile. */
    @Test
    public void meTabShowsTheUser() {
        View tab = mine();
        String name = user().get("nickName").getAsString();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab).contains(name), 50));
        AppDriver.screen("user-mine", tab);
    }

    /**
     * The me tab's name opens the user's page, whose 编辑资料 opens the profile editor with the
     * user's name; an empty name is refused with the app's message, a new one saved and shown on the
     * me tab.
     */
    @Test
    public void editsTheNameFromTheMeTab() {
        String nick = user().get("nickName").getAsString();
        EditActivity edit = editor();
        SuperTextView name = edit.findViewById(R.id.tv_name);
        assertTrue(AppDriver.waitFor(() -> nick.equals(name.getRightString()), 50));
        EditNameActivity screen = AppDriver.tap(name);
        ((EditText) screen.findViewById(R.id.etName)).setText(" ");
        AppDriver.click(screen.findViewById(R.id.tv_save));
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t ->
                t.getView() != null && AppDriver.texts(t.getView()).contains("昵称不能为空")) || ShadowToast.showedToast("昵称不能为空"), 50));
        ((EditText) screen.findViewById(R.id.etName)).setText("夜读人");
        AppDriver.click(screen.findViewById(R.id.tv_save));
        assertTrue(AppDriver.waitFor(screen::isFinishing, 50));
        assertEquals("夜读人", user().get("nickName").getAsString());
        edit.onBackPressed();
        AppDriver.click(home.findViewById(com.garrolin.apphome.R.id.ll_shelf));
        AppDriver.settle(100);
        View tab = mine();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tab).contains("夜读人"), 50));
    }

    /** The profile editor as the user opens it: the me tab's name, then the user page's 编辑资料. */
    private EditActivity editor() {
        String nick = user().get("nickName").getAsString();
        Activity page = AppDriver.tap(mine().findViewById(R.id.tv_name));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(page.getWindow().getDecorView()).contains(nick), 50));
        return AppDriver.tap(page.findViewById(com.garrolin.appcommunity.R.id.tv_edit));
    }

    /** The profile editor's gender and signature, and the avatar frame and card pages (each list laid out, the first row too), saved and shown; "no card" clears the card. */
    @Test
    public void editsGenderSignFrameAndCard() {
        EditActivity edit = editor();
        SuperTextView sex = edit.findViewById(R.id.tv_sex);
        assertTrue(AppDriver.waitFor(() -> "男".equals(sex.getRightString()), 50));
        AppDriver.click(sex);
        AppDriver.click(AppDriver.top(edit).findViewById(R.id.tv_other));
        assertTrue(AppDriver.waitFor(() -> "女".equals(sex.getRightString()), 50));
        Activity sign = AppDriver.tap(edit.findViewById(R.id.tv_sign));
        ((EditText) sign.findViewById(R.id.etSign)).setText("夜里读书的人");
        AppDriver.click(sign.findViewById(R.id.tv_save));
        assertTrue(AppDriver.waitFor(sign::isFinishing, 50));
        assertEquals("夜里读书的人", user().get("notes").getAsString());

        Activity frames = route("/user/edit/frame");
        RecyclerView list = frames.findViewById(R.id.rv_list);
        assertEquals(List.of("无头像框"), AppDriver.texts(AppDriver.row(list, 0)));
        AppDriver.click(AppDriver.row(list, 1));
        AppDriver.click(frames.findViewById(R.id.tv_apply));
        assertTrue(AppDriver.waitFor(() -> user().has("frameId") && "1".equals(user().get("frameId").getAsString()), 50));
        Activity cards = route("/user/edit/card");
        RecyclerView cardList = cards.findViewById(R.id.rv_list);
        assertTrue(AppDriver.texts(AppDriver.row(cardList, 1)).contains("读书卡"));
        AppDriver.click(AppDriver.row(cardList, 1));
        AppDriver.click(cards.findViewById(R.id.tv_apply));
        assertTrue(AppDriver.waitFor(() -> user().has("cardId") && user().get("cardId").getAsInt() == 1, 50));
        // "no card", from the me tab's 卡片设置
        RecyclerView rec = mine().findViewById(R.id.rv_rec);
        int at = 0;
        while (!AppDriver.texts(AppDriver.row(rec, at)).contains("卡片设置")) at++;
        Activity noCard = AppDriver.tap(AppDriver.row(rec, at));
        AppDriver.click(AppDriver.row(noCard.findViewById(R.id.rv_list), 0));
        AppDriver.click(noCard.findViewById(R.id.tv_apply));
        assertTrue(AppDriver.waitFor(() -> user().get("cardId").getAsInt() == 0, 50));
    }

    /** The gender row tapped as the profile editor opens, before its profile is there, leaves the editor open. */
    @Test
    public void genderTappedBeforeTheProfileLoads() {
        EditActivity edit = route("/user/edit");
        AppDriver.click(edit.findViewById(R.id.tv_sex));
        assertFalse(edit.isFinishing());
    }

    /** A recharge makes an order and opens the pay page; the pay stand-in leaves it unpaid, the balance as it was. */
    @Test
    public void rechargeOrderStaysUnpaid() {
        ChargeActivity screen = AppDriver.tap(mine().findViewById(R.id.tv_charge));
        RecyclerView gears = screen.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> count(gears) == 3, 50));
        assertTrue(AppDriver.texts(AppDriver.row(gears, 1)).contains("￥30"));
        AppDriver.click(AppDriver.row(gears, 1));
        AppDriver.click(screen.findViewById(R.id.rl_ali));
        int orders = server.store.objects("orders").size();
        int coins = server.store.find("account", "cmUserId", "10001").get("currencyBalance").getAsInt();
        AppDriver.click(screen.findViewById(R.id.tv_charge));
        assertTrue(AppDriver.waitFor(() -> server.store.objects("orders").size() == orders + 1, 50));
        JsonObject order = server.store.objects("orders").get(server.store.objects("orders").size() - 1);
        assertEquals("12", order.get("gearId").getAsString());
        assertEquals("0", order.get("orderStatus").getAsString());
        Intent[] asked = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) asked[0] = next;
            return asked[0] != null;
        }, 50));
        Intent pay = asked[0];
        assertTrue(pay.getData().toString().endsWith("orderNo=" + order.get("orderNo").getAsString()));
        assertEquals(coins, server.store.find("account", "cmUserId", "10001").get("currencyBalance").getAsInt());
        AppDriver.screen("user-charge", screen.getWindow().getDecorView());
        // the wallet's orders list it, unpaid
        Activity orderList = AppDriver.tap(AppDriver.tap(mine().findViewById(R.id.ll_coin)).findViewById(R.id.tv_order));
        RecyclerView list = orderList.findViewById(R.id.rv_list);
        assertTrue(AppDriver.waitFor(() -> count(list) > 0, 50));
        assertTrue(AppDriver.texts(AppDriver.row(list, 0)).containsAll(List.of("3000书币+300书券", "¥30", "未支付")));
    }

    /** Log-out ends the session on the backend and in the app. */
    @Test
    public void logsOut() {
        SettingActivity screen = AppDriver.tap(mine().findViewById(R.id.tv_setting));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_out).getVisibility());
        AppDriver.click(screen.findViewById(R.id.tv_out));
        AppDriver.click(AppDriver.top(screen).findViewById(com.garrolin.libservice.R.id.tv_confirm));
        assertTrue(AppDriver.waitFor(() -> !UserManager2.getInstance().isLoggedIn(), 50));
        assertNull(user().get("token"));
    }

    /** Settings show the size of the cache, of one over 2 GiB too (a large video). */
    @Test
    public void settingsShowALargeCache() throws Exception {
        try (RandomAccessFile video = new RandomAccessFile(new File(StoragePaths.CACHE_PATH, "large.mp4"), "rw")) {
            video.setLength(3L << 30);
        }
        SettingActivity screen = AppDriver.tap(mine().findViewById(R.id.tv_setting));
        String size = ((SuperTextView) screen.findViewById(R.id.tv_clear)).getRightString();
        assertTrue(size, size.matches("3\\.0\\dGB"));
    }

    /** Feedback needs both fields; once sent it is in the store under the user. */
    @Test
    public void sendsFeedback() {
        Activity service = AppDriver.tap(mine().findViewById(R.id.tv_suggest));
        UserSuggestActivity screen = AppDriver.tap(service.findViewById(R.id.rl_suggest));
        ((EditText) screen.findViewById(R.id.et_suggest)).setText("希望增加夜间护眼模式");
        assertFalse(screen.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) screen.findViewById(R.id.et_contact)).setText("reader@example.com");
        AppDriver.click(screen.findViewById(R.id.tv_submit));
        assertTrue(AppDriver.waitFor(() -> !server.store.objects("feedback").isEmpty(), 50));
        JsonObject feedback = server.store.objects("feedback").get(server.store.objects("feedback").size() - 1);
        assertEquals(user().get("cmUserId").getAsInt(), feedback.get("cmUserId").getAsInt());
        assertEquals("希望增加夜间护眼模式", feedback.get("feedbackContent").getAsString());
    }
}
