/*
 * Converts between the raw system screen brightness and a 0–100 progress value, using a min/max
 * range read from framework integer resources with 0 and 255 as fallbacks. initBrightnessRange
 * must run before the conversions, because it is what caches that range in the fields. Until it
 * runs, both fields are 0, so brightnessToProgress returns 50 and progressToBrightness returns 0.
 * getBrightnessValue chains getSystemBrightness, brightnessToProgress and a rescale to 0–255.
 */
package com.garrolin.libservice.helper.manager;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.provider.Settings;

/**
 * 亮度管理器单例类
 * 用于获取系统屏幕亮度，并在亮度值与进度值之间换算
 */
public class BrightnessManager {
    // 单例实例
    private static volatile BrightnessManager instance;
    // 最小亮度值
    private int minBrightness;
    // 最大亮度值
    private int maxBrightness;

    /**
     * 获取BrightnessManager的单例实例
     * 使用双重校验锁定模式确保线程安全
     * @return BrightnessManager实例
     */
    public static BrightnessManager getInstance() {
        if (instance == null) {
            synchronized (BrightnessManager.class) {
                if (instance == null) instance = new BrightnessManager();
            }
        }
        return instance;
    }

    /**
     * 获取系统支持的最大亮度值
     * 通过系统资源获取配置的最大亮度值，如果获取失败则返回默认值255
     * @return 最大亮度值
     */
    public int getMaxBrightness() {
        try {
            Resources systemResources = Resources.getSystem();
            // getIdentifier returns 0 when the framework has no integer resource by that name,
            // which is why 0 falls through to the default.
            int maxBrightness = systemResources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (maxBrightness != 0) {
                return systemResources.getInteger(maxBrightness);
            }
        } catch (Exception ignored) {
        }
        return 255;
    }

    /**
     * 获取系统支持的最小亮度值
     * 通过系统资源获取配置的最小亮度值，如果获取失败则返回默认值0
     * @return 最小亮度值
     */
    public int getMinBrightness() {
        try {
            Resources systemResources = Resources.getSystem();
            // The same lookup as getMaxBrightness, except that a missing resource or an exception
            // yields 0.
            int minBrightness = systemResources.getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android");
            if (minBrightness != 0) {
                return systemResources.getInteger(minBrightness);
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * 将系统亮度值转换为进度值（0-100）
     * @param brightness 系统亮度值
     * @return 转换后的进度值（0-100）
     */
    public int brightnessToProgress(int brightness) {
        // -1 is the failure value of getSystemBrightness, so an unreadable setting maps to the
        // midpoint. The zero-range check also avoids dividing by zero.
        if (brightness == -1) return 50;
        if ((maxBrightness - minBrightness) == 0) return 50;
        // Uses integer division and no clamping. Example with min 10 and max 255: brightness 132
        // gives 122*100/245 = 49, and a brightness below 10 gives a negative result.
        return ((brightness - minBrightness) * 100) / (maxBrightness - minBrightness);
    }

    /**
     * 将进度值（0-100）转换为系统亮度值
     * @param progress 进度值（0-100）
     * @return 转换后的系统亮度值
     */
    public int progressToBrightness(int progress) {
        // Example with min 10 and max 255: progress 50 gives 50*245/100 + 10 = 132, which is the
        // inverse of the example above up to truncation.
        return (progress * (maxBrightness - minBrightness)) / 100 + minBrightness;
    }

    /**
     * 获取系统当前的亮度设置
     * @param contentResolver 内容解析器，用于访问系统设置
     * @return 系统当前的亮度值，如果获取失败则返回-1
     */
    public int getSystemBrightness(ContentResolver contentResolver) {
        int value = -1;
        try {
            // The getInt overload without a default throws when the setting is missing, and the
            // catch then leaves value at -1.
            value = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取转换后的亮度值（0-255范围）
     * 将系统亮度转换为进度值，再映射到0-255范围
     * @param contentResolver 内容解析器，用于访问系统设置
     * @return 0-255范围内的亮度值
     */
    public int getBrightnessValue(ContentResolver contentResolver) {
        int brightness = getSystemBrightness(contentResolver);
        int progress = brightnessToProgress(brightness);
        // Example: progress 49 gives 49*255/100 = 124. An unreadable setting gives progress 50,
        // which becomes 127.
        return progress * 255 / 100;
    }

    /**
     * 初始化亮度范围值
     * 获取系统支持的最大最小亮度值并缓存
     */
    public void initBrightnessRange() {
        this.maxBrightness = getMaxBrightness();
        this.minBrightness = getMinBrightness();
    }
}
