/*
 * Drives phone-code log-in through AppDriver and checks the result against the stub server's
 * store. The first test checks that the token the app keeps maps back to the user the backend
 * holds. The second test seeds a known code, types a different one, and expects the input cleared
 * and no token kept. The third test goes through consent, home, log-in, settings and log-out, then
 * expects the me tab to show the guest prompt without asking for a log-in. sms builds the smsCodes
 * rows the server checks typed codes against.
 */
package com.garrolin.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garrolin.libservice.R;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.google.gson.JsonObject;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.state.UserManager2;
import stubserver.StubServer;

/** Log in by phone code; the token kept is the backend's, and a wrong code keeps the user out; log-out leaves the guest. */
@RunWith(AppRunner.class)
public class PhoneLoginTest {

    @Test
    public void logsInByTheCodeSentToThePhone() {
        // loginByPhone returns the token the app ended up with, and the store resolves it back to
        // a user record.
        String token = AppDriver.loginByPhone("13800000001");
        JsonObject user = AppDriver.server().store.userByToken(token);
        // If the app kept a token the server never issued, userByToken gives no user and this line
        // fails before the comparison.
        assertEquals(10001, user.get("cmUserId").getAsInt());
    }

    @Test
    public void aWrongCodeIsRefused() {
        StubServer server = AppDriver.server();
        // Seeds the code the server accepts for this phone, so the six digits typed below are
        // known to differ from it.
        server.store.array("smsCodes").add(sms("13800000002", "123456"));
        Activity screen = AppDriver.launch(PhoneCodeActivity.class, new Intent().putExtra("phone", "13800000002"));
        EditText input = ((VerificationCodeView) screen.findViewById(R.id.codeView)).getEditText();
        // No button is pressed: setting all six digits is the only input the screen gets before
        // the wait.
        input.setText("654321");
        // The refusal shows up as the code box being emptied, polled within waitFor's limit of 50.
        assertTrue(AppDriver.waitFor(() -> input.getText().length() == 0, 50));
        // The token must still be empty after the refusal, so a wrong code leaves no session
        // behind.
        assertTrue(UserManager2.getInstance().getToken().isEmpty());
    }

    /** After log-out the me tab shows the device's guest again, and its refresh asks no log-in. */
    @Test
    public void afterLogOutTheMeTabShowsTheGuest() {
        // Consent is given and home is reached and settled before logging in, so the log-in
        // replaces a guest that is already active.
        AppDriver.agree();
        Activity home = AppDriver.next();
        AppDriver.settle(100);
        AppDriver.loginByPhone("13800000001");
        // The nickname is read from the store rather than written here, so the me tab is checked
        // against what the backend returns.
        String name = AppDriver.server().store.find("users", "phone", "13800000001").get("nickName").getAsString();
        View mine = AppDriver.tab(home, com.garrolin.apphome.R.id.ll_mine);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(mine).contains(name), 50));
        Activity settings = AppDriver.tap(mine.findViewById(com.garrolin.appuser.R.id.tv_setting));
        AppDriver.click(settings.findViewById(com.garrolin.appuser.R.id.tv_out));
        // The log-out confirmation opens as a separate top window over settings, so its button is
        // looked up there.
        AppDriver.click(AppDriver.top(settings).findViewById(R.id.tv_confirm));
        assertTrue(AppDriver.waitFor(() -> !UserManager2.getInstance().isLoggedIn(), 50));
        // The me tab is selected again so it refreshes after log-out; the same view reference,
        // mine, is then read.
        AppDriver.tab(home, com.garrolin.apphome.R.id.ll_mine);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(mine).contains("点击登录"), 50));
        assertFalse(AppDriver.texts(mine).contains(name));
        // The refresh after log-out must not open the log-in page, because the tab falls back to
        // the device's guest.
        assertFalse(AppDriver.askedToLogIn());
    }

    /**
     * Builds one smsCodes row pairing a phone with the code the server accepts for it.
     */
    private static JsonObject sms(String phone, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("code", code);
        return o;
    }
}
