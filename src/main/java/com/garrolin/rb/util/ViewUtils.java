/*
 * Converts dp to pixels using the screen density, adding 0.5 so the int cast rounds: 10 dp at
 * density 2.75 gives 28.
 */
package com.garrolin.rb.util;

import android.content.Context;

/** View sizes. */
public class ViewUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
