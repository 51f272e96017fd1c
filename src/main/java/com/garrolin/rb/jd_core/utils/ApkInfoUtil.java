/*
 * Gathers app and device details: the installed version name, the device IMEI and Android ID, and
 * a numeric comparison of dotted version strings. Each helper is static and independent, reading
 * only the passed Context or its arguments.
 */
package com.garrolin.rb.jd_core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class ApkInfoUtil {
    public static String appGetVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 is enough because only versionName is read; on failure the Chinese fallback
            // text is returned, not null.
            info = pm.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "找不到版本号";
        }
    }
    public static String getIMEI(Context context){
        // getImei exists from API 26 on. The lint suppressions only silence warnings, and the
        // phone-state permission is still checked at run time.
        @SuppressLint("MissingPermission") TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        @SuppressLint("MissingPermission") String IMEI = telephonyManager.getImei();
        return IMEI;
    }

    public static String getAndroidID(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidID;
    }
    //1.return int ;
    //version eq version2   return 0;
    //version1 > version2   return 1;
    //version1 < version2  return -1;
    public static int compareVersion(String version1, String version2) {
        Log.e("compareVersion","version1:" + version1+"    ,version2:"+version2);
        // Identical strings return before any parsing.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] versionArray1 = version1.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArray2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);//取最小长度值
        int diff = 0;
        // diff is assigned inside the condition, so when the loop stops early it holds the first
        // nonzero segment difference. Each segment must parse as an int or NumberFormatException
        // is thrown. Example "1.10" vs "1.9": segment 0 gives 0, segment 1 gives 10-9=1, result 1.
        while (idx < minLength
        && (diff = Integer.parseInt(versionArray1[idx]) - Integer.parseInt(versionArray2[idx]))
                == 0) {//逐位比较
            idx++;
        }
        //如果已经分出大小，则直接返回，如果未分出大小，则剩余位中有大于0的一方为大；
        if(diff == 0){
            // Example "1.2.0" vs "1.2": the shared segments are equal and idx is 2. The extra "0"
            // is not above 0 and version2 has no extra segments, so 0 is returned.
            for (int i = idx; i < versionArray1.length; i++) {
                if (Integer.parseInt(versionArray1[i]) > 0) {
                    return 1;
                }
            }

            for (int i = idx; i < versionArray2.length; i++) {
                if (Integer.parseInt(versionArray2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }else{
            return diff>0? 1: -1;
        }
    }
}
