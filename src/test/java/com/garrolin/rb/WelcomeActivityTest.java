package com.garrolin.rb;

import android.app.Activity;
import android.view.View;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** rb job: the splash plays and reaches the agreement by itself, which accepted activates and opens the main screen. */
@RunWith(AppRunner.class)
public class WelcomeActivityTest {

    @Test
    public void agreementThenActivationOpensMain() {
        Activity main = RbTestSupport.fromSplash();
        assertEquals(MainRbActivity.class, main.getClass());
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains("书架"));
    }
}
