package com.garrolin.libservice.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garrolin.libservice.R;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.state.ThemeManager;

/** J44: youth mode turns on with a password entered twice, and off only with that password. */
@RunWith(AppRunner.class)
public class YoungModeTest {

    private static void enter(Activity screen, String code) {
        ((VerificationCodeView) screen.findViewById(R.id.codeView)).getEditText().setText(code);
        AppDriver.click(screen.findViewById(R.id.tv_next));
        AppDriver.settle(50);
    }

    @Test
    public void onWithAPasswordOffOnlyWithIt() {
        Activity confirm = AppDriver.launch(ConfirmCodeActivity.class, new Intent().putExtra("code", "1234"));
        enter(confirm, "1243");
        assertFalse(ThemeManager.getInstance().isYoungMode());
        enter(confirm, "1234");
        assertTrue(ThemeManager.getInstance().isYoungMode());

        Activity check = AppDriver.launch(YoungCodeActivity.class, new Intent());
        enter(check, "0000");
        assertTrue(ThemeManager.getInstance().isYoungMode());
        enter(check, "1234");
        assertFalse(ThemeManager.getInstance().isYoungMode());
    }
}
