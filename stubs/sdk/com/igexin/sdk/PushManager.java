// Stand-in for Getui push: no push server; nothing is kept.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void initialize(Context context) {
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    }

    public boolean bindAlias(Context context, String alias) {
        return true;
    }
}
