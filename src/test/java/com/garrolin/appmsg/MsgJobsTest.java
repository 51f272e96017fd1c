/*
 * Robolectric tests of the message centre and lucky bags, driven through the app's own screens and
 * checked against the StubServer's store. Before each test the app agrees to consent and logs in
 * by phone code. The activity the start queued is kept as home and the queue is cleared, so each
 * later AppDriver.next starts only a screen the test itself opened. Screens are reached by ARouter
 * paths or by clicks, and list rows are found by their text with scrolling. One test writes
 * records into the store to set the server's state before the app asks for it.
 */
package com.garrolin.appmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.appmsg.ui.activity.ActionsActivity;
import com.garrolin.appmsg.ui.activity.BagRecordActivity;
import com.garrolin.appmsg.ui.activity.BonusActivity;
import com.garrolin.appmsg.ui.activity.MsgActivity;
import com.garrolin.appmsg.ui.activity.MsgBagActivity;
import com.garrolin.appmsg.ui.activity.MsgLikeActivity;
import com.garrolin.libservice.component.web.WebActivity;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;
import com.garrolin.libservice.ui.presenter.PhoneCodePresenter;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;

import paths.AppPaths;

import stubserver.StubServer;

/**
 * Messages and lucky bags, from the app's start (consent, activation, log-in by phone code)
 * through the message screens, against the stand-in's store. The Me tab (MineFragment) is not in
 * this build yet, so the message centre is opened by its route /msg/home, and the home screen's
 * floating bag by its route /wife/home.
 */
@RunWith(AppRunner.class)
public class MsgJobsTest {
    private StubServer server;
    private Application app;
    /** Where the start leads: the home screen (/home/home). */
    private Intent home;

    @Before
    public void startAndLogIn() {
        server = AppDriver.server();
        app = RuntimeEnvironment.getApplication();
        AppDriver.agree();
        logIn("13800000001");
        // This is read after the log-in, so the first intent left in the queue is the one the
        // start led to; clearing drops anything else queued.
        home = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Logs in by phone code through the app's own log-in presenter, the code read from the stand-in's store as an SMS brings it. */
    private void logIn(String phone) {
        boolean[] done = new boolean[2];
        // The proxy answers every view call with null except equals, which compares by identity.
        // It marks only onCode and onLogin in done, which is an array so the lambda can write to
        // it.
        PhoneCodePresenter login = new PhoneCodePresenter((PhoneCodeContract.IView) Proxy.newProxyInstance(
                PhoneCodeContract.IView.class.getClassLoader(), new Class<?>[]{PhoneCodeContract.IView.class}, (p, m, args) -> {
                    if (m.getName().equals("onCode")) done[0] = true;
                    if (m.getName().equals("onLogin")) done[1] = true;
                    return m.getDeclaringClass() == Object.class && m.getName().equals("equals") ? p == args[0] : null;
                }));
        login.onCreate();
        login.requestPhoneCode(phone);
        assertTrue(AppDriver.waitFor(() -> done[0], 20));
        // The code is in the store's smsCodes only once the code request has been answered, which
        // is why the wait on done[0] comes first.
        login.loginByPhone(phone, server.store.find("smsCodes", "phone", phone).get("code").getAsString());
        assertTrue(AppDriver.waitFor(() -> done[1], 20));
    }

    /** Opens a path the way the app does, and starts the screen it leads to. */
    private Activity open(String path) {
        ARouter.getInstance().build(path).navigation();
        // navigation only queues the activity; AppDriver.next starts it, and the assertion names
        // the path when nothing was queued.
        Activity screen = AppDriver.next();
        assertNotNull("nothing opened for " + path, screen);
        return screen;
    }

    /** The item of a screen's list that shows a text (waiting for the list to load). */
    private static View item(Activity screen, int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        View[] found = new View[1];
        // Polls until the row shows. A list 1200 pixels high scrolls 600 on each pass that finds
        // nothing, bringing rows below the first screen into layout.
        AppDriver.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each pass scans only the rows laid out now, and a later match overwrites an
                // earlier one, so the last matching visible row is returned.
                if (AppDriver.texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            // further down the list, as a user scrolls
            if (found[0] == null) list.scrollBy(0, list.getHeight() / 2);
            return found[0] != null;
        }, 50);
        assertNotNull("no item '" + text + "' in " + AppDriver.texts(list), found[0]);
        return found[0];
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root, since the result is cast and read without a null
        // check.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The centre lists the channels; a like whose target is gone says so; an activity notice opens its page. */
    @Test
    public void messageCentreChannelsAndTargets() {
        MsgActivity centre = (MsgActivity) open("/msg/home");
        AppDriver.click(item(centre, R.id.rv_list, "收到的赞"));
        // The screenshot is taken after the click, so it shows the centre as the tap left it.
        AppDriver.screen("msg-centre", centre.getWindow().getDecorView());

        // The tap on the channel row queued the likes screen, and next starts it.
        Activity likes = AppDriver.next();
        assertTrue(likes instanceof MsgLikeActivity);
        AppDriver.click(item(likes, R.id.rv_list, "夜读人"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.toasted("内容已删除"), 50));
        // An empty queue means that tapping the like whose target is deleted showed the toast
        // instead of navigating.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The centre activity is still alive, so its list can be tapped again for the
        // activity-notice channel.
        AppDriver.click(item(centre, R.id.rv_list, "活动通知"));
        Activity actions = AppDriver.next();
        assertTrue(actions instanceof ActionsActivity);
        AppDriver.click(item(actions, R.id.rv_list, "冬日读书季"));
        Intent web = shadowOf(app).getNextStartedActivity();
        // The web screen is checked by its intent alone: the target class and the url extra the
        // notice carried.
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/activity_2022/winter", web.getStringExtra("url"));
    }

    /** The home screen's bag button lists the bags; opening one draws a share, chats over it, and records it. */
    @Test
    public void luckyBagDrawChatAndRecord() {
        // The intent saved in setup must target HomeActivity, and the home screen is launched with
        // that same intent.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity homeScreen = AppDriver.launch(HomeActivity.class, home);
        // the button's resource pack is on the phone already
        new File(AppPaths.getResourceDir(), "CC").mkdirs();
        // The queue is cleared right before the tap, so the next started activity is the bag list
        // that the floating button opens.
        shadowOf(app).clearNextStartedActivities();
        AppDriver.click(homeScreen.findViewById(com.garrolin.apphome.R.id.iv_wife));
        MsgBagActivity bags = (MsgBagActivity) AppDriver.next();
        AppDriver.click(item(bags, R.id.rv_list, "一起读书吧"));
        BonusActivity bag = (BonusActivity) AppDriver.next();
        // The button reading "抢福袋" marks the bag as loaded and still open, and the count line
        // "已领取0/1份" then shows none of its one share taken.
        assertTrue(AppDriver.waitFor(() -> "抢福袋".equals(text(bag.getWindow().getDecorView(), R.id.tv_click)), 50));
        assertEquals("已领取0/1份", text(bag.getWindow().getDecorView(), R.id.tv_count));

        // the only share of ten coins is this reader's
        AppDriver.click(bag.findViewById(R.id.tv_click));
        // The draw's result shows in the top window, and its tv_item carries the share won,
        // expected as "10书币".
        assertTrue(AppDriver.waitFor(() -> AppDriver.top(bag).findViewById(R.id.tv_item) != null, 50));
        assertEquals("10书币", text(AppDriver.top(bag), R.id.tv_item));
        AppDriver.screen("lucky-bag-won", AppDriver.top(bag));
        AppDriver.click(AppDriver.top(bag).findViewById(R.id.tv_confirm));

        // thanks in the bag's chat
        AppDriver.waitFor(() -> AppDriver.top(bag).findViewById(R.id.etComment) != null, 50);
        EditText input = AppDriver.top(bag).findViewById(R.id.etComment);
        input.setText("谢谢老板大气");
        // IME_ACTION_SEND sends as the keyboard's send key would, and the store's bagChats must
        // then hold the text.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        assertTrue(AppDriver.waitFor(() -> server.store.objects("bagChats").stream()
                .anyMatch(c -> "谢谢老板大气".equals(c.get("chatContent").getAsString())), 50));
        // After the draw, the button on the bag screen itself changes to "已领取".
        assertTrue(AppDriver.waitFor(() -> "已领取".equals(text(bag.getWindow().getDecorView(), R.id.tv_click)), 50));

