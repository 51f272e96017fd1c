package com.garrolin.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garrolin.libservice.R;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.state.ThemeManager;

/** J01: first launch asks for consent; agreeing activates the device against the backend. */
@RunWith(AppRunner.class)
public class WelcomeActivityTest {

    private WelcomeActivity launch() {
        AppDriver.server();
        return AppDriver.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void consentThenActivation() {
        assertTrue(ThemeManager.getInstance().isFirstLaunch());
        WelcomeActivity welcome = launch();
        View dialog = AppDriver.top(welcome);
        assertNotNull(dialog.findViewById(R.id.tv_yes));

        AppDriver.click(dialog.findViewById(R.id.cb_privacy));
        AppDriver.click(dialog.findViewById(R.id.tv_yes));
        assertTrue(AppDriver.waitFor(() -> !UserInfoManager.getInstance().getUserId().isEmpty(), 100));
        assertFalse(ThemeManager.getInstance().isFirstLaunch());
        // the guest's id comes from login/active
        assertTrue(Integer.parseInt(UserInfoManager.getInstance().getUserId()) >= 100000);
    }

    @Test
    public void refusingAsksAgainBeforeLeaving() {
        WelcomeActivity welcome = launch();
        AppDriver.click(AppDriver.top(welcome).findViewById(R.id.tv_no));
        AppDriver.settle(100);
        View confirm = AppDriver.top(welcome);
        assertEquals("退出应用", ((android.widget.TextView) confirm.findViewById(R.id.tv_cancel)).getText().toString());
        AppDriver.click(confirm.findViewById(R.id.tv_cancel));
        assertTrue(welcome.isFinishing());
    }
}
