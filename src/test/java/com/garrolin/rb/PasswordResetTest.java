/*
 * Resets a user's password on ForgetActivity by SMS code, with the user already in the store from
 * RbTestSupport.logIn. The phone is typed, a code is requested and read from the store's smsCodes
 * rows, then the code and the new password are typed and submitted. The server writes rbPassword
 * onto the same user object the test holds. The check compares it with ForgetActivity.md5 of the
 * typed password, so the hash the app computes is what must reach the server.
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

/** Password reset by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordResetTest {

    @Test
    public void codeSetsNewPassword() throws Exception {
        StubServer server = RbTestSupport.setUp();
        JsonObject user = RbTestSupport.logIn(server, "13900000086");
        com.garrolin.rb.jd_user.usercenter.ui.activity.ForgetActivity forget = RbTestSupport.start(
                com.garrolin.rb.jd_user.usercenter.ui.activity.ForgetActivity.class, new Intent());
        ((EditText) forget.findViewById(R.id.aForget_Edt_Phone)).setText("13900000086");
        forget.findViewById(R.id.aForget_Txt_GetCode).performClick();
        RbTestSupport.waitFor(() -> server.store.find("smsCodes", "phone", "13900000086") != null);
        String code = server.store.find("smsCodes", "phone", "13900000086").get("code").getAsString();
        ((EditText) forget.findViewById(R.id.aForget_Edt_SendCode)).setText(code);
        ((EditText) forget.findViewById(R.id.aForget_Edt_PassWord)).setText("secret1");
        forget.findViewById(R.id.aForget_Layout_Login).performClick();
        // The server sets rbPassword on this very user object, so polling it shows when the reset
        // request has arrived.
        RbTestSupport.waitFor(() -> user.has("rbPassword"));
        assertEquals(com.garrolin.rb.jd_user.usercenter.ui.activity.ForgetActivity.md5("secret1"), user.get("rbPassword").getAsString());
    }
}
