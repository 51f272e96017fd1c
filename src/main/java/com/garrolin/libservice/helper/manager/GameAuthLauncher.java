/*
 * Singleton that starts the game route with the given url as the "url" extra, passing the url
 * unchanged.
 */
package com.garrolin.libservice.helper.manager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libservice.service.path.RouterPath;

/**
 * Opens the game page (/service/game) for the logged-in user; the page reads the user's session
 * through the JS bridge GameActivity adds. A url without a host is taken under the H5 base there.
 */
public class GameAuthLauncher {

    private static final GameAuthLauncher INSTANCE = new GameAuthLauncher();

    public static GameAuthLauncher getInstance() {
        return INSTANCE;
    }

    public void launchGameAuth(String url) {
        // The extra key "url" is the key GameActivity reads; renaming it on one side leaves the
        // page with no url.
        ARouter.getInstance().build(RouterPath.serviceGame).withString("url", url).navigation();
    }
}
