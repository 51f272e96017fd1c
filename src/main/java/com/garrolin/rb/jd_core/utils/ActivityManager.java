/*
 * Keeps a registry of open activities so callers can finish them by instance or by class, or
 * finish everything except one class. Activities are registered through add, which puts them in
 * activityStack and in the static list mList. Every finish path ends in finishActivity(Activity),
 * which removes the instance from both collections before calling finish. The class-based methods
 * compare exact runtime classes with equals, so subclasses do not match. Callers reach the single
 * shared instance through getInstance.
 */
package com.garrolin.rb.jd_core.utils;

import android.app.Activity;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

/**
 * ActivityManager
 * <p>
 * 每开启一个Activity,就把当前实例放进Stack中去
 */
public class ActivityManager {
    /**
     * Registration order is kept here; despite the Stack type, the methods scan it front to back
     * and never pop.
     */
    private final Stack<Activity> activityStack = new Stack<>();
    private static List<Activity> mList;
    private static LinkedList<Activity> instance;
    private static final ActivityManager activityManager = new ActivityManager();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        instance = new LinkedList<Activity>();
        mList = instance;
        return activityManager;
    }

    /**
     * Null is ignored and duplicates are not checked, so adding the same instance twice stores it
     * twice; each remove call takes out only one occurrence.
     */
    public void add(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
            mList.add(activity);
        }
    }

    /**
     * 用于指定关闭某个Activity
     */
    public void finishActivity(Class<?> cls) {
        for (int i = 0; i < activityStack.size(); i++) {
            if (activityStack.get(i).getClass().equals(cls)) {
                finishActivity(activityStack.get(i));
                // 当前元素已从栈中移除，下标回退以免跳过下一个
                i--;
            }
        }
    }

    /**
     * Finishes only the first registered instance of cls, scanning oldest first, and later
     * instances stay open. The removal is repeated inside finishActivity, where it finds nothing.
     */
    public void finishActivityclass(Class<?> cls) {
        if (activityStack != null) {
            boolean isFindOrder = false;
            Activity groupActivity = null;
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                groupActivity = iterator.next();
                if (groupActivity.getClass().equals(cls)) {
                    isFindOrder = true;
                    break;
                }
            }
            if (isFindOrder) {
                activityStack.remove(groupActivity);
                finishActivity(groupActivity);
            }
        }
    }
    /**
     * Scratch stacks shared by isHaveHomeActivity and finishActivityBackHome, each cleared at the
     * start of the method that fills it.
     */
    Stack<Activity> activityStackRemove = new Stack<>();
    Stack<Activity> activityStackretain = new Stack<>();

    /**
     * Returns true when at least one registered activity has exactly the class cls; a Log.e line
     * is written for each match.
     */
    public boolean isHaveHomeActivity(Class<?> cls) {

        activityStackretain.clear();
        if (activityStack != null) {

            for (Activity a1 : activityStack) {
                if (a1.getClass().equals(cls))
                {
                    Log.e("遍历了1次",".....");
                    activityStackretain.add(a1);
                }
            }

            if (activityStackretain.size() != 0)
            {
                return true;
            }
        }
        return false;
    }

    public void finishActivityBackHome(Class<?> cls) {

        activityStackRemove.clear();
        activityStackretain.clear();
        if (activityStack != null) {

            // Sort first and finish afterwards, because finishActivity removes from activityStack,
            // and doing that inside this for-each would make the Stack's fail-fast iterator throw
            // ConcurrentModificationException.
            for (Activity a1 : activityStack) {
                if (a1.getClass().equals(cls))
                    activityStackretain.add(a1);
                else {
                    activityStackRemove.add(a1);
                }
            }

            // Rebuilding keeps the matching activities in their original order. The later remove
            // calls then find nothing in activityStack, but finishActivity still drops each
            // activity from mList and finishes it.
            activityStack.clear();
            activityStack.addAll(activityStackretain);
            for (Activity a : activityStackRemove)
            {
                activityStack.remove(a);
                finishActivity(a);
            }
        }
    }

    /**
     * Both collections drop the activity before finish, so the registry no longer refers to a
     * finishing activity.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            mList.remove(activity);
            activity.finish();
        }
    }

}
