/*
 * Switches the status bar icons between dark and light, from API level M up, by setting or
 * clearing the light-status-bar flag.
 */
package com.garrolin.rb.jd_core.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** Dark or light status bar text. */
public class StatusBarUtil {

    public static void changeStatusBarTextColor(Activity activity, boolean isBlack) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first so the other system UI flags stay as they were; isBlack
        // true sets the flag, which gives dark icons.
        int flags = decor.getSystemUiVisibility();
        if (isBlack) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
