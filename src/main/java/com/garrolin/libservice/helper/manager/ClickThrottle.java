/*
 * Process-wide click gate: one shared timestamp decides for every caller, so a tap on one control
 * can block a tap on another.
 */
package com.garrolin.libservice.helper.manager;

import android.os.SystemClock;

/**
 * Lets a click through only when enough time has passed since the last one let through, so a
 * double tap opens a screen once.
 */
public class ClickThrottle {

    private static final long DEFAULT_INTERVAL = 500;
    private static final ClickThrottle INSTANCE = new ClickThrottle();

    /**
     * -1 marks that no click has happened yet, so the first call always passes.
     */
    private long lastClick = -1;

    public static ClickThrottle getInstance() {
        return INSTANCE;
    }

    public boolean isClickAllowed() {
        return isClickAllowedAfter(DEFAULT_INTERVAL);
    }

    public synchronized boolean isClickAllowedAfter(long interval) {
        long now = SystemClock.elapsedRealtime();
        // A refused click does not move lastClick: with taps at 1000, 1300 and 1600 ms, the second
        // is refused (300 < 500) and the third passes (600).
        if (lastClick >= 0 && now - lastClick < interval) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
