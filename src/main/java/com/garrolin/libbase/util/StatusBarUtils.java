/*
 * Sets system bar colors and switches the status bar icons between light and dark.
 * setStatusBarDark, given an Activity context, flips View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the
 * decor view. The two vendor helpers reach the same effect through fields and methods looked up by
 * reflection, and they print and ignore any failure.
 */
package com.garrolin.libbase.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {
    public static void setStatusAndNavigationColor(Window window, int statusBarColor, int navigationBarColor) {
        //清除半透明标志并设置状态栏与导航栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // This replaces the whole visibility value and clears any light-status-bar bit set
        // earlier, so setStatusBarDark must run after this call.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }

    /**
     * 修改魅族状态栏字体颜色
     */
    private static void setMeizuStatusBarDark(Window window, boolean dark) {
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag bit is a static field, read with a null receiver, while the per-window
                // value lives on the LayoutParams instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changing lp alone does not reach the window; setAttributes applies it.
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 修改小米状态栏字体颜色
     */
    private static void setMiuiStatusBarDark(Window window, boolean dark) {
        try {
            Class clazz = window.getClass();
            int darkModeFlag;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. The mask is always the dark-mode bit, so
            // only that bit changes: it is set when dark is true and cleared otherwise.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改当前Activity的状态栏字体颜色
     */
    public static void setStatusBarDark(Context activity, boolean dark) {
        // Any other Context type is ignored without notice.
        if (activity instanceof Activity) {
            Window window = ((Activity) activity).getWindow();
            setLightStatusBarFlag(window, dark);
        }
    }

    /**
     * 修改状态栏字体颜色
     */
    private static void setLightStatusBarFlag(Window window, boolean dark) {
        View decorView = window.getDecorView();
        int systemUi = decorView.getSystemUiVisibility();
        int darkBit = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (dark) {
            // Setting the light-status-bar flag asks for dark icons, so dark here refers to the
            // icon color.
            systemUi |= darkBit;
        } else {
            systemUi &= ~darkBit;
        }
        // The read-modify-write keeps other visibility bits, such as LAYOUT_STABLE, intact.
        decorView.setSystemUiVisibility(systemUi);
    }
}
