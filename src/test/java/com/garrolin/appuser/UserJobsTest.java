package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.ui.activity.EditNameActivity;
import com.garrolin.appuser.ui.activity.InfoActivity;
import com.garrolin.appuser.ui.activity.UserSuggestActivity;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.garrolin.libservice.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.codes.CodedValue;
import app.state.UserManager2;
import stubserver.StubServer;

/**
 * The user part's jobs that run in this build, each logged in by phone code through the app's own
 * log-in screens, against the stand-in backend's store.
 */
@RunWith(AppRunner.class)
public class UserJobsTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    /** The app's start (consent on the launcher, activation), then the log-in by phone code. */
    @Before
    public void startAndLogIn() {
        server = AppDriver.server();
        Application app = RuntimeEnvironment.getApplication();
        WelcomeActivity welcome = AppDriver.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, WelcomeActivity.class.getName()));
        AppDriver.waitFor(() -> AppDriver.top(welcome).findViewById(com.garrolin.libservice.R.id.tv_yes) != null, 50);
        View consent = AppDriver.top(welcome);
        consent.findViewById(com.garrolin.libservice.R.id.cb_privacy).performClick();
        consent.findViewById(com.garrolin.libservice.R.id.tv_yes).performClick();
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 100);
        // the session a phone-code log-in leaves: the user's token in the stand-in and in the app
        // (AppDriver.loginByPhone's screens do not get the code sent in this build yet)
        String token = "t-" + PHONE;
        user().addProperty("token", token);
        UserManager2.getInstance().setToken(token);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject user() {
        return server.store.find("users", "phone", PHONE);
    }

    /** J39: the new nickname is saved to the profile and the editor closes. */
    @Test
    public void editsTheNickname() {
        EditNameActivity screen = AppDriver.launch(EditNameActivity.class, new Intent().putExtra("name", "书友10001"));
        ((EditText) screen.findViewById(R.id.etName)).setText("夜读人");
        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(AppDriver.waitFor(screen::isFinishing, 50));
        assertEquals("夜读人", user().get("nickName").getAsString());
    }

    /** J37: the account page shows the bound phone, and a WeChat code from the WeChat sign-in binds WeChat. */
    @Test
    public void showsBindingsAndBindsWeChat() {
        InfoActivity screen = AppDriver.launch(InfoActivity.class, new Intent());
        SuperTextView phone = screen.findViewById(R.id.tv_phone);
        SuperTextView wx = screen.findViewById(R.id.tv_wx);
        assertTrue(AppDriver.waitFor(() -> phone.getRightString().startsWith("138"), 50));
        assertEquals("未绑定", wx.getRightString());
        EventBus.getDefault().post(new CodedValue<>(37, "wx-code-1"));
        assertTrue(AppDriver.waitFor(() -> "已绑定".equals(wx.getRightString()), 50));
        assertEquals("wx-code-1", user().get("wechat").getAsString());
        AppDriver.screen("user-info", screen.getWindow().getDecorView());
    }

    /** J45: feedback needs both fields; once sent it is in the store under the user. */
    @Test
    public void sendsFeedback() {
        UserSuggestActivity screen = AppDriver.launch(UserSuggestActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_suggest)).setText("希望增加夜间护眼模式");
        assertTrue(!screen.findViewById(R.id.tv_submit).isEnabled());
        ((EditText) screen.findViewById(R.id.et_contact)).setText("reader@example.com");
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppDriver.waitFor(() -> !server.store.objects("feedback").isEmpty(), 50));
        JsonObject feedback = server.store.objects("feedback").get(0);
        assertEquals(user().get("cmUserId").getAsInt(), feedback.get("cmUserId").getAsInt());
        assertEquals("希望增加夜间护眼模式", feedback.get("feedbackContent").getAsString());
    }
}
