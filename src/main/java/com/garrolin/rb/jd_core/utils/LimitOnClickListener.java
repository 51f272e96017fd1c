/*
 * Base click handler that passes a click on to onLimitClick only if more than intervalClick
 * milliseconds (1500 by default) have passed since the last click it passed on.
 */
package com.garrolin.rb.jd_core.utils;

import android.view.View;

/**
 * 防止点击事件出现多次
 */
public abstract class LimitOnClickListener implements View.OnClickListener {

    /**
     * Static, so the window is shared by every instance: a click passed on for one button blocks
     * clicks on all others for the interval.
     */
    private static long lastClick;

    private long intervalClick = 1500;

    public LimitOnClickListener() {
    }

    public LimitOnClickListener(long intervalClick) {
        this.intervalClick = intervalClick;
    }

    @Override
    public void onClick(View v) {
        // Example with interval 1500 and the last click at 10000: a click at 11000 is dropped and
        // one at 11600 goes through. If the clock reads at or before lastClick, the first test
        // fails and the click passes.
        if (System.currentTimeMillis() > lastClick && (System.currentTimeMillis() - lastClick) <= intervalClick) {
            return;
        }
        onLimitClick(v);
        // Stamped only after a click is passed on, so dropped clicks don't extend the window.
        lastClick = System.currentTimeMillis();
    }

    public abstract void onLimitClick(View v);
}
