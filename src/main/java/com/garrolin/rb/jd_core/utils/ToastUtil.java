/*
 * Shows msg as a short toast through the application context; a null context or a null or empty
 * message shows nothing.
 */
package com.garrolin.rb.jd_core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Shows a short toast. */
public class ToastUtil {

    public static void ToastMsg(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
