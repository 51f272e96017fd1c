/*
 * An application layer that, in onPreInit, stores the application context and a created,
 * registered WeChat API in static fields for the rb code. Once addActivityLifeCallBack is called,
 * it also tracks the most recently resumed activity and exposes it through getLoginAuthContext.
 */
package com.garrolin.rb.jd_core.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.garrolin.libservice.app.ModuleApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The older client's application base, between the modular chain and MainApplication, so one
 * Application serves both: it keeps the static context and WeChat API the rb code reads.
 */
public abstract class BaseApplication extends ModuleApplication {

    public static Context context;

    public static IWXAPI api;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // The application context is stored rather than an activity, so static readers never hold
        // on to a page.
        context = getApplicationContext();
        // Created after the super call; the same app id string is given to both createWXAPI and
        // registerApp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private Activity loginAuthContext;
    private boolean callbacksAdded;

    /** Follows the activity in front, for the one-key log-in page's context. */
    public void addActivityLifeCallBack() {
        // The guard makes repeated calls register the callbacks only once.
        if (callbacksAdded) return;
        callbacksAdded = true;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            // The latest resumed activity wins; nothing clears the field on pause, so it can hold
            // an activity that is in the background.
            @Override public void onActivityResumed(Activity activity) { loginAuthContext = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                // Cleared only when the destroyed activity is the one being tracked, so a
                // destroyed activity is never kept.
                if (loginAuthContext == activity) loginAuthContext = null;
            }
        });
    }

    public Activity getLoginAuthContext() {
        return loginAuthContext;
    }
}
