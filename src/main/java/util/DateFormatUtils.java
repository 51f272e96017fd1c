/*
 * Formats a millisecond value with the given pattern through TimeFormatter.formatMillis.
 */
package util;

import app.util2.TimeFormatter;

public class DateFormatUtils {

    public static String format(long millis, String pattern) {
        return TimeFormatter.formatMillis(millis, pattern);
    }
}
