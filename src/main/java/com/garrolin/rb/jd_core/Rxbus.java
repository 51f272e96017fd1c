/*
 * Holds the event classes posted over the RxJava bus; FragmentEvent carries only an int, which is
 * read back through getDate.
 */
package com.garrolin.rb.jd_core;

/** The messages sent over RxBus. */
public class Rxbus {

    /** Tells the main screen which tab to show (1 shelf, 2 shop, 3 classification). */
    public static class FragmentEvent {
        private int date;

        public FragmentEvent(int date) {
            this.date = date;
        }

        public int getDate() {
            return date;
        }
    }
}
