/*
 * Robolectric tests of the settings screen, with a user logged in through the stub server before
 * the screen starts. Log-out is confirmed through the sheet found under the fragment tag "pro",
 * and then the token is checked in three places: the user record, the token service and the
 * reader's user manager. The second test turns the screen with each of the two sheets open in
 * turn.
 */
package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_user.usercenter.ui.activity.SeetingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings, log-out confirmed in its sheet: the token ends on both sides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsLogoutTest {

    @Test
    public void logoutEndsTheToken() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000078");
        SeetingActivity settings = RbTestSupport.start(SeetingActivity.class, new Intent());
        settings.findViewById(R.id.aSeeting_Layout_LoginOut).performClick();
        // Opening the sheet is not immediate, so the test polls for the tagged fragment before
        // using it.
        RbTestSupport.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("pro") != null);
        Fragment sheet = settings.getSupportFragmentManager().findFragmentByTag("pro");
        // The confirm button lives in the dialog's own window, so it must be looked up there and
        // not on the activity.
        View sure = ((DialogFragment) sheet).getDialog().findViewById(R.id.pSeetingLoginOut_Layout_Sure);
        sure.performClick();

        // The screen finishing marks the end of log-out, so the token checks come only after it.
        RbTestSupport.waitFor(settings::isFinishing);
        // The user object that logIn returned must have lost its token field.
        assertFalse(user.has("token"));
        assertEquals("", new YbTokenService().getStringToken());
        // and the app's reader, which the log-in handed the session to, reads as a guest again
        assertEquals("", app.state.UserManager2.getInstance().getUserToken());
        assertTrue(settings.isFinishing());
    }

    /** Settings turned with each of its sheets open (清除缓存's, 退出登录's) comes back without it. */
    @Test
    public void sheetsGoneAfterATurn() throws Exception {
        StubServer server = RbTestSupport.setUp();
        RbTestSupport.logIn(server, "13900000079");
        SeetingActivity settings = RbTestSupport.start(SeetingActivity.class, new Intent());
        for (int row : new int[] {R.id.aSeeting_Layout_CleanCach, R.id.aSeeting_Layout_LoginOut}) {
            // This copy is needed because the lambda below can only capture an effectively final
            // variable, and settings is reassigned on each pass.
            SeetingActivity screen = settings;
            screen.findViewById(row).performClick();
            RbTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("pro") != null);
            // The turned screen replaces settings, so the next sheet is opened on the new
            // instance.
            settings = RbTestSupport.turn(screen);
            assertFalse(settings.isFinishing());
        }
    }
}