        // The record list is opened by route and must list a row showing "星河旅人".
        BagRecordActivity records = (BagRecordActivity) open("/msg/bag_record");
        assertNotNull(item(records, R.id.rv_list, "星河旅人"));
    }

    /** When the others took the last shares while the bag was open, the draw comes back empty. */
    @Test
    public void aBagEmptiedMeanwhileIsUnlucky() {
        // This test reaches the bag list by its route instead of through the home screen's button.
        MsgBagActivity bags = (MsgBagActivity) open("/wife/home");
        AppDriver.click(item(bags, R.id.rv_list, "为《星河旅人》打CALL"));
        BonusActivity bag = (BonusActivity) AppDriver.next();
        assertTrue(AppDriver.waitFor(() -> "抢福袋".equals(text(bag.getWindow().getDecorView(), R.id.tv_click)), 50));
        // Adds four receive records for bag 7001, for users 9003 to 9006 with ten each. They go in
        // after the bag showed ready but before the draw, so the server sees them when the draw
        // arrives. The assertions below then expect five of five shares taken.
        for (int user = 9003; user < 9007; user++) {
            JsonObject taken = new JsonObject();
            taken.addProperty("bagId", "7001");
            taken.addProperty("cmUserId", user);
            taken.addProperty("count", 10);
            server.store.array("bagReceives").add(taken);
        }
        AppDriver.click(bag.findViewById(R.id.tv_click));
        // An empty draw shows a confirm button with no tv_item, unlike the won case in the test
        // above.
        assertTrue(AppDriver.waitFor(() -> AppDriver.top(bag).findViewById(R.id.tv_confirm) != null
                && AppDriver.top(bag).findViewById(R.id.tv_item) == null, 50));
        assertTrue(AppDriver.waitFor(() -> "已领取".equals(text(bag.getWindow().getDecorView(), R.id.tv_click)), 50));
        assertEquals("已领取5/5份", text(bag.getWindow().getDecorView(), R.id.tv_count));
    }
}
