package com.garrolin.appuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.garrolin.appuser.ui.activity.EditNameActivity;
import com.garrolin.appuser.ui.activity.InfoActivity;
import com.garrolin.appuser.ui.activity.UserSuggestActivity;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.codes.CodedValue;
import stubserver.StubServer;

/**
 * The user part's jobs that run in this build, each logged in by phone code through the app's own
 * log-in screens, against the stand-in backend's store.
 */
@RunWith(AppRunner.class)
public class UserJobsTest {
    private static final String PHONE = "13800000001";
    private StubServer server;

    @Before
    public void logIn() {
        server = AppDriver.server();
        AppDriver.loginByPhone(PHONE);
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
