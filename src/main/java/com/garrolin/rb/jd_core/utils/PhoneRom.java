/*
 * Picks the app-store package for the current device from the brand string the system reports.
 * goToAppMarket compares Build.BRAND exactly and case-sensitively against the brand constants:
 * Huawei, HUAWEI and HONOR lead to the Huawei market, xiaomi and Redmi to the Xiaomi market, OPPO
 * to the OPPO market, and every other brand to an empty string.
 */
package com.garrolin.rb.jd_core.utils;

import android.os.Build;

public class PhoneRom {
    public static final String PHONE_HTC = "htc";
    public static final String PHONE_LENOVO = "lenovo";
    public static final String PHONE_LG = "lg";
    public static final String PHONE_LeMobile ="LeMobile";
    public static final String PHONE_MEIZU = "Meizu" ;
    public static final String PHONE_SAMSUNG="samsung";
    public static final String PHONE_SONY = "sony";
    public static final String PHONE_HUAWEI1 = "Huawei";
    public static final String PHONE_HUAWEI2 = "HUAWEI";
    public static final String PHONE_HUAWEI3 = "HONOR";
    public static final String PHONE_XIAOMI = "xiaomi";
    public static final String PHONE_NOVA = "nova";
    public static final String PHONE_OPPO = "OPPO";
    public static final String PHONE_REDMI = "Redmi";


    /**
     * Returns the raw Build.BRAND value, which is the only input goToAppMarket uses.
     */
    public static String getDeviceBrand(){
        return Build.BRAND;
    }

    /**
     * 根据手机品牌返回对应应用市场的包名，未匹配时返回""
     */
    public static String goToAppMarket(){
        // Stays empty when no case matches, so callers must treat "" as no known market.
        String pkName = "";
        // A switch on a String uses equals, so "Xiaomi" would not match the "xiaomi" label, and a
        // null brand would throw NullPointerException.
        switch (getDeviceBrand()){
           // These three labels fall through to one assignment, so all three Huawei and HONOR
           // spellings reach the same market.
           case PHONE_HUAWEI1:
           case PHONE_HUAWEI2:
           case PHONE_HUAWEI3:
               pkName = MARKET_PKG_NAME_HUAWEI;
               break;
           case PHONE_XIAOMI:
           case PHONE_REDMI:
               pkName = MARKET_PKG_NAME_MI;
               break;
           case PHONE_OPPO:
               pkName = MARKET_PKG_NAME_OPPO;
               break;

               default:
                   break;
        }
        return pkName;

    }

    private static final String MARKET_PKG_NAME_360 = "com.qihoo.appstore";
    private static final String MARKET_PKG_NAME_HUAWEI = "com.huawei.appmarket";
    private static final String MARKET_PKG_NAME_MI = "com.xiaomi.market";
    private static final String MARKET_PKG_NAME_ANZHI = "cn.goapk.market";
    private static final String MARKET_PKG_NAME_MEIZU = "com.meizu.mstore";
    private static final String MARKET_PKG_NAME_OPPO = "com.oppo.market";
    private static final String MARKET_PKG_NAME_VIVO = "com.bbk.appstore";
    private static final String MARKET_PKG_NAME_LIQU = "com.liqucn.android";
    private static final String MARKET_PKG_NAME_YINGYONGBAO = "com.tencent.android.qqdownloader";
    private static final String MARKET_PKG_NAME_BAIDU = "com.baidu.appsearch";
    private static final String MARKET_PKG_NAME_SOUGOU = "com.sougou.androidtool";
    private static final String WEB_YINGYONGBAO_MARKET_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.dk.collage";
}
