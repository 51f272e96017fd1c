/*
 * Checks push and ad handling after @Before has opened the welcome screen and given consent. Push
 * clicks go through PushIntentService, and ads through the welcome screen's views, HomePresenter
 * and AdDialog. Each result is judged by the next activity intent the Application starts, so the
 * started-activity queue is cleared just before each action. Presenters run against proxy views
 * that record each callback into calls, and await drains them.
 */
package com.solvaza.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.apphome.ui.contract.HomeContract;
import com.garrolin.apphome.ui.presenter.HomePresenter;
import com.garrolin.libservice.R;
import com.garrolin.libservice.component.dialog.AdDialog;
import com.garrolin.libservice.component.web.WebActivity;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.PopJump;
import com.garrolin.libservice.service.PushIntentService;
import com.garrolin.libservice.ui.activity.WelcomeActivity;
import com.garrolin.libservice.ui.contract.PhoneCodeContract;
import com.garrolin.libservice.ui.presenter.PhoneCodePresenter;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.igexin.sdk.message.GTNotificationMessage;

import app.state.ThemeManager;
import dialog.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/**
 * Push and ads from the app's start (consent, activation): a push click through the app's
 * Getui service; the splash ad of the backend, the home pop-up, and a reward video that the ad
 * network's stand-in has no ad for.
 */
@RunWith(AppRunner.class)
public class AdsPushJobsTest {
    private StubServer server;
    private Application app;
    private WelcomeActivity welcome;
    /** The latest call of each view callback of a presenter under test. */
    private final Map<String, Object[]> calls = new HashMap<>();

    /**
     * Runs before every test, so each test gets a newly launched welcome screen with consent
     * given. AppRunner has already reset ARouter and EventBus.
     */
    @Before
    public void start() {
        server = AppDriver.server();
        app = RuntimeEnvironment.getApplication();
        welcome = AppDriver.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, WelcomeActivity.class.getName()));
        AppDriver.waitFor(() -> AppDriver.top(welcome).findViewById(R.id.tv_yes) != null, 50);
        View consent = AppDriver.top(welcome);
        AppDriver.click(consent.findViewById(R.id.cb_privacy));
        AppDriver.click(consent.findViewById(R.id.tv_yes));
    }

    /**
     * Builds a view for a presenter that does nothing but record: each interface call is stored in
     * calls under its method name and returns null.
     */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // Object's own methods are answered here and never recorded: equals compares identity,
            // and the others return 0.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? p == args[0] : 0;
            // Calls are keyed by name only, so a second call of the same callback replaces the
            // first one's arguments. A call with no arguments stores an empty array.
            calls.put(m.getName(), args == null ? new Object[0] : args);
            return null;
        });
    }

    private Object[] await(String callback) {
        // Fails, listing the callbacks seen so far, if the named one does not arrive within a
        // waitFor limit of 20.
        assertTrue("no " + callback + " in " + calls.keySet(), AppDriver.waitFor(() -> calls.containsKey(callback), 20));
        // Removing the entry means a later await for the same name waits for a new call.
        return calls.remove(callback);
    }

    /**
     * Logs in as the app does: it requests a code, waits for onCode, reads the code the backend
     * saved for this phone from its smsCodes records, logs in, and waits for onLogin.
     */
    private void logIn(String phone) {
        PhoneCodePresenter login = new PhoneCodePresenter(view(PhoneCodeContract.IView.class));
        login.onCreate();
        login.requestPhoneCode(phone);
        await("onCode");
        login.loginByPhone(phone, server.store.find("smsCodes", "phone", phone).get("code").getAsString());
        await("onLogin");
    }

    /** A notification click as the Getui SDK hands it to the app's intent service. */
    private static void clickPush(String payload) {
        // Each click uses a new service, built through Robolectric so that its onCreate has run.
        PushIntentService service = Robolectric.buildService(PushIntentService.class).create().get();
        // The payload goes into the intent URI unchanged, as the string extra named payload. The
        // service also serves as the context.
        service.onNotificationMessageClicked(service, new GTNotificationMessage(
                "intent:#Intent;launchFlags=0x10000000;package=com.garrolin.rb;S.payload=" + payload + ";end"));
    }

    /** The backend's splash ad shows with its countdown; tapping it goes home carrying the ad. */
    @Test
    public void splashAdThenHomeWithIt() {
        View ad = welcome.findViewById(R.id.rl_ad);
        TextView skip = welcome.findViewById(R.id.tv_skip);
        // Waits until the ad view is visible and the skip button's countdown text begins with 跳过.
        assertTrue(AppDriver.waitFor(() -> ad.getVisibility() == View.VISIBLE && skip.getText().toString().startsWith("跳过"), 50));
        AppDriver.screen("splash-ad", welcome.getWindow().getDecorView());
        // Drops earlier starts, so getNextStartedActivity returns the intent of this tap.
        shadowOf(app).clearNextStartedActivities();
        AppDriver.click(ad);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // 80 is the pop id of the splash ad the backend serves, and it must arrive intact in the
        // parcelable extra pop.
        assertEquals(80, ((PopAd) home.getParcelableExtra("pop")).getPopId());
        assertEquals("开屏", home.getStringExtra("page_from"));
    }

    /** A push tapped while logged out opens the home screen with the push's jump. */
    @Test
    public void pushClickOpensHomeWithItsJump() {
        // Waits for the welcome screen's own navigation after activation, so that start is not
        // mistaken for the push's once the queue is cleared.
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 100);
        shadowOf(app).clearNextStartedActivities();
        clickPush("{\"isJump\":\"1\",\"connType\":\"6\",\"connUrl\":\"/activity_2022/push\"}");
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        PopJump jump = home.getParcelableExtra("jump");
        assertEquals("/activity_2022/push", jump.getConnUrl());
        assertTrue(jump.canJump());
    }

    /** Logged in, the push's target opens at once; a payload that is no jump still opens home. */
    @Test
    public void loggedInPushOpensItsTarget() {
        // Once logged in, the same push skips the home screen and starts WebActivity with the
        // jump's URL.
        logIn("13800000001");
        shadowOf(app).clearNextStartedActivities();
        clickPush("{\"isJump\":\"1\",\"connType\":\"6\",\"connUrl\":\"/activity_2022/push\"}");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/activity_2022/push", web.getStringExtra("url"));
        // A payload that is not JSON still makes the service start HomeActivity instead of
        // failing.
        clickPush("not-json");
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home pop-up of the backend (page type 2) shows as the ad dialog; tapping it opens its page. */
    @Test
    public void homePopupOpensItsPage() {
        // loadPop asks the backend for the home pop-up, and the recording view captures it as
        // onPopup.
        HomePresenter home = new HomePresenter(view(HomeContract.IView.class));
        home.onCreate();
        home.loadPop();
        PopAd pop = (PopAd) await("onPopup")[0];
        assertEquals("首页活动", pop.getPopName());
        // As in the push test, this waits out the welcome screen's navigation before the queue is
        // cleared.
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 100);
        shadowOf(app).clearNextStartedActivities();
        DialogHelper.show(welcome, new AdDialog(welcome, pop));
        // Lets the dialog lay out before its image is tapped.
        AppDriver.settle(50);
        AppDriver.click(AppDriver.top(welcome).findViewById(R.id.iv_ad));
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("/sign", web.getStringExtra("url"));
    }
}
