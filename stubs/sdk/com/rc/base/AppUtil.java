// Stand-in for com.rc.base (the ad layer's utility library): logging, screen sizes and the app id, from its callers.
package com.rc.base;

import android.content.Context;

public final class AppUtil {
    private AppUtil() {
    }

    /** The app's id: its package name. */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }
}
