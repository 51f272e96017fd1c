/*
 * Covers the first launch of the welcome screen. First, consent is given through the privacy
 * checkbox and the yes button, which activates a guest id and clears the first-launch flag.
 * Second, a guest reaches home and every tab without a log-in page, and the me tab shows that
 * guest's id and shortcuts. Third, refusing consent opens a second dialog whose cancel button
 * finishes the activity. launch brings the stub server up first and then starts the activity with
 * the launcher intent, as the system would.
 */
package com.garrolin.libservice.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrolin.libservice.R;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import app.state.ThemeManager;

/** First launch asks for consent; agreeing activates the device against the backend, and its guest goes on to every tab. */
@RunWith(AppRunner.class)
public class WelcomeActivityTest {

    /**
     * The server comes up before the activity, so the activation request on consent has a backend
     * to reach.
     */
    private WelcomeActivity launch() {
        AppDriver.server();
        return AppDriver.launch(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void consentThenActivation() {
        // A precondition: each test starts from a state where the app has never launched.
        assertTrue(ThemeManager.getInstance().isFirstLaunch());
        WelcomeActivity welcome = launch();
        // On first launch the consent dialog is the top window, and its yes button proves it is
        // the one showing.
        View dialog = AppDriver.top(welcome);
        assertNotNull(dialog.findViewById(R.id.tv_yes));

        // The privacy box is ticked before yes is pressed, so the consent dialog goes on to
        // activation.
        AppDriver.click(dialog.findViewById(R.id.cb_privacy));
        AppDriver.click(dialog.findViewById(R.id.tv_yes));
        // Activation is asynchronous; the guest id becomes non-empty once the backend has
        // answered, polled within a limit of 100.
        assertTrue(AppDriver.waitFor(() -> !UserInfoManager.getInstance().getUserId().isEmpty(), 100));
        assertFalse(ThemeManager.getInstance().isFirstLaunch());
        // the guest's id comes from login/active
        assertTrue(Integer.parseInt(UserInfoManager.getInstance().getUserId()) >= 100000);
    }

    /** A guest reaches home and every tab with no log-in page; the me tab shows the guest kept for the device, and its shortcuts. */
    @Test
    public void aGuestReachesEveryTabWithNoLogIn() {
        assertTrue(AppDriver.agree());
        // The guest id from consent is kept, so it can be compared with the one home's own
        // activation yields.
        String guest = UserInfoManager.getInstance().getUserId();
        Activity home = AppDriver.next();
        AppDriver.settle(100);
        assertFalse(AppDriver.askedToLogIn());
        // Each tab is visited in turn, and after every switch no log-in page may have been
        // requested; the me tab is left selected last.
        for (int tab : new int[] {com.garrolin.apphome.R.id.ll_shelf, com.garrolin.apphome.R.id.ll_community, com.garrolin.apphome.R.id.ll_mine}) {
            AppDriver.tab(home, tab);
            assertFalse(AppDriver.askedToLogIn());
        }
        // the home screen's activation found the same guest
        assertEquals(guest, UserInfoManager.getInstance().getUserId());
        // The whole decor view is searched, since the me tab was the last one selected by the loop
        // above.
        View mine = home.getWindow().getDecorView();
        // Both the log-in prompt and the "ID:" label with the guest's number must be on screen
        // together.
        assertTrue(AppDriver.texts(mine).containsAll(Arrays.asList("点击登录", "ID:" + guest)));
        RecyclerView shortcuts = mine.findViewById(com.garrolin.appuser.R.id.rv_rec);
        AppDriver.row(shortcuts, 0);
        assertTrue(AppDriver.texts(shortcuts).containsAll(Arrays.asList("每日签到", "阅读记录", "勋章墙")));
        AppDriver.screen("guest-mine", mine);
    }

    @Test
    public void refusingAsksAgainBeforeLeaving() {
        WelcomeActivity welcome = launch();
        // The first refusal does not close the app; it opens a second dialog, found as the new top
        // window after settling.
        AppDriver.click(AppDriver.top(welcome).findViewById(R.id.tv_no));
        AppDriver.settle(100);
        View confirm = AppDriver.top(welcome);
        assertEquals("退出应用", ((android.widget.TextView) confirm.findViewById(R.id.tv_cancel)).getText().toString());
        AppDriver.click(confirm.findViewById(R.id.tv_cancel));
        // Pressing cancel on that second dialog, labelled as leaving the app, finishes the welcome
        // screen.
        assertTrue(welcome.isFinishing());
    }
}
