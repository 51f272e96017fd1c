/*
 * Holds one context for the ad classes in a shared instance. init must run before getContext,
 * which returns null until then.
 */
package com.solvaza.top;

import android.content.Context;

/**
 * The ad layer's hold on the application context.
 */
public final class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();
    private Context context;

    private AdSdk() {
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the application context is kept, so the static instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
