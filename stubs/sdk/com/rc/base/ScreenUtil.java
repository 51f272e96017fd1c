// Stand-in for com.rc.base (the ad layer's utility library): logging, screen sizes and the app id, from its callers.
package com.rc.base;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
