/*
 * Writes msg at error level under the tag ZLog; a null msg is logged as the text "null".
 */
package com.garrolin.rb.jd_core.utils;

import android.util.Log;

/** The rb log. */
public class ZLog {
    private static final String TAG = "ZLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
