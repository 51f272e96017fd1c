/*
 * Passes the time string to TimeFormatter.formatRelativeTime and returns its result unchanged.
 */
package time;

import app.util2.TimeFormatter;

public class TimeFormatUtils {

    public static String formatTime(String time) {
        return TimeFormatter.formatRelativeTime(time);
    }
}
