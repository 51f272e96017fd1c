/*
 * Runs youth mode end to end. The code is set and confirmed twice, a mismatch is refused, and a
 * match restarts the app through the welcome screen. Home then shows only the youth channels, and
 * the mode turns off only with the same code. home polls Robolectric's started-activity queue
 * until the app asks for HomeActivity, then launches it with that intent. young walks from the me
 * tab through settings to the youth mode screen. type sets a code directly in the code view's text
 * field.
 */
package com.garrolin.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrolin.apphome.ui.activity.HomeActivity;
import com.garrolin.libservice.R;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.state.ThemeManager;

/** Youth mode turns on from the settings with a code entered twice, restarts into the youth channels, and turns off only with that code. */
@RunWith(AppRunner.class)
public class YoungModeTest {

    /** The code typed into a code screen. */
    private static void type(Activity screen, String code) {
        ((VerificationCodeView) screen.findViewById(R.id.codeView)).getEditText().setText(code);
    }

    /** The home screen the app asks for once its start is done. */
    private static Activity home() {
        // A one-slot array lets the lambda hand the matching intent out to the enclosing method.
        Intent[] asked = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are discarded while polling.
            asked[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return asked[0] != null && HomeActivity.class.getName().equals(asked[0].getComponent().getClassName());
        }, 100));
        // The home screen is launched with the intent the app asked for, so any extras the app set
        // reach it.
        Activity home = AppDriver.launch(HomeActivity.class, asked[0]);
        AppDriver.settle(100);
        return home;
    }

    /** The youth mode screen, from the me tab's settings. */
    private static Activity young(Activity home) {
        View mine = AppDriver.tab(home, com.garrolin.apphome.R.id.ll_mine);
        Activity settings = AppDriver.tap(mine.findViewById(com.garrolin.appuser.R.id.tv_setting));
        return AppDriver.tap(settings.findViewById(com.garrolin.appuser.R.id.tv_young));
    }

    @Test
    public void onWithItsCodeShowsTheYouthChannelsAndOffOnlyWithIt() {
        AppDriver.agree();
        // home() also consumes the start that the welcome screen's hand-off queued after consent.
        Activity young = young(home());
        assertEquals("开启青少年模式", ((TextView) young.findViewById(R.id.tv_open)).getText().toString());
        Activity set = AppDriver.tap(young.findViewById(R.id.tv_open));
        type(set, "2580");
        // Setting "258" replaces the earlier four digits, so the check below sees a three-digit
        // code.
        type(set, "258");
        // With only three digits entered, the next button stays disabled.
        assertFalse(set.findViewById(R.id.tv_next).isEnabled());
        type(set, "2580");
        Activity confirm = AppDriver.tap(set.findViewById(R.id.tv_next));
        // Same digits in a different order: the second entry must match exactly, not just contain
        // the same digits.
        type(confirm, "2058");
        AppDriver.click(confirm.findViewById(R.id.tv_next));
        assertTrue(AppDriver.waitFor(() -> AppDriver.toasted("两次输入的密码不一致"), 50));
        // The refused confirmation leaves the mode off.
        assertFalse(ThemeManager.getInstance().isYoungMode());
        type(confirm, "2580");
        // A matching confirmation restarts the app, so the tap starts the welcome screen.
        Activity welcome = AppDriver.tap(confirm.findViewById(R.id.tv_next));
        assertTrue(AppDriver.waitFor(() -> AppDriver.toasted("开启青少年模式成功"), 50));
        assertTrue(welcome instanceof WelcomeActivity);

        // the restart: the book city has the youth channels only, and the me tab opens
        Activity home = home();
        List<String> channels = AppDriver.texts(home.findViewById(com.garrolin.apphome.R.id.tab_shop));
        // One youth channel must be listed and one normal channel must be absent, so the channel
        // set itself has changed.
        assertTrue(channels.contains("精选") && channels.contains("漫画") && !channels.contains("男生"));
        young = young(home);
        assertEquals("关闭青少年模式", ((TextView) young.findViewById(R.id.tv_open)).getText().toString());

        // With the mode on, the same button now opens the code check that turns it off.
        Activity check = AppDriver.tap(young.findViewById(R.id.tv_open));
        type(check, "0000");
        AppDriver.click(check.findViewById(R.id.tv_next));
        // A wrong code gives the error toast and leaves the mode on.
        assertTrue(AppDriver.waitFor(() -> AppDriver.toasted("密码有误"), 50));
        assertTrue(ThemeManager.getInstance().isYoungMode());
        type(check, "2580");
        // The right code restarts through the welcome screen again and turns the mode off.
        assertTrue(AppDriver.tap(check.findViewById(R.id.tv_next)) instanceof WelcomeActivity);
        assertFalse(ThemeManager.getInstance().isYoungMode());
    }
}
