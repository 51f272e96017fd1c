/*
 * Singleton that opens the /service/login_fast route through ARouter; it returns at once and
 * reports nothing back.
 */
package com.garrolin.libservice.helper.manager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the quick log-in screen for a guest who tries something that needs an account.
 */
public class FastLoginNavigator {

    private static final FastLoginNavigator INSTANCE = new FastLoginNavigator();

    public static FastLoginNavigator getInstance() {
        return INSTANCE;
    }

    public void navigateToFastLogin() {
        ARouter.getInstance().build("/service/login_fast").navigation();
    }

    /**
     * Same as navigateToFastLogin, for callers that use the shorter name.
     */
    public void navigate() {
        navigateToFastLogin();
    }
}
