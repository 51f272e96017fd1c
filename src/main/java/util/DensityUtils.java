/*
 * One rounding formula under three names.
 */
package util;

import android.content.Context;

/**
 * dp to px by the context's display density.
 */
public class DensityUtils {

    public static int dip2px(Context context, double dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, double dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, double dp) {
        return dip2px(context, dp);
    }
}
