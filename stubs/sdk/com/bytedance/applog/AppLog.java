// Stand-in for ByteDance AppLog (analytics): nothing is sent anywhere.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {
    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
    }
}
