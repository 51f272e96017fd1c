// Stand-in for Getui push: no push server; keeps the set-up state and the alias the app binds.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private boolean initialized;
    private String alias;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void initialize(Context context) {
        initialized = true;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getAlias() {
        return alias;
    }
}
