/*
 * Reads system bar heights in pixels from framework dimension resources through the application
 * context. A navigation bar height is reported only when ImmersionBar sees a navigation bar for
 * the activity, the framework has a navigation_bar_height resource, and hasSoftNavigationBar
 * agrees. That last check starts from the config_showNavigationBar flag and lets the
 * qemu.hw.mainkeys system property, read by reflection, override it.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.libbase.base.application.BaseApplication;

import java.lang.reflect.Method;

public class ScreenUtils2 {

    /**
     * Returns 0 when ImmersionBar reports no navigation bar, without reading any resources.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (ImmersionBar.hasNavigationBar(activity)) {
            return getNavigationBarHeightFromResources();
        }
        return 0;
    }


    /**
     * getIdentifier returns 0 when no resource with that name exists, so a positive id is needed
     * before the size is read. A missing resource, or no soft bar, both give 0.
     */
    public static int getNavigationBarHeightFromResources() {
        Resources resources = BaseApplication.getAppContext().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height;
        if (resourceId > 0) {
            if (hasSoftNavigationBar()) {

                height = resources.getDimensionPixelSize(resourceId);
            } else {

                height = 0;
            }
        } else {

            height = 0;

        }
        return height;
    }

    /**
     * resourceId is not checked here; if the lookup returns 0, getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    public static int getStatusBarHeight() {
        Resources resources = BaseApplication.getAppContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


    /**
     * Returns true when a soft navigation bar should be shown. Without the config resource, the
     * starting value is false.
     */
    public static boolean hasSoftNavigationBar() {

        Resources resources = BaseApplication.getAppContext().getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        //系统配置中是否显示导航栏
        boolean hasMenuKey = false;
        if (id > 0) {
            hasMenuKey = resources.getBoolean(id);
        }


        // SystemProperties is a hidden platform class, so it is reached by reflection. Only "1"
        // (forces false) and "0" (forces true) change the result. Any other value, or any
        // exception, keeps the config value.
        try {
            //qemu.hw.mainkeys 为 "1" 或 "0" 时覆盖系统配置
            @SuppressLint("PrivateApi")
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) getMethod.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasMenuKey = false;
            } else if ("0".equals(navBarOverride)) {
                hasMenuKey = true;
            }
        } catch (Exception e) {
        }
        return hasMenuKey;
    }


    public static int getNavBarHeight(Activity activity) {
        return getNavigationBarHeight(activity);
    }

    public static int getBarHeight(Activity activity) {
        return getNavigationBarHeight(activity);
    }
}
