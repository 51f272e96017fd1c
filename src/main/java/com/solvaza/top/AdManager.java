/*
 * Keeps one shared counter, raised on each exposure and lowered on each close. Every method locks
 * the instance, so calls from several threads do not lose counts.
 */
package com.solvaza.top;

/**
 * Counts the native ads on screen: exposed ones are added, closed ones taken away.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private int shownCount;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void notifyAdExposed() {
        shownCount++;
    }

    public synchronized void notifyAdClosed() {
        // A close with nothing counted is ignored, so the count never goes below zero.
        if (shownCount > 0) shownCount--;
    }

    public synchronized int getShownCount() {
        return shownCount;
    }
}
