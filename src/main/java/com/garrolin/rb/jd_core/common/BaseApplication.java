package com.garrolin.rb.jd_core.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The rb code's Application: keeps the static context the rb classes read and the WeChat API.
 * (Placeholder until the start part's version, which stands between ModuleApplication and
 * MainApplication, is merged.)
 */
public class BaseApplication extends Application {
    public static Context context;
    public static IWXAPI api;
    private Activity loginAuthContext;
    private boolean callbacksAdded;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Follows the activity in front, for the one-key log-in page's context. */
    public void addActivityLifeCallBack() {
        if (callbacksAdded) return;
        callbacksAdded = true;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { loginAuthContext = activity; }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                if (loginAuthContext == activity) loginAuthContext = null;
            }
        });
    }

    public Activity getLoginAuthContext() {
        return loginAuthContext;
    }
}
