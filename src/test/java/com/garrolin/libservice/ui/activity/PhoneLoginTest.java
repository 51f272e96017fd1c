package com.garrolin.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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

/** J36: log in by phone code; the token kept is the backend's, and a wrong code keeps the user out. */
@RunWith(AppRunner.class)
public class PhoneLoginTest {

    @Test
    public void logsInByTheCodeSentToThePhone() {
        String token = AppDriver.loginByPhone("13800000001");
        JsonObject user = AppDriver.server().store.userByToken(token);
        assertEquals(10001, user.get("cmUserId").getAsInt());
    }

    @Test
    public void aWrongCodeIsRefused() {
        StubServer server = AppDriver.server();
        server.store.array("smsCodes").add(sms("13800000002", "123456"));
        Activity screen = AppDriver.launch(PhoneCodeActivity.class, new Intent().putExtra("phone", "13800000002"));
        EditText input = ((VerificationCodeView) screen.findViewById(R.id.codeView)).getEditText();
        input.setText("654321");
        assertTrue(AppDriver.waitFor(() -> input.getText().length() == 0, 50));
        assertTrue(UserManager2.getInstance().getToken().isEmpty());
    }

    private static JsonObject sms(String phone, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("code", code);
        return o;
    }
}
