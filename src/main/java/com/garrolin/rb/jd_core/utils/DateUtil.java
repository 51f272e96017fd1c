/*
 * Turns a decimal string of epoch seconds into milliseconds by multiplying by 1000, then formats
 * it with the given pattern in the default locale and time zone; a non-numeric string throws
 * NumberFormatException.
 */
package com.garrolin.rb.jd_core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    public static String timeStamp2Date(String timestampString, String formats) {
        Long timestamp = Long.parseLong(timestampString) * 1000;
        String date = new SimpleDateFormat(formats).format(new Date(timestamp));
        return date;
    }
}
