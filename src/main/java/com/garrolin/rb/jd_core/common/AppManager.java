/*
 * A process-wide list of open activities: BaseActivity adds itself in onCreate and removes itself
 * in onDestroy, and appExit finishes them all. The list is a plain ArrayList with no locking, and
 * the lifecycle callbacks that change it run on the main thread.
 */
package com.garrolin.rb.jd_core.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the rb activities that are open (BaseActivity adds and removes them) and ends them all. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void appExit() {
        // Iterates over a copy, so that any removal while activities finish cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once rather than waiting for each onDestroy to remove its entry; later
        // removeActivity calls then find nothing and do nothing.
        activities.clear();
    }
}
