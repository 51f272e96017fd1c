/*
 * Passes its three arguments to AppLog.init unchanged and adds no check, so each call makes one
 * init call.
 */
package stats;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

/**
 * Starts the ByteDance AppLog statistics with the app's config.
 */
public final class StatsStarter {

    private StatsStarter() {
    }

    public static void start(Context context, InitConfig config, Activity activity) {
        AppLog.init(context, config, activity);
    }
}
