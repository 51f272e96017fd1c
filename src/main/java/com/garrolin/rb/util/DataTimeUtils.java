/*
 * Decides whether a last showing still falls in the current period, by comparing calendar fields
 * in the default time zone.
 */
package com.garrolin.rb.util;

import java.util.Calendar;

/** Compares two moments for the pop-up frequencies: "2" a day, "3" a week, "4" a month, "5" once. */
public class DataTimeUtils {

    public static boolean isSameData(long now, long last, String frequency) {
        // A last time of 0 or less means never shown, so every frequency answers false.
        if (last <= 0) {
            return false;
        }
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(now);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(last);
        // The day, week and month checks also require the same year, so 1 March in two different
        // years is not the same day.
        boolean sameYear = a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
        // frequency must not be null, because a switch on a null String throws
        // NullPointerException; an unknown code gives false.
        switch (frequency) {
            case "2":
                return sameYear && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
            case "3":
                return sameYear && a.get(Calendar.WEEK_OF_YEAR) == b.get(Calendar.WEEK_OF_YEAR);
            case "4":
                return sameYear && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
            case "5":
                // Any positive last time counts as the same period, so once shown it stays shown.
                return true;
            default:
                return false;
        }
    }
}
