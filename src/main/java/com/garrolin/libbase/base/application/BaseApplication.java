/*
 * Application base that records itself as the static instance, then runs the pre-init hook and the
 * SDK setup that needs no consent, in every process. In the main process only, it sets up routing,
 * the server layer, logging and the RxJava error handler, and registers itself for activity
 * lifecycle callbacks. It starts the consent-gated SDKs through onPostInit. It counts started
 * activities to tell when the app goes to the background, and on return it posts the time spent
 * away on EventBus.
 */
package com.garrolin.libbase.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.server.interfaces.IServerConfig;
import com.garrolin.libbase.server.interfaces.IServerEncrypt;

import app.codes.CodedValue;
import app.state.ThemeManager;

import log.AppLogger;

import com.blankj.utilcode.util.ProcessUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    public static Context getAppContext() {
        // Fails if called before onCreate has set instance.
        return instance.getApplicationContext();
    }

    private final String tag = getClass().getSimpleName();

    private static void onRxError(Throwable e) throws Throwable {
        // Installed as the global RxJava error handler, so errors that RxJava cannot deliver are
        // logged under the "RxJava" tag.
        AppLogger.error("RxJava", e);
    }

    /**
     * Null until the first time every activity has stopped.
     */
    private Long stopTime;
    private int startedActivityCount = 0;

    private boolean inBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any hook runs, so every hook can already use getInstance and getAppContext.
        instance = this;
        onPreInit();
        // Runs in every process, before the main-process check.
        initSdkBeforeAgree();
        if (ProcessUtils.isMainProcess()) {
            initComponents();
            registerActivityLifecycleCallbacks(this);
            // Consent given on an earlier launch: the SDKs that wait for it start now; on the first
            // launch the welcome screen calls onPostInit once the user agrees.
            if (!ThemeManager.getInstance().isFirstLaunch()) {
                onPostInit();
            }
        }
    }

    @CallSuper
    protected void onPreInit() { }

    protected void initLogger() {
        Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Logging follows isDebug, which returns false unless a subclass overrides it, so
                // nothing is logged by default.
                return isDebug();
            }
        });
    }

    /**
     * 初始化核心组件
     */
    @CallSuper
    protected void initComponents() {
        // The router comes first; initServer then calls the abstract factories for the config and
        // the encryptor.
        initRouter();
        initServer();
        initLogger();
        initRxErrorHandler();
    }

    /**
     * 初始化路由
     */
    @CallSuper
    protected void initRouter() {
        if (isDebug()) {
            ARouter.openDebug();
            ARouter.openLog();
        }
        ARouter.init(this);
    }

    /**
     * 初始化服务接口
     */
    @CallSuper
    protected void initServer() {
        IServerConfig config = createServerConfig();
        // createServerConfig must not return null. Its key builds the encryptor before ServerManager
        // receives both.
        IServerEncrypt encrypt = createServerEncrypt(config.getKey());
        ServerManager.get().init(config, encrypt);
    }

    protected abstract IServerConfig createServerConfig();

    protected abstract IServerEncrypt createServerEncrypt(String appKey);

    /** SDKs that may start before the privacy consent. */
    @CallSuper
    protected void initSdkBeforeAgree() {}

    /** SDKs that start only after the privacy consent. */
    @CallSuper
    protected void initSdkAfterAgree() {}

    @CallSuper
    public void onPostInit() {
        initSdkAfterAgree();
    }

    /**
     * Controls both router debugging and Logger output.
     */
    public boolean isDebug() {
        return false;
    }

    public abstract String getAppKey();

    protected void initRxErrorHandler() {
        // Replaces any error handler installed before it.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler(BaseApplication::onRxError);
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivityCount++;
        // Set only together with stopTime, so stopTime holds a value whenever this branch runs.
        if (inBackground) {
            inBackground = false;
            if (stopTime != 0) {
                // 回到前台时通知在后台停留的时长
                Long duration = System.currentTimeMillis() - stopTime;
                EventBus.getDefault().post(new CodedValue<>(115, duration));
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        // A count of zero means every started activity has stopped, so the app is treated as being
        // in the background.
        if (startedActivityCount == 0) {
            inBackground = true;
            stopTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) { }

    public static Context getContext() {
        return getAppContext();
    }

    public Application getApp() {
        return this;
    }

    /** The app's version name, "" when the package manager has none. */
    public String getVersionName() {
        try {
            // Any failure in the lookup returns "".
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
