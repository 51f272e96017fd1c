/*
 * Reads the channel value from the application's manifest meta-data and falls back to "100" when
 * the lookup throws, for example when there is no meta-data bundle to read from.
 */
package com.garrolin.rb.jd_core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 渠道
 */
public class ChannelUtils {
    /**
     * 获取渠道号
     */
    public static final String getChannel(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channelNumber = appInfo.metaData.get("CIYUANJIAPP_CHANNEL_VALUE");
            if (!TextUtils.isEmpty(String.valueOf(channelNumber))){
                String cc = String.valueOf(channelNumber);
                return cc;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "100";
    }
}
