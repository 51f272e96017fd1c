/*
 * A process-wide holder of one status int from AppStatus, with a single eagerly made instance; it
 * reads STATUS_RECYCLE until setAppStatus is called.
 */
package com.garrolin.rb.jd_core.utils;

/** Whether the app started normally or was brought back after the system recycled it (AppStatus). */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
