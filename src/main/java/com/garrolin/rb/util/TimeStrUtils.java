/*
 * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative-age label. It parses the string, takes the
 * seconds elapsed since then, and picks the first bucket that fits: under a minute, minutes,
 * hours, days under thirty, or else the date itself.
 */
package com.garrolin.rb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** How long ago a time ("yyyy-MM-dd HH:mm:ss") was, in words. */
public class TimeStrUtils {

    public static String getDistanceTime(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        long then;
        try {
            then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // Input that cannot be parsed comes back unchanged rather than raising an error.
            return time;
        }
        // A time in the future clamps to 0 and so reads as under a minute. For example, 7200
        // seconds fails the 3600 test and gives 7200 / 3600 = 2 hours.
        long diff = Math.max(0, System.currentTimeMillis() - then) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400L * 30) {
            return diff / 86400 + "天前";
        }
        // At thirty days or more, only the first ten characters are kept, which is the date part
        // of the pattern.
        return time.substring(0, Math.min(10, time.length()));
    }
}
