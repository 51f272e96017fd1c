/*
 * Logs a caught throwable at error level with its stack trace; a null throwable prints as "null".
 */
package com.garrolin.rb.read.utils;

import android.util.Log;

/** Where the rb code reports the exceptions it catches. */
public class UtilityException {

    public static void catchException(Throwable e) {
        Log.e("UtilityException", String.valueOf(e), e);
    }
}
