/*
 * Singleton gate that lets logged-in users through; for a guest it opens quick log-in and then
 * answers false.
 */
package com.garrolin.libservice.helper.manager;

import android.app.Activity;

import app.state.UserManager;

/**
 * Checks that the user may post: a guest is sent to the quick log-in and refused.
 */
public class LoginLevelChecker {

    private static final LoginLevelChecker INSTANCE = new LoginLevelChecker();

    public static LoginLevelChecker getInstance() {
        return INSTANCE;
    }

    /**
     * The answer rests only on UserManager's login state. A caller that gets false should stop,
     * since the log-in screen is already opening.
     */
    public boolean checkAccess(Activity activity) {
        if (!UserManager.getInstance().isLogin()) {
            FastLoginNavigator.getInstance().navigateToFastLogin();
            return false;
        }
        return true;
    }
}
