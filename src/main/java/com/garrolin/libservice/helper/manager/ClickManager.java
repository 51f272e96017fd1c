/*
 * Singleton facade over ClickThrottle's default 500 ms check. It shares that throttle's state, so
 * a tap let through here also blocks taps checked directly through ClickThrottle.
 */
package com.garrolin.libservice.helper.manager;

/**
 * Guards against repeated taps: a click counts only when the last one let through is old enough.
 */
public class ClickManager {

    private static final ClickManager INSTANCE = new ClickManager();

    public static ClickManager getInstance() {
        return INSTANCE;
    }

    public boolean canClick() {
        return ClickThrottle.getInstance().isClickAllowed();
    }
}
