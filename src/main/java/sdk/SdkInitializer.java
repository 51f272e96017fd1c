/*
 * Calls the two ThirdPartySdkManager getters and drops their results, so init matters only for
 * what those getters set up.
 */
package sdk;

import android.content.Context;

import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;

/**
 * Sets up the WeChat and QQ SDKs once the user has agreed to the privacy terms.
 */
public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void init(Context context) {
        ThirdPartySdkManager.getInstance().getWxApi();
        ThirdPartySdkManager.getInstance().getTencent();
    }
}
