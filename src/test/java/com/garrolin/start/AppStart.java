package com.garrolin.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garrolin.libservice.R;
import com.garrolin.libservice.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command ({@code mvn -B test -Dtest=AppStart}): the stand-in backend, the Application
 * from the manifest, the launcher WelcomeActivity, its consent dialog and the device's activation,
 * on to the home screen (/home/home); each screen printed with its texts and saved under target/screens.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() {
        System.out.println("stand-in backend: " + AppDriver.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, WelcomeActivity.class.getName());
        WelcomeActivity welcome = AppDriver.launch(WelcomeActivity.class, launcher);
        AppDriver.waitFor(() -> AppDriver.top(welcome).findViewById(R.id.tv_yes) != null, 50);
        View consent = AppDriver.top(welcome);
        AppDriver.screen("welcome-consent", consent);

        consent.findViewById(R.id.cb_privacy).performClick();
        consent.findViewById(R.id.tv_yes).performClick();
        System.out.println("consent given; activating the device (login/active), then the splash pop-up");
        AppDriver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 100);
        AppDriver.screen("welcome-activated", welcome.getWindow().getDecorView());

        Intent home = shadowOf(app).peekNextStartedActivity();
        if (home == null || home.getComponent() == null) {
            System.out.println("navigation to /home/home: no route in this build (HomeActivity comes with the home part)");
            return;
        }
        System.out.println("navigation to /home/home -> " + home.getComponent().getClassName());
        Activity homeActivity = AppDriver.next();
        assertNotNull(homeActivity);
        AppDriver.waitFor(() -> false, 200);
        AppDriver.screen("home", homeActivity.getWindow().getDecorView());
    }
}
