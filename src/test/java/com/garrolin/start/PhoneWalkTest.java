/*
 * Walks the app by touch and collects every layout fault into the shared faults list, failing once
 * at the end with all of them rather than stopping at the first. Each screen goes through look,
 * which captures the topmost view of an activity and adds that screen's faults. Touches that
 * should start a new activity go through open, which waits for that start and returns the new
 * activity. The home screen's root view and tab bar are captured once and reused, first to visit
 * the tabs and finally to come back to the library tab for the book card.
 */
package com.garrolin.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garrolin.libservice.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The app at a phone's size (360 by 740 dp), walked by touch from the launcher: the consent, the home
 * screen's pop-ups, its four tabs, a book's page from the book city, and the sign-in from the me tab.
 * Each screen is saved, its views printed; a control that is 0 px, off the screen or not reached by a
 * touch fails the walk.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneWalkTest {

    /**
     * Filled by look across the whole walk and checked only by the final assertion, so later
     * screens are still captured after an earlier one fails.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void walkFromTheStart() {
        AppDriver.server();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        Activity welcome = AppDriver.launch(WelcomeActivity.class, launcher);
        // Waits until the top view holds tv_yes before the consent screen is captured.
        AppDriver.waitFor(() -> AppDriver.top(welcome).findViewById(com.garrolin.libservice.R.id.tv_yes) != null, 50);
        View consent = look("consent", welcome);
        PhoneWalk.touch(consent, consent.findViewById(com.garrolin.libservice.R.id.cb_privacy));
        Activity home = open(consent, consent.findViewById(com.garrolin.libservice.R.id.tv_yes));
        closePopups("home", home);
        // Kept after the pop-ups close and reused for every later tab touch and for the final
        // library visit.
        View root = look("book-city", home);
        View tabs = home.findViewById(com.garrolin.apphome.R.id.ll_tab);
        // ll_library is not in this loop; the walk returns to it only after the sign-in screens.
        for (int tab : new int[] {com.garrolin.apphome.R.id.ll_shelf, com.garrolin.apphome.R.id.ll_community, com.garrolin.apphome.R.id.ll_mine}) {
            PhoneWalk.touch(root, tabs.findViewById(tab));
            AppDriver.settle(100);
            closePopups("tab", home);
            look("tab", home);
        }
        // Found by its text on the mine tab, the last tab the loop opened.
        View permission = tapAndLook("permission", home, AppDriver.find(root, "点击登录"));
        Activity fast = open(permission, permission.findViewById(com.garrolin.libservice.R.id.tv_yes));
        View fastRoot = look("fast-login", fast);
        Activity login = open(fastRoot, fastRoot.findViewById(com.garrolin.libservice.R.id.tv_phone));
        View loginRoot = look("login", login);
        ((EditText) loginRoot.findViewById(com.garrolin.libservice.R.id.et_phone)).setText("13800000009");
        PhoneWalk.touch(loginRoot, loginRoot.findViewById(com.garrolin.libservice.R.id.iv_privacy));
        look("code", open(loginRoot, loginRoot.findViewById(com.garrolin.libservice.R.id.tv_code)));

        // Returns to the library tab through the root view captured before the sign-in screens.
        PhoneWalk.touch(root, tabs.findViewById(com.garrolin.apphome.R.id.ll_library));
        AppDriver.settle(100);
        View card = AppDriver.find(root, "星河旅人");
        while (!card.isClickable()) card = (View) card.getParent();
        look("book", open(root, card));
        // The message puts each fault on its own line, so one failure reports every screen's
        // problems.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /** Saves and prints the screen on top of the activity, keeping its faults; answers its view. */
    private View look(String name, Activity activity) {
        View root = AppDriver.top(activity);
        AppDriver.screen("phone-" + name, root);
        faults.addAll(PhoneWalk.faults(name, root));
        return root;
    }

    private View tapAndLook(String name, Activity activity, View control) {
        PhoneWalk.touch(AppDriver.top(activity), control);
        AppDriver.settle(50);
        return look(name, activity);
    }

    /** Touches the control and answers the screen it opens, once its calls are done. */
    private static Activity open(View root, View control) {
        // Empties the queue of started activities so the wait below can only see a start caused by
        // this touch, not one left from an earlier step.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PhoneWalk.touch(root, control);
        // A false result from waitFor means no activity started within the wait, and the walk
        // stops here with the control's name.
        if (!AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 50)) {
            throw new AssertionError("a touch on " + PhoneWalk.name(control) + " opened no screen");
        }
        Activity next = AppDriver.next();
        AppDriver.settle(100);
        return next;
    }

    /** Looks at each pop-up the screen shows and closes it by its own control. */
    private void closePopups(String name, Activity activity) {
        // The loop ends once the activity's own decor view is on top again, meaning no pop-up
        // covers it. It also stops after three passes, so a pop-up that does not close cannot loop
        // forever.
        for (int i = 0; i < 3 && AppDriver.top(activity) != activity.getWindow().getDecorView(); i++) {
            View popup = look(name + "-popup", activity);
            // Close controls are tried in order: the "取消" text, then "我知道了", then the iv_close id.
            View close = AppDriver.find(popup, "取消");
            if (close == null) close = AppDriver.find(popup, "我知道了");
            if (close == null) close = popup.findViewById(com.garrolin.libservice.R.id.iv_close);
            PhoneWalk.touch(popup, close);
            AppDriver.settle(50);
        }
    }
}
