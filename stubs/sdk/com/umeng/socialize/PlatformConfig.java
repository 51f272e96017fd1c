// Stand-in for Umeng share: keeps the platforms' app ids.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public final class PlatformConfig {
    public static final Map<String, String> CONFIGS = new HashMap<>();

    private PlatformConfig() {
    }

    /**
     * The secret is dropped here; Umeng's PlatformConfig keeps it along with the app id.
     */
    public static void setWeixin(String appId, String secret) {
        CONFIGS.put("weixin", appId);
    }

    public static void setWXFileProvider(String authority) {
        CONFIGS.put("weixin.fileprovider", authority);
    }

    public static void setQQZone(String appId, String key) {
        CONFIGS.put("qq", appId);
    }

    public static void setQQFileProvider(String authority) {
        CONFIGS.put("qq.fileprovider", authority);
    }
}
