/*
 * Overrides the display density so the screen's pixel width always spans 360 dp, writing the same
 * values into both the application and the activity DisplayMetrics.
 */
package com.garrolin.rb.jd_core.utils;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

public class ScreenAdaptUtil {

    /**
     * 基于宽度的屏幕适配方案，以360dp为设计宽度
     * @param activity
     * @param application
     */
    public void setCustomDensity(Activity activity, Application application){
        // 根据屏幕宽度像素计算目标密度，同时修改application和activity的DisplayMetrics

        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // This is float division, so the fraction is kept. For example, 1080 / 360 gives 3.0,
        // and 1200 / 360 gives about 3.33.
        float targetDensity= appDisplayMetrics.widthPixels/360f;
        // Android's density scale is based on 160 dpi, and the cast truncates: 1200 px gives 3.33
        // × 160 = 533.33, which is stored as 533.
        int targetDensityDpi = (int) (160*targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's Resources are set as well, so its views use the same scale as the
        // application.
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

    }
}
