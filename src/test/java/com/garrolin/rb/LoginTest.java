/*
 * Logs a user in through the SMS code screen alone: the screen is started directly with the phone
 * number as its "mobile" extra, under a plain Application. The test taps the send-code view, reads
 * the code the server recorded in its smsCodes store, types it into the code field and waits. No
 * button is pressed after typing, so the login follows from the field's text. Success means a user
 * row for the phone exists and the token kept by YbTokenService equals that user's token.
 */
package com.garrolin.rb;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.ui.activity.RbSendCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Log-in by SMS code: the phone gets a code, the four digits typed log the user in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    @Test
    public void smsCodeLogsIn() throws Exception {
        StubServer server = RbTestSupport.setUp();
        String phone = "13900000077";
        // the phone page (LoginPhoneActivity) sets up WeChat's SDK, whose classes fail the JVM's verifier
        // here; the code page it opens with the phone number does the log-in
        Intent intent = new Intent().putExtra("mobile", phone);
        RbSendCodeActivity code = RbTestSupport.start(RbSendCodeActivity.class, intent);
        code.findViewById(R.id.aSendCodeLogin_Txt_SendCode).performClick();
        // The server generates the code, so the test waits for this phone's smsCodes row and reads
        // the code from it.
        RbTestSupport.waitFor(() -> server.store.find("smsCodes", "phone", phone) != null);
        String sms = server.store.find("smsCodes", "phone", phone).get("code").getAsString();
        ((EditText) code.findViewById(R.id.aSendCodeLogin_et_code)).setText(sms);

        // A fresh YbTokenService still sees the token, so the token is kept beyond any one
        // instance. The poll waits for both the user row and a non-empty token.
        RbTestSupport.waitFor(() -> server.store.find("users", "phone", phone) != null
                && !new YbTokenService().getStringToken().isEmpty());
        JsonObject user = server.store.find("users", "phone", phone);
        assertEquals(user.get("token").getAsString(), new YbTokenService().getStringToken());
    }

    /** One digit typed, then the whole code pasted over it: the pasted code logs in. */
    @Test
    public void digitThenPastedCodeLogsIn() throws Exception {
        StubServer server = RbTestSupport.setUp();
        String phone = "13900000078";
        RbSendCodeActivity code = RbTestSupport.start(RbSendCodeActivity.class, new Intent().putExtra("mobile", phone));
        code.findViewById(R.id.aSendCodeLogin_Txt_SendCode).performClick();
        RbTestSupport.waitFor(() -> server.store.find("smsCodes", "phone", phone) != null);
        String sms = server.store.find("smsCodes", "phone", phone).get("code").getAsString();
        EditText field = code.findViewById(R.id.aSendCodeLogin_et_code);
        // The first digit alone is set, then the full code replaces it; the login must still go
        // through with the whole code.
        field.setText(sms.substring(0, 1));
        field.setText(sms);

        RbTestSupport.waitFor(() -> !new YbTokenService().getStringToken().isEmpty());
        // The stored token must be the one the server gave this phone's user.
        assertEquals(server.store.find("users", "phone", phone).get("token").getAsString(), new YbTokenService().getStringToken());
    }
}
