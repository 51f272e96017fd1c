/*
 * Static shortcuts that all go to the one default EventBus instance.
 */
package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus calls, on the default EventBus.
 */
public class EventBus2 {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
