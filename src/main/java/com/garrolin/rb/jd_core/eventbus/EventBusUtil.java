/*
 * Static helpers over the default EventBus. register and unregister check isRegistered first, so a
 * repeated register or an unmatched unregister is skipped instead of being passed on to EventBus.
 */
package com.garrolin.rb.jd_core.eventbus;

import org.greenrobot.eventbus.EventBus;

/** The rb code's door to EventBus. */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Sticky: EventBus keeps the last event of this class and delivers it to subscribers that
     * register later.
     */
    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }
}
